package com.lanrafen.http.service;

import com.lanrafen.bean.App;
import com.lanrafen.bean.SplashAd;
import com.lanrafen.bean.Tips;
import com.lanrafen.config.AppConfig;
import com.lanrafen.http.ApiResult;
import com.lanrafen.ui.aiwriting.AiConfig;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App-wide settings, version check, splash ad and tips.
 */
public interface AppService {

    @GET("app/config")
    Observable<ApiResult<AppConfig>> getAppConfig();

    @GET("app/aiConfig")
    Observable<ApiResult<AiConfig>> getAiConfig();

    /**
     * The newest Android version; its versionCode is compared with the installed one.
     */
    @GET("app/version")
    Observable<ApiResult<App>> getAppVersion();

    @GET("app/list")
    Observable<ApiResult<List<App>>> getAndroidAppList();

    @GET("app/splashAd")
    Observable<ApiResult<SplashAd>> getSplashAd();

    @FormUrlEncoded
    @POST("app/splashAd/click")
    Observable<ApiResult> splashAdClick(@Field("splashAdId") long splashAdId);

    @GET("app/tips")
    Observable<ApiResult<Tips>> getTips();

    /**
     * A Qiniu upload token for bucket:key, signed by the server.
     */
    @GET("app/qiniuToken")
    Observable<ApiResult<String>> getQiniuToken(@Query("bucket") String bucket, @Query("key") String key);
}
