/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class PlayerExtraInfo {
    private final AuthHuaweiId account;

    PlayerExtraInfo(AuthHuaweiId account) {
        this.account = account;
    }

    public boolean getIsRealName() {
        return account.realName;
    }

    public boolean getIsAdult() {
        return account.adult;
    }

    public String getOpenId() {
        return account.playerId;
    }

    /** Minutes played since sign-in. */
    public long getPlayerDuration() {
        return (System.currentTimeMillis() - account.signInTime) / 60000;
    }
}
