/*
 * Uploads bytes to Qiniu in one blocking call. It first fetches an upload token for the bucket and
 * key from the app's server, then posts a multipart form with the token, key and file to
 * UPLOAD_URL through the shared OkHttpClient.
 */
package com.lanrafen.utils;

import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 七牛表单上传（同步，需在子线程调用）：POST multipart（token、key、file）到上传地址。
 * 上传凭证由服务器签发（app/qiniuToken），密钥不在客户端。
 */
public class QiniuUtil {

    /**
     * 上传地址，可用系统属性 qiniu.upload.url 改写
     */
    public static final String UPLOAD_URL = System.getProperty("qiniu.upload.url", "https://up.qiniup.com");

    private static final OkHttpClient client = new OkHttpClient();

    public static void upload(String bucket, byte[] data, String key) throws IOException {
        // blockingFirst waits on the calling thread for the token. An error from that request
        // surfaces here, before any upload begins.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", HttpServiceGenerator.createService(AppService.class).getQiniuToken(bucket, key).blockingFirst().getData())
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        // Try-with-resources closes the response. A non-2xx reply becomes an IOException that
        // carries the status code.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
    }
}
