/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in page's result, in the stand-in's own JSON form:
 * {"statusCode":0,"account":{"displayName":"…","playerId":"…","level":1,"adult":true,"realName":true}}.
 * With status 0 its account becomes the signed-in one.
 */
public class HuaweiIdAuthResult {
    private Status status;

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getInt("statusCode"), null);
        if (status.getStatusCode() == 0) {
            JSONObject a = result.getJSONObject("account");
            AuthHuaweiId.signedIn = new AuthHuaweiId(a.getString("displayName"), a.getString("playerId"),
                    a.getInt("level"), a.getBoolean("adult"), a.getBoolean("realName"));
        }
        return this;
    }

    public Status getStatus() {
        return status;
    }
}
