/*
 * Searches learning kits by keyword and shows the results through LearningKitAdapter. The keyword
 * comes from the launch intent or is typed into the field, and is sent to
 * SquareService.searchLearningKitList. A request goes out after each text change that leaves the
 * field non-empty, and again on the search key or search button. Replies whose keyword no longer
 * matches the field are dropped. A tap on a kit opens a web view or a cover gallery, or fetches
 * resource info that leads to a resource dialog or a VIP prompt.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.LearningKit;
import com.lanrafen.bean.LearningKitCoverImage;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.SquareService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.LearningKitAdapter;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.dialog.LearningKitResInfoDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 该页面展示学案列表，根据用户搜索关键字返回结果。
 */
public class LearningKitListBySearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher, LearningKitAdapter.LearningKitClickListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rcy_search)
    RecyclerView rcy_search;


    SquareService squareService;
    /**
     * The activity passes itself in, which implements LearningKitClickListener for the tap
     * callbacks handled below.
     */
    LearningKitAdapter learningKitAdapter = new LearningKitAdapter(this);

    /**
     * An empty or null keyword leaves the extra out, so onCreate's getStringExtra returns null and
     * the field starts empty.
     */
    public static Intent getCallingIntent(Context context, String keyword) {
        Intent callingIntent = new Intent(context, LearningKitListBySearchActivity.class);
        if (!TextUtils.isEmpty(keyword)) {
            callingIntent.putExtra("keyword", keyword);
        }
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_kit_search);
        ButterKnife.bind(this);
        setBack();
        // Created before the listeners are attached, because setText at the end of onCreate can
        // already trigger a request through afterTextChanged.
        squareService = HttpServiceGenerator.createService(SquareService.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcy_search.setLayoutManager(layoutManager);
        rcy_search.setAdapter(learningKitAdapter);
        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(this);
        // Must come after addTextChangedListener: launched with keyword "abc", the field shows it
        // and afterTextChanged sends one request for "abc".
        et_search.setText(getIntent().getStringExtra("keyword"));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 按下的如果是搜索键
            //搜索操作
            search();
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_search)
    void search() {
        // Scrolls to the top only when there are rows, because smoothScrollToPosition(0) on an
        // empty list has nothing to show.
        if (learningKitAdapter.getItemCount() > 0){
            rcy_search.smoothScrollToPosition(0);
        }

        String keyword = et_search.getText().toString();
        // Unlike afterTextChanged, which just returns on empty text, an explicit search with an
        // empty field clears the list.
        if (TextUtils.isEmpty(keyword)) {
            //用户在搜索框里面没有填写任何内容，则不进行网络请求操作
            learningKitAdapter.setNewData(new ArrayList<LearningKit>());
            return;
        }

        loadData(keyword);
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    /**
     * Requests run on the io scheduler and replies arrive on the main thread, where reading
     * et_search and updating the adapter is allowed. Example: typing "a" then "ab" sends two
     * requests; if the reply for "a" arrives while the field reads "ab", it is dropped.
     */
    private void loadData(String keyword) {
        squareService.searchLearningKitList(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) apiResult -> {
                    // A reply for a keyword that is no longer in the field is dropped.
                    if (!keyword.equals(et_search.getText().toString())) {
                        return;
                    }
                    // The list is cleared, then replaced with the reply's data cast to
                    // List<LearningKit>.
                    learningKitAdapter.setNewData(new ArrayList<>());
                    learningKitAdapter.setNewData((List<LearningKit>) apiResult.getData());
                });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit that leaves text sends a request, so typing "ab" sends one for "a" and one for
        // "ab". Clearing the field sends nothing and keeps the last results.
        String keyword = et_search.getText().toString();
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        loadData(keyword);
    }


    @Override
    public void onCoverImageClick(LearningKit learningKit, LearningKitCoverImage image) {
        // 封面图
        ArrayList<String> gallery = new ArrayList<>();
        List<LearningKitCoverImage> coverImageList = learningKit.getCoverImageList();
        for (LearningKitCoverImage learningKitCoverImage : coverImageList) {
            gallery.add(learningKitCoverImage.getCoverImageUrl());
        }
        // indexOf gives the first matching position, or -1 when the tapped URL is not in the kit's
        // list.
        Navigator.go2CoverImageGalleryActivity(LearningKitListBySearchActivity.this, gallery, gallery.indexOf(image.getCoverImageUrl()));
    }

    @Override
    public void onLearningKitClick(LearningKit learningKit) {
        // Item types other than H5_VIEW and LINK_VIEW are ignored.
        if (learningKit.getItemType() == LearningKitAdapter.H5_VIEW) {
            Navigator.go2WebViewActivity(this, learningKit.getContent(), learningKit.getResInfo(), true, true);
        } else if (learningKit.getItemType() == LearningKitAdapter.LINK_VIEW) {
            // Link items take the same path as the download button, so they also fetch resource
            // info first.
            onLearningKitDownloadClick(learningKit);
        }
    }

    @Override
    public void onLearningKitDownloadClick(LearningKit learningKit) {
        // Looks up resource info by kit id. Code 0 opens the info dialog with the returned kit,
        // 406 opens the VIP dialog, and any other code does nothing.
        squareService.getLearningKitResInfo(learningKit.getLearningKitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) apiResult -> {
                    if (apiResult.getCode() == 0) {
                        new LearningKitResInfoDialog(this,
                                (LearningKit) apiResult.getData()).show();
                    } else if (apiResult.getCode() == 406) {
                        //请开通vip之后再次获取
                        Go2ByVipDialog.showDialog(this);
                    }
                });
    }
}
