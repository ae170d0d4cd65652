/*
 * Displays one test paper file inside fl_content using the TBS file reader, downloading the file
 * first if no cached copy exists. onCreate reads the TestPaper extra and makes sure the reader
 * engine is loaded. It then either opens the cached file or downloads it and opens it on
 * completion. The reader callback can finish the activity and stores text the user selects, which
 * aiAnswer passes on to the writing screen. closeReader closes the reader once, from whichever of
 * onPause-while-finishing or onDestroy runs first.
 */
package com.lanrafen.ui.testPaper;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.lanrafen.R;
import com.lanrafen.bean.TestPaper;
import com.lanrafen.http.DownloadInfo;
import com.lanrafen.http.MyDownloadManager;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.widget.MyToast;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class TestPaperDetailActivity extends BaseActivity {

    TestPaper testPaper;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    String mSelectContent;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_test_paper_detail);
            // The screen needs the extra that getCallingIntent puts, since testPaper is
            // dereferenced right after for the title and file name.
            testPaper = getIntent().getParcelableExtra("testPaper");
            setBack();
            setTitle(testPaper.getName());
            ButterKnife.bind(this);

            // The engine is set up once per process; a non-zero initEngine result only shows a
            // toast with the code, and opening the file still goes ahead.
            if (!TbsFileInterfaceImpl.isEngineLoaded()) {
                TbsFileInterfaceImpl.setLicenseKey(getString(R.string.tbs_license_key));
                int ret = TbsFileInterfaceImpl.initEngine(this);
                if (ret!=0)
                    ToastUtils.showShort(ret+",发送意外错误，请联系客服解决！");
            }

            // The cached copy lives in the app's internal data directory under the URL's last path
            // segment, the same path openFile hands to the reader.
            if (new File(PathUtils.getInternalAppDataPath() + "/" + getFileName(testPaper.getUrl())).exists())
                openFile();
            else downloadFile();

            // Long-pressing the container only logs the current clipboard text and consumes the
            // event.
            fl_content.setOnLongClickListener(new View.OnLongClickListener() {//获取剪切板内容
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (cmb.getText()!= null)
                    Log.i(TAG,cmb.getText().toString());
                    return true;
                }
            });
        }

        /**
         * Progress is only logged. On error the message is shown as a toast and nothing opens;
         * openFile runs only from onComplete.
         */
        private void downloadFile(){//下载资料

            MyDownloadManager.download(testPaper.getUrl(),PathUtils.getInternalAppDataPath(),getFileName(testPaper.getUrl()))
                    .subscribe(new Observer<DownloadInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            downloadDisposable = d;

                        }

                        @Override
                        public void onNext(DownloadInfo downloadInfo) {
                            Log.i(TAG,""+downloadInfo.getProgress());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.i(TAG,""+e.getMessage());
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            openFile();
                        }
                    });
        }

        /**
         * Builds the reader arguments: the absolute cached path, an extension taken as the text
         * after the URL's last dot (mid.pdf gives pdf), a temp directory under external files, and
         * the long-press menu enabled.
         */
        private void openFile() {
            ITbsReaderCallback callback = new ITbsReaderCallback() {
                @Override
                public void onCallBackAction(Integer actionType,Object args,Object result) {
                    Log.i(TAG,"actionType="+actionType+"，args="+args+"，result="+result);
                    // Action 7000 with a Bundle whose typeId is 1 closes the screen; action 5072
                    // saves the selected text so aiAnswer can use it later.
                    if (7000 == actionType) {
                        if (args instanceof Bundle) {
                            if (1 == ((Bundle)args).getInt("typeId")) {
                                finish();
                            }
                        }
                    } else if (5072 == actionType &&
                            args != null) {
                        mSelectContent = ((Bundle)args).getString("selectContent");
                    }
                }
            };
            Bundle bundle = new Bundle();
            //通过filePath传入要预览的文件，filePath是文件的绝对路径
            bundle.putString("filePath", PathUtils.getInternalAppDataPath() + "/" + getFileName(testPaper.getUrl()));
            bundle.putString("fileExt", testPaper.getUrl().split("\\.")[testPaper.getUrl().split("\\.").length-1]);
            //tempPath:临时文件目录
            bundle.putString("tempPath", getExternalFilesDir("temp").getAbsolutePath());
            bundle.putBoolean("file_reader_enable_long_press_menu",true);

            // Posted to fl_content so it runs later on the UI thread, after the pending layout,
            // and getHeight returns the laid-out height passed as the reader's content height.
            fl_content.post(() -> {
                bundle.putInt("set_content_view_height", fl_content.getHeight());
                Log.i(TAG, "ret:" + TbsFileInterfaceImpl.getInstance().openFileReader(TestPaperDetailActivity.this, bundle, callback, fl_content));
            });
        }

    private final String TAG = "123";
    boolean isDestroyed;
    Disposable downloadDisposable;

    /**
     * Removes the reader's views and closes it; the isDestroyed flag turns any later call into a
     * no-op.
     */
    private void closeReader() {
        if (isDestroyed) {
            return;
        }

        fl_content.removeAllViews();
        TbsFileInterfaceImpl.getInstance().closeFileReader();
        isDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tearing down here when finishing releases the reader before onDestroy; the flag then
        // stops onDestroy from closing it a second time.
        if (isFinishing()) {
            closeReader();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        closeReader();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Waits for the next layout after a configuration change, then removes itself so the new
        // width and height reach the reader once per change.
        fl_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        fl_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = fl_content.getWidth();
                        int height = fl_content.getHeight();
                        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height);
                    }
                }
        );
    }

    /**
     * Pairs with onCreate: the extra key must stay testPaper, and TestPaper must be Parcelable for
     * getParcelableExtra to read it back.
     */
    public static Intent getCallingIntent(Context context, TestPaper testPaper) {
        Intent intent = new Intent(context, TestPaperDetailActivity.class);
        intent.putExtra("testPaper", testPaper);
        return intent;
    }

    /**
     * Returns the text after the last slash, so a URL ending in /x/mid.pdf gives mid.pdf; a string
     * with no slash comes back whole.
     */
    String getFileName(String url){
            return url.split("/")[url.split("/").length-1];
        }

    /**
     * Shows the membership dialog together with a centered toast.
     */
    @OnClick(R.id.tv_start_answer)
    void startAnswer(){
            Go2ByVipDialog.showDialog(this);
            MyToast.showCenter(this,"暂不支持练习，加入会员，第一时间更新开发进度！");
    }

    @OnClick(R.id.tv_ai_answer)
    void aiAnswer(){

            // With no selection yet, a dialog shows a hint image. Otherwise the title is the
            // selection cut to 8 characters when longer than 10: a 12-character selection gives 8
            // characters, while a 10-character one stays whole. The body is the full selection
            // with a request suffix.
            if (TextUtils.isEmpty(mSelectContent)){

                ImageView imageView = new ImageView(this);
                Dialog dialog = new Dialog(this);
                imageView.setImageResource(R.drawable.ai_answer_hint);
                dialog.setContentView(imageView);
                dialog.show();
            } else Navigator.go2WritingContentActivity(this,mSelectContent.length() > 10 ? mSelectContent.substring(0,8) : mSelectContent,mSelectContent+"(尽可能多的给出解析)");

        }
    }
