/*
 * Shows the VIP products and their rights, lets the user pick a product and a payment channel, and
 * starts the payment. onCreate reads an optional recommended product id and asks VipInfoPresenter
 * to load data, which comes back through renderVipInfo. It also sets up both lists and the
 * agreement links, and registers on EventBus. pay checks that products are loaded and the user is
 * logged in, may first suggest a yearly plan for 30/31-day products, and then hands the selected
 * product to PayPresenter for the chosen channel. EventBus callbacks resume payment after a login
 * and refresh the user after a successful payment.
 */
package com.lanrafen.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaychang.st.SimpleText;
import com.lanrafen.R;
import com.lanrafen.bean.Production;
import com.lanrafen.bean.User;
import com.lanrafen.bean.type.PayMode;
import com.lanrafen.config.AppConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.VipInfo;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.presenter.PayPresenter;
import com.lanrafen.ui.widget.dialog.PayYearVipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

public class VipInfoActivity extends BaseActivity implements VipProductionAdapter.IProductionSelect {

    @BindView(R.id.rcv_vip)
    RecyclerView rcv_vip;
    @BindView(R.id.rcv_rights)
    RecyclerView rcv_rights;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;

    @BindView(R.id.ll_weixinpay)
    LinearLayout ll_weixinpay;

    @BindView(R.id.ll_huaweipay)
    LinearLayout ll_huaweipay;

    @BindView(R.id.iv_alipay_check)
    ImageView iv_alipay_check;

    @BindView(R.id.iv_weixin_check)
    ImageView iv_weixin_check;

    @BindView(R.id.iv_huawei_check)
    ImageView iv_huawei_check;

    VipProductionAdapter vipProductionAdapter = new VipProductionAdapter();
    VipRightsAdapter vipRightsAdapter = new VipRightsAdapter();
    /**
     * Stays null until the presenter delivers data, and pay uses that to refuse an early tap.
     */
    VipInfo vipInfo;
    VipInfoPresenter mVipInfoPresenter;
    PayPresenter payPresenter;
    /**
     * 0 means there is no recommendation, because getLongExtra returns 0 when the extra is absent.
     */
    long recommendProductionId;

    PayYearVipDialog payYearVipDialog;
    /**
     * Set once the year-plan suggestion has been answered; the retried pay then skips the
     * suggestion, so it appears at most once per activity.
     */
    boolean showPayYearVipSuggestDialog = false;

    /**
     * initPayModeLayout sets the default channel and the three click handlers change it.
     */
    PayMode currentPayMode;

    /**
     * Pass 0 to open the screen without a recommended product.
     */
    public static Intent getInitIntent(Context context,long recommendProductionId) {
        Intent intent = new Intent(context, VipInfoActivity.class);
        intent.putExtra("recommendProductionId",recommendProductionId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info);
        getNotchParams();

        recommendProductionId = getIntent().getLongExtra("recommendProductionId",0);

        setBack();
        setTitle("会员开通");

        ButterKnife.bind(this);

        // Paired with unregister in onDestroy, so the login and payment events arrive only while
        // this activity exists.
        EventBus.getDefault().register(this);

        mVipInfoPresenter = new VipInfoPresenter(this);
        payPresenter = new PayPresenter();

        // A non-zero id takes the presenter's recommendation path; otherwise the plain data load
        // runs.
        if(recommendProductionId == 0){
            mVipInfoPresenter.initData();
        }else{
            mVipInfoPresenter.initDataWithRecommend(recommendProductionId);
        }
        // Must run before renderPayModeCheck, which reads the default currentPayMode set here.
        initPayModeLayout();
        // init recyclerView
        rcv_vip.setLayoutManager(new LinearLayoutManager(this));
        rcv_vip.setHasFixedSize(true);
        rcv_vip.setAdapter(vipProductionAdapter);
        vipProductionAdapter.setiProductionSelect(VipInfoActivity.this);
        rcv_vip.setNestedScrollingEnabled(false);

        // Six columns: the first three items take 2 spans each (three per row) and later items
        // take 3 (two per row). For example, five rights lay out as a row of 3 and a row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position > 2 ? 3 : 2;
            }
        });
        rcv_rights.setLayoutManager(gridLayoutManager);

        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rcv_rights);

        rcv_rights.setAdapter(vipRightsAdapter);

        renderPayModeCheck();


        // Makes the two bracketed titles in one TextView red, bold and tappable; each opens its
        // own document in the in-app web view.
        SimpleText text = SimpleText.from("《服务协议》和《隐私政策》")
                .all("《服务协议》")
                .textColor(R.color.md_red_400)
                .bold()
                .onClick(tv_privacy, (view, range, span) -> Navigator.go2WebViewActivity(VipInfoActivity.this, "用户服务协议","http://www.app-site.example"+getString(R.string.useragreement_html),true, true))
                .all("《隐私政策》")
                .textColor(R.color.md_red_400)
                .bold()
                .onClick(tv_privacy, (view, range, span) -> Navigator.go2WebViewActivity(VipInfoActivity.this, "用户隐私政策","http://www.app-site.example" + getString(R.string.privacypolicy_html), true, true));
        tv_privacy.setText(text);
    }


    private void initPayModeLayout() {
        // The Huawei channel is used only when the app channel, the app config and the device all
        // say Huawei; it is then the only visible option and the default.
        if (UmengConfig.isHuaweiChannel(this)
                && AppConfig.getInstance().isHuaweiPay()
                && RomUtils.isHuawei()) {
            ll_weixinpay.setVisibility(View.GONE);
            ll_alipay.setVisibility(View.GONE);
            ll_huaweipay.setVisibility(View.VISIBLE);
            currentPayMode = PayMode.huawei;
        } else {
            // Otherwise Alipay is always shown and is the default, WeChat Pay is shown only when
            // AppConfig enables it, and Huawei is hidden.
            ll_weixinpay.setVisibility(AppConfig.getInstance().isWeixinPay() ? View.VISIBLE : View.GONE);
            ll_alipay.setVisibility(View.VISIBLE);
            ll_huaweipay.setVisibility(View.GONE);
            currentPayMode = PayMode.alipay;
        }
    }

    private void renderPayModeCheck() {

        // All three marks are reset first so that only the one matching currentPayMode ends up
        // checked.
        iv_huawei_check.setImageResource(R.mipmap.uncheck);
        iv_weixin_check.setImageResource(R.mipmap.uncheck);
        iv_alipay_check.setImageResource(R.mipmap.uncheck);

        if(currentPayMode == PayMode.alipay){
            iv_alipay_check.setImageResource(R.mipmap.check_circle);
        }else if(currentPayMode == PayMode.weixin){
            iv_weixin_check.setImageResource(R.mipmap.check_circle);
        }else if(currentPayMode == PayMode.huawei){
            iv_huawei_check.setImageResource(R.mipmap.check_circle);
        }
    }

    @OnClick(R.id.ll_alipay)
    void onAlipayClick(){
        currentPayMode = PayMode.alipay;
        renderPayModeCheck();
    }

    @OnClick(R.id.ll_weixinpay)
    void onWeixinPayCick(){
        currentPayMode = PayMode.weixin;
        renderPayModeCheck();
    }

    @OnClick(R.id.ll_huaweipay)
    void onHuaweiPayClick(){
        currentPayMode = PayMode.huawei;
        renderPayModeCheck();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback from VipInfoPresenter once the product and rights data arrive.
     */
    public void renderVipInfo(VipInfo vipInfo) {

        this.vipInfo = vipInfo;
        initView();
    }

    private void initView() {

        vipProductionAdapter.setData(vipInfo.getProductionList());
        vipRightsAdapter.setData(vipInfo.getRightsList());

        // Updates the price for whichever product the adapter reports as selected after the new
        // data.
        onProductionSelect();
    }

    @OnClick(R.id.tv_pay)
    void pay() {

        // Covers both the load still pending and an empty product list.
        if (this.vipInfo == null || this.vipInfo.getProductionList() == null || this.vipInfo.getProductionList().isEmpty()) {
            ToastUtils.showShort("正在加载商品数据,请稍后...");
            return;
        }

        // Sends a logged-out user to login; once a login event arrives, onUserLoginStatusChange
        // calls pay again.
        if (UserData.isLogin() == false) {
            Navigator.LoginWithPasswordActivity(this);
            return;
        }

        Production production = vipProductionAdapter.getSelectProduction();

        // Products of 30 or 31 days trigger the one-time yearly suggestion. Both dialog callbacks
        // set the flag and call pay again, so the second pass skips this block.
        if (production.getValidityDays() == 31 || production.getValidityDays() == 30) {
            if (showPayYearVipSuggestDialog == false) {
                userPayOneYearSuggest();
                return;
            }
        }

        // A currentPayMode matching none of the three branches starts no payment.
        if (currentPayMode == PayMode.alipay) {
            payPresenter.alipay(this, production);
        } else if (currentPayMode == PayMode.weixin) {
            payPresenter.weixin(this, production);
        } else if(currentPayMode == PayMode.huawei){
            payPresenter.huawei(this, production);
        }
    }

    /**
     * The dialog is created on first use and reused after that.
     */
    private void userPayOneYearSuggest(){
        if (payYearVipDialog == null) {
            payYearVipDialog = new PayYearVipDialog(this, new PayYearVipDialog.IPayYearVipDialogCallBack() {
                @Override
                public void disagree() {
                    showPayYearVipSuggestDialog = true;
                    payYearVipDialog.dismiss();
                    pay();
                }

                @Override
                public void agree() {
                    showPayYearVipSuggestDialog = true;
                    // agree swaps the selection to the yearly product before retrying, while
                    // disagree retries with the product already selected.
                    vipProductionAdapter.selectOneYearVipProduction();
                    payYearVipDialog.dismiss();
                    pay();
                }
            });
        }
        payYearVipDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent userLoginMessageEvent) {
        // Only a logged-in user who is not yet VIP continues to payment; pay repeats its own
        // checks.
        if (UserData.isLogin() && UserData.isVip() == false) {
            pay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessMessageEvent paySuccessMessageEvent) {

        ToastUtils.showShort("支付成功");

        // refresh current user data
        // Waits one second, off the UI thread, before the refreshed user is requested.
        // The refreshed user is stored and re-broadcast as a sticky event, so subscribers that
        // register later still receive the latest copy.
        UserData.refreshUser().delaySubscription(1, TimeUnit.SECONDS).subscribe(new SimpleObserver2<ApiResult<User>>() {
            @Override
            public void onNext(ApiResult<User> item) {
                // save user
                UserData.saveUser(item.getData());
                UserData.getCurrentUser();
                // publish message
                EventBus.getDefault().postSticky(new UserLoginMessageEvent(item.getData()));
            }
        });

    }

    @Override
    public void onProductionSelect() {
        // Shows the selected product's Android amount after a yuan sign; it runs on every
        // selection change and after data loads.
        tv_price.setText("¥" + vipProductionAdapter.getSelectProduction().getAmountAndroid());
    }
}
