/*
 * Shows one book's detail screen. It reads the Book passed in the launching intent, records when
 * it was opened, fills in the title, cover and badges, and loads a horizontal list of recommended
 * books from BookData. Whether the two textbook buttons are visible is decided once at startup,
 * from the download URL, VIP status, app config and the user's phone limit. Click handlers send
 * signed-out users to login. Otherwise they route through Navigator to the textbook, course,
 * word-list and handwriting screens, asking for storage or audio permission first where needed.
 */
package com.lanrafen.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.GalleryBookAdapter2;
import com.lanrafen.ui.widget.DownloadHintDialog;
import com.lanrafen.utils.BookUtils;
import com.lanrafen.utils.DateUtil;

import java.util.List;

public class BookShowActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;

    @BindView(R.id.btn_textbook_new)
    View btn_textbook_new;

    @BindView(R.id.btn_textbook_old)
    View btn_textbook_old;

    @BindView(R.id.btn_textvideo)
    View btn_textvideo;

    @BindView(R.id.ll_recommend_book_1)
    LinearLayout ll_recommend_book_1;

    @BindView(R.id.rcv_recommend_book_1)
    RecyclerView rcv_recommend_book_1;

    @BindView(R.id.iv_vip_banner)
    ImageView iv_vip_banner;

    @BindView(R.id.iv_2024)
    ImageView iv_2024;

    @BindView(R.id.tv_book_title)
    TextView tv_book_title;

    @BindView(R.id.btn_hand_write)
    ImageView btn_hand_write;

    /**
     * Book read from the "book" extra in onCreate. Every handler reads it, so it must be set
     * before initView runs.
     */
    Book mBook;

    /**
     * Each textbook click that needs a download creates a new dialog and keeps it here.
     */
    DownloadHintDialog downloadHintDialog;

    /**
     * The book travels under the key "book", which onCreate reads back, so both must use the same
     * key.
     */
    public static Intent getIntent(Context context, Book book) {
        Intent intent = new Intent(context, BookShowActivity.class);
        intent.putExtra("book", book);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_show);
        ButterKnife.bind(this);
        getNotchParams();
        // There is no null check, so a launch without the "book" extra fails on the next line at
        // getObjectId.
        mBook = getIntent().getParcelableExtra("book");
        //记录最近一次浏览的时间
        BookData.updateOpenTime(mBook.getObjectId());
        initView();
    }

    private void initView() {
        setBack();
        // Name and grade go on two lines, e.g. name "Unit Book" and grade "Grade 3" give "Unit
        // Book\nGrade 3".
        tv_book_title.setText(mBook.getName() + "\n" + mBook.getGradeName());
        Glide.with(this).load(mBook.getCoverImageUrl()).into(iv_cover);
        btn_textvideo.setVisibility(mBook.getHasVideo() ? View.VISIBLE : View.GONE);
        //推荐教材
        BookData.getRecommendBookList(mBook)
                .subscribe(new SimpleObserver<List<Book>>(this) {
                    @Override
                    public void onSuccess(List<Book> returnData) {
                        // Removes the current book (matched by equals) so it never recommends
                        // itself. If nothing is left, the whole recommendation section is hidden
                        // instead of showing an empty list.
                        returnData.remove(mBook);
                        if (returnData.isEmpty()) {
                            ll_recommend_book_1.setVisibility(View.GONE);
                        } else {
                            ll_recommend_book_1.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(BookShowActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rcv_recommend_book_1.setLayoutManager(layoutManager);
                            rcv_recommend_book_1.setAdapter(new GalleryBookAdapter2(BookShowActivity.this, returnData));
                        }
                    }
                });
        // The VIP banner is only shown to users who are not VIP.
        iv_vip_banner.setVisibility(UserData.isVip() ? View.GONE : View.VISIBLE);
        renderTextbookBtn();
        // The badge appears when the substring "2024" occurs anywhere in the book id.
        iv_2024.setVisibility(mBook.getObjectId().contains("2024") ? View.VISIBLE : View.GONE);
    }

    /**
     * Both textbook buttons are always set together. With no download URL, both are hidden and
     * nothing else is checked. For VIPs whose membership began before the cutoff, both are shown
     * and the method returns. Every other user, including later VIPs, continues to the config and
     * phone-limit checks, which set the final state and overwrite the hide done for later VIPs.
     */
    private void renderTextbookBtn() {
        // 有些教材没有下载地址
        if (TextUtils.isEmpty(mBook.getDownUrl())) {
            btn_textbook_new.setVisibility(View.GONE);
            btn_textbook_old.setVisibility(View.GONE);
            return;
        }
        if (UserData.isVip()) {
            // 2019-10-01 之前开通 vip 的用户直接显示
            if (DateUtil.StringDate("2019-10-01").after(UserData.getCurrentUser().getVipDateBegin())) {
                btn_textbook_new.setVisibility(View.VISIBLE);
                btn_textbook_old.setVisibility(View.VISIBLE);
                return;
            } else {
                btn_textbook_new.setVisibility(View.GONE);
                btn_textbook_old.setVisibility(View.GONE);
            }
        }
        boolean hiddenTextbook = AppConfig.getInstance().isHiddenTextbook();
        // The phone limit is only read for signed-in users, so getCurrentUser is not called for
        // signed-out users here.
        boolean phoneLimit = UserData.isLogin() && UserData.getCurrentUser().isPhoneLimit();
        if (hiddenTextbook || phoneLimit) {
            btn_textbook_new.setVisibility(View.GONE);
            btn_textbook_old.setVisibility(View.GONE);
        } else {
            btn_textbook_new.setVisibility(View.VISIBLE);
            btn_textbook_old.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btn_textbook_new})
    void onTextbookClickNew() {
        // A signed-out user is sent to SMS login and this screen is finished before any permission
        // request.
        if (!UserData.isLogin()) {
            Navigator.go2LoginWithSmsActivity(BookShowActivity.this);
            this.finish();
            return;
        }
        // Storage write permission is requested on every click. If it is denied, onSuccess
        // receives false and nothing happens.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean isGranted) {
                        if (isGranted) {
                            // A book already stored locally opens straight away. Otherwise the
                            // dialog's callback continues to go2BookShowActivity.
                            if (!BookUtils.isHaveLocal(mBook.getObjectId())) {
                                downloadHintDialog = new DownloadHintDialog(BookShowActivity.this, book -> go2BookShowActivity());
                                downloadHintDialog.showWithBook(mBook);
                            } else {
                                go2BookShowActivity();
                            }
                        }
                    }
                });

    }

    /**
     * Asks for audio recording, then opens the temporary textbook screen whether or not the
     * permission was granted.
     */
    void go2BookShowActivity() {
        new RxPermissions(BookShowActivity.this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleObserver<Boolean>(BookShowActivity.this) {
                    @Override
                    public void onSuccess(Boolean isGranted) {
                        Navigator.go2TempTextbook(BookShowActivity.this, mBook);
                    }
                });
    }

    @OnClick({R.id.btn_textbook_old})
    void onTextbookClickOld() {
        // Same login gate as the new textbook button, but no storage permission is requested
        // before the local check.
        if (!UserData.isLogin()) {
            Navigator.go2LoginWithSmsActivity(BookShowActivity.this);
            this.finish();
            return;
        }
        if (!BookUtils.isHaveLocal(mBook.getObjectId())) {
            // The dialog callback opens the old textbook with the book the dialog passes back, not
            // mBook.
            downloadHintDialog = new DownloadHintDialog(BookShowActivity.this, book -> Navigator.go2TextbookOld(BookShowActivity.this, book));
            downloadHintDialog.showWithBook(mBook);
        } else {
            Navigator.go2TextbookOld(BookShowActivity.this, mBook);
        }
    }


    @OnClick({R.id.btn_textvideo, R.id.btn_textvideo_2})
    void onTextvideoClick() {
        // Both video buttons share this handler. It navigates only when the course type is
        // non-empty and the course id is non-zero; otherwise the tap does nothing.
        if (!TextUtils.isEmpty(mBook.getCourseType()) && mBook.getCourseId() != 0) {
            Navigator.go2CourseDetailPlay(this, mBook.getCourseType(), mBook.getCourseId());
        }
    }

    @OnClick(R.id.iv_vip_banner)
    void go2payVip() {
        Navigator.go2VipInfoActivity(this);
    }

    @OnClick(R.id.btn_recommend_video)
    void go2RecommendCourse() {
        Navigator.go2CourseSearch(this, mBook.getKeyword());
    }

    @OnClick(R.id.btn_word_list)
    void go2textbookWordList() {
        // Word and sentence lists open the same screen, told apart by the mode string "word" or
        // "sentence".
        Navigator.go2TextbookWordList(this, mBook, "word");
    }

    @OnClick(R.id.btn_sentence_list)
    void go2sentenceList() {
        Navigator.go2TextbookWordList(this, mBook, "sentence");
    }


    @OnClick(R.id.btn_hand_write)
    void go2handWrite() {
        Navigator.go2HandWritingActivity(this);
    }

}
