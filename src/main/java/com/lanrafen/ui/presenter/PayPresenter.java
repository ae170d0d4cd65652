/*
 * Starts payments for a Production through Alipay, WeChat or Huawei IAP, and each channel first
 * fetches its own order data from the server by production id. Alipay reports success by posting
 * PaySuccessMessageEvent on EventBus. WeChat only hands a signed request to the WeChat app. The
 * Huawei flow opens HuaweiPayActivity, and huaweiApi, hosted by that activity, creates a purchase
 * intent and starts the payment screen. When Huawei returns status 60051,
 * huaweiCheckObtainOwnedPurchased lists owned consumables and sends each to huaweiNotify, which
 * posts it to the server and then posts the same success event.
 */
package com.lanrafen.ui.presenter;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.support.api.client.Status;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrafen.bean.Production;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.AlipayOderInfo;
import com.lanrafen.http.data.HuaweiPayOrderInfo;
import com.lanrafen.http.data.WeixinOderInfo;
import com.lanrafen.http.service.PayNotifyService;
import com.lanrafen.http.service.PrepayService;
import com.lanrafen.http.service.ProductionService;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.lanrafen.ui.activity.HuaweiPayActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class PayPresenter {

    private PrepayService prepayService;

    private ProductionService productionService;

    private PayNotifyService payNotifyService;

    /**
     * All three services are created once and shared by every payment method.
     */
    public PayPresenter() {
        prepayService = HttpServiceGenerator.createService(PrepayService.class);
        productionService = HttpServiceGenerator.createService(ProductionService.class);
        payNotifyService = HttpServiceGenerator.createService(PayNotifyService.class);
    }


    public void alipay(Activity activity, Production production) {

        // payV2 runs inside onNext of the order request on a worker thread, and its result map is
        // emitted once before completion.
        Observable.<Map>create(emitter -> prepayService.getAlipayOrderInfo(production.getProductionId()).subscribe(new SimpleObserver2<ApiResult>() {
            @Override
            public void onNext(@NonNull ApiResult data) {
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(((AlipayOderInfo) data.getData()).getOrderInfo(), true);
                emitter.onNext(result);
                emitter.onComplete();
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<Map>() {
                    @Override
                    public void onNext(@NonNull Map map) {
                        // A success event is posted only when resultStatus equals the string
                        // "9000". Any other status, or a missing key, posts nothing.
                        if ("9000".equals(map.get("resultStatus"))){
                            EventBus.getDefault().post(new PaySuccessMessageEvent());
                        }
                    }
                });

    } 

    /**
     * Posts no success event. It only copies the server's order fields into a PayReq and sends it
     * through the WeChat SDK.
     */
    public void weixin(Activity activity, Production production) {
        prepayService.getWeixinOrderInfo(production.getProductionId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(@NonNull ApiResult weixinOderInfo) {

                        WeixinOderInfo data = (WeixinOderInfo) weixinOderInfo.getData();
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
                        PayReq payReq = new PayReq();
                        payReq.appId = data.getAppId();
                        payReq.partnerId = data.getPartnerId();
                        payReq.prepayId = data.getPrepayId();
                        payReq.packageValue = data.getPackageX();
                        payReq.nonceStr = data.getNonceStr();
                        payReq.timeStamp = data.getTimeStamp();
                        payReq.sign = data.getSign();
                        wxapi.sendReq(payReq);

                    }
                });
    }

    /**
     * Starts an asynchronous isEnvReady check whose outcome is only logged. The method returns
     * false at once, before the task completes.
     */
    public boolean isSupportHuaweiPay(Activity activity) {
        Task<IsEnvReadyResult> task3 = Iap.getIapClient(activity).isEnvReady();
        task3.addOnSuccessListener(res -> {
            Log.i("123", "支持华为IAP");
        }).addOnFailureListener(e -> {
            Log.i("123", "不能使用华为IAP");
        });
        return false;
    }

    /**
     * Only opens HuaweiPayActivity for the product. huaweiApi takes that activity as its host.
     */
    public void huawei(Activity activity, Production production) {

        activity.startActivity(HuaweiPayActivity.getCallingIntent(activity, production));
    }

    public void huaweiApi(HuaweiPayActivity activity, Production production) {
        // The server's order fields are copied one to one into PurchaseIntentWithPriceReq.
        prepayService.getHuaweiOrderInfo(production.getProductionId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(@NonNull ApiResult orderResult) {
                        HuaweiPayOrderInfo huaweiPayOrderInfo = (HuaweiPayOrderInfo) orderResult.getData();
                        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
                        req.setCurrency(huaweiPayOrderInfo.getCurrency());
                        req.setDeveloperPayload(huaweiPayOrderInfo.getDeveloperLoad());
                        req.setPriceType(huaweiPayOrderInfo.getPriceType());
                        req.setSdkChannel(huaweiPayOrderInfo.getSdkChannel());
                        req.setProductName(huaweiPayOrderInfo.getProductName());
                        req.setAmount(huaweiPayOrderInfo.getAmount());
                        req.setProductId(huaweiPayOrderInfo.getProductId());
                        req.setServiceCatalog(huaweiPayOrderInfo.getServiceCatalog());
                        req.setCountry(huaweiPayOrderInfo.getCountry());
                        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntentWithPrice(req);
                        task.addOnSuccessListener(result -> {
                            Status status = result.getStatus();
                            try {
                                // On success, the status opens the payment screen with request
                                // code 6666, so the host activity must handle results under that
                                // code.
                                status.startResolutionForResult(activity, 6666);
                            } catch (IntentSender.SendIntentException exp) {
                                exp.printStackTrace();
                            }
                        }).addOnFailureListener(e -> {
                            // Status 60051 starts owned-purchase recovery, 60054 shows a toast,
                            // and 60055 starts the status resolution with request code 60055.
                            // Other codes log and toast the message, and non-IapApiException
                            // failures skip the switch entirely.
                            if (e instanceof IapApiException) {
                                IapApiException iapApiException = (IapApiException) e;
                                Status status = iapApiException.getStatus();
                                switch (status.getStatusCode()) {
                                    case 60051:
                                        huaweiCheckObtainOwnedPurchased(activity);
                                        break;
                                    case 60054:
                                        ToastUtils.showShort("当前手机不支持,请联系客服!");
                                        break;
                                    case 60055:
                                        try {
                                            status.startResolutionForResult(activity, 60055);
                                        } catch (IntentSender.SendIntentException exp) {
                                            exp.printStackTrace();
                                        }
                                        break;
                                    default:
                                        Log.i("123", iapApiException.getMessage());
                                        ToastUtils.showLong(iapApiException.getLocalizedMessage());
                                        break;
                                }
                            }
                            // Runs after every failure, whatever branch was taken, including 60055
                            // just after a resolution screen was started.
                            activity.finish();
                        });
                    }
                });

    }

    /**
     * Parses the purchase JSON and consumes the purchase by its token. A JSONException during
     * parsing is printed and nothing is consumed, and the success callback takes no action.
     */
    public void hwOwnedPurchases(Activity activity, String inAppPurchaseData) {
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            inAppPurchaseDataBean.getPurchaseState();
            ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
            consumeOwnedPurchaseReq.setPurchaseToken(inAppPurchaseDataBean.getPurchaseToken());
            Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(consumeOwnedPurchaseReq);
            task.addOnSuccessListener(result -> {

            });

        } catch (JSONException error) {
            error.printStackTrace();
        }


    }

    /**
     * The purchase JSON is parsed into a generic Map, where Gson gives nested maps and Double
     * numbers, and sent to the server as is. The success event fires on any onNext without reading
     * the response.
     */
    public void huaweiNotify(Activity activity, String inAppPurchaseData) {
        Gson gson = new Gson();
        Map map = gson.fromJson(inAppPurchaseData, Map.class);
        payNotifyService.huaweiNotify(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver2<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                EventBus.getDefault().post(new PaySuccessMessageEvent());
            }
        });
    }
    /**
     * Queries owned consumable purchases. Each entry gets a toast and is replayed through
     * huaweiNotify, so three owned items give three toasts, three server calls and up to three
     * success events. Nothing is consumed here.
     */
    public void huaweiCheckObtainOwnedPurchased(Activity activity) {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(result -> {
            // A null result or null list ends the callback without any toast or server call.
            if (result == null || result.getInAppPurchaseDataList() == null) {
                return;
            }
            for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                String inAppSignature = result.getInAppSignature().get(i);
                ToastUtils.showLong("您有一笔订单因为网络原因造成丢失,正在为您进行补单操作...");
                huaweiNotify(activity,inAppPurchaseData);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                }
            }
        });
    }

}
