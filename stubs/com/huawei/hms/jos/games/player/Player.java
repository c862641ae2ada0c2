/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/** The signed-in account's player; its sign is a digest of player id and sign time, not a real signature. */
public class Player {
    private final AuthHuaweiId account;

    Player(AuthHuaweiId account) {
        this.account = account;
    }

    public String getPlayerId() {
        return account.playerId;
    }

    public int getLevel() {
        return account.level;
    }

    public String getSignTs() {
        return String.valueOf(account.signInTime);
    }

    public String getPlayerSign() {
        return Integer.toHexString((account.playerId + ":" + account.signInTime).hashCode());
    }
}
