/*
 * Searches by keyword and shows the course results and the book results in one list. A search
 * starts from a keyword in the intent, the keyboard's search action, a click on tv_search_cancel,
 * or any edit that leaves the field non-empty. Each path calls loadData, which queries
 * SearchService on an IO thread. On the main thread, a reply is dropped unless its keyword still
 * equals the field text. Otherwise the courses and then the books are combined and handed to
 * AllCourseAdapter. Replies are never cancelled, so the keyword check alone keeps stale results
 * off the screen.
 */
package com.lanrafen.ui.course.activity;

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
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.SearchResult;
import com.lanrafen.http.service.SearchService;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.AllCourseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseListBySearchActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher {

    /**
     * The "keyword" extra is read in onCreate; when it is empty or absent, no search is run at
     * start.
     */
    public static Intent getCallingIntent(Context context, String keyWord){
        Intent intent = new Intent(context, CourseListBySearchActivity.class);
        intent.putExtra("keyword", keyWord);
        return intent;
    }

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.rcy_search)
    RecyclerView rcy_search;

    SearchService searchService;

    AllCourseAdapter courseAdapter = new AllCourseAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        getNotchParams();
        ButterKnife.bind(this);
        setBack();
        searchService = HttpServiceGenerator.createService(SearchService.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcy_search.setLayoutManager(layoutManager);
        rcy_search.setAdapter(courseAdapter);

        et_search.setOnEditorActionListener(this);

        et_search.addTextChangedListener(this);

        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)){
            // The text watcher is already attached, so setText runs afterTextChanged, which sends
            // a request before search() is called on the next lines.
            et_search.setText(keyword);
            //设置光标位置
            et_search.setSelection(keyword.length());
            search();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed here; other actions return false and are left to
        // the editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Bound by ButterKnife to clicks on tv_search_cancel, and also called directly. It scrolls to
     * the top first; empty text clears the list without sending a request.
     */
    @OnClick(R.id.tv_search_cancel)
    void search(){
        if (courseAdapter.getItemCount() > 0){
            rcy_search.smoothScrollToPosition(0);
        }
        String keyword = et_search.getText().toString();
        if (TextUtils.isEmpty(keyword)){
            // Clearing through an empty list shows no results; afterTextChanged, by contrast,
            // leaves the old ones in place.
            courseAdapter.setData(new ArrayList<>());
            return;
        }
        loadData(keyword);
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    private void loadData(String keyword){
        // The lambda captures this keyword, which the reply is compared with against the live
        // field text.
        searchService.all(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<SearchResult>>) t -> {
                        // A reply for a keyword that is no longer in the field is dropped.
                        if (!keyword.equals(et_search.getText().toString())) {
                            return;
                        }
                        // Courses come first and books after them, as one mixed Object list for
                        // the adapter.
                        List<Object> objectList = new ArrayList<>();
                        objectList.addAll(t.getData().getCourseList());
                        objectList.addAll(t.getData().getEllaBookList());
                        courseAdapter.setData(objectList);
                });
    }

    /**
     * Required by TextWatcher; all of the work is done in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each keystroke sends a request. Replies are not cancelled, but a reply whose keyword no
        // longer matches the field is ignored. Clearing the text leaves the old results in place,
        // unlike search().
        String keyword = et_search.getText().toString();
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        loadData(keyword);
    }
}
