/*
 * Fills one trade-record row per order with its trade number, payment platform number, amount, pay
 * time, product name, pay mode and cover image.
 */
package com.lanrafen.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.TradeOrderDetail;
import com.lanrafen.utils.DateUtil;

import java.util.List;

/**
 * 交易记录
 */
public class TradeOrderAdapter extends BaseQuickAdapter<TradeOrderDetail, BaseViewHolder> {
    public TradeOrderAdapter(List<TradeOrderDetail> data) {
        super(R.layout.cell_trade_order_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeOrderDetail item) {
        helper.setText(R.id.tv_trade_no, item.getTradeNo());
        helper.setText(R.id.tv_pay_platform, item.getPayPlatformTradeNo());
        // The real amount is shown as given after a ¥ sign and a space, with no rounding here.
        helper.setText(R.id.tv_trade_amount, "¥ " + item.getRealAmount());
        helper.setText(R.id.tv_pay_time, DateUtil.simpleFormatDaysHourMinuteSeconds(item.getPayTime()));
        helper.setText(R.id.tv_production_name, item.getProductionName());
        helper.setText(R.id.tv_pay_mode, item.getPayMode());
        // Glide uses the row's own context, and the cover view must be an ImageView for the cast.
        Glide.with(helper.itemView.getContext()).load(item.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover));
    }
}
