/*
 * Keeps the reading history of picture books as one JSON list in SPUtils preferences and shows it
 * in a list. onResume reloads the history each time the screen comes to the front, so a book
 * opened in the meantime appears. The static getReadBooks and saveReadBook are the read and write
 * paths, and EllaBookShowActivity uses saveReadBook as well.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrafen.R;
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.ui.adapter.EllaListItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My picture books: the books opened in the reader, latest first (kept on the device).
 */
public class EllaBookMineActivity extends BaseActivity {

    /**
     * Holds a JSON array of EllaBook entries with the newest entry first.
     */
    private static final String KEY_READ_BOOKS = "ELLA_READ_BOOKS";

    EllaListItemAdapter adapter = new EllaListItemAdapter(new ArrayList<>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ella_book_mine);
        setBack();
        setTitle("我的绘本");
        RecyclerView rcv_ella_List = findViewById(R.id.rcv_ella_List);
        rcv_ella_List.setLayoutManager(new LinearLayoutManager(this));
        rcv_ella_List.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setNewData(getReadBooks());
    }

    static List<EllaBook> getReadBooks() {
        // A missing key is read as "[]", so a fresh install gives an empty list. The null check
        // below covers a stored value that Gson turns into null.
        List<EllaBook> books = new Gson().fromJson(SPUtils.getInstance().getString(KEY_READ_BOOKS, "[]"),
                new TypeToken<List<EllaBook>>() {
                }.getType());
        return books == null ? new ArrayList<>() : books;
    }

    /**
     * Moves the book to the top of the history (added if new).
     */
    static void saveReadBook(String bookCode, String bookName) {
        List<EllaBook> books = getReadBooks();
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        // For example, history [B, A] with A opened becomes [A, B].
        for (int i = books.size() - 1; i >= 0; i--) {
            if (books.get(i).getBookCode().equals(bookCode)) {
                books.remove(i);
            }
        }
        EllaBook book = new EllaBook();
        book.setBookCode(bookCode);
        book.setBookName(bookName);
        // Inserting at index 0 keeps the newest entry first, which is the order the screen lists.
        books.add(0, book);
        SPUtils.getInstance().put(KEY_READ_BOOKS, new Gson().toJson(books));
    }
}
