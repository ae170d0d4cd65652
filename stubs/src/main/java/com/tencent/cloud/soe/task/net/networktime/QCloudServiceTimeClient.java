/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task.net.networktime;

/**
 * Asks for the service time. The time service can't be had here, so the answer is 0 ("no service
 * time"), given on a worker thread as a network answer would be; callers then keep a 0 offset.
 */
public class QCloudServiceTimeClient {
    private QCloudServiceTimeListener listener;

    public void setServiceTimeListener(QCloudServiceTimeListener listener) {
        this.listener = listener;
    }

    public void requestServiceTime() {
        final QCloudServiceTimeListener l = listener;
        if (l == null) {
            return;
        }
        new Thread(() -> l.onServiceTime(0), "QCloudServiceTime").start();
    }
}
