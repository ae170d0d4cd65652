/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/** Process-wide timeouts of the evaluation connection, in milliseconds. */
public class ClientConfiguration {
    private static int oralEvaluationReadTimeout = 5000;
    private static int oralEvaluationWriteTimeout = 5000;

    public static int getOralEvaluationReadTimeout() {
        return oralEvaluationReadTimeout;
    }

    public static int getOralEvaluationWriteTimeout() {
        return oralEvaluationWriteTimeout;
    }
}
