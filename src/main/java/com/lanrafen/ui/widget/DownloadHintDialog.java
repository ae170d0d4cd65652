/*
 * Offers a book to open directly or to download first. showWithBook stores the book and shows the
 * hint panel, and the download button switches to a locked progress panel fed by DownloadInfo
 * updates. On completion the zip is unpacked into the book parent directory and deleted, and only
 * then is the open button enabled. Both open buttons hand the stored book to the listener and
 * dismiss. showWithBook must run before any button is pressed, since every step reads the book
 * field.
 */
package com.lanrafen.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.http.DownloadInfo;
import com.lanrafen.http.MyDownloadManager;
import com.lanrafen.utils.BookUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class DownloadHintDialog extends Dialog {

    private OnDownloadHintListener onDownloadHintListener;


    @BindView(R.id.ll_down_hint)
    LinearLayout ll_down_hint;

    @BindView(R.id.rl_down_progress)
    RelativeLayout rl_down_progress;

    @BindView(R.id.pb_down)
    SeekBar pb_down;

    @BindView(R.id.tv_open_book)
    TextView tv_open_book;

    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /*current book*/
    private Book book;


    public DownloadHintDialog(Context context, OnDownloadHintListener onDownloadHintListener) {
        super(context);
        this.onDownloadHintListener = onDownloadHintListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_hint);
        // Binding happens here, so the view fields stay null until the dialog is first shown;
        // showWithBook checks for that.
        ButterKnife.bind(this, this);

        ll_down_hint.setVisibility(View.VISIBLE);
        rl_down_progress.setVisibility(View.GONE);

    }

    /**
     * Bound to both the online and the open-book button; the listener gets whatever book
     * showWithBook stored last, and the dialog closes even with no listener.
     */
    @OnClick({R.id.tv_open_online, R.id.tv_open_book})
    public void openOnLine() {
        if (onDownloadHintListener != null) {
            onDownloadHintListener.canOpenBook(book);
        }
        dismiss();
    }

    @OnClick(R.id.tv_download)
    public void onDownload() {
        // Lock the dialog so it cannot be dismissed while the archive is written; onError unlocks
        // it again.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_open_book.setEnabled(false);

        ll_down_hint.setVisibility(View.GONE);
        rl_down_progress.setVisibility(View.VISIBLE);

        // Saves the archive as objectId plus ".zip" in the book parent directory; onComplete
        // unpacks the file that BookUtils.getBookZip returns for the same id.
        MyDownloadManager.download(book.getDownUrl(), BookUtils.getBookParentDir().getPath(), book.getObjectId() + ".zip").subscribe(new Observer<DownloadInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DownloadInfo info) {
                float total = info.getTotal();
                float progress = info.getProgress();
                // Percentage from the two counts in float, e.g. progress 512 of total 2048 gives
                // 0.25 * 100 = 25, which goes to both the label and the seek bar.
                int p = (int) (progress / total * 100);
                tv_progress.setText(p + "%");
                pb_down.setProgress(p);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Runs on a failed download; the dialog becomes cancelable again and the hint is
                // shown, while the open button stays disabled.
                FileUtils.delete(BookUtils.getBookZip(book.getObjectId()));
                setCanceledOnTouchOutside(true);
                setCancelable(true);
                ll_down_hint.setVisibility(View.VISIBLE);
                rl_down_progress.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                /*down successful, unzip and delete zip*/
                try {
                    // On unzip failure the partial book directory is cleared and the download
                    // fails as onError does; the zip and any "__MACOSX" folder are deleted either way.
                    ZipUtils.unzipFile(BookUtils.getBookZip(book.getObjectId()), BookUtils.getBookParentDir());
                } catch (IOException e) {
                    // Clear what the failed unzip left in the book's main directory before
                    // reporting the failure.
                    FileUtils.deleteAllInDir(BookUtils.getBookMainDir(book.getObjectId()));
                    onError(e);
                    // Returning here keeps the open button disabled, since only the lines after
                    // the try enable it; the finally block still runs after this return.
                    return;
                } finally {
                    FileUtils.delete(BookUtils.getBookZip(book.getObjectId()));
                    FileUtils.delete(PathUtils.getInternalAppDataPath() + "/files/__MACOSX");
                }

                tv_open_book.setBackgroundResource(R.color.colorPrimary);
                tv_open_book.setEnabled(true);
            }
        });

    }

    public void showWithBook(Book book) {
        this.book = book;
        /*visible of download view*/

        if (ll_down_hint != null && rl_down_progress != null) {
            ll_down_hint.setVisibility(View.VISIBLE);
            rl_down_progress.setVisibility(View.GONE);
        }
        show();
    }


    public interface OnDownloadHintListener {
        void canOpenBook(Book book);
    }
}
