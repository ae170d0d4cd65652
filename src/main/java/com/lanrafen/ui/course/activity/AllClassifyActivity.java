/*
 * Fetches the whole classify tree once from ClassifyService on an IO thread and shows it as two
 * linked lists: level-one entries on the left and the children of the selected entry on the right.
 * When AppConfig reports audit mode, the first entries with ids "jiaocaitongbu" and "yushuwai" are
 * removed before anything is drawn. The reply sets classifyList, and both click paths read it.
 * Tapping a left item swaps the right list to that item's children. Tapping a right item opens the
 * course list for that child by its id and name.
 */
package com.lanrafen.ui.course.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Classify;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ClassifyService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.course.adapter.ClassifyListAdapter;
import com.lanrafen.ui.course.adapter.LeftClassifyConditionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllClassifyActivity extends BaseActivity {
    @BindView(R.id.rcv_classify_level_1)
    RecyclerView rcv_classify_level_1;
    @BindView(R.id.rcv_classify_level_2)
    RecyclerView rcv_classify_level_2;

    LeftClassifyConditionAdapter leftClassifyConditionAdapter = new LeftClassifyConditionAdapter();

    ClassifyListAdapter classifyListAdapter = new ClassifyListAdapter();
    /**
     * Level-one entries from the last reply, after any audit-mode removals; the left adapter and
     * onClassifyLevel1Click index into this same list.
     */
    List<Classify> classifyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_classify);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void loadData(){
        HttpServiceGenerator.createService(ClassifyService.class)
                .getAllList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Classify>>>) t -> {
                        classifyList = t.getData();
                        if (AppConfig.getInstance().isAudit()){
                            // Each loop removes only the first match and then breaks, so the index
                            // shift caused by remove never skips an element; for example, ids [a,
                            // jiaocaitongbu, b] become [a, b].
                            for (int i = 0; i < classifyList.size(); i++) {
                                if (classifyList.get(i).getClassifyId().equals("jiaocaitongbu")){
                                    classifyList.remove(i);
                                    break;
                                }
                            }

                            for (int i = 0; i < classifyList.size(); i++) {
                                if (classifyList.get(i).getClassifyId().equals("yushuwai")){
                                    classifyList.remove(i);
                                    break;
                                }
                            }
                        }
                        renderDataView();
                });
    }

    /**
     * Selecting index 0 right after the data arrives fills the right list with the first entry's
     * children, so the screen never shows an empty right side with a non-empty left side.
     */
    private void renderDataView(){
        leftClassifyConditionAdapter.setNewData(classifyList);
        onClassifyLevel1Click(0);
    }

    private void initView(){
        setBack();
        setTitle("分类");
        setHeaderRightImageView(R.mipmap.ic_search, v->{
            Navigator.go2CourseSearch(this, "");
        });
        rcv_classify_level_1.setLayoutManager(new LinearLayoutManager(this));
        rcv_classify_level_1.setAdapter(leftClassifyConditionAdapter);
        leftClassifyConditionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onClassifyLevel1Click(position);
        });
        rcv_classify_level_2.setLayoutManager(new LinearLayoutManager(this));
        rcv_classify_level_2.setAdapter(classifyListAdapter);
        classifyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onClassifyLevel2Click(position);
        });
    }

    private void onClassifyLevel2Click(int level2Index){
        // The child is read from the left adapter's current classify, not from classifyList, so
        // level2Index matches the list shown on the right.
        Classify classify = leftClassifyConditionAdapter.getCurrentClassify().getChildren().get(level2Index);
        Navigator.go2CourseListByClassify(this, classify.getClassifyId(), classify.getName());
    }

    private void onClassifyLevel1Click(int level1Index){
        // With an empty reply, the call with 0 from renderDataView returns here instead of
        // throwing IndexOutOfBoundsException.
        if (level1Index >= classifyList.size()){
            return;
        }
        leftClassifyConditionAdapter.setCurrentClassify(classifyList.get(level1Index));
        // The right list is scrolled back to its top so a newly chosen category does not open at
        // the old scroll offset.
        rcv_classify_level_2.smoothScrollToPosition(0);
        classifyListAdapter.setNewData(classifyList.get(level1Index).getChildren());
    }
}
