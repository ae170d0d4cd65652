package com.lanrafen.http.service;

import com.lanrafen.bean.Production;
import com.lanrafen.bean.VipMainTabInfo;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.VipInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Productions on sale: VIP plans, the ad removal, a single textbook.
 */
public interface ProductionService {

    @GET("production/deleteAd")
    Observable<ApiResult<Production>> getDeleteAdInfo();

    /**
     * The production that sells the textbook with this id.
     */
    @GET("production/detail")
    Observable<ApiResult<Production>> getProductionDetail(@Query("bookId") String bookId);

    @GET("production/vipInfo")
    Observable<ApiResult<VipInfo>> getVipInfoList();

    @GET("production/vipInfo")
    Observable<ApiResult<VipInfo>> getVipInfoListWithRecommend(@Query("cateId") long cateId);

    @GET("production/vipMainTab")
    Observable<ApiResult<VipMainTabInfo>> getVipMainTabInfo();
}
