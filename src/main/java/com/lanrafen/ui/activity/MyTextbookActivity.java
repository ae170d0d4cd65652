/*
 * Shows the books the current user owns. onCreate binds the views, sets the notice text, and
 * attaches a list adapter over the shared data list. It then loads every book and keeps only those
 * whose object id is in the user's book id list. Tapping an item opens that book. Tapping the
 * notice opens a dialog that leads to the VIP page or the full book list.
 */
package com.lanrafen.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.User;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.TextbookAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTextbookActivity extends BaseActivity {
    @BindView(R.id.rcv_book_list)
    RecyclerView rcv_book_list;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    TextbookAdapter textbookAdapter;
    /**
     * The adapter and the item click listener use this same list instance, so a click position
     * indexes straight into it.
     */
    List<Book> data = new ArrayList<>();

    /**
     * Shown both in tv_notice and as the message of the dialog in noticeClick.
     */
    String noticeMsg = "注释: 我的教材列表仅展示用户单独购买的教材,如您是VIP会员可以享受所有教材全部解锁的特权,可在\"首页-->课堂教材\"中的教材列表中选择任意教材进行学习。";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_textbook);
        ButterKnife.bind(this);
        setBack();
        setTitle("我的教材");

        initView();
        loadData();
    }

    private void initView() {
        tv_notice.setText(noticeMsg);

        textbookAdapter = new TextbookAdapter(data);
        textbookAdapter.setOnItemClickListener((adapter, view, position) -> {
            Navigator.go2BookShow(MyTextbookActivity.this, data.get(position));
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcv_book_list.setLayoutManager(layoutManager);
        rcv_book_list.setAdapter(textbookAdapter);
    }

    private void loadData() {
        // The user is read once, before the request, and the filter in onNext checks against that
        // object.
        User user = UserData.getCurrentUser();
        BookData.getBookList("", false, "")
                .subscribe(new SimpleObserver2<List<Book>>() {
                    @Override
                    public void onNext(List<Book> books) {
                        // Clearing first makes a repeated emission replace the list instead of
                        // appending to it. Example: books A, B and C arrive and the user's id list
                        // holds only B's id, so data ends as [B].
                        data.clear();
                        for (Book book : books) {
                            if (user.getBookIdList().contains(book.getObjectId())) {
                                data.add(book);
                            }
                            textbookAdapter.setNewData(data);
                        }
                    }
                });
    }

    /**
     * The positive button opens the VIP page; the negative button opens the full book list.
     */
    @OnClick(R.id.tv_notice)
    void noticeClick() {
        new AlertDialog.Builder(this)
                .setTitle("我的教材使用提示")
                .setMessage(noticeMsg)
                .setPositiveButton("前往开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Navigator.go2VipInfoActivity(MyTextbookActivity.this);
                    }
                })
                .setNegativeButton("我的教材", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Navigator.go2BookListActivity(MyTextbookActivity.this);
                    }
                })
                .create()
                .show();
    }
}
