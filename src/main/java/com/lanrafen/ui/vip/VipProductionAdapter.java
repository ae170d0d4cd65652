/*
 * Lists the purchasable vip plans as cells showing name, price, price per day and a hot marker,
 * with one cell highlighted as selected. checkPosition holds the selection: setData points it at
 * the first hot plan, and a tap or selectOneYearVipProduction moves it and notifies the listener.
 * getSelectProduction reads the plan at that index. Each change redraws the whole list, so only
 * one cell keeps the checked background.
 */
package com.lanrafen.ui.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Production;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VipProductionAdapter extends RecyclerView.Adapter<VipProductionAdapter.MyHolder> {
    private List<Production> productionList = new ArrayList<>();

    /**
     * Index into productionList of the selected plan. It starts at 0 and keeps its old value when
     * setData finds no hot plan.
     */
    private int checkPosition = 0;

    private IProductionSelect iProductionSelect;

    public void setiProductionSelect(IProductionSelect iProductionSelect) {
        this.iProductionSelect = iProductionSelect;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_vip, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return productionList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Production production = productionList.get(position);
        holder.tv_name.setText(production.getName());
        holder.tv_price.setText("¥" + production.getAmountAndroid());
        // Price is divided by validity days and rounded half down to two decimals. For example,
        // 198 over 365 is 0.5424…, shown as 0.54; 12 over 30 is exactly 0.4, and doubleValue drops
        // the trailing zero, so the text reads 0.4.
        double pricePerDay =
                new BigDecimal("" + production.getAmountAndroid()).divide(new BigDecimal("" + production.getValidityDays()), 2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        holder.tv_price_per_day.setText("每天低至" + pricePerDay + "元");
        if (checkPosition == position) {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_vip_check);
        } else {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_vip_uncheck);
        }
        holder.iv_hot.setVisibility(production.isHot() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(view -> {
            onProductionSelected(position);
        });
    }

    /**
     * iProductionSelect must be set before any selection, since it is called without a check. The
     * full refresh afterwards clears the old cell's highlight.
     */
    private void onProductionSelected(int position) {
        checkPosition = position;
        iProductionSelect.onProductionSelect();
        notifyDataSetChanged();
    }

    /**
     * Picks the first plan lasting 365 or 366 days; if there is none, the selection stays as it
     * was and the listener is not called.
     */
    public void selectOneYearVipProduction() {
        for (int i = 0; i < productionList.size(); i++) {
            Production production = productionList.get(i);
            if (production.getValidityDays() == 365 || production.getValidityDays() == 366) {
                onProductionSelected(i);
                break;
            }
        }
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setData(List<Production> productionList) {
        this.productionList = productionList;
        for (int i = 0; i < this.productionList.size(); i++) {
            if (this.productionList.get(i).isHot()) {
                checkPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public Production getSelectProduction() {
        return productionList.get(checkPosition);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_per_day)
        TextView tv_price_per_day;
        @BindView(R.id.iv_hot)
        ImageView iv_hot;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface IProductionSelect {
        void onProductionSelect();
    }
}
