/*
 * Shows a scrollable list of poem titles grouped under six heading rows, plus a search box, and
 * opens a writing screen for the title that is tapped or typed. The list is built once in
 * onActivityCreated from the six title fields. Both the item click and the search button go
 * through go2poem, which picks the prompt text from the app's audit flag.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.Navigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoemFragment extends BaseMainTabFragment {

    @BindView(R.id.lv_poem)
    ListView lv_poem;
    @BindView(R.id.et_search)
    EditText et_search;

    public static PoemFragment newInstance() {
        return new PoemFragment();
    }

    /**
     * Each field splits one comma-separated string, so grade1 yields 3 titles and the six fields
     * hold 46 in all. Arrays.asList gives fixed-size lists, which is enough because they are only
     * copied into data.
     */
    List<String> grade1 = Arrays.asList("《咏鹅》,《江南》,《画》".split(","));
    List<String> grade2 = Arrays.asList("《梅花》,《小儿垂钓》,《登鹳雀楼》,《望庐山瀑布》,《江雪》,《夜宿山寺》,《敕勒歌》".split(","));
    List<String> grade3 = Arrays.asList("《所见》,《山行》,《赠刘景文》,《夜书所见》,《望天门山》,《饮湖上初晴后雨》,《望洞庭》,《早发白帝城》,《采莲曲》".split(","));
    List<String> grade4 = Arrays.asList("《鹿柴》,《暮江吟》,《题西林壁》,《雪梅》,《嫦娥》,《出塞》,《凉州词》,《夏日绝句》,《别董大》".split(","));
    List<String> grade5 = Arrays.asList("《示儿》,《题临安邸》,《己亥杂诗》,《山居秋暝》,《枫桥夜泊》,《长相思》,《渔歌子》,《观书有感（其一）》,《观书有感（其二）》".split(","));
    List<String> grade6 = Arrays.asList("《宿建德江》,《六月二十七日望湖楼醉书》,《西江月·夜行黄沙道中》,《过故人庄》,《春日》,《回乡偶书》,《浪淘沙（其一）》,《江南春》,《书湖阴先生壁》".split(","));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poem, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("古诗词");
        getNotchParams();

        // Each heading is added just before its titles, giving 52 rows. Position 0 is the first
        // heading, 1 to 3 are grade1 titles and position 4 is the second heading.
        List<String> data = new ArrayList<>();
        data.add("一年级");
        data.addAll(grade1);
        data.add("二年级");
        data.addAll(grade2);
        data.add("三年级");
        data.addAll(grade3);
        data.add("四年级");
        data.addAll(grade4);
        data.add("五年级");
        data.addAll(grade5);
        data.add("六年级");
        data.addAll(grade6);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data);
        lv_poem.setAdapter(adapter);

        lv_poem.setOnItemClickListener((parent, view, position, id) -> {
            // Heading rows are recognised by a shared substring, not by position. Any title
            // containing that substring would also be ignored on tap.
            if (!data.get(position).contains("年级")) {
                go2poem(data.get(position));
            }
        });
    }

    @OnClick(R.id.tv_search)
    void search() {
        String keyword = et_search.getText().toString();
        // isEmpty only rejects null or zero length, so a keyword made of spaces still opens a
        // screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Wrapping the keyword in the same brackets the list entries use gives a typed title the
        // same form as a tapped one.
        go2poem("《" + keyword + "》");
    }

    private void go2poem(String title) {
        // The non-audit prompt is the audit prompt with an extra trailing clause. The title itself
        // is passed on unchanged.
        if (AppConfig.getInstance().isAudit()) {
            Navigator.go2WritingContentActivity(getContext(), title, "请写出" + title + "原文");
        } else {
            Navigator.go2WritingContentActivity(getContext(), title, "请写出" + title + "原文并详细赏析");
        }
    }

    @Override
    public String getBottomNavText() {
        return "古诗词";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_square_select;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_square_unselect;
    }
}
