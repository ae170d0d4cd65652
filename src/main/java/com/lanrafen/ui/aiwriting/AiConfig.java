/*
 * Keys of the speech and AI services, sent by the server and stored as they came, with the
 * secrets AES-encrypted under MyApplication.AI_AES_KEY (SharePreferencesUtils.saveAiConfig /
 * getEncryptAiConfig). The getters decrypt the secrets.
 */
package com.lanrafen.ui.aiwriting;

import android.text.TextUtils;
import android.util.Log;

import com.lanrafen.MyApplication;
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
}
