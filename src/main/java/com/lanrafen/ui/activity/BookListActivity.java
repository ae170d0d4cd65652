/*
 * Sets up the textbook list screen by applying its layout, calling setBack and setting the title.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;

import com.lanrafen.R;

/**
 * 课本点读书籍列表
 */
public class BookListActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        setBack();
        setTitle("课本点读");
    }

}
