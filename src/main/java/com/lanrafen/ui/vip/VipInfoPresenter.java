/*
 * Fetches the membership plan data for VipInfoActivity and hands it to renderVipInfo, either
 * plainly or with recommendations for a category id. Both methods run the request on the io
 * scheduler and deliver the result on the main thread, where the activity updates its views. Only
 * the success path is overridden.
 */
package com.lanrafen.ui.vip;

import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.VipInfo;
import com.lanrafen.http.service.ProductionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipInfoPresenter {

    private VipInfoActivity vipInfoActivity;
    /**
     * Created once in the constructor and shared by both requests, so neither call builds its own
     * service.
     */
    private ProductionService productionService;

    public VipInfoPresenter(VipInfoActivity vipInfoActivity) {
        this.vipInfoActivity = vipInfoActivity;
        this.productionService = HttpServiceGenerator.createService(ProductionService.class);
    }

    public void initData() {
        productionService
                .getVipInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        vipInfoActivity.renderVipInfo((VipInfo) apiResult.getData());
                    }
                });
    }

    /**
     * Renders the same way as initData; the only difference is that the request carries the
     * category id.
     */
    public void initDataWithRecommend(long cateId) {
        productionService
                .getVipInfoListWithRecommend(cateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        vipInfoActivity.renderVipInfo((VipInfo) apiResult.getData());
                    }
                });
    }
}
