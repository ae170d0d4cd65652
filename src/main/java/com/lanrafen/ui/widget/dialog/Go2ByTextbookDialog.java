/*
 * A non-cancelable purchase prompt for one textbook, identified by bookId. On creation it fetches
 * the product detail on an io thread, then on the main thread fills in the cover image and the
 * single-copy price. The subscription is kept in disposable, so onStop can cancel it and onStart
 * can retry. The single-copy button works only once production has arrived, while the VIP and
 * close buttons work at any time.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Production;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ProductionService;
import com.lanrafen.ui.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Go2ByTextbookDialog extends Dialog {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_pay_single_book)
    TextView tv_pay_single_book;
    private String bookId;
    private Activity mActivity;
    private ProductionService productionService;
    private Production production;
    /**
     * Set by doOnSubscribe each time a request starts, and disposed in onStop.
     */
    private Disposable disposable;

    private Go2ByTextbookDialog(Activity activity, String bookId) {
        super(activity);
        this.mActivity = activity;
        this.bookId = bookId;
    }

    public static Go2ByTextbookDialog showDialog(Activity activity, String bookId) {
        Go2ByTextbookDialog dialog = new Go2ByTextbookDialog(activity, bookId);
        dialog.show();

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_2_buy_textbook);
        ButterKnife.bind(this, this);
        setCancelable(false);
        productionService = HttpServiceGenerator.createService(ProductionService.class);
        loadProduction();
    }

    private void loadProduction() {
        // Subscribes on io and delivers on the main thread, because initView touches views.
        productionService.getProductionDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposable = d)
                .subscribe((SimpleObserver2<ApiResult>) result -> {
                    // onStop does not run when the activity is destroyed under the dialog (e.g.
                    // rotation), and Glide refuses to load into a destroyed activity.
                    if (mActivity.isDestroyed()) {
                        return;
                    }
                    // The result data is cast to Production, so the service must return a
                    // Production payload for this call.
                    production = (Production) result.getData();
                    initView();

                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Retries only when production is still null and the recorded request has been disposed,
        // for example after onStop cancelled it before a response came.
        if (production == null && disposable != null && disposable.isDisposed()) {
            loadProduction();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels an in-flight request so its callback cannot fill views while the dialog is
        // stopped. Any production already loaded is kept.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void initView() {

        Glide.with(getContext()).load(production.getCoverImageUrl()).into(iv_cover);
        // Builds the label from the price; for example, an amount of 29.9 gives "¥29.9单本购买".
        tv_pay_single_book.setText("¥"+production.getAmountAndroid()+"单本购买");
    }

    @OnClick(R.id.iv_close)
     void close() {
        dismiss();
    }

    @OnClick(R.id.tv_pay_vip)
    void go2BuyVip() {
        Navigator.go2VipInfoActivity(mActivity);
        dismiss();
    }
    @OnClick(R.id.tv_pay_single_book)
    void go2singleProduction() {
        // production stays null until the fetch succeeds, so an early tap only shows a short
        // please-wait toast and the dialog stays open.
        if(production==null){
            ToastUtils.showShort("正在获取商品信息,请稍后");
        }else{
            Navigator.go2ConfirmOrderActivity(mActivity,production);
            dismiss();
        }
    }
}
