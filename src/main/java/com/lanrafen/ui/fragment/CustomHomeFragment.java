package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab (outside audit mode): the banners of the app config and the entry buttons, whose
 * android:onClick handlers are MainActivity's go2…(View) methods.
 */
public class CustomHomeFragment extends BaseMainTabFragment {

    private MZBannerView<Banner> bannerView;

    /**
     * The banners shown; a click is looked up in this list so it matches the page shown.
     */
    private final List<Banner> bannerList = new ArrayList<>();

    public static CustomHomeFragment newInstance() {
        return new CustomHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_home, container, false);
        bannerView = view.findViewById(R.id.banner);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view is set up before super runs the lazy fetchData.
        getNotchParams();
        setTitle("首页");
        bannerView.setBannerPageClickListener((view, position) ->
                Navigator.jumpByClickType(getActivity(), bannerList.get(position).getClickType(),
                        bannerList.get(position).getClickParams()));
        renderBanner();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows the stored config at once, then asks the server for a fresh one once the tab is
     * visible.
     */
    @Override
    public void fetchData() {
        HttpServiceGenerator.createService(AppService.class)
                .getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<AppConfig>>) result -> {
                    if (result.getData() != null) {
                        AppConfig.setInstance(result.getData());
                    }
                    // The reply can arrive after the view is gone.
                    if (getView() != null) {
                        renderBanner();
                    }
                });
    }

    private void renderBanner() {
        bannerList.clear();
        bannerList.addAll(AppConfig.getInstance().getHomePageBannerList());
        bannerView.setVisibility(bannerList.isEmpty() ? View.GONE : View.VISIBLE);
        bannerView.setPages(bannerList, BannerViewHolder::new);
        bannerView.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (bannerView == null) {
            return;
        }
        if (isVisibleToUser) {
            bannerView.start();
        } else {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null && getUserVisibleHint()) {
            bannerView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onDestroyView();
    }

    @Override
    public String getBottomNavText() {
        // getString needs an attached fragment; before attach the literal title is used.
        return isAdded() ? getString(R.string.home_tab_name) : "首页";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_lean_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_lean_unselect;
    }
}
