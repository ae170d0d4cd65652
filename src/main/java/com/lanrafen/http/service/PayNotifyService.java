package com.lanrafen.http.service;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Hands the purchase data the Huawei IAP returned to the server, which checks it against the
 * order it issued.
 */
public interface PayNotifyService {

    @POST("payNotify/huawei")
    Observable<Object> huaweiNotify(@Body Map inAppPurchaseData);
}
