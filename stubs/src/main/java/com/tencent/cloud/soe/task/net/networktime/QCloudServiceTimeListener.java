/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task.net.networktime;

/** Receives the service time in seconds, or 0 when it could not be had. */
public interface QCloudServiceTimeListener {
    void onServiceTime(long diffTime);
}
