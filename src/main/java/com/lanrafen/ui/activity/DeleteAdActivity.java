/*
 * Shows the ad-removal purchase screen and starts payment for it. The screen lists the device id,
 * the current ad-free period, and the product's name and price. It also shows the end date a
 * purchase would give. The activity is the presenter's view: after onCreate creates
 * DeleteAdPresenter and calls init, the product and device reach it through initProduction and
 * initDeviceInfo, which store them and fill the bound TextViews. Tapping pay hands the stored
 * production back to the presenter, and the Alipay result comes back through alipayResult.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrafen.R;
import com.lanrafen.bean.Device;
import com.lanrafen.bean.Production;
import com.lanrafen.data.DeviceData;
import com.lanrafen.ui.presenter.DeleteAdPresenter;
import com.lanrafen.utils.DateUtil;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.Date;
import java.util.Map;

public class DeleteAdActivity extends BaseActivity implements DeleteAdPresenter.DeleteAdView {

    @BindView(R.id.tv_device_id)
    TextView tv_device_id;

    @BindView(R.id.tv_production_name)
    TextView tv_production_name;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_current_status)
    TextView tv_current_status;

    @BindView(R.id.tv_past_date)
    TextView tv_past_date;

    private DeleteAdPresenter deleteAdPresenter;

    private Production production;

    private Device device;


    /**
     * Builds a plain explicit intent with no extras, since everything shown is loaded through the
     * presenter.
     */
    public static Intent getInitIntent(Context context) {
        return new Intent(context, DeleteAdActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_ad);
        // Must run after setContentView so the layout's views exist; it fills the @BindView fields
        // that the presenter callbacks write into.
        ButterKnife.bind(this);

        setBack();
        setTitle(getString(R.string.delete_ad));

        // The presenter is created and initialised only after binding, so any callback it makes
        // can already use the TextViews.
        deleteAdPresenter = new DeleteAdPresenter(this);
        deleteAdPresenter.init();

        initView();
    }

    private void initView() {
        // Show the payment hint automatically on the first visit only
        if (SharePreferencesUtils.isFirstOpenDeleteAdActivity()) {
            // The flag is written before the dialog is shown, so every later visit skips the
            // automatic hint however this one ends.
            SharePreferencesUtils.setDeleteAdActivityOpen();
            paymentHint();
        }
    }

    @OnClick(R.id.tv_pay)
    void pay() {
        // Forwards the production stored by initProduction together with this activity.
        deleteAdPresenter.payDeleteAd(this, production);
    }

    @Override
    public void initProduction(Production production) {
        this.production = production;
        tv_production_name.setText(production.getName());
        tv_amount.setText("¥" + production.getAmountAndroid());
        // For a device that is already ad-free, the shown end date counts the product's validity
        // days from the current ad-free end date. Otherwise it counts them from now.
        if(DeviceData.isAdVip())
            tv_past_date.setText(DateUtil.simpleFormatDays(DateUtil.getDelayDays(DeviceData.getCurrentDeviceInfo().getDeleteAdDate(),production.getValidityDays())));
        else
            tv_past_date.setText(DateUtil.simpleFormatDays(DateUtil.getDelayDays(new Date(),production.getValidityDays())));

    }

    @Override
    public void initDeviceInfo(Device device) {
        this.device = device;
        tv_device_id.setText(device.getDeviceId());

        if(DeviceData.isAdVip()){
            // Cleared first because append adds to the existing text, so a repeated callback would
            // otherwise join two ranges together.
            tv_current_status.setText("");
            tv_current_status.append(DateUtil.simpleFormatDays(DeviceData.getCurrentDeviceInfo().getDeleteAdDateBegin()));
            tv_current_status.append("至");
            tv_current_status.append(DateUtil.simpleFormatDays(DeviceData.getCurrentDeviceInfo().getDeleteAdDate()));
        }else
            tv_current_status.setText("无");
    }

    @Override
    public void alipayResult(Map<String, String> result) {

        // "9000" is the status of a successful payment
        String resultStatus = result.get("resultStatus");
        // Comparing from the constant side means a missing "resultStatus" key simply shows
        // nothing, as every other status does.
        if ("9000".equals(resultStatus)) {
            ToastUtils.showShort(R.string.thank_for_pay);
        }

    }

    @OnClick(R.id.tv_pay_hint)
    void paymentHint() {
        // A new sheet is built on each call, whether from the hint button or from initView.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_pay_hint);
        bottomSheetDialog.show();
    }
}
