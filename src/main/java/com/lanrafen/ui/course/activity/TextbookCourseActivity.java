/*
 * Shows publishers in a left list and the chosen publisher's books on the right, and opens a
 * course search for a tapped book. After the views are set up, one network call fetches every
 * publisher with its books on an IO thread and delivers the result on the main thread. The whole
 * result is kept in publisherList, and both adapters are fed from it. The first publisher is
 * selected as soon as the data arrives, and a tapped book finds its publisher through the left
 * adapter's chosen position.
 */
package com.lanrafen.ui.course.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Publisher;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.PublisherService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.course.adapter.BookListAdapter;
import com.lanrafen.ui.course.adapter.LeftPublisherConditionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TextbookCourseActivity extends BaseActivity {

    @BindView(R.id.rcv_publisher)
    RecyclerView rcv_publisher;

    @BindView(R.id.rcv_book_list)
    RecyclerView rcv_book_list;

    LeftPublisherConditionAdapter leftConditionAdapter;

    BookListAdapter bookListAdapter;

    /**
     * Filled once by loadData. The click handlers index into it, so it is null until the response
     * arrives.
     */
    private List<Publisher> publisherList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbook_course);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void loadData() {
        PublisherService publisherService = HttpServiceGenerator.createService(PublisherService.class);
        publisherService.getPublisherListWithBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Publisher>>>) result -> {
                    publisherList = result.getData();
                    renderViewWithData();
                });
    }

    private void renderViewWithData() {
        // Only alias names go to the left adapter, in the same order as publisherList, so a row
        // position is also an index into publisherList.
        List<String> publisherNameList = new ArrayList<>();
        for (Publisher publisher : publisherList) {
            publisherNameList.add(publisher.getAliasName());
        }
        leftConditionAdapter.setNewData(publisherNameList);
        // Shows the first publisher's books straight away.
        if (!publisherList.isEmpty()) {
            onPublisherClick(0);
        }
    }

    private void initView() {
        setTitle("同步视频");
        setBack();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv_publisher.setLayoutManager(linearLayoutManager);
        leftConditionAdapter = new LeftPublisherConditionAdapter();
        rcv_publisher.setAdapter(leftConditionAdapter);

        leftConditionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPublisherClick(position);
        });



        rcv_book_list.setLayoutManager(new LinearLayoutManager(this));
        bookListAdapter = new BookListAdapter();
        rcv_book_list.setAdapter(bookListAdapter);

        bookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBookClick(position);
        });
    }

    private void onBookClick(int position) {
        // Combines two positions: the left adapter's chosen publisher and the tapped book. For
        // example, publisher 1 and book 2 searches with the keyword of that publisher's third
        // book.
        Navigator.go2CourseSearch(this, publisherList.get(leftConditionAdapter.getChosenPosition())
                .getBookList().get(position).getKeyword());
    }

    private void onPublisherClick(int position) {
        // Sets the left list's current title, then scrolls the right list back to the top and
        // swaps in this publisher's books.
        leftConditionAdapter.setCurrentTitle(publisherList.get(position).getAliasName());
        rcv_book_list.smoothScrollToPosition(0);
        bookListAdapter.setNewData(publisherList.get(position).getBookList());
    }
}
