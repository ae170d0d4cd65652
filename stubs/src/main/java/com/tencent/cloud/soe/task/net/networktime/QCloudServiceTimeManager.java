/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task.net.networktime;

/** Holds the offset (seconds) between the service clock and this device; -1 until asked. */
public class QCloudServiceTimeManager {
    private static final QCloudServiceTimeManager INSTANCE = new QCloudServiceTimeManager();
    private volatile long diffTime = -1L;

    public static QCloudServiceTimeManager getInstance() {
        return INSTANCE;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }
}
