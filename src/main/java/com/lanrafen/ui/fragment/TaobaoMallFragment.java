/*
 * Shows a two-column grid of goods fetched from GoodsService and reloads it in full on
 * pull-to-refresh. The request runs on an IO thread and delivers on the main thread. Success
 * replaces the adapter's data, and both success and error stop the refresh spinner. Tapping an
 * item opens its goods URL and records a statistics event with its id.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrafen.R;
import com.lanrafen.analyze.EventAnalyze;
import com.lanrafen.bean.TaobaoGoods;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.GoodsService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.TaobaoGoodsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TaobaoMallFragment extends BaseFragment implements TaobaoGoodsAdapter.OnGoodsListener {

    @BindView(R.id.rcv_feed_flow)
    RecyclerView rcv_feed_flow;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    private Unbinder unbinder;

    private GoodsService goodsService = HttpServiceGenerator.createService(GoodsService.class);

    TaobaoGoodsAdapter taobaoGoodsAdapter;
    public static TaobaoMallFragment newInstance() {
        return new TaobaoMallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_flow, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        initView();
        // initView must run first: it creates the adapter that the load result is written into.
        loadData();
    }

    private void loadData() {
        // The request takes no page argument, so each call reloads the full list.
        goodsService.getTaobaoGoodsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult<List<TaobaoGoods>>>() {
            @Override
            public void onNext(ApiResult<List<TaobaoGoods>> result) {
                taobaoGoodsAdapter.setData(result.getData());
                // The response can arrive after onDestroyView has unbound the views, hence the
                // null check.
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        // A pull simply runs loadData again.
        refresh_layout.setOnRefreshListener(()->{
            loadData();
        });
        GridLayoutManager mManager = new GridLayoutManager(getContext(), 2);
        rcv_feed_flow.setLayoutManager(mManager);
        taobaoGoodsAdapter = new TaobaoGoodsAdapter(getActivity(), this);
        rcv_feed_flow.setAdapter(taobaoGoodsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the bound fields, which the load callbacks check for.
            unbinder.unbind();
        }

    }

    @Override
    public void onGoodsClick(TaobaoGoods taobaoGoods) {
        Navigator.go2TaobaoGoods(getContext(), taobaoGoods.getGoodsUrl());
        EventAnalyze.statTaobaoGoods(taobaoGoods.getGoodId());
    }
}
