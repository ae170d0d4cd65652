package com.lanrafen.http.service;

import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.AlipayOderInfo;
import com.lanrafen.http.data.HuaweiPayOrderInfo;
import com.lanrafen.http.data.WeixinOderInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Creates an unpaid order for a production and returns what the pay channel needs to pay it.
 */
public interface PrepayService {

    @FormUrlEncoded
    @POST("prepay/alipay")
    Observable<ApiResult<AlipayOderInfo>> getAlipayOrderInfo(@Field("productionId") long productionId);

    @FormUrlEncoded
    @POST("prepay/weixin")
    Observable<ApiResult<WeixinOderInfo>> getWeixinOrderInfo(@Field("productionId") long productionId);

    @FormUrlEncoded
    @POST("prepay/huawei")
    Observable<ApiResult<HuaweiPayOrderInfo>> getHuaweiOrderInfo(@Field("productionId") long productionId);
}
