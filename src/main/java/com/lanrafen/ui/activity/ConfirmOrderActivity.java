/*
 * Confirms the purchase of one Production passed in the intent. It shows cover, name, price and
 * validity, lets the user pick a payment method, and hands payment to PayPresenter. On a
 * Huawei-channel build with Huawei pay enabled, running on a Huawei ROM, only Huawei pay is
 * offered; otherwise Alipay is offered, plus WeChat when the config enables it. The activity
 * registers on the default EventBus in onCreate and unregisters in onDestroy. A
 * PaySuccessMessageEvent triggers a delayed user refresh, a sticky login event and closing of the
 * screen.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Production;
import com.lanrafen.bean.User;
import com.lanrafen.bean.type.PayMode;
import com.lanrafen.config.AppConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

public class ConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_price_total)
    TextView tv_price_total;

    @BindView(R.id.tv_validity_days)
    TextView tv_validity_days;

    @BindView(R.id.iv_alipay_check)
    ImageView iv_alipay_check;

    @BindView(R.id.iv_weixin_check)
    ImageView iv_weixin_check;

    @BindView(R.id.iv_huawei_check)
    ImageView iv_huawei_check;

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;

    @BindView(R.id.ll_weixinpay)
    LinearLayout ll_weixinpay;

    @BindView(R.id.ll_huaweipay)
    LinearLayout ll_huaweipay;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;


    /**
     * Product being bought, read from the "production" extra. There is no null check, so a missing
     * extra fails in initView.
     */
    private Production production;

    /**
     * Selected payment method. initPayModeLayout overwrites it before the first render, and the
     * method-row clicks change it afterwards.
     */
    PayMode currentPayMode = PayMode.alipay;


    PayPresenter payPresenter;

    public static Intent getCallingIntent(Context context, Production production) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("production", production);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        production = getIntent().getParcelableExtra("production");
        setTitle("确认订单");
        setBack();
        ButterKnife.bind(this);
        payPresenter = new PayPresenter();
        // Registration happens before any payment can start, so paySuccess can receive the event.
        // It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        Glide.with(this).load(production.getCoverImageUrl()).into(iv_cover);
        tv_name.setText(production.getName());
        tv_price.setText("¥" + production.getAmountAndroid());
        // The total equals the unit price, so the order is for a single item.
        tv_price_total.setText("¥" + production.getAmountAndroid());
        // A null or zero value shows as permanent; e.g. 30 shows "有效期:  30天".
        if (production.getValidityDays() == null || production.getValidityDays() == 0) {
            tv_validity_days.setText("有效期:  永久");
        } else {
            tv_validity_days.setText("有效期:  " + production.getValidityDays() + "天");
        }

        initPayModeLayout();
        renderPayModeCheck();
    }

    private void initPayModeLayout() {
        // All three conditions must hold for Huawei-only mode. In each branch the selected mode is
        // reset to a method whose row is visible, so the preselected check is always on screen.
        if (UmengConfig.isHuaweiChannel(this) && AppConfig.getInstance().isHuaweiPay() && RomUtils.isHuawei()) {
            ll_weixinpay.setVisibility(View.GONE);
            ll_alipay.setVisibility(View.GONE);
            ll_huaweipay.setVisibility(View.VISIBLE);
            currentPayMode = PayMode.huawei;
        } else {
            // The Alipay row is always visible outside Huawei-only mode; WeChat appears only when
            // the config enables it.
            ll_weixinpay.setVisibility(AppConfig.getInstance().isWeixinPay() ? View.VISIBLE : View.GONE);
            ll_alipay.setVisibility(View.VISIBLE);
            ll_huaweipay.setVisibility(View.GONE);
            currentPayMode = PayMode.alipay;
        }
    }

    private void renderPayModeCheck() {
        // All three marks are cleared first so exactly one ends up checked.
        iv_huawei_check.setImageResource(R.mipmap.uncheck);
        iv_weixin_check.setImageResource(R.mipmap.uncheck);
        iv_alipay_check.setImageResource(R.mipmap.uncheck);
        if (currentPayMode == PayMode.alipay) {
            iv_alipay_check.setImageResource(R.mipmap.check_circle);
        } else if (currentPayMode == PayMode.weixin) {
            iv_weixin_check.setImageResource(R.mipmap.check_circle);
        } else if (currentPayMode == PayMode.huawei) {
            iv_huawei_check.setImageResource(R.mipmap.check_circle);
        }
    }

    @OnClick(R.id.ll_alipay)
    void onAlipayClick() {
        currentPayMode = PayMode.alipay;
        renderPayModeCheck();
    }

    @OnClick(R.id.ll_weixinpay)
    void onWeixinPayCick() {
        currentPayMode = PayMode.weixin;
        renderPayModeCheck();
    }

    @OnClick(R.id.ll_huaweipay)
    void onHuaweiPayClick() {
        currentPayMode = PayMode.huawei;
        renderPayModeCheck();
    }

    @OnClick(R.id.btn_pay)
    void pay() {
        // Signed-out users go to password login, and this screen is not finished.
        if (!UserData.isLogin()) {
            Navigator.LoginWithPasswordActivity(this);
            return;
        }
        // Dispatches on the selected mode. If it matches none of the three, the tap does nothing.
        if (currentPayMode == PayMode.alipay) {
            payPresenter.alipay(this, production);
        } else if (currentPayMode == PayMode.weixin) {
            payPresenter.weixin(this, production);
        } else if (currentPayMode == PayMode.huawei) {
            payPresenter.huawei(this, production);
        }
    }

    /**
     * Runs on the main thread; the user refresh starts one second later, off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessMessageEvent event) {
        ToastUtils.showShort("支付成功,页面正在跳转...");
        //刷新用户信息
        UserData.refreshUser().delaySubscription(1, TimeUnit.SECONDS).subscribe(new SimpleObserver<ApiResult>(this) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // 保存用户信息
                UserData.saveUser((User) apiResult.getData());
                UserData.getCurrentUser();
                EventBus.getDefault().postSticky(new UserLoginMessageEvent((User) apiResult.getData()));
                // finish is only reached in onSuccess, after the refresh and the broadcast.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later payment events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
