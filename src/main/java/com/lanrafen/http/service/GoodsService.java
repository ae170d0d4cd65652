package com.lanrafen.http.service;

import com.lanrafen.bean.TaobaoGoods;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Shop goods shown in the mall tab, and a count of clicks on them.
 */
public interface GoodsService {

    @GET("goods/taobao")
    Observable<ApiResult<List<TaobaoGoods>>> getTaobaoGoodsList();

    @FormUrlEncoded
    @POST("goods/taobao/statistics")
    Observable<ApiResult> statisticsTaobaoGoods(@Field("goodsId") long goodsId);
}
