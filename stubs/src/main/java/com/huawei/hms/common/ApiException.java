/* Stand-in for the Huawei HMS Core base library (not served here): only the members this app calls. */
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/** An HMS call that failed, with its status. */
public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
