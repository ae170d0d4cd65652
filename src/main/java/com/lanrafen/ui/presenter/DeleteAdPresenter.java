/*
 * Drives a screen where the user pays to remove ads. init loads the device record and then the
 * ad-removal product. payDeleteAd runs an Alipay payment for the chosen product, hands the raw
 * result to the view, then fetches the device record again and passes it to the view. Results
 * reach the view only through the DeleteAdView callbacks, observed on the main thread. Apart from
 * the view, the presenter holds only the two services created in its constructor.
 */
package com.lanrafen.ui.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lanrafen.bean.Device;
import com.lanrafen.bean.Production;
import com.lanrafen.data.DeviceData;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.AlipayOderInfo;
import com.lanrafen.http.service.PrepayService;
import com.lanrafen.http.service.ProductionService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DeleteAdPresenter {

    private PrepayService prepayService;
    private ProductionService productionService;

    /**
     * The view is held for the presenter's lifetime, and both services are created once here and
     * reused by every call.
     */
    public DeleteAdPresenter(DeleteAdView deleteAdView) {
        this.deleteAdView = deleteAdView;

        prepayService = HttpServiceGenerator.createService(PrepayService.class);
        productionService = HttpServiceGenerator.createService(ProductionService.class);
    }

    public void init() {
        // The product request starts only inside the device callback, so initDeviceInfo always
        // comes before initProduction, and no product loads unless the device record arrives.
        DeviceData.getDeviceRemote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<Device>() {
                    @Override
                    public void onNext(@NonNull Device deviceInfo) {
                        deleteAdView.initDeviceInfo(deviceInfo);
                        productionService.getDeleteAdInfo()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleObserver2<ApiResult>() {
                                    @Override
                                    public void onNext(@NonNull ApiResult apiResult) {
                                        deleteAdView.initProduction((Production) apiResult.getData());
                                    }
                                });
                    }
                });
    }

    DeleteAdView deleteAdView;

    public void payDeleteAd(Activity activity, Production production) {

        // payV2 is called inside onNext of the order request, which has no observeOn, so the call
        // stays on a worker thread rather than the main thread.
        Observable.<Map>create(emitter -> {
                    prepayService.getAlipayOrderInfo(production.getProductionId()).subscribe(new SimpleObserver2<ApiResult>() {
                        @Override
                        public void onNext(@NonNull ApiResult AlipayOderInfo) {
                            PayTask alipay = new PayTask(activity);
                            final Map<String, String> result = alipay.payV2(((AlipayOderInfo) AlipayOderInfo.getData()).getOrderInfo(), true);
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    });

                }

        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<Map>() {
            @Override
            public void onNext(@NonNull Map result) {
                // The raw payV2 map goes to the view unchanged, and the device record is fetched
                // again whatever the payment status was.
                deleteAdView.alipayResult(result);

                DeviceData.getDeviceRemote()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver2<Device>() {
                            @Override
                            public void onNext(@NonNull Device deviceInfo) {
                                deleteAdView.initDeviceInfo(deviceInfo);
                            }
                        });

            }
        });


    }

    /**
     * Callbacks the presenter invokes after observeOn(mainThread).
     */
    public interface DeleteAdView {
        void initDeviceInfo(Device deviceInfos);

        void initProduction(Production deleteAdProduction);

        void alipayResult(Map<String, String> result);

    }


}
