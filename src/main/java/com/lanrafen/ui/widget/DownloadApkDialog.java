/*
 * Offers an app update, then downloads and installs the APK. onCreate shows the version
 * description in the hint panel, makes the dialog non-cancelable and asks for storage permission.
 * Tapping download swaps to the progress panel, streams the file from MyDownloadManager into the
 * app cache directory and updates the bar. An error swaps the panels back. Completion dismisses
 * the dialog and hands the file to the installer, first requesting the install-packages permission
 * on Android 6.0 and up.
 */
package com.lanrafen.ui.widget;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrafen.R;
import com.lanrafen.bean.App;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.DownloadInfo;
import com.lanrafen.http.MyDownloadManager;
import com.lanrafen.ui.activity.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DownloadApkDialog extends AlertDialog {
    BaseActivity activity;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.ll_down_hint)
    LinearLayout ll_down_hint;
    @BindView(R.id.ll_down_progress)
    LinearLayout ll_down_progress;
    @BindView(R.id.pb_down)
    SeekBar pb_down;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    private App appVersion;

    public DownloadApkDialog(BaseActivity context, App appVersion) {
        super(context);
        activity = context;
        this.appVersion = appVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_app);
        // Binds against the dialog's own window, so it must follow setContentView.
        ButterKnife.bind(this, this);
        ll_down_hint.setVisibility(View.VISIBLE);
        ll_down_progress.setVisibility(View.GONE);
        tv_description.setText(appVersion.getVersionDescription());
        // With both flags off, back presses and outside taps do nothing. Only the cancel button or
        // a completed download dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleObserver2<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });

    }

    @OnClick(R.id.tv_download)
    public void onDownload() {
        // Each tap gets a fresh millisecond-timestamp name, and the same local is reused in
        // onComplete to rebuild the install path.
        String apkName = System.currentTimeMillis() + ".apk";
        ll_down_hint.setVisibility(View.GONE);
        ll_down_progress.setVisibility(View.VISIBLE);
        // The file lands in the internal cache path under apkName, which is the same path
        // onComplete passes to installApp.
        MyDownloadManager.download(appVersion.getDownloadUrl(), PathUtils.getInternalAppCachePath(), apkName)
                .subscribe(new Observer<DownloadInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        // The percent is truncated to an int. For example, progress 512 of total
                        // 2048 gives 0.25 * 100 = 25, shown as 25/100.
                        int p = (int) ((float) downloadInfo.getProgress() / (float) downloadInfo.getTotal() * 100f);
                        pb_down.setProgress(p);
                        tv_progress.setText(p + "/100");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Restores the hint panel so the user can tap download again or cancel.
                        ll_down_progress.setVisibility(View.GONE);
                        ll_down_hint.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        tv_progress.setText("100/100");
                        // Dismisses before installing. On versions below M the install starts
                        // directly without a permission request.
                        dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            RxPermissions rxPermissions = new RxPermissions(activity);
                            rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                    .subscribe(new SimpleObserver2<Boolean>() {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            // installs whatever the permission result is
                                            AppUtils.installApp(PathUtils.getInternalAppCachePath() + "/" + apkName);
                                        }
                                    });
                        } else AppUtils.installApp(PathUtils.getInternalAppCachePath() + "/" + apkName);
                    }
                });

    }

    @Override
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }
}
