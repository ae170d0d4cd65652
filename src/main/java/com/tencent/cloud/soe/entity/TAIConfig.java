/*
 * Carries everything an AAIClient needs: credentials (appID, secretID, secretKey, token), the
 * connect timeout, VAD settings, optional API parameters, a PCM data source and recorded audio
 * bytes. Values are fixed at build() through Builder and exposed only through getters. AAIImpl
 * reads the credentials and connect timeout once, when the client is created. It reads the four
 * VAD fields again on every startOralEvaluation call. No value is checked when built: an unset
 * appID stays 0 and unset strings stay null.
 */
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;

import java.util.Map;
import java.util.TreeMap;

public class TAIConfig {
    private final boolean              enableVAD;
    private final long                 vadInterval;
    private final int                  vadDBThreshold;
    private final Map<String, Object>  apiParams;
    private final int                  appID;
    private final String               secretID;
    private final String               secretKey;
    private final String               token;
    private final boolean              stopOnVadDetected;
    private final TAIPcmDataSource     dataSource;
    private final int                  connectTimeout;
    private final byte[]               recordAudioData;

    /**
     * Copies every Builder field as it stands. The map and the byte array are taken by reference,
     * not copied.
     */
    private TAIConfig(Builder builder) {
        this.appID = builder.appID;
        this.secretID = builder.secretID;
        this.secretKey = builder.secretKey;
        this.token = builder.token;
        this.enableVAD = builder.enableVAD;
        this.vadInterval = builder.vadInterval;
        this.vadDBThreshold = builder.vadDBThreshold;
        this.stopOnVadDetected = builder.stopOnVadDetected;
        this.apiParams = builder.apiParams;
        this.dataSource = builder.dataSource;
        this.connectTimeout = builder.connectTimeout;
        this.recordAudioData = builder.recordAudioData;
    }
    public int getAppID() {
        return appID;
    }

    public String getSecretID() {
        return secretID;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnableVAD() {
        return enableVAD;
    }

    public long getVadInterval() {
        return vadInterval;
    }

    public int getVadDBThreshold() {
        return vadDBThreshold;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public boolean isStopOnVadDetected() {
        return stopOnVadDetected;
    }

    public Map<String, Object> getApiParams() {
        return apiParams;
    }

    public TAIPcmDataSource getDataSource() {
        return dataSource;
    }

    public byte[] getRecordAudioData() {
        return recordAudioData;
    }

    public static class Builder {
        /**
         * Defaults are VAD off, interval 3000, threshold 20, auto-stop on VAD on and connect
         * timeout 3000.
         */
        private boolean           enableVAD        = false;
        private long              vadInterval      = 3000;
        private int               vadDBThreshold   = 20;
        private boolean           stopOnVadDetected = true;
        private int               connectTimeout   = 3000;
        /**
         * Each builder gets a fresh empty TreeMap, so each default config has its own parameter
         * map. apiParams() replaces it with the caller's map, which is then shared with the built
         * config and may be null.
         */
        private Map<String, Object> apiParams       = new TreeMap<String, Object>();
        private TAIPcmDataSource  dataSource;
        private int               appID;
        private String            secretID;
        private String            secretKey;
        private String            token;
        private byte[]            recordAudioData  = null;

        public Builder appID(int appID) {
            this.appID = appID;
            return this;
        }

        public Builder secretID(String secretID) {
            this.secretID = secretID;
            return this;
        }

        public Builder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder enableVAD(boolean enableVAD) {
            this.enableVAD = enableVAD;
            return this;
        }

        public Builder vadInterval(long vadInterval) {
            this.vadInterval = vadInterval;
            return this;
        }

        public Builder vadDBThreshold(int vadDBThreshold) {
            this.vadDBThreshold = vadDBThreshold;
            return this;
        }

        /**
         * AAIImpl passes this value to setSilentDetectTimeOutAutoStop, next to enableVAD, which
         * goes to setSilentDetectTimeOut.
         */
        public Builder stopOnVadDetected(boolean stopOnVadDetected) {
            this.stopOnVadDetected = stopOnVadDetected;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }


        public Builder apiParams(Map<String, Object> apiParams) {
            this.apiParams = apiParams;
            return this;
        }


        public Builder dataSource(TAIPcmDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        /**
         * 录音文件的音频数据
         */
        public Builder recordAudioData(byte[] data) {
            this.recordAudioData = data;
            return this;
        }

        /**
         * A Builder can be reused: each build() makes a new TAIConfig from the current fields.
         * Configs built from one builder still share its apiParams map and audio array.
         */
        public TAIConfig build() {
            return new TAIConfig(this);
        }
    }
}
