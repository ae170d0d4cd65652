/*
 * Builds Retrofit service proxies from one shared OkHttpClient.Builder and one shared
 * Retrofit.Builder, so every service uses the same timeouts, base URL, Gson date pattern and
 * RxJava2 call adapter. The first createService call that finds no interceptors installs them.
 * Later calls reuse that chain. Every call then builds a new OkHttpClient from the shared builder
 * and attaches it to the shared Retrofit builder before creating the proxy.
 */
package com.lanrafen.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.GsonBuilder;
import com.lanrafen.MyApplication;
import com.lanrafen.bean.Grade;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.data.UserData;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/***
 * @des http Service create class
 */

public class HttpServiceGenerator {

    /**
     * These are seconds. They are read once, when the builder below is created at class load, so
     * assigning new values afterwards does not change clients built from it.
     */
    public static int READ_TIMEOUT = 15;
    public static int WRIT_TIMEOUT = 15;
    public static int CONNECT_TIMEOUT = 15;

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRIT_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
    /**
     * The system property api.base.url overrides the default. Retrofit requires the base URL to
     * end with "/". Gson reads and writes dates with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://api.reader-service.example/tbook/v1/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()));

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public static <S> S createService(Class<S> serviceClass, String authToken) {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRIT_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        }

        // An empty interceptor list means setup has not run yet. addHeader always adds one, so
        // this block runs only once, and an authToken passed to any later call has no effect on
        // the chain.
        if (httpClient.interceptors().size() == 0) {
            // The header interceptor goes first, so the logging interceptor and ResultInterceptor,
            // added after it, see the request with its headers already attached.
            addHeader();
            if (authToken != null) {
                httpClient.addInterceptor(chain -> {
                    Request original = chain.request();

                    Request.Builder requestBuilder = original.newBuilder()
                            .method(original.method(), original.body());

                    return chain.proceed(requestBuilder.build());
                });
            }

            // BASIC keeps token and phone number headers out of the log
            httpClient.addInterceptor(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .addInterceptor(new ResultInterceptor());
        }

        // builder.client(client) replaces the client held by the shared Retrofit builder, so each
        // call's new client becomes the one kept there.
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(serviceClass);
    }


    private static void addHeader() {
        // Runs on every request and reads user, grade and privacy state afresh each time. A login,
        // logout or grade change therefore reaches the next request without rebuilding any
        // service.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();

            Request.Builder requestBuilder = request.newBuilder();
            // The Android ID is sent only when the privacy terms are accepted and the app is not
            // in audit mode; otherwise deviceId is an empty string. OkHttp rejects null header
            // values, so every value passed here must be non-null.
            requestBuilder.addHeader("deviceId", SharePreferencesUtils.checkIsAgreeServicePrivacy() && !AppConfig.getInstance().isAudit() ? DeviceUtils.getAndroidID() : "")
                    .addHeader("versionName", AppUtils.getAppVersionName())
                    .addHeader("versionCode", "" + AppUtils.getAppVersionCode())
                    .addHeader("channelId", UmengConfig.getChannelData(MyApplication.C))
                    .addHeader("platform", "android")
                    .addHeader("packageName", AppUtils.getAppPackageName());

            User currentUser = UserData.getCurrentUser();
            // The token, userId and phoneNumber headers are sent only while a user is logged in.
            // The token and phone number must then be non-null.
            if (currentUser != null) {
                requestBuilder.addHeader("token", currentUser.getToken())
                        .addHeader("userId", "" + currentUser.getUserId())
                        .addHeader("phoneNumber", currentUser.getPhoneNumber());
            }
            Grade currentGrade = SharePreferencesUtils.getCurrentGrade();
            // gradeId is added only once a grade has been saved to preferences.
            if (currentGrade != null) {
                requestBuilder.addHeader("gradeId", currentGrade.getId());
            }
            return chain.proceed(requestBuilder.build());
        });
    }
}
