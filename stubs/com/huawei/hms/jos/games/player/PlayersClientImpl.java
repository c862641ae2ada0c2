/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/** Answers from the signed-in account and fails without one. */
public class PlayersClientImpl implements PlayersClient {
    /** Status code when nobody is signed in. */
    public static final int NOT_SIGNED_IN = 7018;
    /** The last player info saved. */
    public static volatile AppPlayerInfo saved;

    @Override
    public Task<Player> getCurrentPlayer() {
        AuthHuaweiId account = AuthHuaweiId.signedIn;
        return account == null ? new Task<Player>(null, notSignedIn()) : new Task<>(new Player(account), null);
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        AuthHuaweiId account = AuthHuaweiId.signedIn;
        return account == null ? new Task<PlayerExtraInfo>(null, notSignedIn())
                : new Task<>(new PlayerExtraInfo(account), null);
    }

    @Override
    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        saved = info;
        return new Task<>(null, null);
    }

    private static ApiException notSignedIn() {
        return new ApiException(new Status(NOT_SIGNED_IN, null));
    }
}
