/* Stand-in for the Huawei HMS Core IAP SDK (com.huawei.hms:iap, not served here): only the members this app calls. In-app purchase is not available here, so it answers unpaid. */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

/**
 * HMS Core is not on this device: the environment check and every purchase or consumption fail
 * with "not supported", nothing is owned, and a purchase result is always "cancelled".
 */
public class IapClient {
    /** Status code of a device whose IAP is not supported. */
    public static final int NOT_SUPPORTED = 60054;
    /** Return code of a purchase the user did not complete. */
    public static final int CANCELLED = 60000;

    public static class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
    }

    private static <T> Task<T> notSupported() {
        return Tasks.fromException(new IapApiException(new Status(NOT_SUPPORTED, "HMS Core IAP is not available on this device")));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return notSupported();
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return notSupported();
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return notSupported();
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Tasks.fromResult(new OwnedPurchasesResult());
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(CANCELLED, null, null);
    }
}
