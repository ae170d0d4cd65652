/*
 * Shows the book catalogue filtered by grade and publisher, and lets the user open a book or
 * delete a downloaded one. loadData chains two requests: it fetches publishers, fills the filter
 * tabs, then fetches the books for the chosen publisher and grade into the adapter. A filter click
 * updates the chosen grade or publisher, reloads, and stores the choice in shared preferences so
 * the next instance starts with it. Pull-to-refresh reloads with force set.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Grade;
import com.lanrafen.bean.Publisher;
import com.lanrafen.data.BookData;
import com.lanrafen.data.QueryData;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.BookList2LayerAdapter;
import com.lanrafen.ui.widget.GradePublisherFilter;
import com.lanrafen.utils.BookUtils;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends BaseFragment implements BookList2LayerAdapter.OnBookClickListener, GradePublisherFilter.OnFilterListener, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.filter)
    GradePublisherFilter gradePublisherFilter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.rv_booklist)
    RecyclerView rv_booklist;
    private List<Book> mBookList = new ArrayList<>();
    BookList2LayerAdapter bookListAdapter = new BookList2LayerAdapter(this.getActivity(), this);
    Grade chosenGrade = SharePreferencesUtils.getDefaultBookListGrade();
    /**
     * Starts from the saved publisher. When none is saved, loadData falls back to the first
     * publisher it fetches.
     */
    Publisher chosenPublisher = SharePreferencesUtils.getDefaultBookListPublisher();

    public static BookListFragment newInstance() {
        return new BookListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        loadData(false);
    }

    /**
     * force is handed to both the publisher request and the book request; only onRefresh sets it
     * to true.
     */
    private void loadData(boolean force) {
        // 拉取出版社
        QueryData.getAllPublisherList(MyApplication.PUBLISHER_ID, force).subscribe(new SimpleObserver<List<Publisher>>() {
            @Override
            public void onSuccess(List<Publisher> publishers) {
                if (chosenPublisher == null) {
                    chosenPublisher = publishers.get(0);
                }
                // The bound views become null once onDestroyView unbinds, so a response that
                // arrives later stops here.
                if (gradePublisherFilter == null) {
                    return;
                }
                // Both tab rows are passed the current choices on every load, including loads
                // started by a filter click.
                gradePublisherFilter.addGradeTab(Grade.getAllList(), chosenGrade);
                gradePublisherFilter.addPublisherTab(publishers, chosenPublisher);
                //拉取出版社下的书籍
                BookData.getBookList(chosenPublisher.getPublisherId(), force, chosenGrade.getId()).subscribe(new SimpleObserver<List<Book>>() {
                    @Override
                    public void onSuccess(List<Book> books) {
                        // The same list instance is refilled in place and handed to the adapter
                        // each time.
                        mBookList.clear();
                        mBookList.addAll(books);
                        bookListAdapter.updateData(mBookList);
                        // Stops the refresh spinner, guarded in case the view was destroyed while
                        // the request was running.
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {

        // Runs after ButterKnife has bound the views in onCreateView, which happens before
        // onActivityCreated.
        gradePublisherFilter.setOnFilterListener(this);
        refresh_layout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext()); // 这里用线性显示 类似于listview
        rv_booklist.setLayoutManager(manager);

        rv_booklist.setAdapter(bookListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBookClick(Book book) {
        Navigator.go2BookShow(getActivity(), book);
    }

    @Override
    public void onBookLongClick(Book book) {
        // Only books with local files can be deleted, so a long press on a book that is not
        // downloaded does nothing.
        boolean bookHasDownloaded = BookUtils.isHaveLocal(book.getObjectId());
        if (!bookHasDownloaded) {
            // 未下载，不用删除
            return;
        }
        //弹出对话框：是否确定删除该书的所有文件
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(book.getName() + book.getGradeName())
                .setMessage("是否确认删除书本?")
                .setNegativeButton("取消",
                        (dialog1, which) -> dialog1.dismiss()
                ).setPositiveButton("删除", ((dialog1, which) -> {
                    //删除文件
                    FileUtils.delete(BookUtils.getBookMainDir(book.getObjectId()));
                    ToastUtils.showShort("书本删除成功");
                    dialog1.dismiss();
                })).create();
        dialog.show();
    }

    @Override
    public void onGradeClick(Grade grade) {
        this.chosenGrade = grade;
        // Reloads before saving; the reload reads the field that was just set, not the stored
        // preference.
        loadData(false);
        SharePreferencesUtils.saveBookListGrade(grade);
    }

    @Override
    public void onPublisherClick(Publisher publisher) {
        this.chosenPublisher = publisher;
        loadData(false);
        SharePreferencesUtils.saveBookListPublisher(publisher);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped in the book callback, or when the publisher request fails.
        loadData(true);
    }

}
