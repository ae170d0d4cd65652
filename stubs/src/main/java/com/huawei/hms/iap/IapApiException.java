/* Stand-in for the Huawei HMS Core IAP SDK (com.huawei.hms:iap, not served here): only the members this app calls. In-app purchase is not available here, so it answers unpaid. */
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }
}
