/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, as JSON with purchaseToken, productId, accountFlag, developerPayload, price and purchaseState. */
public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String data) throws JSONException {
        json = new JSONObject(data);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public int getAccountFlag() {
        return json.optInt("accountFlag");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public long getPrice() {
        return json.optLong("price");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }
}
