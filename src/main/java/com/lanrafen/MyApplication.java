/*
 * Application subclass that prepares app-wide state when the process starts. onCreate reads the
 * publisher id and alias from resources, stores itself in the static C, and initializes Utils and
 * the database. It then starts asynchronous requests for the app config, the AI config and, for a
 * logged-in user, a profile refresh. Book-list loading, Umeng pre-init and WeChat registration
 * wait for the main looper's first idle moment. The full Umeng, device, ad and reader setup sits
 * in initAfterAgreeServicePrivacy, which onCreate does not call. The class also tracks foreground
 * and background switches through AppFrontBackHelper.
 */
package com.lanrafen;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrafen.TTAd.TTManager;
import com.lanrafen.bean.App;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.dao.MyDBHelper;
import com.lanrafen.data.BookData;
import com.lanrafen.data.DeviceData;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.ellaReader.EllaReaderUtil;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.aiwriting.AiConfig;
import com.lanrafen.ui.widget.DownloadApkDialog;
import com.lanrafen.utils.AppFrontBackHelper;
import com.lanrafen.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application implements AppFrontBackHelper.OnAppStatusListener {
    public static final String API_BASE_URL = "http://api.reader-app.example/api/v1/";
    public static final String H5_URL = "http://www.reader-app.example";

    public static final String AES_KEY = "YOUR_AES_KEY";

    public static final String AI_AES_KEY = "YOUR_AI_AES_KEY";

    public static Context C;
    public static String PUBLISHER_NAME;
    public static String PUBLISHER_ID;
    private AppFrontBackHelper helper = new AppFrontBackHelper();

    public IWXAPI msgApi;


    /**
     * Does the full Umeng init, while onCreate's idle handler only calls preInit. It then sets up
     * device data, the ad SDK with the app id from resources, and the reader.
     */
    public void initAfterAgreeServicePrivacy(){
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE, "");
        DeviceData.init();
        TTManager.init(this, getString(R.string.tt_ad_app_id));
        EllaReaderUtil.init(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        PUBLISHER_ID=getString(R.string.global_publisher_id);
        PUBLISHER_NAME=getString(R.string.global_publisher_alias_name);
        // C gives code without a Context access to the application; it is set before Utils and the
        // database are initialized.
        C=this;
        Utils.init(this);
        MyDBHelper.init(this);

        initConfig();

        //空闲时启动
        Looper.myQueue().addIdleHandler(() -> {
            loadBookDataIfEmpty();
            UMConfigure.preInit(MyApplication.this, UmengConfig.getUMAppKey(this), UmengConfig.getChannelData(this));
            // The WeChat API object is created only here, so msgApi stays null until the main
            // thread first goes idle.
            msgApi = WXAPIFactory.createWXAPI(this,null);

            // 将该app注册到微信
            msgApi.registerApp(getString(R.string.weixin_app_id));

            // Returning false removes this idle handler, so the block runs once on the first idle
            // pass and not on later ones.
            return false;
        });

        //帮助类     统计App前后台切换
        helper.register(this, this);
    }


    private void loadBookDataIfEmpty() {

        // A non-empty local book list means nothing is fetched; only an empty list triggers the
        // server request.
        if(BookData.getLocalBookList().size()>0){
            return;
        }

        BookData.getBookList("",true, "").subscribe(new SimpleObserver<List<Book>>() {
            @Override
            protected void onResult0(List<Book> bookList) {
                // The fetched list is only logged as JSON here.
                Log.i("bookList",new Gson().toJson(bookList));
            }
        });
    }


    private void initConfig() {
        AppService service = HttpServiceGenerator.createService(AppService.class);
        service.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    protected void onResult0(ApiResult apiResult) {
                        // The payload is cast to AppConfig and becomes the shared instance that
                        // SortUtil and other code read.
                        AppConfig.setInstance((AppConfig) apiResult.getData());

                    }
                });

        service.getAiConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    protected void onResult0(ApiResult apiResult) {
                        AiConfig.setAiConfig((AiConfig) apiResult.getData());
                    }
                });

        // Only a logged-in user is refreshed. The new user is saved before the login event is
        // posted, so the stored data is already current when listeners receive the event.
        if (UserData.isLogin()) {
            UserData.refreshUser().subscribe(new SimpleObserver<ApiResult>() {
                @Override
                protected void onResult0(ApiResult apiResult) {
                    UserData.saveUser((User) apiResult.getData());
                    EventBus.getDefault().post(new UserLoginMessageEvent((User) apiResult.getData()));
                }
            });
        }
    }


    /**
     * Asks the server for the latest version and compares its versionCode with the installed one.
     * A server value of 359 against an installed 358 opens the download dialog. A 358 against 358,
     * or a null payload, shows the up-to-date toast only when needHint is true.
     */
    public void checkNewVersion(BaseActivity activity, boolean needHint) {
        AppService service = HttpServiceGenerator.createService(AppService.class);
        service.getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    protected void onResult0(ApiResult apiResult) {
                        App app = (App) apiResult.getData();
                        if(app != null && app.getVersionCode() > AppUtils.getAppVersionCode()) {
                            showDownloadDialog(activity, app);
                        } else {
                            if (needHint) {
                                ToastUtils.showShort("当前是最新版本");
                            }
                        }
                    }
                });
    }

    private void showDownloadDialog(BaseActivity activity, App app) {
        DownloadApkDialog dialog = new DownloadApkDialog(activity, app);
        dialog.show();
    }


    /**
     * Stays 0 until the first foreground or background switch; onFront fills it only while it is
     * still 0, and onBack overwrites it with each background time.
     */
    private long lastAppOnBackTime;

    @Override
    public void onFront() {
        long time=System.currentTimeMillis();
        if(lastAppOnBackTime==0){
            lastAppOnBackTime=time;
        }
    }

    @Override
    public void onBack() {
        lastAppOnBackTime=System.currentTimeMillis();
    }
}
