/*
 * Keys of the speech and AI services, sent by the server and stored as they came, with the
 * secrets AES-encrypted under MyApplication.AI_AES_KEY (SharePreferencesUtils.saveAiConfig /
 * getEncryptAiConfig). The getters decrypt the secrets.
 */
package com.lanrafen.ui.aiwriting;

import android.text.TextUtils;
import android.util.Log;

import com.lanrafen.MyApplication;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.lanrafen.utils.SharePreferencesUtils;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public class AiConfig {
    private static AiConfig instance;

    private int tencentAppId;
    /**
     * 加密后的SecretId
     */
    private String speechSecretId;
    /**
     * 加密后的SecretKey
     */
    private String speechSecretKey;
    /**
     * 语音合成音色
     */
    private int voiceType;

    /**
     * The config last received, or the stored one.
     */
    public static AiConfig getInstance() {
        if (instance == null) {
            instance = SharePreferencesUtils.getEncryptAiConfig();
        }
        return instance;
    }

    public static void setAiConfig(AiConfig aiConfig) {
        instance = aiConfig;
        SharePreferencesUtils.saveAiConfig(aiConfig);
    }

    public int getTencentAppId() {
        return tencentAppId;
    }

    public String getSpeechSecretId() {
        return decrypt(speechSecretId);
    }

    public String getSpeechSecretKey() {
        return decrypt(speechSecretKey);
    }

    public int getVoiceType() {
        return voiceType;
    }

    private static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            return AESCrypt.decrypt(MyApplication.AI_AES_KEY, encrypted);
        } catch (GeneralSecurityException e) {
            Log.e("AiConfig", "decrypt failed", e);
            return "";
        }
    }

    /**
     * Points an SDK profile at the endpoint the system property names (default: the service's
     * own host); a value starting with http:// (a local stand-in) also switches to plain HTTP.
     */
    public static void setEndpoint(HttpProfile httpProfile, String property, String defaultEndpoint) {
        String endpoint = System.getProperty(property, defaultEndpoint);
        if (endpoint.startsWith(HttpProfile.REQ_HTTP)) {
            httpProfile.setProtocol(HttpProfile.REQ_HTTP);
            endpoint = endpoint.substring(HttpProfile.REQ_HTTP.length());
        }
        httpProfile.setEndpoint(endpoint);
    }

    /**
     * A client profile for the endpoint, as setEndpoint chooses it.
     */
    public static ClientProfile clientProfile(String property, String defaultEndpoint) {
        HttpProfile httpProfile = new HttpProfile();
        setEndpoint(httpProfile, property, defaultEndpoint);
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        return clientProfile;
    }
}
