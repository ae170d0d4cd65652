package com.lanrafen.utils;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 七牛表单上传（同步，需在子线程调用）：POST multipart（token、key、file）到上传地址。
 */
public class QiniuUtil {

    public static final String ACCESS_KEY = "YOUR_QINIU_ACCESS_KEY";
    public static final String SECRET_KEY = "YOUR_QINIU_SECRET_KEY";

    /**
     * 上传地址，可用系统属性 qiniu.upload.url 改写
     */
    public static final String UPLOAD_URL = System.getProperty("qiniu.upload.url", "https://up.qiniup.com");

    private static final OkHttpClient client = new OkHttpClient();

    public static void upload(String bucket, byte[] data, String key) throws IOException {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", uploadToken(bucket, key))
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
    }

    /**
     * 上传凭证：AK:urlsafe_base64(hmac_sha1(SK, 编码后的上传策略)):编码后的上传策略，一小时有效
     */
    private static String uploadToken(String bucket, String key) throws IOException {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"" + bucket + ":" + key + "\",\"deadline\":" + deadline + "}";
        String encodedPolicy = urlSafeBase64(policy.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = urlSafeBase64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
            return ACCESS_KEY + ":" + sign + ":" + encodedPolicy;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static String urlSafeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
