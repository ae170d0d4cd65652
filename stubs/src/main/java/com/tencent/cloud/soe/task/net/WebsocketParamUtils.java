/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task.net;

import com.tencent.cloud.soe.auth.AbsCredentialProvider;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.UserInfo;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/** Builds the parameters and the signed address of an evaluation connection. */
public class WebsocketParamUtils {
    private static final String HOST = "soe.cloud.tencent.com/soe/api/";

    public static Map<String, String> buildWebsocketParams(String voiceId, OralEvaluationRequest request, UserInfo userInfo) {
        Map<String, String> params = new TreeMap<>();
        long diff = Math.max(0, QCloudServiceTimeManager.getInstance().getDiffTime());
        long timestamp = request.getTimestamp() + diff;
        params.put("secretid", userInfo.getSecretId() == null ? "" : userInfo.getSecretId());
        params.put("timestamp", String.valueOf(timestamp));
        params.put("expired", String.valueOf(timestamp + 24 * 60 * 60));
        params.put("nonce", String.valueOf(new Random().nextInt(100000000)));
        params.put("voice_id", voiceId);
        for (Map.Entry<String, Object> entry : request.getApiParams().entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    /** The source string is host/path?sorted params; its signature is appended URL-encoded. */
    public static String buildServerUrl(Map<String, String> params, UserInfo userInfo, AbsCredentialProvider credentialProvider) throws UnsupportedEncodingException {
        StringBuilder source = new StringBuilder(HOST).append(userInfo.getAppId()).append('?');
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (query.length() > 0) {
                source.append('&');
                query.append('&');
            }
            source.append(entry.getKey()).append('=').append(entry.getValue());
            query.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String signature = credentialProvider.getSignature(source.toString());
        return "wss://" + HOST + userInfo.getAppId() + "?" + query + "&signature=" + URLEncoder.encode(signature, "UTF-8");
    }
}
