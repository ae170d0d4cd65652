/*
 * Runs an in-app purchase through the HMS IAP client without a layout of its own: onCreate passes
 * the Production from the intent to PayPresenter.huaweiApi. Results come back in onActivityResult.
 * For request 6666, the purchase data is sent to huaweiNotify on return codes 0, 60051 and -1. For
 * request 8888, a PaySuccessMessageEvent is posted on code 0. Every path finishes the activity.
 */
package com.lanrafen.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.lanrafen.bean.Production;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.lanrafen.ui.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 华为支付
 */
public class HuaweiPayActivity  extends Activity {

    PayPresenter payPresenter = new PayPresenter();
    private Production production;

    public static Intent getCallingIntent(Context context, Production production) {
        Intent callingIntent = new Intent(context, HuaweiPayActivity.class);
        callingIntent.putExtra("production", production);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableExtra returns null when the extra is absent, and that null is passed on to
        // huaweiApi unchanged.
        production = getIntent().getParcelableExtra("production");
        payPresenter.huaweiApi(this, production);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6666) {

            // Without intent data there is nothing to parse, so the activity closes early.
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                finish();
                return;
            }

            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            // Any return code not listed falls through to default and only reaches finish() below.
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    purchaseResultInfo.getInAppDataSignature();
                    payPresenter.huaweiNotify(HuaweiPayActivity.this, inAppPurchaseData);
                    break;
                case 60051:
                    String inAppPurchaseData2 = purchaseResultInfo.getInAppPurchaseData();
                    //非消耗品 此订单已经购买过
                    payPresenter.huaweiNotify(HuaweiPayActivity.this, inAppPurchaseData2);
                    break;
                case -1:
                    payPresenter.huaweiNotify(HuaweiPayActivity.this, purchaseResultInfo.getInAppPurchaseData());
                    break;
                default:
                    break;
            }
        } else if (requestCode == 8888) {
            // Only code 0 posts the success event; any other code just closes the activity.
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            if (returnCode == 0) {
                EventBus.getDefault().post(new PaySuccessMessageEvent());
            }

        }

        // Runs for every request code, so the activity lives for exactly one result.
        finish();

    }
}
