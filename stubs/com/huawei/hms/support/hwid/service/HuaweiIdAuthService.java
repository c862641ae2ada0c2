/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /** The action of the stand-in's sign-in page; its result carries HUAWEIID_SIGNIN_RESULT. */
    public static final String SIGN_IN_ACTION = "com.huawei.hms.hwid.SIGN_IN";
    /** Status code of a silent sign-in without a signed-in account. */
    public static final int SIGN_IN_REQUIRED = 2002;

    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = AuthHuaweiId.signedIn;
        if (account == null) {
            return new Task<>(null, new ApiException(new Status(SIGN_IN_REQUIRED, null)));
        }
        return new Task<>(account, null);
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }

    public Task<Void> signOut() {
        AuthHuaweiId.signedIn = null;
        return new Task<>(null, null);
    }
}
