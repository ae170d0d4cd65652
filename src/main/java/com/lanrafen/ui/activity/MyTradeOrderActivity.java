/*
 * Lists the user's trade orders. onCreate binds the RecyclerView, creates the UserService client,
 * and attaches an adapter over tradeOrderList. It then calls orderList() on the IO scheduler and
 * handles the result on the main thread, replacing the list contents and passing them to the
 * adapter.
 */
package com.lanrafen.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.TradeOrderDetail;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.ui.adapter.TradeOrderAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyTradeOrderActivity extends BaseActivity {
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    /**
     * Shared with the adapter. loadData replaces its contents but never the reference.
     */
    List<TradeOrderDetail> tradeOrderList = new ArrayList<>();
    UserService userService;
    TradeOrderAdapter tradeOrderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trade_order);
        ButterKnife.bind(this);
        setBack();
        setTitle("我的订单");
        // Must be created before loadData, which uses it.
        userService = HttpServiceGenerator.createService(UserService.class);
        initView();
        loadData();
    }

    private void initView() {
        tradeOrderAdapter = new TradeOrderAdapter(tradeOrderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcv_order.setLayoutManager(layoutManager);

        rcv_order.setAdapter(tradeOrderAdapter);
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        userService.orderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        tradeOrderList.clear();
                        // The data is cast unchecked to a collection of TradeOrderDetail, so the
                        // response must carry that type. clear() first makes each emission replace
                        // the list rather than add to it.
                        tradeOrderList.addAll((Collection<TradeOrderDetail>) apiResult.getData());
                        tradeOrderAdapter.setNewData(tradeOrderList);
                    }
                });
    }
}
