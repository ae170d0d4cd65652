/*
 * Searches albums by keyword through the SDK's CommonRequest and lists the results. A search
 * starts from either the search button or the keyboard's search action, and both reach search().
 * search() scrolls back to the top, clears the list when the input is empty, and otherwise sends
 * the query and hides the keyboard. Results arrive in an asynchronous callback that replaces the
 * adapter's data as a whole.
 */
package com.lanrafen.ui.ximalaya;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.ximalaya.adapter.AlbumAdapter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XmlySearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rcy_search)
    RecyclerView rcy_search;

    AlbumAdapter albumAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_search);
        ButterKnife.bind(this);
        getNotchParams();
        setBack();
        
        albumAdapter = new AlbumAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcy_search.setLayoutManager(layoutManager);
        rcy_search.setAdapter(albumAdapter);

        et_search.setOnEditorActionListener(this);
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Scrolls to the top only when rows exist, so that new results are shown from the start.
        if (albumAdapter.getData().size() > 0) {
            rcy_search.smoothScrollToPosition(0);
        }
        String searchString = et_search.getText().toString();
        // Empty input clears the results and sends no request.
        if (TextUtils.isEmpty(searchString)) {
            albumAdapter.setNewData(new ArrayList<>());
            return;
        }

        loadData(searchString);
        ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    private void loadData(String searchString) {
        // 请求参数存放在一个Map里面
        Map<String, String> map = new HashMap<String, String>();
        // "q" carries the keyword; "count" is fixed at 200 and no page is sent, so each search
        // loads a single batch.
        map.put("q", searchString);
        map.put("count", "200");
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {

            // On an error the previous results are cleared and the message is shown.
            @Override
            public void onError(int code, String message) {
                albumAdapter.setNewData(new ArrayList<>());
                Toast.makeText(XmlySearchActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(SearchAlbumList object) {
                // Replaces the previous results rather than appending to them.
                albumAdapter.setNewData(object.getAlbums());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for other actions leaves them to
        // default handling. Hiding the keyboard here also covers empty input, where search()
        // returns before hiding it.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            search();
            ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
