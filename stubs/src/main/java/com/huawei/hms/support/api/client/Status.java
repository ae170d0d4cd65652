/* Stand-in for the Huawei HMS Core base library (not served here): only the members this app calls. */
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

/** A status code and message of an HMS call. No screen that resolves a status exists here. */
public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution for status " + statusCode + ": " + statusMessage);
    }
}
