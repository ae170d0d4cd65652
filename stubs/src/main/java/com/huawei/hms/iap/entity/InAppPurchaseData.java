/* Stand-in for the Huawei HMS Core IAP SDK (com.huawei.hms:iap, not served here): only the members this app calls. In-app purchase is not available here, so it answers unpaid. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** The fields of a purchase's JSON data. */
public class InAppPurchaseData {
    private final int purchaseState;
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        purchaseState = object.optInt("purchaseState", -1);
        purchaseToken = object.optString("purchaseToken", null);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
