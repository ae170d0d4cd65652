/*
 * Lists words or sentences, grouped into units, in a RecyclerView. When a book is passed in with
 * type "word", exercise words are fetched from the server and grouped by unit name. Any other type
 * loads the book detail and sorts each page's frames into lessons, splitting single words from
 * multi-word sentences. With no book, a word-list JSON asset is loaded and a grade picker switches
 * between grades. Each loader clears and refills the shared unitList, then builds a new adapter
 * over it. Word taps post a playback event, and the AI-explain action opens a content screen with
 * a prepared request.
 */
package com.lanrafen.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.ExeWord;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Lesson;
import com.lanrafen.bean.OutClassWordClassify1;
import com.lanrafen.bean.Page;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.BookService;
import com.lanrafen.messageEvent.MusicBackMessageEvent;
import com.lanrafen.messageEvent.MusicMessageEvent;
import com.lanrafen.service.MusicService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.BookWordAdapter;
import com.lanrafen.ui.adapter.BookWordListAdapter;
import com.lanrafen.ui.adapter.BookWordListAdapter.Unit;
import com.lanrafen.ui.adapter.BookWordListAdapter.Word;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextbookWordListActivity extends BaseActivity implements BookWordAdapter.WordClickListener {

    private Book mBook;

    private MusicService musicService;
    private MusicService.ServiceBinder serviceBinder;

    /**
     * Holds the binder and the MusicService instance once the bind in onCreate connects; until
     * then both fields are null.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = ((MusicService.ServiceBinder) service);
            musicService = serviceBinder.getServiceInstance();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @BindView(R.id.rcv_word_list)
    RecyclerView rcv_word_list;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_grade_name)
    TextView tv_grade_name;

    BookWordListAdapter bookWordListAdapter;

    /**
     * The default is overwritten in onCreate by the intent extra, which may be null. A null type
     * takes the non-word paths and shows the 句子跟读 title.
     */
    private String type = "word"; //sentence 　单词或句子

    public static Intent getCallingIntent(Context context, Book book, String type) {
        Intent intent = new Intent(context, TextbookWordListActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("type", type);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_textbook_word_list);
        ButterKnife.bind(this);
        setBack();

        // A missing book extra leaves mBook null, which switches the screen to the bundled
        // out-of-class word lists.
        mBook = getIntent().getParcelableExtra("book");
        type = getIntent().getStringExtra("type");
        setTitle("word".equals(type) ? "单词表" : "句子跟读");
        initView();

        initData();

        Intent intent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the matching unbindService is
        // in onDestroy.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbindService(serviceConnection);
    }

    /**
     * This list is shared by all three loaders. Each one clears it before refilling, and each
     * adapter is built over this same list.
     */
    List<Unit> unitList = new ArrayList<>();

    private void initData() {
        if (mBook == null) {
            renderOutClassWordList();
        } else {
            // Only the exact string "word" fetches remote words; "sentence" or anything else goes
            // to the book-detail path.
            if ("word".equals(type)) {
                renderWordFromRemote();
            } else {
                BookData.getBookDetail(mBook.getObjectId()).subscribe(new SimpleObserver<Book>() {
                    @Override
                    public void onSuccess(Book book) {
                        renderDataFromBook(book);
                        bookWordListAdapter = new BookWordListAdapter(unitList, TextbookWordListActivity.this);
                        rcv_word_list.setAdapter(bookWordListAdapter);
                        rcv_word_list.scrollToPosition(0);
                    }
                });
            }

        }
    }

    private void renderWordFromRemote() {
        HttpServiceGenerator.createService(BookService.class)
                .getExeWordList(mBook.getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult<List<ExeWord>>>() {
                    @Override
                    public void onSuccess(ApiResult<List<ExeWord>> bookApiResult) {
                        // Words are grouped by a linear search on unit title, in order of first
                        // appearance. For example, units "U1", "U1", "U2" give two units, the
                        // first holding two words.
                        unitList.clear();
                        for (ExeWord exeWord : bookApiResult.getData()) {
                            Unit aim = null;
                            for (Unit unit : unitList) {
                                if (unit.getTitle().equals(exeWord.getUnitName())) {
                                    aim = unit;
                                    break;
                                }
                            }

                            if (aim == null) {
                                // The unit id joins the book's grade id with the unit name, while
                                // matching above uses only the title.
                                aim = new Unit(mBook.getGradeId() + exeWord.getUnitName());
                                aim.setTitle(exeWord.getUnitName());
                                aim.setWordList(new ArrayList<>());
                                unitList.add(aim);
                            }

                            aim.getWordList().add(new Word(exeWord));
                        }

                        bookWordListAdapter = new BookWordListAdapter(unitList, TextbookWordListActivity.this);
                        rcv_word_list.setAdapter(bookWordListAdapter);
                        rcv_word_list.scrollToPosition(0);
                    }
                });
    }

    private void renderOutClassWordList() {
        try (InputStreamReader reader = new InputStreamReader(getResources().getAssets().open("outClassWordList.json"))) {
            // If the asset cannot be opened, the IOException is only printed and the list and
            // adapter stay as they were.
            List<OutClassWordClassify1> list = new Gson().fromJson(reader,
                    new TypeToken<List<OutClassWordClassify1>>() {
                    }.getType());

            // The names read from the asset replace the default grade labels, so the picker shows
            // the asset's grades.
            gradeList = new ArrayList<>();
            for (OutClassWordClassify1 outClassWordClassify1 : list) {
                gradeList.add(outClassWordClassify1.getName());
            }

            unitList.clear();
            // gradeIndex must be a valid position in the asset list; only the picker changes it.
            OutClassWordClassify1 gradeInfo = list.get(gradeIndex);
            for (OutClassWordClassify1.Classify2ListDTO classify2ListDTO : gradeInfo.getClassify2List()) {
                // The unit id is the second-level category's numeric id turned into a string.
                Unit unit = new Unit("" + classify2ListDTO.getId());
                unit.setTitle(classify2ListDTO.getName());
                unit.setWordList(new ArrayList<>());
                for (OutClassWordClassify1.Classify2ListDTO.WordListDTO wordListDTO : classify2ListDTO.getWordList()) {
                    unit.getWordList().add(new Word(wordListDTO));
                }

                unitList.add(unit);
            }
            bookWordListAdapter = new BookWordListAdapter(unitList, TextbookWordListActivity.this);
            rcv_word_list.setAdapter(bookWordListAdapter);
            rcv_word_list.scrollToPosition(0);

            tv_grade_name.setText(gradeList.get(gradeIndex));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void renderDataFromBook(Book book) {
        unitList.clear();
        // One unit is made per lesson, in lesson order, and each remembers the page where its
        // lesson begins.
        for (int i = 0; i < book.getLessonList().size(); i++) {
            Lesson lesson = book.getLessonList().get(i);
            Unit unit = new Unit(lesson.getObjectId());
            unit.setTitle(lesson.getUnit() + " " + lesson.getTitle());
            unit.setBeginPage(lesson.getBeginPage());
            unit.setWordList(new ArrayList<>());
            unitList.add(unit);
        }

        for (int i = 0; i < book.getPageList().size(); i++) {
            Page page = book.getPageList().get(i);
            // Units are scanned from last to first, and a page goes to the first unit whose
            // beginPage is at or below the page number. With lessons starting at 1, 5 and 9, page
            // 6 skips 9 and lands in the unit starting at 5. A page before every beginPage is
            // dropped.
            for (int j = unitList.size() - 1; j >= 0; j--) {
                Unit unit = unitList.get(j);
                if (unit.getBeginPage() <= page.getPageNo() && unit.getBeginPage() <= page.getPageNo()) {
                    for (Frame frame : page.getFrameList()) {
                        // A frame counts as a single word when its trimmed text has no space.
                        // Empty or null text counts as not a single word, so it goes into the
                        // sentence list.
                        boolean isSingleWord = isSingleWord(frame.getDisplayText());
                        Word word = new Word(frame);
                        if (isSingleWord && "word".equals(type)) {
                            unit.getWordList().add(word);
                        } else if ("sentence".equals(type) && !isSingleWord) {
                            unit.getWordList().add(word);
                        }
                    }

                    // The break puts each page's frames into exactly one unit.
                    break;
                }
            }
        }
    }

    private void initView() {
        findViewById(R.id.ll_header).setBackgroundColor(getResources().getColor(R.color.common_blue));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv_word_list.setLayoutManager(linearLayoutManager);
        // With a book, the grade switcher is hidden and the label shows the book name over its
        // grade name. Without one, the label is set later by renderOutClassWordList.
        if (mBook != null) {
            ll_change_grade.setVisibility(View.GONE);
            tv_grade_name.setText(mBook.getName() + "\n" + mBook.getGradeName());
            Glide.with(this).load(mBook.getCoverImageUrl()).into(iv_cover);
        } else {
            ll_change_grade.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWordClickListener(Word word) {
        // The event carries a file name made from the display text plus ".mp3", the parsed audio
        // URL and the word's auStart and auEnd values. Any EventBus subscriber to
        // MusicMessageEvent receives it.
        MusicMessageEvent musicMessageEvent = new MusicMessageEvent(word.getDisplayText() + ".mp3",
                Uri.parse(word.getAudioUrl()),
                word.getAuStart(),
                word.getAuEnd());
        EventBus.getDefault().post(musicMessageEvent);
    }

    @Override
    public void onWordAiExplain(Word word) {
        // The title is the word followed by 解析. The content is a Chinese request for a detailed
        // explanation with example sentences, with the word put in place of %s.
        Navigator.go2WritingContentActivity(this,
                word.getDisplayText() + "解析",
                String.format("请给出关于\"%s\"的解析，越详细越好，包括例句", word.getDisplayText()));
    }

    private boolean isSingleWord(String name) {
        // Null or empty text returns false; "hello world" returns false; " cat " trims to "cat"
        // and returns true.
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            return !name.trim().contains(" ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayCompletion(MusicBackMessageEvent musicBackMessageEvent) {
        Log.i("123", "onMediaPlayCompletion");
    }

    /**
     * 切换教材
     */
    @OnClick(R.id.ll_change_grade)
    void changeBook() {
        // The picker lists the current gradeList with the current grade preselected. Picking a
        // grade stores its position, updates the label and reloads through initData. The switcher
        // is visible only when there is no book, so the reload reads the asset again.
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setData(gradeList);
        optionPicker.setTitle("选择适合你的单词表");
        optionPicker.setDefaultValue(gradeList.get(gradeIndex));
        optionPicker.setOnOptionPickedListener((position, item) -> {
            gradeIndex = position;
            tv_grade_name.setText(gradeList.get(position));
            initData();
        });

        optionPicker.show();
    }

    @BindView(R.id.ll_change_grade)
    View ll_change_grade;

    /**
     * These labels are only the starting values; renderOutClassWordList replaces them with names
     * from the asset.
     */
    List<String> gradeList = Arrays.asList("人教英语三年级上", "人教英语三年级下", "人教英语四年级上", "人教英语四年级下", "人教英语五年级上", "人教英语五年级下", "人教英语六年级上", "人教英语六年级下");
    List<String> bookIdList = Arrays.asList("7979fd1a0f", "8f2fda2eb6", "859b86516a", "1600695512", "cc0ea9bc49", "ecadfc0324", "e11c959994", "01be4ac815");

    /**
     * 0 selects the first grade when the asset is first read.
     */
    int gradeIndex = 0;
}
