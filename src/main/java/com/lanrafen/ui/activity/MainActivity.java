/*
 * Hosts the home screen, a ViewPager of tab fragments kept in step with a custom bottom navigation
 * bar. onCreate binds the views, then waits until the main looper is idle to build the pager,
 * adapter and navigation, and there it may also show a one-time phone-state permission prompt.
 * Meanwhile it requests a server tip dialog and starts the application-wide version check. The
 * JosApps init and update check run only when the channel, pay-flag and ROM checks all pass. Page
 * changes and navigation selections each pass the index to the other widget, and the back key
 * needs two presses within two seconds to leave.
 */
package com.lanrafen.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.jos.JosApps;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.SortUtil;
import com.lanrafen.bean.Tips;
import com.lanrafen.config.AppConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.MainFragmentAdapter;
import com.lanrafen.ui.fragment.BaseMainTabFragment;
import com.lanrafen.ui.widget.MyBottomNavigationView2;
import com.lanrafen.ui.widget.dialog.PermissionDialog;
import com.lanrafen.ui.widget.dialog.TipsDialog;
import com.lanrafen.utils.HuaWeiUpdateCallback;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MyBottomNavigationView2.OnNavigationItemSelectedListener {
    private static final String TAG = "MainActivity";
    @BindView(R.id.vp_container)
    ViewPager vp_container;


    @BindView(R.id.navigation)
    MyBottomNavigationView2 navigation;

    MainFragmentAdapter mAdapter;

    /**
     * Null until the idle handler in onCreate runs. The adapter and the navigation bar receive
     * this same list, so tab index i means the same fragment in both.
     */
    ArrayList<BaseMainTabFragment> mFragments;
    /**
     * Time in milliseconds of the last back press that showed the hint. It starts at 0, so the
     * first press always shows the hint.
     */
    long lastBackPressTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Swipe-to-go-back is turned off for this screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        ButterKnife.bind(this);
        // The idle handler runs once the main queue has no pending messages. Because it returns
        // false, it is removed after that run, so this setup happens once per onCreate.
        Looper.myQueue().addIdleHandler(() -> {
            mFragments = SortUtil.getMainFragment();
            mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragments);
            // The limit is larger than the page count, so no tab fragment is dropped for being off
            // screen. For example, 4 fragments give a limit of 6.
            vp_container.setOffscreenPageLimit(mFragments.size() + 2);
            vp_container.setAdapter(mAdapter);
            vp_container.addOnPageChangeListener(this);
            // Selecting item 0 here and page 0 just below starts both widgets on the first tab.
            navigation.setFragments(mFragments);
            navigation.setOnNavigationItemSelectedListener(this);
            navigation.setSelectedItemId(0);
            vp_container.setCurrentItem(0);

            //审核状态或者已经询问过权限，就不再询问读取电话权限
            if (!AppConfig.getInstance().isAudit() && !SharePreferencesUtils.isAsk4Permission()) {
                loadPermission();
            }
            return false;
        });

        loadTips();

        // All three checks must pass. If any one fails, neither the init nor the in-app update
        // check runs.
        if (UmengConfig.isHuaweiChannel(this) && AppConfig.getInstance().isHuaweiPay() && RomUtils.isHuawei()) {
            initHuaWei();//初始化华为服务
            checkNewVersionInHuaWei();//华为检查更新
        }

        //检查更新
        ((MyApplication) getApplication()).checkNewVersion(this, false);
    }

    /**
     * <p>描述：读取设备信息（电话）</p>
     * 1.读取设备，申请权限<br>
     * 2.同意之后才初始化<br>
     */
    private void loadPermission() {
        // The dialog only explains the request; the system permission request happens in agree().
        // askedPermission() runs right after show() whatever the user picks, so the check in
        // onCreate will not prompt again.
        new PermissionDialog(this, "申请获取设备信息（电话）权限，标识用户唯一性，保障用户的交易安全", new PermissionDialog.PermissionDialogCallBack() {
            @Override
            public void disagree() {
                ToastUtils.showLong("权限申请不再提示，如有需要，请在应用设置中开启！");
            }

            @SuppressLint("CheckResult")
            @Override
            public void agree() {
                new RxPermissions(MainActivity.this)
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new SimpleObserver2<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // initAfterAgreeServicePrivacy runs for either result of the
                                // request; the granted flag is only logged.
                                Log.i("123", "权限申请" + aBoolean);
                                //用户点击同意后才初始化
                                ((MyApplication) getApplication()).initAfterAgreeServicePrivacy();
                            }
                        });
            }
        }).show();
        //弹框提示后，就不再提示
        SharePreferencesUtils.askedPermission();
    }

    private void checkNewVersionInHuaWei() {
        //华为应用内更新
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new HuaWeiUpdateCallback(this));
    }

    private void initHuaWei() {
        JosApps.getJosAppsClient(this, null).init();
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, because
     * showing a dialog touches the UI. Only data whose type is exactly "tbook" opens a TipsDialog,
     * and clicks in it go to TipsCallback. Null data or any other type shows nothing.
     */
    @SuppressLint("CheckResult")
    private void loadTips() {
        //从后台获取弹框
        HttpServiceGenerator.createService(AppService.class)
                .getTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        if (apiResult.getData() != null) {
                            String tips_type = ((Tips) apiResult.getData()).getType();
                            switch (tips_type) {
                                case "tbook":
                                    new TipsDialog(MainActivity.this, (Tips) apiResult.getData(), new TipsCallback(MainActivity.this)).show();
                                    break;
                            }
                        }
                    }
                });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * Moves the navigation bar to the page the user swiped to; onNavigationItemSelected does the
     * reverse.
     */
    @Override
    public void onPageSelected(int position) {
        navigation.setSelectedItemId(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onNavigationItemSelected(int position) {
        vp_container.setCurrentItem(position);
    }


    /**
     * These handlers have the View-argument signature used for click callbacks, and each one only
     * forwards to one Navigator route.
     */
    public void go2BookList(View view) {
        Navigator.go2BookListActivity(this);
    }

    public void go2ToolPage(View view) {
        Navigator.go2ToolActivity(this);
    }

    public void feedback(View view) {
        Navigator.go2feedback(this);
    }

    public void go2vip(View view) {
        Navigator.go2VipInfoActivity(this);
    }

    public void article(View view) {
        Navigator.go2WritingMainActivity(this);
    }

    public void go2store(View view) {
        Navigator.go2store(this);
    }

    public void go2series(View view) {
        Navigator.go2courseActivity(this);
    }

    public void go2LearningKit(View view) {
        Navigator.go2LearningKitActivity(this);
    }

    public void go2TestPaper(View view) {
        Navigator.go2testPaperActivity(this);
    }

    public void go2ella(View view) {
        Navigator.go2ellaMainActivity(this);
    }

    /**
     * Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500 ms is 1500 ms
     * later, not over 2000, so the activity goes back. If the second press came at 13000 ms
     * instead, it would be 3000 ms later, so the hint would show again and the stored time would
     * reset.
     */
    @Override
    public void onBackPressed() {
        // 判断时间间隔
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.showShort("再按一次返回键返回桌面");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
