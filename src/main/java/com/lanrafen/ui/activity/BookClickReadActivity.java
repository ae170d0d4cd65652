/*
 * Shows a textbook as swipeable pages and plays the audio for tapped frames. onCreate reads the
 * Book from the intent, binds MusicService and registers on EventBus. loadData then fetches the
 * full book detail and, on success, builds the lesson drawer, the page fragments and the page
 * strip, then jumps to the page saved for that book. A frame tap posts a MusicMessageEvent with
 * the frame's audio range. When playback finishes a MusicBackMessageEvent comes back, and the
 * click mode decides whether to stop, repeat the frame or play the next frame in the book. Paging
 * past a limit in an unpaid book opens a purchase dialog, and onDestroy saves the settings and the
 * current page.
 */
package com.lanrafen.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookSettingConfig;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.MusicBackMessageEvent;
import com.lanrafen.messageEvent.MusicMessageEvent;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.service.MusicService;
import com.lanrafen.ui.adapter.BookDetailViewPagerFragmentAdapter;
import com.lanrafen.ui.adapter.BookLessonAdapter;
import com.lanrafen.ui.adapter.PageNavAdapter;
import com.lanrafen.ui.fragment.BookPageFragment;
import com.lanrafen.ui.widget.BookSettingPopupWindow;
import com.lanrafen.ui.widget.dialog.Go2ByTextbookDialog;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课本点读页
 */

public class BookClickReadActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        BookPageFragment.BookPageFragmentListener, PageNavAdapter.OnPageNavItemClickListener,
        BookLessonAdapter.OnLessonItemClickListener, BookSettingPopupWindow.OnSettingStatusChange {

    @BindView(R.id.tv_page_progress)
    TextView tv_page_progress;

    @BindView(R.id.tv_transltion)
    TextView tv_transltion;

    @BindView(R.id.view_pager)
    ViewPager vp_book;

    @BindView(R.id.rl_header)
    RelativeLayout rl_header;

    @BindView(R.id.rcv_nav)
    RecyclerView rcv_nav;

    @BindView(R.id.rcv_lesson)
    RecyclerView rcv_lesson;

    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.main_left_drawer_layout)
    LinearLayout main_left_drawer_layout;

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    @BindView(R.id.iv_play_mode)
    ImageView iv_play_mode;

    //整书连读
    public static final int SEQUENCE_BOOK = 1;

    //循环单句
    public static final int RECYCLE_ONE = 2;

    //单句点读
    public static final int CLICK_ONE = 0;

    /**
     * Added to each frame's auEnd in onFrameClick so playback runs a little past the recorded end;
     * for example, auEnd 3.2 becomes 3.9.
     */
    public static final double END_TIME_OFFSET = 0.7;

    /**
     * Starts as the parcelable from the intent and is replaced by the fetched detail in loadData;
     * the page and lesson lists used everywhere else come from that fetched copy.
     */
    Book mBook;

    BookSettingPopupWindow bookSettingPopupWindow;

    BookDetailViewPagerFragmentAdapter adapter;

    /**
     * Holds one fragment per page in page order, so a ViewPager index is also an index into
     * mBook's page list.
     */
    List<BookPageFragment> fragmentList = new ArrayList<>();

    PageNavAdapter pageNavAdapter = new PageNavAdapter(this);

    BookLessonAdapter bookLessonAdapter = new BookLessonAdapter( this);

    /**
     * Shared settings (click mode, frame hints, translation) that the popup reads and changes;
     * onDestroy persists them through save2SP.
     */
    BookSettingConfig bookSettingConfig = BookSettingConfig.getInstance();

    /**
     * Caches every frame of every page in page order; getAllFrameList builds it on first use and
     * returns it afterwards.
     */
    List<Frame> allFrameList;

    /**
     * 音频服务
     */
    private MusicService musicService;
    private MusicService.ServiceBinder serviceBinder;

    /**
     * Keeps the binder and service instance once MusicService connects; a disconnect leaves both
     * references unchanged.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            serviceBinder = (MusicService.ServiceBinder) binder;
            musicService = serviceBinder.getServiceInstance();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Saves the settings and the pager's current index under the book id, so that the next open of
     * this book resumes on that page through loadData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);

        bookSettingConfig.save2SP();
        SharePreferencesUtils.saveLastBookPage(mBook.getObjectId(), vp_book.getCurrentItem());
        EventBus.getDefault().unregister(this);

    }

    /**
     * The Book goes in the "book" extra, which loadData reads back.
     */
    public static Intent getInitIntent(Context context, Book book) {
        Intent intent = new Intent(context, BookClickReadActivity.class);
        intent.putExtra("book", book);
        return intent;
    }

    /**
     * ButterKnife.bind must run before loadData and initView because both use bound views;
     * loadData only starts the fetch, and the pages and lessons are built in its success callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_click_read);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        ButterKnife.bind(this);

        loadData();
        initView();

        Intent intent = new Intent(this, MusicService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        EventBus.getDefault().register(this);
    }

    private void initView() {
        bookSettingPopupWindow = new BookSettingPopupWindow(this, this, this, bookSettingConfig);
        tv_transltion.setVisibility(View.GONE);

        // Sets the icon for the stored click mode; a value outside the three constants leaves the
        // icon unchanged.
        switch (bookSettingConfig.getClickMode()) {
            case CLICK_ONE:
                iv_play_mode.setImageResource(R.mipmap.click_one);
                break;
            case SEQUENCE_BOOK:
                iv_play_mode.setImageResource(R.mipmap.sequence_play);
                break;
            case RECYCLE_ONE:
                iv_play_mode.setImageResource(R.mipmap.recycle_one);
                break;
        }

        vp_book.addOnPageChangeListener(this);
        // Keeps up to seven pages on each side of the current one alive, so nearby pages are not
        // recreated while swiping.
        vp_book.setOffscreenPageLimit(7);
    }

    private void loadData() {
        // Only the objectId of the intent copy is used here; getBookDetail supplies the full book
        // with its pages and lessons.
        mBook = getIntent().getParcelableExtra("book");
        BookData.getBookDetail(mBook.getObjectId())
                .subscribe(new SimpleObserver<Book>() {
                    @Override
                    public void onSuccess(Book result) {
                        mBook = result;
                        initLessonView();
                        initPageView();
                        // Restores the page that onDestroy saved for this book id.
                        turnPage(SharePreferencesUtils.getLastBookPage(mBook.getObjectId()));
                    }
                });
    }

    private void initLessonView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rcv_lesson.setLayoutManager(layoutManager);

        bookLessonAdapter.updateLessonList(mBook.getLessonList());
        // The book's payment status tells the adapter which lessons count as unlocked;
        // onUserLoginStatusChange refreshes it.
        bookLessonAdapter.setUnlockStatus(UserData.getTextbookPaymentStatus(mBook.getObjectId()));
        rcv_lesson.setAdapter(bookLessonAdapter);

        rcv_lesson.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    private void initPageView() {
        // Clearing first keeps exactly one fragment per page if this runs again.
        fragmentList.clear();
        for (Page page : mBook.getPageList()) {
            fragmentList.add(BookPageFragment.newInstance(page));
        }
        adapter = new BookDetailViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_book.setAdapter(adapter);

        initPageNav();
    }

    private void initPageNav() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        rcv_nav.setLayoutManager(layoutManager);

        pageNavAdapter.updateData(mBook.getPageList());
        rcv_nav.setAdapter(pageNavAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageNavAdapter.updateCurrentPosition(position);
        rcv_nav.smoothScrollToPosition(pageNavAdapter.getCurrentPosition());
        //对应页面的页码条变化
        tv_page_progress.setText(position + 1 + "/" + mBook.getPageList().size());

        // The lesson at index 3 has a 1-based begin page; the first -1 turns it into a pager index
        // and the second -1 steps back one page. For example, beginPage 10 gives a limit of 8, the
        // ninth page.
        int limitPageIndex = mBook.getLessonList().get(3).getBeginPage() - 1 -1;
        // The dialog opens only when all three conditions hold: the book is unpaid, the position
        // is at or past the limit, and AppConfig does not make textbooks free.
        if (!UserData.getTextbookPaymentStatus(mBook.getObjectId()) && position >= limitPageIndex
                && !AppConfig.getInstance().isTextbookFree()) {
            showBuyVipDialog();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Toggles the header and the page strip together; when they are shown, the strip scrolls back
     * to the current page, which it may no longer be showing.
     */
    @Override
    public void onViewPagerClick() {
        if (rl_header.getVisibility() == View.VISIBLE) {
            rl_header.setVisibility(View.GONE);
            rcv_nav.setVisibility(View.GONE);
        } else {
            rl_header.setVisibility(View.VISIBLE);
            rcv_nav.setVisibility(View.VISIBLE);
            rcv_nav.smoothScrollToPosition(pageNavAdapter.getCurrentPosition());
        }

    }

    @Override
    public BookSettingConfig getBookSettingConfig() {
        return bookSettingConfig;
    }

    @Override
    public void onFrameClick(Frame frame) {
        // The translation appears only when the setting is on and the frame has explain text;
        // otherwise it stays hidden.
        tv_transltion.setVisibility(bookSettingConfig.isShowTranslation()
                && !TextUtils.isEmpty(frame.getExplainText())? View.VISIBLE:View.GONE);
        tv_transltion.setText(frame.getExplainText());
        MusicMessageEvent messageEvent;
        // For this publisher id the frame start is used as is. Other books raise the start to at
        // least 2, so auStart 0.5 becomes 2 while 3.1 stays 3.1. Both branches add END_TIME_OFFSET
        // to the end.
        if(mBook.getPublisherId().equals("PEP")) {
            messageEvent = new MusicMessageEvent(frame.getMp3Name(), frame.getMp3Uri(),
                    frame.getAuStart(), frame.getAuEnd() + END_TIME_OFFSET);
        }
        else {
            messageEvent = new MusicMessageEvent(frame.getMp3Name(), frame.getMp3Uri(),
                    frame.getAuStart()>2?frame.getAuStart():2, frame.getAuEnd() + END_TIME_OFFSET);
        }
        // The frame travels with the event so the completion event can hand it back to
        // onMediaPlayCompletion.
        messageEvent.setFrame(frame);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public Book getBook() {
        return mBook;
    }

    /**
     * Runs on the main thread when playback ends; it hides the translation, then acts according to
     * the click mode.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMediaPlayCompletion(MusicBackMessageEvent musicBackMessageEvent) {
        tv_transltion.setVisibility(View.GONE);
        switch (bookSettingConfig.getClickMode()) {
            case CLICK_ONE:
                break;
            case SEQUENCE_BOOK:
                List<Frame> frameList = getAllFrameList();
                Frame nextFrame;

                // Finds the finished frame by equals and plays the frame after it. Because the
                // loop starts at 1, the last frame has no successor, so continuous play stops at
                // the end of the book, as it also does when the frame is not found.
                for (int i=1; i < frameList.size(); i++){
                    if (frameList.get(i-1).equals(musicBackMessageEvent.getMusicMessageEvent().getFrame())) {
                        nextFrame = frameList.get(i);
                        onFrameClick(nextFrame);
                        break;
                    }
                }
                break;
            case RECYCLE_ONE:
                // Replays the same frame, so it loops until the mode changes.
                onFrameClick(musicBackMessageEvent.getMusicMessageEvent().getFrame());
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void onIvBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.iv_lesson)
    void onIvLessonListClick() {
        drawerLayout.openDrawer(main_left_drawer_layout);
    }

    @OnClick(R.id.iv_more)
    void onIvMoreClick(View v) {
        if (bookSettingPopupWindow.isShowing()) {
            bookSettingPopupWindow.cancel();
        }
        else {
            bookSettingPopupWindow.showAsTop(v.getRootView());
        }
    }

    @Override
    public void onPageNavItemClick(int position) {
        turnPage(position);
    }

    /**
     * Moves the pager and updates the progress text and the strip highlight directly. When the
     * index actually changes, setCurrentItem also fires onPageSelected, which repeats these
     * updates and runs the purchase check.
     */
    public void turnPage(int index) {
        vp_book.setCurrentItem(index);
        tv_page_progress.setText(index + 1 +"/" +mBook.getPageList().size());
        pageNavAdapter.updateCurrentPosition(index);
    }

    @Override
    public void onLessonItemClick(int position) {
        // Lesson begin pages are 1-based, so subtracting 1 gives the pager index.
        turnPage(mBook.getLessonList().get(position).getBeginPage()-1);
        drawerLayout.closeDrawer(main_left_drawer_layout);
    }

    /**
     * Dismissing either dialog returns the reader to the first page, out of the limited range.
     */
    private void showBuyVipDialog() {
        if (AppConfig.getInstance().isSingleTextbookSell()) {
            Go2ByTextbookDialog.showDialog(this, mBook.getObjectId())
                    .setOnDismissListener(dialog -> turnPage(0));
        } else {
            Go2ByVipDialog.showDialog(this)
                    .setOnDismissListener(dialog -> turnPage(0));
        }
    }

    @Override
    public void onShowFrameHint(boolean showFrameHint) {
        // Only resumed fragments receive the change; the rest are skipped.
        for (BookPageFragment fragment : fragmentList) {
            if (!fragment.isResumed()) continue;
            fragment.onShowFrameHintChange(showFrameHint);
        }
    }

    @Override
    public void onShowFrameTranslation(boolean isShowTranslation) {
        // Turning translation off hides it at once; turning it on waits for the next frame tap to
        // show text.
        if (!isShowTranslation) {
            tv_transltion.setVisibility(View.GONE);
        }
    }

    /**
     * Cycles click-one → sequence-book → recycle-one → click-one, updating the icon and showing a
     * toast; onDestroy persists the new mode.
     */
    @OnClick(R.id.iv_play_mode)
    void changePlayMode() {
        switch (bookSettingConfig.getClickMode()) {
            case CLICK_ONE:
                bookSettingConfig.setClickMode(SEQUENCE_BOOK);
                iv_play_mode.setImageResource(R.mipmap.sequence_play);
                ToastUtils.showShort("开启整书连读模式");
                break;
            case SEQUENCE_BOOK:
                bookSettingConfig.setClickMode(RECYCLE_ONE);
                iv_play_mode.setImageResource(R.mipmap.recycle_one);
                ToastUtils.showShort("开启单句循环模式");
                break;
            case RECYCLE_ONE:
                bookSettingConfig.setClickMode(CLICK_ONE);
                iv_play_mode.setImageResource(R.mipmap.click_one);
                ToastUtils.showShort("开启单句点读模式");
                break;
        }
    }

    /**
     * Concatenates the frame lists of all pages in page order, so a frame's successor can lie on
     * the next page.
     */
    public List<Frame> getAllFrameList() {
        if (allFrameList!=null){
            return allFrameList;
        }
        allFrameList = new ArrayList<>();
        for (Page page : mBook.getPageList()) {
            allFrameList.addAll(page.getFrameList());
        }
        return allFrameList;
    }
    /**
     * A login change can change the payment status, so the lesson unlock state is read again.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent userLoginMessageEvent) {
        bookLessonAdapter.setUnlockStatus(UserData.getTextbookPaymentStatus(mBook.getObjectId()));
    }
}
