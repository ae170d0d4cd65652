/*
 * Shows a grid of idioms read from a bundled JSON asset, sorted by their sort value, and filters
 * the grid as the user types. onCreate parses the asset into idiomList and hands that same list to
 * IdiomAdapter. It then adds a text watcher that builds a new filtered list on each edit and swaps
 * it into the adapter. idiomList stays the full list, and clear() puts it back into the adapter.
 */
package com.lanrafen.ui.idiom;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdiomActivity extends BaseActivity {
    @BindView(R.id.lv_idiom)
    GridView lv_idiom;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Full sorted list from the asset; filtering builds new lists and never changes this one, so
     * clear() can restore it.
     */
    List<Idiom> idiomList;
    IdiomAdapter idiomAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        ButterKnife.bind(this);
        setBack();
        getNotchParams();
        Gson gson = new Gson();
        try (InputStreamReader reader = new InputStreamReader(getResources().getAssets().open("idiomList.json"))) {
            // The TypeToken carries the List<Idiom> element type that generics lose at runtime;
            // the sort below orders by ascending getSort, e.g. 3 before 7 because 3 - 7 is
            // negative.
            idiomList = gson.fromJson(reader, new TypeToken<List<Idiom>>(){}.getType());
            //默认排序
            Collections.sort(idiomList, (o1, o2) -> o1.getSort() - o2.getSort());
        } catch (IOException e) {
            e.printStackTrace();
        }
        idiomAdapter =new IdiomAdapter(idiomList, this);
        lv_idiom.setAdapter(idiomAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // An empty query leaves the adapter as it is; the full list comes back through
                // clear().
                if(TextUtils.isEmpty(key)) return;
                List<Idiom> idioms = new ArrayList<>();
                for(Idiom idiom : idiomList) {
                    // Plain, case-sensitive substring test, e.g. key "ab" matches a name "xaby".
                    if(idiom.getName().contains(key)) {
                        idioms.add(idiom);
                    }
                }
                // When nothing matches, the grid keeps showing the previous results rather than
                // going empty.
                if(idioms.size() > 0) {
                    idiomAdapter.setIdiomList(idioms);
                }
            }
        });
    }
    @OnClick(R.id.iv_clear)
    void clear() {
        // Setting empty text fires afterTextChanged, which returns early on an empty key, so it
        // does not overwrite the full list restored next.
        et_search.setText("");
        idiomAdapter.setIdiomList(idiomList);
        InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the search field's window token.
        inputManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }
}
