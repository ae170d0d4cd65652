/*
 * Home screen of the audiobook section, with one tab per category and an album list page under
 * each tab. onCreate binds views, sets the title and back button, initializes the player and then
 * asks XmlyPresenter to load categories. The presenter passes them to renderCategoryList, which
 * builds the tab strip and one AlbumListFragment per category in the same order, so tab i and page
 * i belong to the same category. ViewPagerHelper links the two so that paging moves the indicator.
 * Tapping the search area opens album search.
 */
package com.lanrafen.ui.ximalaya;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.XimalayaCategroy;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.ximalaya.adapter.AlbumListFragmentAdapter;
import com.lanrafen.ui.ximalaya.presenter.XmlyPresenter;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class XmlyHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_categroy)
    ViewPager vp_categroy;
    /**
     * Created with the activity at field initialization, but init is called only after the views
     * are bound.
     */
    XmlyPresenter xmlyPresenter = new XmlyPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_home);
        ButterKnife.bind(this);

        initView();
        xmlyPresenter.init();
    }

    private void initView() {
        setTitle("听书FM");
        setBack();
        getNotchParams();
        // 初始化播放器
        XmPlayerManager.getInstance(this).init();
    }

    /**
     * The adapter reads categoryList live in getCount and getTitleView, while the fragments are
     * built once, so changing the list after this call would make the tab count differ from the
     * page count.
     */
    public void renderCategoryList(List<XimalayaCategroy> categoryList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return categoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(categoryList.get(index).getCategroyName());
                // A tab tap moves the pager to the same index; syncing from the pager back to the
                // tabs comes from ViewPagerHelper.bind.
                colorTransitionPagerTitleView.setOnClickListener(v -> vp_categroy.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT mode makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        List<AlbumListFragment> albumListFragments = new ArrayList<>();
        for (XimalayaCategroy categroy : categoryList) {
            albumListFragments.add(AlbumListFragment.getInstance(categroy.getCategroyId()));
        }

        // A limit equal to the category count keeps every page alive once created: with 8
        // categories, all 8 album lists survive tab switches.
        vp_categroy.setOffscreenPageLimit(albumListFragments.size());
        AlbumListFragmentAdapter fragmentPagerAdapter = new AlbumListFragmentAdapter(getSupportFragmentManager(), albumListFragments);
        vp_categroy.setAdapter(fragmentPagerAdapter);
        vp_categroy.addOnPageChangeListener(this);

        // Makes page scroll and selection events drive the indicator.
        ViewPagerHelper.bind(magic_indicator, vp_categroy);
    }

    @OnClick(R.id.ll_search)
    void go2Search(){
        Navigator.go2XmlyAlbumSearchActivity(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
