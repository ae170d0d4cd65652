package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ellabook.saassdk.EllaReaderApi;
import com.lanrafen.R;
import com.lanrafen.ellaReader.EllaReaderUtil;

/**
 * One picture book: its name and a button that opens it in the ELLA reader. Every opened book is
 * added to the reading history that EllaBookMineActivity lists.
 */
public class EllaBookShowActivity extends BaseActivity {

    private String bookCode;
    private String bookName;

    public static Intent getCallingIntent(Context context, String bookCode, String name) {
        Intent intent = new Intent(context, EllaBookShowActivity.class);
        intent.putExtra("bookCode", bookCode);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ella_book_show);
        setBack();
        bookCode = getIntent().getStringExtra("bookCode");
        bookName = getIntent().getStringExtra("name");
        setTitle("绘本");
        ((TextView) findViewById(R.id.tv_book_name)).setText(bookName);
        findViewById(R.id.tv_read).setOnClickListener(v -> read());
    }

    private void read() {
        // The reader SDK is set up only after the user agreed to the privacy terms.
        if (!EllaReaderUtil.isIsInit()) {
            ToastUtils.showShort("绘本阅读器未初始化，请稍后再试");
            return;
        }
        EllaBookMineActivity.saveReadBook(bookCode, bookName);
        EllaReaderApi.getInstance().openBook(this, bookCode);
    }
}
