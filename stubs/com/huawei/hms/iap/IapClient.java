/* Stand-in for HMS Core (not served by any registry reached here): only what the container calls. */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * In-app purchases, answering unpaid: nothing is bought here. The purchase page is an Intent started for result;
 * its result Intent carries "returnCode", "inAppPurchaseData" and "inAppDataSignature".
 */
public class IapClient {
    public static final String PURCHASE_ACTION = "com.huawei.hms.iap.PURCHASE";
    public static final String ENV_RESOLUTION_ACTION = "com.huawei.hms.iap.SIGN_IN";
    public static final int ACCOUNT_NOT_LOGIN = 60050;
    public static final int CONSUME_FAILED = 60052;
    /** Paid but unconsumed purchases (InAppPurchaseData JSON): none unless test code adds some. */
    public static final List<String> ownedPurchases = Collections.synchronizedList(new ArrayList<String>());
    /** Tokens of the purchases consumed. */
    public static final Set<String> consumedTokens = Collections.synchronizedSet(new HashSet<String>());

    public Task<IsEnvReadyResult> isEnvReady() {
        if (AuthHuaweiId.signedIn == null) {
            Status status = new Status(ACCOUNT_NOT_LOGIN, new Intent(ENV_RESOLUTION_ACTION));
            return new Task<>(null, new IapApiException(status));
        }
        return new Task<>(new IsEnvReadyResult(), null);
    }

    /**
     * Returns one blank ProductInfo per requested id, with no name or price, whereas HMS returns
     * the product details configured in the store.
     */
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String id : req.getProductIds()) {
            products.add(new ProductInfo());
        }
        return new Task<>(new ProductInfoResult(products), null);
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent page = new Intent(PURCHASE_ACTION)
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return new Task<>(new PurchaseIntentResult(new Status(0, page)), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(IapClientHelper.parseRespCodeFromIntent(data),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data;
        synchronized (ownedPurchases) {
            data = new ArrayList<>(ownedPurchases);
        }
        return new Task<>(new OwnedPurchasesResult(data), null);
    }

    /** Succeeds once per purchase token, and removes that purchase from the owned ones. */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        String token = req.getPurchaseToken();
        if (!consumedTokens.add(token)) {
            return new Task<>(null, new IapApiException(new Status(CONSUME_FAILED, null)));
        }
        synchronized (ownedPurchases) {
            for (int i = ownedPurchases.size() - 1; i >= 0; i--) {
                try {
                    if (token.equals(new InAppPurchaseData(ownedPurchases.get(i)).getPurchaseToken())) {
                        ownedPurchases.remove(i);
                    }
                } catch (JSONException e) {
                    ownedPurchases.remove(i);
                }
            }
        }
        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
    }
}
