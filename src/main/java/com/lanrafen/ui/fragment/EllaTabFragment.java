/*
 * Shows the picture-book home tab as a RecyclerView of typed HomeItem rows, loaded from the
 * EllaService home request. onActivityCreated creates the service, prepares the header and
 * EllaHomeAdapter, then calls loadData. A response that carries data is stored in mEllaHome, and
 * renderDataView turns it into an item list. Pull-to-refresh repeats the request, and the spinner
 * is stopped in onError or onComplete rather than in onNext.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrafen.R;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.EllaHome;
import com.lanrafen.http.service.EllaService;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.adapter.EllaHomeAdapter;
import com.lanrafen.ui.widget.HomeItem;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EllaTabFragment extends BaseMainTabFragment implements SwipeRefreshLayout.OnRefreshListener {

    private Unbinder unbinder;

    public static EllaTabFragment getInstance() {
        return new EllaTabFragment();
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.rcy_home)
    RecyclerView rcy_home;

    EllaHome mEllaHome;

    EllaService ellaService;

    EllaHomeAdapter ellaHomeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ella_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ellaService = HttpServiceGenerator.createService(EllaService.class);
        initView();
        loadData();
    }

    private void loadData() {
        ellaService.getEllaHomePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult<EllaHome>>() {
                    @Override
                    public void onNext(ApiResult<EllaHome> data) {
                        // A response without data leaves the previous mEllaHome and the shown list
                        // untouched; the spinner still stops in onComplete.
                        if (data.getData() == null) {
                            return;
                        }
                        mEllaHome = data.getData();
                        renderDataView();
                    }

                    // This override does not call SimpleObserver2's default onError, so a failure
                    // only stops the spinner.
                    @Override
                    public void onError(Throwable e) {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }
                });


    }


    private void renderDataView() {
        // Items are added in this order: type 0 with the keyword, type 1 with the banner list,
        // type 6 with empty data, one type 7 item per recommend section, then type 5 with empty
        // data.
        List<HomeItem> list=new ArrayList<>();
        list.add(new HomeItem(0, mEllaHome == null ? "请输入关键词" : mEllaHome.getKeyword()));
        list.add(new HomeItem(1, mEllaHome.getBannerList()));
        list.add(new HomeItem(6, ""));
        for (EllaHome.ClassifyDTO recommendBean : mEllaHome.getRecommend()) {
            // The daily recommendation section is shown only if the user allows recommendations
            if(recommendBean.getTitle().equals("每日推荐")){
                // allowRecommend is read each time the list is built, so a change to that
                // preference shows on the next load or refresh.
                if(SharePreferencesUtils.allowRecommend()){
                    list.add(new HomeItem(7, recommendBean));
                }
            }else{
                list.add(new HomeItem(7, recommendBean));
            }


        }
        list.add(new HomeItem(5, ""));

        ellaHomeAdapter.setNewData(list);
    }

    private void initView() {
        // As in the course tab, the title is set only inside MainActivity, and in other hosts the
        // header is hidden.
        if(getActivity() instanceof MainActivity){
            getNotchParams();
            setTitle("互动绘本");
        }else{
            getView().findViewById(R.id.ll_header).setVisibility(View.GONE);
        }

        refresh_layout.setOnRefreshListener(this);

        ellaHomeAdapter = new EllaHomeAdapter(new ArrayList<>());
        rcy_home.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_home.setAdapter(ellaHomeAdapter);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens without onCreateView having bound any
        // views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public String getBottomNavText() {
        return "绘本";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_ella_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_ella_unselected;
    }
}
