/*
 * Lists picture books from EllaService 20 at a time, filtered by a language chosen in a horizontal
 * strip of conditions. onCreate picks the starting condition from the "conditionId" extra, builds
 * both lists and requests page 0. Tapping a condition switches the filter and reloads from page 0.
 * Reaching the end of the book list makes the adapter call onLoadMoreRequested, which asks for the
 * next page. currentPageNo is shared between loadData and renderDataView and decides whether a
 * response replaces the list or is appended to it.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.ellaReader.EllaBookConditionAdapter;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.EllaService;
import com.lanrafen.ui.adapter.EllaListItemAdapter;
import com.lanrafen.ui.course.bean.CourseCondition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EllaBookListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_ella_List)
    RecyclerView rcv_ella_List;

    @BindView(R.id.rcv_condition_language)
    RecyclerView rcv_condition_language;

    EllaService ellaService;

    EllaListItemAdapter ellaListItemAdapter;

    EllaBookConditionAdapter languageAdapter;

    /**
     * Each id is sent as the list filter; the empty id is the "all books" entry.
     */
    List<CourseCondition> languageList = new ArrayList(Arrays.asList(
            new CourseCondition("", "全部绘本"),
            new CourseCondition("CHINESE", "中文绘本"),
            new CourseCondition("ENGLISH", "英文绘本")
    ));

    CourseCondition currentCondition = languageList.get(0);

    public static Intent getCallingIntent(Context context, String conditionId) {
        Intent intent = new Intent(context, EllaBookListActivity.class);
        intent.putExtra("conditionId", conditionId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ella_book_list);
        ButterKnife.bind(this);

        // With no extra the first entry is used. An unrecognised id also keeps entry 0 from the
        // field initializer.
        if (!getIntent().hasExtra("conditionId")) {
            currentCondition = languageList.get(0);
        } else if (getIntent().getStringExtra("conditionId").equals("CHINESE")) {
            currentCondition = languageList.get(1);
        } else if (getIntent().getStringExtra("conditionId").equals("ENGLISH")) {
            currentCondition = languageList.get(2);
        }
        ellaService = HttpServiceGenerator.createService(EllaService.class);
        initView();
        loadData(0);
    }

    private void initView() {
        setBack();
        setTitle("全部绘本");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_condition_language.setLayoutManager(linearLayoutManager);
        // The adapter receives the current condition so it can mark it as selected.
        languageAdapter = new EllaBookConditionAdapter(languageList, currentCondition);
        rcv_condition_language.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener((adapter, view, position) -> onLanguageConditionClick(position));

        rcv_ella_List.setLayoutManager(new LinearLayoutManager(this));
        ellaListItemAdapter = new EllaListItemAdapter(new ArrayList<>());
        rcv_ella_List.setAdapter(ellaListItemAdapter);
        ellaListItemAdapter.setOnLoadMoreListener(this, rcv_ella_List);

    }

    private void onLanguageConditionClick(int position) {
        currentCondition = languageList.get(position);
        languageAdapter.setCurrentCondition(currentCondition);
        // Jumps back to the top because the page-0 response will replace the whole list.
        rcv_ella_List.scrollToPosition(0);
        loadData(0);
    }

    private int currentPageNo = 0;
    private static final int PAGE_SIZE = 20;

    private void loadData(int pageNo) {
        // Recorded when the request starts, so renderDataView checks the page number of the most
        // recent request.
        currentPageNo = pageNo;
        final CourseCondition requestCondition = currentCondition;
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because renderDataView updates the adapter.
        ellaService.list(pageNo, PAGE_SIZE, currentCondition.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) result -> {
                    if (pageNo != currentPageNo || requestCondition != currentCondition) {
                        return;
                    }
                    renderDataView((List<EllaBook>) result.getData());
                });
    }

    private void renderDataView(List<EllaBook> result) {
        // Clears the adapter's loading state before the new rows are added.
        ellaListItemAdapter.loadMoreComplete();
        // The first page replaces the list, later pages are appended
        if (currentPageNo == 0) {
            ellaListItemAdapter.setNewData(result);
        } else {
            ellaListItemAdapter.addData(result);
        }
        // A short page means no more data. For example, pages of 20, 20 and 7 end loading after
        // the third page. With exactly 40 books, one more request returns 0 and ends it.
        if (result.size() < PAGE_SIZE) {
            ellaListItemAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one requested, using the current condition.
        loadData(currentPageNo + 1);
    }
}
