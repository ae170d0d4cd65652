/* Stand-in for the Huawei HMS Core IAP SDK (com.huawei.hms:iap, not served here): only the members this app calls. In-app purchase is not available here, so it answers unpaid. */
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

/** Purchases owned and their signatures, index by index; empty here. */
public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList = new ArrayList<>();
    private final List<String> inAppSignature = new ArrayList<>();

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
