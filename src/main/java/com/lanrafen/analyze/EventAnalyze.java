/*
 * Sends a statistics request for one goods id and ignores the answer. The call runs on the RxJava
 * IO scheduler and is observed on the Android main thread. The empty onNext discards the
 * ApiResult, so nothing is returned to the caller.
 */
package com.lanrafen.analyze;

import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.GoodsService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EventAnalyze {
    public static void statTaobaoGoods(long goodsId){
        HttpServiceGenerator
                .createService(GoodsService.class)
                .statisticsTaobaoGoods(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    // Left empty on purpose: the request matters, the response does not.
                    @Override
                    public void onNext(ApiResult apiResult) {

                    }
                });
    }
}
