/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/** Silence detection of one evaluation: on/off, stop on silence, silence length (ms) and level (dB). */
public class OralEvaluationConfiguration {
    private final boolean silentDetectTimeOut;
    private final boolean silentDetectTimeOutAutoStop;
    private final int vadInterval;
    private final int vadDBThreshold;

    private OralEvaluationConfiguration(Builder builder) {
        silentDetectTimeOut = builder.silentDetectTimeOut;
        silentDetectTimeOutAutoStop = builder.silentDetectTimeOutAutoStop;
        vadInterval = builder.vadInterval;
        vadDBThreshold = builder.vadDBThreshold;
    }

    public boolean isSilentDetectTimeOut() {
        return silentDetectTimeOut;
    }

    public boolean isSilentDetectTimeOutAutoStop() {
        return silentDetectTimeOutAutoStop;
    }

    public int getVadInterval() {
        return vadInterval;
    }

    public int getVadDBThreshold() {
        return vadDBThreshold;
    }

    public static class Builder {
        private boolean silentDetectTimeOut;
        private boolean silentDetectTimeOutAutoStop;
        private int vadInterval = 3000;
        private int vadDBThreshold = 20;

        public Builder setSilentDetectTimeOut(boolean silentDetectTimeOut) {
            this.silentDetectTimeOut = silentDetectTimeOut;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean autoStop) {
            this.silentDetectTimeOutAutoStop = autoStop;
            return this;
        }

        public Builder vadInterval(int vadInterval) {
            this.vadInterval = vadInterval;
            return this;
        }

        public Builder setVadDBThreshold(int vadDBThreshold) {
            this.vadDBThreshold = vadDBThreshold;
            return this;
        }

        public OralEvaluationConfiguration build() {
            return new OralEvaluationConfiguration(this);
        }
    }
}
