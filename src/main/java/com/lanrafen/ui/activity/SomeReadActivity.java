/*
 * Runs a paged book reader: it plays audio for tappable regions (frames) on each page, tracks
 * which lesson the visible page belongs to, and opens a purchase dialog for pages past the free
 * lessons. The book detail is turned into one fragment per page inside the view pager, and the
 * lesson drawer jumps the pager to a lesson's first page. Playback goes through the bound
 * service's binder. BookReadAction events posted on EventBus, including by stop, drive the play,
 * stop and next-page UI steps. Pager position plus defBeginPage gives the book page number, and
 * curLessonPosition, nextBeginPage and currentPage must move together on every page change, lesson
 * click and chapter restore. A long press with follow-read on opens recording popups, and their
 * scores are cached per lesson through the base class.
 */
package com.lanrafen.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatia.OralEvaluationResult;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Lesson;
import com.lanrafen.bean.Page;
import com.lanrafen.bean.ReadChapter;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.AudioEvent;
import com.lanrafen.messageEvent.AudioVolumeEvent;
import com.lanrafen.messageEvent.BookReadAction;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.service.BookReadService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.BookCatalogueAdapter;
import com.lanrafen.ui.adapter.BookPagerAdapter;
import com.lanrafen.ui.fragment.SomeReadFragment;
import com.lanrafen.ui.presenter.SomeReadPresenter;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.ui.widget.ReadViewPager;
import com.lanrafen.ui.widget.dialog.Go2ByTextbookDialog;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.popup.AudioInputPopupWindow;
import com.lanrafen.ui.widget.popup.AudioResultPopupWindow;
import com.lanrafen.ui.widget.popup.BookFollowPopupWindow;
import com.lanrafen.ui.widget.popup.ClickReadModePopupWindow;
import com.lanrafen.ui.widget.popup.ClickReadSettingPopupWindow;
import com.lanrafen.utils.ClickReadTipsFactory;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as each page fragment's listener for frame clicks, long clicks and settings, and as the
 * catalogue's child-click listener; recording, playback and score caching come from base-class
 * methods it calls.
 */
public class SomeReadActivity extends BaseAudioInputActivity implements BaseQuickAdapter.OnItemChildClickListener, SomeReadFragment.BookPageFragmentListener {
    @BindView(R.id.iv_playMode)
    ImageView ivPlayMode;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_playOrPause)
    ImageView ivPlayOrPause;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.view_pager)
    ReadViewPager viewPager;
    @BindView(R.id.tv_textHint)
    TextView tvTextHint;
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.iv_open_category)
    ImageView ivOpenCategory;

    @BindView(R.id.rv_catalogue)
    RecyclerView rvCatalogue;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    Unbinder unbinder;
    private List<FrameView2> frameViews;
    /**
     * Null until onServiceConnected runs; several callers check for null before use.
     */
    private BookReadService.AudioBinder audioBinder;
    /**
     * Index into currentPlayList of the frame to start from; resetData sets it back to 0 on every
     * page change.
     */
    private int currentFramePosition = 0;
    private ClickReadSettingPopupWindow bookSettingPop;//总设置页
    private ClickReadModePopupWindow readModePopupWindow;//点读模式

    private boolean isFollowRead;
    private BookFollowPopupWindow followPop;//跟读总设置页
    private AudioInputPopupWindow audioInputPopupWindow;
    private AudioResultPopupWindow audioResultPopupWindow;
    private SomeReadSetting readSetting;//点读设置
    private int currentReadMode;
    private Book mBook;
    private Bitmap mBitmap;
    /**
     * One fragment per book page, in page-list order, so the pager position, currentPage and
     * indexes into mBook.getPageList() all address the same page.
     */
    private List<SomeReadFragment> fragmentList = new ArrayList<>();
    private String subjectId;
    private BookCatalogueAdapter catalogueAdapter;
    /**
     * Index into the lesson list of the lesson the visible page belongs to; it drives the drawer
     * highlight, the saved chapter and score caching.
     */
    private int curLessonPosition;
    private SomeReadPresenter readPresenter;
    /**
     * The frame view last clicked outside AB mode and its colour before playback, restored by the
     * stop action when readShowType is 2.
     */
    private FrameView2 curFrameView;
    private FrameView2.BgColor oldBackgroundColor;
    /**
     * True between onPause and onResume; the event handlers return early while it is set.
     */
    private boolean isPause;


    private final String TAG = SomeReadActivity.class.getSimpleName();
    /**
     * Frames handed to the binder; play and stop events index into it, so it must match frameViews
     * position for position.
     */
    private List<Frame> currentPlayList;
    /**
     * nextBeginPage is the book page number where the lesson after curLessonPosition starts,
     * currentPage is the pager position, and defBeginPage is the first lesson's begin page, which
     * maps pager position 0 to a book page number.
     */
    private int nextBeginPage;
    private int currentPage;
    private int defBeginPage;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's onBind to return a BookReadService.AudioBinder.
            audioBinder = (BookReadService.AudioBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while reading; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_some_read);
        // Views are bound before initView and initData because both touch the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; the subscriber methods below get events
        // from this point on.
        EventBus.getDefault().register(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Binding is asynchronous, so audioBinder stays null for a while after creation.
        bindService(new Intent(this, BookReadService.class), connection, BIND_AUTO_CREATE);


        rvCatalogue.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the book-detail callback fills it with the lesson list.
        catalogueAdapter = new BookCatalogueAdapter(null);
        rvCatalogue.setAdapter(catalogueAdapter);
        catalogueAdapter.setOnItemChildClickListener(this);

        SharePreferencesUtils.getPreViewClickReadGuide();
    }


    private void initData() {
        // The caller must pass the Book under the extra key obj; only its ids are used before the
        // full detail loads.
        Book book = getIntent().getParcelableExtra("obj");
        subjectId = book.getSubjectId();
        BookData.updateOpenTime(book.getObjectId());
        //处理数据
        BookData.getBookDetail(book.getObjectId()).subscribe(book1 -> {
                    // Runs when the detail arrives: fills the catalogue, applies the payment
                    // unlock state and builds one fragment per page.
                    mBook = book1;
                    catalogueAdapter.setNewData(mBook.getLessonList());
                    boolean textbookPaymentStatus = UserData.getTextbookPaymentStatus(mBook.getObjectId());
                    catalogueAdapter.setUnlockStatus(textbookPaymentStatus);
                    setFragmentView(mBook.getPageList());
                }
        );

        readPresenter = SomeReadPresenter.getInstance();

        // Loads the saved play settings; currentReadMode mirrors the saved play mode and the mode
        // icon is updated to match.
        readSetting = SharePreferencesUtils.getPlaySetting();
        currentReadMode = readSetting.getPlayMode();
        setClickReadMode(currentReadMode);


        // Here the follow-read flag only chooses the icon; onFrameLongClick reads the preference
        // again.
        isFollowRead = SharePreferencesUtils.getFollowRead();
        ivFollow.setImageResource(isFollowRead ? R.mipmap.follow_on : R.mipmap.follow_off);
        Log.e("init curMode", "" + readSetting.getPlayMode());
        setClickReadMode(readSetting.getPlayMode());

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Highlights the current lesson each time the drawer opens, so page swipes made
                // since the last opening show up.
                catalogueAdapter.setCurrentPage(curLessonPosition);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The restore below needs the book detail, so it runs only when the subscribe callback has
        // already set mBook.
        if (mBook == null) {
            return;
        }
        //当前页
        List<Lesson> lessonList = mBook.getLessonList();
        // A saved chapter with an empty objectId counts as none saved: reading starts at lesson 0,
        // and the next boundary is lesson 1's begin page.
        ReadChapter chapter = SharePreferencesUtils.getChapter(mBook.getObjectId());
        String objectId = chapter.getObjectId();
        defBeginPage = lessonList.get(0).getBeginPage();
        if (TextUtils.isEmpty(objectId)) {
            nextBeginPage = lessonList.get(1).getBeginPage();
        } else {
            // Restores the lesson and page; when the restored lesson is the last one,
            // nextBeginPage keeps its default.
            curLessonPosition = chapter.getCurLessonPosition();
            currentPage = chapter.getCurPagePosition();
            if (curLessonPosition + 1 < lessonList.size()) {
                nextBeginPage = lessonList.get(curLessonPosition + 1).getBeginPage();
            }
        }
        Log.d(TAG + " currentPage start", currentPage + "");
        Log.d(TAG + " defBeginPage", defBeginPage + "");
        Log.d(TAG + " nextBeginPage", nextBeginPage + "");

        // currentPage already equals the target, so the strict currentPage < position and
        // currentPage > position tests in onPageSelected both fail and the restored lesson is not
        // shifted.
        viewPager.setCurrentItem(currentPage);
    }

    private void setFragmentView(List<Page> pageList) {
        // Builds the fragments in page order and makes this activity each page's listener, so
        // frame clicks from any page reach onFrameClick.
        for (int i = 0; i < pageList.size(); i++) {
            Page page = pageList.get(i);
            SomeReadFragment pageFragment = SomeReadFragment.newInstance(page);
            pageFragment.setBookPageFragmentListener(this);
            fragmentList.add(pageFragment);
        }
        BookPagerAdapter adapter = new BookPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        //翻页
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // free_page is the pager position of the first locked page: the begin page of the
            // lesson at index getFreeCount() minus defBeginPage. For example, with a free count of
            // 2, lesson 2 starting at book page 14 and defBeginPage 5, positions 0 to 8 are free
            // and 9 onward are locked.
            int free_page = mBook.getLessonList().get(catalogueAdapter.getFreeCount()).getBeginPage() - defBeginPage;
            boolean textbookPaymentStatus = UserData.getTextbookPaymentStatus(mBook.getObjectId());
            // A locked page opens the purchase dialog and returns before currentPage or the lesson
            // changes; the dialog's dismiss listener moves back to position 0.
            if (!textbookPaymentStatus && position >= (free_page) && !AppConfig.getInstance().isTextbookFree()) {
                //去购买
                showBuyVipDialog();
                return;
            }
            // Example with lessons starting at pages 5, 9 and 14 (defBeginPage 5, lesson 0,
            // nextBeginPage 9): swiping from position 3 to 4 gives page 9, a forward move onto the
            // boundary, so the lesson becomes 1 and nextBeginPage becomes the adapter's begin page
            // for lesson 2.
            int curPageBegin = defBeginPage + position;
            if (curPageBegin == nextBeginPage && currentPage < position) {
                curLessonPosition++;
                if ((curLessonPosition + 1) < catalogueAdapter.getData().size()) {
                    nextBeginPage = catalogueAdapter.getCurBeginPage(curLessonPosition + 1);
                    Log.d(TAG + " curLessonPosition", "" + curLessonPosition);
                }
            } else if (curLessonPosition > 0 && currentPage > position && (defBeginPage + position) == (catalogueAdapter.getCurBeginPage(curLessonPosition) - 1)) {
                curLessonPosition--;
                nextBeginPage = catalogueAdapter.getCurBeginPage(curLessonPosition + 1);
                Log.d(TAG + " curLessonPosition", "" + curLessonPosition);

            }
            // Swaps in the new page's frame views and background, then stops any playback and
            // rewinds to frame 0.
            currentPage = position;
            frameViews = fragmentList.get(currentPage).getFrameViewList();
            mBitmap = fragmentList.get(currentPage).getBgBitmap();
            resetData();

            // Settings are read again because the settings popup may have saved new values; the
            // chapter is stored on every page change so that initData can restore it.
            readSetting = SharePreferencesUtils.getPlaySetting();
            SharePreferencesUtils.saveChapter(mBook.getObjectId(), curLessonPosition, currentPage);
            Log.d("pages onPageSelected ", curLessonPosition + ":" + currentPage);
            // When readable areas are shown, nothing is reset; otherwise, with the miss hint on,
            // every page's frame colours are reset.
            if (readSetting.isShowCanReadArea()) {
                return;
            }
            if (readSetting.isShowMissHint()) {
                int size = fragmentList.size();
                for (int i = 0; i < size; i++) {
                    SomeReadFragment fragment = fragmentList.get(i);
                    fragment.resetCurPage();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @OnClick({R.id.iv_playMode,
            R.id.iv_open_category,
            R.id.iv_playOrPause,
            R.id.iv_follow,
            R.id.iv_back,
            R.id.iv_setting,
            R.id.iv_close_category})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_playMode:
                openReadModePop();
                break;
            case R.id.iv_playOrPause:
                // isSkip shows a toast and blocks playback in AB mode until A and B are chosen.
                if (isSkip()) return;

                // Toggles playback: pauses if playing; otherwise it reloads frame views and bitmap
                // from the current page before playing, so later events index the right views.
                if (audioBinder.isPlaying()) {
                    audioBinder.pauseAudio();
                } else {
                    frameViews = fragmentList.get(currentPage).getFrameViewList();
                    mBitmap = fragmentList.get(currentPage).getBgBitmap();
                    playAudio();
                }
                break;
            case R.id.iv_setting:
                openSettingPop();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                openFollowPop();
                break;
            case R.id.iv_open_category:
                openCategory();
                break;
            case R.id.iv_close_category:
                closeCategory();
                break;
            default:
                break;
        }
    }

    /**
     * Plays from currentFramePosition using the saved mode and speed. Outside mode 3 the list is
     * the current page's frames; in mode 3 currentPlayList stays as last set, for example by the
     * five-argument overload.
     */
    public void playAudio() {
        Page page = mBook.getPageList().get(currentPage);
        if (currentReadMode != 3) {
            currentPlayList = page.getFrameList();
        }
        // A missing or empty list only shows a toast and leaves the binder untouched.
        if (currentPlayList == null || currentPlayList.isEmpty()) {
            Toast.makeText(this, "当前页面没有可播放区域", Toast.LENGTH_SHORT).show();
            return;
        }
        audioBinder.setPlayData(currentPlayList);
        audioBinder.setPlayMode(readSetting.getPlayMode());
        audioBinder.setSpeed(readSetting.getSpeed());
        audioBinder.playAudio(currentFramePosition);
    }

    /**
     * Takes bitmap, views and list from the caller, then plays from framePosition in the given
     * mode. Unlike the no-argument form it sets no speed, and on an empty list the bitmap and
     * views are still replaced.
     */
    public void playAudio(Bitmap bitmap, List<Frame> list, int readMode, int framePosition, List<FrameView2> views) {
        mBitmap = bitmap;
        frameViews = views;
        currentPlayList = list;
        if (currentPlayList == null || currentPlayList.isEmpty()) {
            Toast.makeText(this, "当前页面没有可播放区域", Toast.LENGTH_SHORT).show();
            return;
        }
        audioBinder.setPlayData(currentPlayList);
        audioBinder.setPlayMode(readMode);
        currentFramePosition = framePosition;
        audioBinder.playAudio(framePosition);
    }

    /**
     * Pauses the binder if bound, then posts a stop action for frame i; this activity's own
     * BookReadAction handler receives it, unless paused, and resets the button, hint and colours.
     */
    public void stop(int i) {
        if (audioBinder != null) {
            audioBinder.pauseAudio();
        }
        BookReadAction bookReadAction = new BookReadAction(2, i);
        EventBus.getDefault().post(bookReadAction);
    }

    /**
     * Runs on every page change, so audio from the previous page stops and the next play starts at
     * frame 0.
     */
    private void resetData() {
        if (audioBinder != null && audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
        currentFramePosition = 0;

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position is the lesson index; its begin page minus defBeginPage gives the pager item.
        // For example, begin page 14 with defBeginPage 5 selects item 9.
        Lesson lesson = mBook.getLessonList().get(position);
        int index = lesson.getBeginPage();
        // The lesson is set before the page moves, so the page selected next is that lesson's own
        // begin page, not nextBeginPage, and onPageSelected's forward branch does not advance it
        // again.
        setNextLessonPosition(position);
        viewPager.setCurrentItem(index - defBeginPage);
        // Saves the chosen lesson together with currentPage, which onPageSelected updates during
        // setCurrentItem unless the page is locked.
        SharePreferencesUtils.saveChapter(mBook.getObjectId(), position, currentPage);
        closeCategory();
    }

    /**
     * Sets the lesson and, when a next lesson exists, takes nextBeginPage from the catalogue; for
     * the last lesson nextBeginPage keeps its old value.
     */
    private void setNextLessonPosition(int position) {
        curLessonPosition = position;
        int next_index = position + 1;
        if (next_index < catalogueAdapter.getData().size()) {
            nextBeginPage = catalogueAdapter.getCurBeginPage(next_index);
        }
    }

    private void showBuyVipDialog() {
        // When single-textbook selling is on, this shows the per-book purchase dialog, otherwise
        // the membership dialog. Either way, dismissing it resets to lesson 0, pager item 0 and
        // the first catalogue entry.
        if (AppConfig.getInstance().isSingleTextbookSell()) {
            Go2ByTextbookDialog.showDialog(this, mBook.getObjectId())
                    .setOnDismissListener(dialog -> {
                        // The lesson is set before the pager moves back, the same order catalogue
                        // clicks use.
                        setNextLessonPosition(0);
                        currentPage = 0;
                        viewPager.setCurrentItem(0);
                        catalogueAdapter.setCurrentPage(currentPage);
                    });
        } else {
            Go2ByVipDialog.showDialog(this)
                    .setOnDismissListener(dialog -> {
                        setNextLessonPosition(0);
                        currentPage = 0;
                        viewPager.setCurrentItem(0);
                        catalogueAdapter.setCurrentPage(currentPage);
                    });
        }
    }

    @Override
    public void onFrameClick(Bitmap bitmap, List<FrameView2> frameViewList, int position) {
        frameViews = frameViewList;
        currentFramePosition = position;
        mBitmap = bitmap;

        // Any current playback is paused first, so the tapped frame starts fresh.
        if (audioBinder != null && audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
        FrameView2 frameView2 = frameViewList.get(position);
        // In AB mode the tap marks A/B points through the page fragment and does not play.
        // Otherwise the frame's colour is saved for the stop action to restore, and playback
        // starts from this frame.
        if (currentReadMode == 3) {
            showABTips(frameView2, currentPage, currentFramePosition);
        } else {
            curFrameView = frameView2;
            oldBackgroundColor = frameView2.getCurColor();
            playAudio();
            showTips(bitmap, frameView2);
        }
    }


    @Override
    public void onFrameLongClick(FrameView2 frameView2, Frame frame, Bitmap bitmap, int position) {
        // Reads the preference again instead of using the field, so the stored value decides each
        // time; with follow-read off, a long press does nothing.
        isFollowRead = SharePreferencesUtils.getFollowRead();
        if (isFollowRead) {
            showInputAudioPop(frameView2, frame, position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookReadAction bookReadAction) {
        // Events that arrive while paused are dropped; settings are read again so the display
        // choices follow the latest saved values.
        if (isPause) return;
        readSetting = SharePreferencesUtils.getPlaySetting();

        SomeReadFragment pageFragment = fragmentList.get(currentPage);
        int position = bookReadAction.getPosition();
        int action = bookReadAction.getAction();
        switch (action) {
            //播放
            case 1:
                // Action 1: the event's position indexes both currentPlayList and frameViews, so
                // both must be the lists handed to the binder.
                List<Frame> list = currentPlayList;
                if (list == null || list.isEmpty()) {
                    Toast.makeText(this, "当前页面没有可播放区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                Frame frame = currentPlayList.get(bookReadAction.getPosition());
                ivPlayOrPause.setImageResource(R.mipmap.ic_woluyin_off);
                String explainText = frame.getExplainText();
                // The explanation line appears only when the frame has text and the setting allows
                // it; the stop action hides it again.
                if (!TextUtils.isEmpty(explainText) && readSetting.isShowChinese()) {
                    tvTextHint.setText(explainText);
                    tvTextHint.setVisibility(View.VISIBLE);
                }
                FrameView2 frameView2 = frameViews.get(position);
                // Read show type 2 uses the page's crop view, shown here and hidden on stop.
                if (readSetting.getReadShowType() == 2) {
                    pageFragment.getCropView().setVisibility(View.VISIBLE);
                }
                showTips(mBitmap, frameView2);
                break;
            //停止
            case 2:
                ivPlayOrPause.setImageResource(R.mipmap.ic_woluyin_on);
                if (tvTextHint.getVisibility() == View.VISIBLE) {
                    tvTextHint.setVisibility(View.GONE);
                }
                // Type 2 restores the clicked frame's saved colour; other types paint the stopped
                // frame blue when areas are shown, and white otherwise.
                if (readSetting.getReadShowType() == 2) {
                    pageFragment.getCropView().setVisibility(View.GONE);
                    if (curFrameView != null)
                        curFrameView.setBackgroundColor(oldBackgroundColor);
                } else {
                    if (readSetting.isShowCanReadArea()) {
                        frameViews.get(position).setBackgroundColor(FrameView2.BgColor.BLUE);
                    } else {
                        frameViews.get(position).setBackgroundColor(FrameView2.BgColor.WHITE);

                    }
                }
                // When currentReadMode is 2 and the stopped frame is the last one, for example
                // position 3 of a 4-frame list, the pager moves to the next item.
                if (currentReadMode == 2) {
                    if (bookReadAction.getPosition() == (currentPlayList.size() - 1)) {
                        int nextPage = viewPager.getCurrentItem() + 1;
                        viewPager.setCurrentItem(nextPage);
                        // onPageSelected has moved currentPage and the lesson unless the page is
                        // locked; the next-page step (case 3) then checks the page turned to. Past
                        // the last page nothing turns.
                        if (nextPage < fragmentList.size()) {
                            currentPage = nextPage;
                        }
                    }
                }
                break;
            //下一页
            case 3:
                // Action 3 repeats onPageSelected's lock test against currentPage; on a locked
                // page it pauses, resets the button and shows the purchase dialog.
                boolean textbookPaymentStatus = UserData.getTextbookPaymentStatus(mBook.getObjectId());
                int free_page = mBook.getLessonList().get(catalogueAdapter.getFreeCount()).getBeginPage() - defBeginPage;
                if (!textbookPaymentStatus && currentPage >= free_page && !AppConfig.getInstance().isTextbookFree()) {
                    audioBinder.pauseAudio();
                    ivPlayOrPause.setImageResource(R.mipmap.ic_woluyin_n);
                    showBuyVipDialog();
                    return;
                }
                // Loads the current page's frames and plays them from frame 0; if the binder is
                // not bound yet, nothing plays.
                Page page1 = mBook.getPageList().get(currentPage);
                currentPlayList = page1.getFrameList();
                if (currentPlayList == null || currentPlayList.isEmpty()) {
                    Toast.makeText(this, "当前页面没有可播放区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (audioBinder != null) {
                    audioBinder.setPlayData(currentPlayList);
                    audioBinder.playAudio(0);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof UserLoginMessageEvent) {
            // On login the settings popup hides its login view and the catalogue redraws;
            // onUserLoginStatusChange also handles the same event.
            if (bookSettingPop != null) {
                bookSettingPop.dissmissLoginView();
            }
            catalogueAdapter.notifyDataSetChanged();
        } else if (event instanceof AudioEvent) {
            if (isPause) return;
            // AudioEvent only switches off the result popup's playback state.
            audioResultPopupWindow.setPlayback(false);
        } else if (event instanceof AudioVolumeEvent) {
            if (isPause) return;
            refreshVolume(((AudioVolumeEvent) event).getVolume());
        }
    }

    /**
     * Volume goes to the input popup when it is showing, otherwise to the result popup if that is
     * showing; if neither is showing, the value is dropped.
     */
    private void refreshVolume(int volume) {
        if (audioInputPopupWindow != null && audioInputPopupWindow.isShowing()) {
            audioInputPopupWindow.refreshVolume(volume);
        } else if (audioResultPopupWindow != null && audioResultPopupWindow.isShowing()) {
            audioResultPopupWindow.refreshVolume(volume);
        }
    }


    @Override
    public void onRecordSuccess(int score, List<OralEvaluationResult.ResultDTO.WordsDTO> words) {
        if (audioResultPopupWindow != null) {
            audioResultPopupWindow.setScore(score);
        }
        super.saveLessonCache(score, words, mBook.getLessonList().get(curLessonPosition));
    }

    @Override
    public void onRecordError(String msg) {
        // Adding an empty string makes a null message show as the text null.
        Toast.makeText(this, msg + "", Toast.LENGTH_LONG).show();
    }

    /**
     * The mode popup is created once and reused; opening it pauses any playback.
     */
    private void openReadModePop() {
        if (readModePopupWindow == null) {
            readModePopupWindow = new ClickReadModePopupWindow(this);
        }
        readModePopupWindow.showAsDropDown(rootView);
        readModePopupWindow.setClickReadModeListener(clickReadModeListener);
        if (audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
    }

    //点读--模式
    private ClickReadModePopupWindow.OnClickReadModeListener clickReadModeListener = new ClickReadModePopupWindow.OnClickReadModeListener() {

        @Override
        public void clickReadMode(int mode) {
            Log.e("set curMode", "" + mode);
            // The old mode is read from readSetting before it is overwritten, so leaving AB mode
            // clears the A/B marks on the current page.
            if (readSetting.getPlayMode() == 3) {
                hideABTips();
            }
            // The new mode is kept in the field, saved to preferences, passed to the binder and
            // shown on the icon.
            currentReadMode = mode;
            readSetting.setPlayMode(currentReadMode);
            SharePreferencesUtils.savePlaySetting(readSetting);
            audioBinder.setPlayMode(mode);
            setClickReadMode(mode);
        }
    };

    /**
     * Pauses playback, creates the follow popup and its listener only once, and refreshes the
     * popup on every opening.
     */
    private void openFollowPop() {
        if (audioBinder != null && audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
        if (followPop == null) {
            followPop = new BookFollowPopupWindow(this);
            followPop.setOnFollowReadListener(new BookFollowPopupWindow.OnFollowReadListener() {
                @Override
                public void changeMode(boolean isFollowRead) {
                    ivFollow.setImageResource(isFollowRead ? R.mipmap.follow_on : R.mipmap.follow_off);
                }

                @Override
                public void watchRecord() {
                    // Opens the record list for this book's subject.
                    Navigator.go2RecordList(SomeReadActivity.this, subjectId);
                }
            });
        }
        followPop.refresh();
        followPop.showAsDropDown(rootView);
    }

    /***
     * 点读设置
     */
    private void openSettingPop() {
        if (bookSettingPop == null) {
            bookSettingPop = new ClickReadSettingPopupWindow(this);
        }
        bookSettingPop.showAsDropDown(rootView);
        // The listener is set again on every opening and replaces the previous one.
        bookSettingPop.setBookSettingListener(() -> {
            // After a settings change, every page fragment is repainted: areas blue when shown,
            // reset otherwise.
            readSetting = SharePreferencesUtils.getPlaySetting();
            Log.e("TAG", new Gson().toJson(readSetting));
            boolean showCanReadArea = readSetting.isShowCanReadArea();
            //是否显示可点读区范围
            int size = fragmentList.size();
            for (int i = 0; i < size; i++) {
                SomeReadFragment pageFragment = fragmentList.get(i);
                if (showCanReadArea) {
                    pageFragment.setcurPage2Blue();
                } else {
                    pageFragment.resetCurPage();
                }
            }
        });
        // Audio that is playing takes the current speed, then pauses while the popup is open.
        if (audioBinder != null && audioBinder.isPlaying()) {
            audioBinder.setSpeed(readSetting.getSpeed());
            audioBinder.pauseAudio();
        }

    }

    /**
     * Long-press entry for follow reading: it needs a frame with display text and records against
     * the current page's frame list at position.
     */
    private void showInputAudioPop(FrameView2 v, Frame frame, int position) {

        if (frame == null || TextUtils.isEmpty(frame.getDisplayText())) {
            Toast.makeText(this, getResources().getString(R.string.immeasurement), Toast.LENGTH_SHORT).show();
            return;
        }
        Page page = mBook.getPageList().get(currentPage);
        List<Frame> frames = page.getFrameList();
        // A new result popup is built on each call; its callbacks record, stop and replay through
        // base-class methods, passing position, subject and frames first where needed.
        audioResultPopupWindow = new AudioResultPopupWindow(this);
        audioResultPopupWindow.setOnRecordListener(new AudioResultPopupWindow.OnRecordListener() {
            @Override
            public void onAudioStart() {
                SomeReadActivity.super.setPosition(position);
                SomeReadActivity.super.setFrames(subjectId, frames);
                startAudio();
            }

            @Override
            public void onAudioStop() {
                if (SomeReadActivity.super.isPlaying()) {
                    SomeReadActivity.super.stopAudio();
                }
            }

            @Override
            public void onAudioResult() {
                // After a 200 ms delay on the main thread, shows the result popup at the frame and
                // plays back the recording for the frame's object id.
                SomeReadActivity.this.ivFollow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        audioResultPopupWindow.setPlayback(true);
                        audioResultPopupWindow.refreshVolume(100);
                        audioResultPopupWindow.setFrame(frame);
                        audioResultPopupWindow.showAtLocation(v);
                        SomeReadActivity.super.setWavPath(frames.get(position).getObjectId());
                        SomeReadActivity.super.playback();
                    }
                }, 200);
            }

            @Override
            public void playBack() {
                SomeReadActivity.super.setPosition(position);
                SomeReadActivity.super.setFrames(subjectId, frames);
                audioResultPopupWindow.setPlayback(true);
                audioResultPopupWindow.setFrame(frame);
                // The popup is marked as playing back at once, and the replay starts after 500 ms.
                SomeReadActivity.this.ivFollow.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        SomeReadActivity.super.setWavPath(frames.get(position).getObjectId());
                        SomeReadActivity.super.playback();
                    }
                }, 500);

            }
        });
        // With no recording for this frame, the input popup is shown first; otherwise the result
        // popup opens straight away with the stored score for the current lesson and frame.
        boolean isExists = super.isExists(frame.getObjectId());

        if (!isExists) {
            audioInputPopupWindow = new AudioInputPopupWindow(this);
            audioInputPopupWindow.setOnRecordListener(new AudioInputPopupWindow.OnRecordListener() {
                @Override
                public void onAudioStart() {
                    SomeReadActivity.super.setPosition(position);
                    SomeReadActivity.super.setFrames(subjectId, frames);
                    startAudio();
                }

                @Override
                public void onAudioStop() {
                    // Stopping while recording leads straight to the result step.
                    if (SomeReadActivity.super.isPlaying()) {
                        SomeReadActivity.super.stopAudio();
                        onAudioResult();
                    }
                }

                @Override
                public void onAudioResult() {
                    SomeReadActivity.this.ivFollow.postDelayed(() -> {
                        audioResultPopupWindow.setFrame(frame);
                        audioResultPopupWindow.setPlayback(true);
                        audioResultPopupWindow.showAtLocation(v);
                        SomeReadActivity.super.setWavPath(frames.get(position).getObjectId());
                        SomeReadActivity.super.playback();
                    }, 200);
                }
            });
            audioInputPopupWindow.showAtLocation(v);
        } else {
            audioResultPopupWindow.setFrame(frame);
            Lesson lesson = mBook.getLessonList().get(curLessonPosition);
            audioResultPopupWindow.refreshScore(lesson.getObjectId(), frame.getObjectId());
            audioResultPopupWindow.showAtLocation(v);
        }


    }

    private void openCategory() {
        // Opens the drawer from the start edge only if it is closed; closeCategory does the
        // reverse.
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }


    private void closeCategory() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }


    private void setClickReadMode(int mode) {
        // Maps each mode value to its icon; values other than 0 to 3 leave the icon unchanged.
        if (mode == 0) {
            ivPlayMode.setImageResource(R.mipmap.ic_play_mode_0);
        } else if (mode == 2) {
            ivPlayMode.setImageResource(R.mipmap.ic_play_mode_1);
        } else if (mode == 1) {
            ivPlayMode.setImageResource(R.mipmap.ic_play_mode_2);
        } else if (mode == 3) {
            ivPlayMode.setImageResource(R.mipmap.ic_play_mode_4);
        }
    }

    private void showABTips(FrameView2 frameView2, int index, int position) {
        // index is a pager position; that page's fragment draws the A/B marks for the frame.
        SomeReadFragment bookPageFragment = fragmentList.get(index);
        bookPageFragment.showABTips(frameView2, position);
    }

    private void hideABTips() {
        // Clears the marks on the current page only.
        SomeReadFragment bookPageFragment = fragmentList.get(currentPage);
        bookPageFragment.hideABTips();
    }

    private void showTips(Bitmap sourceBitmap, FrameView2 frameView2) {
        // Builds the tips from the current page's crop view, the source bitmap and the frame,
        // styled by the current readShowType.
        SomeReadFragment bookPageFragment = fragmentList.get(currentPage);
        int readShowType = readSetting.getReadShowType();
        ClickReadTipsFactory.getInstance().createClickReadTips(bookPageFragment.getCropView(), sourceBitmap, frameView2, readShowType).showTips();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPause is set here and cleared in onResume, so event handling resumes when the
        // activity is back in the foreground.
        isPause = true;
        // Saves the in-memory settings, including any mode chosen on this screen.
        SharePreferencesUtils.savePlaySetting(readSetting);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate and initView set up: the service binding, the EventBus
        // registration, the keep-screen-on flag and the view bindings; the popup references are
        // dropped.
        unbindService(connection);
        EventBus.getDefault().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (unbinder != null) unbinder.unbind();
        if (bookSettingPop != null) {
            bookSettingPop = null;
        }
        if (followPop != null) {
            followPop = null;
        }
        if (readModePopupWindow != null) {
            readModePopupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public SomeReadSetting getBookSetting() {
        // Returns the in-memory settings, which are refreshed from preferences on page change, on
        // settings change and on each BookReadAction.
        return readSetting;
    }


    //AB复读
    private boolean isSkip() {
        //AB复读模式
        if (currentReadMode == 3 && !fragmentList.get(currentPage).isABShow()) {
            // Blocks the play button in AB mode until the current page reports that the A/B
            // selection is shown.
            Toast.makeText(this, "当前为AB复读模式，需要选择A，B点句子", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent event) {
        // Checks payment again after a login change and updates the catalogue's lock state.
        boolean textbookPaymentStatus = UserData.getTextbookPaymentStatus(mBook.getObjectId());
        catalogueAdapter.setUnlockStatus(textbookPaymentStatus);
    }
}
