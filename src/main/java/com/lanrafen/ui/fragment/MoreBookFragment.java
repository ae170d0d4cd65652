/*
 * Lists other apps in a pull-to-refresh vertical list and opens or downloads the one tapped. After
 * binding, initView wires pull-to-refresh to loadData and attaches moreAppAdapter. loadData
 * fetches the list through QueryData.getAllApp and hands it to the adapter. The adapter reports
 * taps back through OnAppClickListener. For the bottom navigation the tab supplies empty text and
 * zero icon ids.
 */
package com.lanrafen.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.App;
import com.lanrafen.data.QueryData;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.MoreAppAdapter;
import com.lanrafen.ui.widget.CommItemDecoration;

import java.util.List;

public class MoreBookFragment extends BaseMainTabFragment implements MoreAppAdapter.OnAppClickListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;//下拉刷新控件
    @BindView(R.id.rv_app_list)
    RecyclerView rv_app_list;

    public static MoreBookFragment newInstance() {
        return new MoreBookFragment();
    }

    /**
     * Set in onCreateView and released in onDestroyView. Releasing it nulls refresh_layout, hence
     * the null check in loadData's callback.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_app, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        loadData();
    }

    /**
     * Created with the fragment rather than the view, so loadData can always hand it data, even
     * after the view is gone.
     */
    MoreAppAdapter moreAppAdapter = new MoreAppAdapter(this);

    /**
     * Each call subscribes afresh. The refresh spinner is stopped in onNext and onError. The null check
     * covers results that arrive after onDestroyView has unbound the view.
     */
    private void loadData() {
        QueryData.getAllApp().subscribe(new SimpleObserver2<List<App>>() {
            @Override
            public void onNext(List<App> appList) {
                moreAppAdapter.setData(appList);
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                SimpleObserver2.super.onError(e);
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        refresh_layout.setOnRefreshListener(() -> {
            loadData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_app_list.setLayoutManager(layoutManager);
        rv_app_list.setAdapter(moreAppAdapter);
        rv_app_list.addItemDecoration(CommItemDecoration.createVertical(getContext(),
                getResources().getColor(R.color.alpha_common_blue),
                ConvertUtils.dp2px(1.6f)));
    }

    @Override
    public String getBottomNavText() {
        return "";
    }

    @Override
    public int getIconResSelected() {
        return 0;
    }

    @Override
    public int getIconResUnSelect() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Installed apps are launched by package name. Otherwise a non-empty download URL is opened
     * with ACTION_VIEW, leaving the system to choose a handler. A null or empty URL shows a
     * not-yet-available toast instead.
     */
    @Override
    public void onAppClick(App app) {
        if (AppUtils.isAppInstalled(app.getPackageName())) {
            AppUtils.launchApp(app.getPackageName());
        } else {
            if (!TextUtils.isEmpty(app.getDownloadUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(app.getDownloadUrl()));
                startActivity(intent);
            } else {
                ToastUtils.showShort("暂未上架,敬请期待!");
            }
        }
    }

    /**
     * Adapter callback that opens the feedback screen from the list.
     */
    @Override
    public void go2feedback() {
        Navigator.go2feedback(getActivity());
    }
}
