/*
 * Shows the membership tab: a card image, a rights image, a horizontal book gallery and a
 * horizontal course gallery filtered by one of three subject tabs. onCreateView binds the views;
 * onActivityCreated then sets up the lists and starts one request. That request's result, kept in
 * vipMainTabInfo, fills the images, pay text and books and selects the CN subject. Until it
 * arrives, the subject tabs only change highlighting and the pay targets return early.
 * onDestroyView releases the bindings.
 */
package com.lanrafen.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.VipMainTabInfo;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ProductionService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.GalleryBookOnlyCoverAdapter;
import com.lanrafen.ui.adapter.GalleryCourseOnlyCoverAdapter;
import com.lanrafen.ui.fragment.BaseMainTabFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipInfoFragment extends BaseMainTabFragment {


    @BindView(R.id.iv_vip_card)
    ImageView iv_vip_card;
    @BindView(R.id.iv_vip_right)
    ImageView iv_vip_right;
    @BindView(R.id.rcy_book_list)
    RecyclerView rcy_book_list;
    @BindView(R.id.rcy_course_list)
    RecyclerView rcy_course_list;
    @BindView(R.id.tv_course_cn)
    TextView tv_course_cn;
    @BindView(R.id.tv_course_ma)
    TextView tv_course_ma;
    @BindView(R.id.tv_course_en)
    TextView tv_course_en;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;

    /**
     * Created once in initView and kept attached to rcy_course_list; subject changes only swap the
     * list it shows.
     */
    GalleryCourseOnlyCoverAdapter courseOnlyCoverAdapter;

    /**
     * Null until loadData succeeds; selectCourseListBySubject and go2pay check for null before
     * reading it.
     */
    VipMainTabInfo vipMainTabInfo;

    public static VipInfoFragment newInstance() {
        return new VipInfoFragment();
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab_vip, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: it creates courseOnlyCoverAdapter, which the response handler
        // reaches through selectCourseByCn.
        initView();
        loadData();
    }

    private void loadData() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the handler touches views. Only onSuccess is overridden here.
        HttpServiceGenerator
                .createService(ProductionService.class)
                .getVipMainTabInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {


                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        vipMainTabInfo = (VipMainTabInfo) apiResult.getData();
                        renderViewWithData();
                    }
                });
    }

    private void renderViewWithData() {
        // The response can arrive after the fragment is detached or its view is destroyed. Without
        // a context or a view, Glide and getResources cannot be used, so rendering is skipped.
        if (getContext() == null || getActivity() == null || getView() == null) {
            return;
        }
        Glide.with(getContext()).load(vipMainTabInfo.getCarView()).into(iv_vip_card);
        Glide.with(getContext()).load(vipMainTabInfo.getRightView()).into(iv_vip_right);
        tv_pay.setText(vipMainTabInfo.getPayBtnText());
        // The book gallery gets a fresh adapter per response, while the course gallery reuses the
        // one from initView; selecting CN then fills it with that subject's courses.
        rcy_book_list.setAdapter(new GalleryBookOnlyCoverAdapter(getActivity(), vipMainTabInfo.getBookList()));
        selectCourseByCn();
    }

    @OnClick(R.id.tv_course_cn)
    void selectCourseByCn() {
        selectCourseListBySubject("CN");
    }

    @OnClick(R.id.tv_course_ma)
    void selectCourseByMa() {
        selectCourseListBySubject("MA");
    }

    @OnClick(R.id.tv_course_en)
    void selectCourseByEn() {
        selectCourseListBySubject("EN");
    }

    /**
     * Resets all three tabs to white and then highlights only the chosen one, so the previous
     * highlight never lingers. An id other than CN, EN or MA leaves all three white.
     */
    private void selectCourseListBySubject(String subjectId) {
        tv_course_cn.setBackgroundColor(0xFFFFFFFF);
        tv_course_en.setBackgroundColor(0xFFFFFFFF);
        tv_course_ma.setBackgroundColor(0xFFFFFFFF);
        switch (subjectId) {
            case "CN":
                tv_course_cn.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_50));
                break;
            case "EN":
                tv_course_en.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_50));
                break;
            case "MA":
                tv_course_ma.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_50));
                break;
        }

        // The tab info has not arrived yet; renderViewWithData selects a subject once it does.
        if (vipMainTabInfo == null) {
            return;
        }

        // Builds a new list of the courses whose subject id equals the tab's, leaving the
        // response's own list unchanged.
        List<Course> courseList = new ArrayList<>();
        for (Course course : vipMainTabInfo.getCourseList()) {
            if (subjectId.equals(course.getSubjectId())) {
                courseList.add(course);
            }
        }

        // Sorts by read count, highest first: counts 5, 20 and 12 come out as 20, 12, 5.
        Collections.sort(courseList, (course, t1) -> {
            return t1.getReadCount() - course.getReadCount();
        });
        courseOnlyCoverAdapter.setCourseList(courseList);
    }

    private void initView() {
        getNotchParams();
        setLeftTitle("会员中心");

        LinearLayoutManager bookManager = new LinearLayoutManager(getActivity());
        bookManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_book_list.setLayoutManager(bookManager);
        new LinearSnapHelper().attachToRecyclerView(rcy_book_list);

        LinearLayoutManager courseManager = new LinearLayoutManager(getActivity());
        courseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_course_list.setLayoutManager(courseManager);
        new LinearSnapHelper().attachToRecyclerView(rcy_course_list);
        courseOnlyCoverAdapter = new GalleryCourseOnlyCoverAdapter(getActivity());
        rcy_course_list.setAdapter(courseOnlyCoverAdapter);

        // The ll_audit block is hidden when AppConfig reports audit mode and shown otherwise.
        ll_audit.setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getBottomNavText() {
        return "会员";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_vip_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_vip_unselect;
    }

    @Override
    public void onDestroyView() {
        // The null check plus reset keeps unbind to a single call, since a second call on the same
        // Unbinder throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_vip_card, R.id.tv_pay})
    void go2pay() {
        // Ignores the tap until the tab info has loaded; both iv_vip_card and tv_pay route here.
        if (vipMainTabInfo == null) {
            return;
        }
        Navigator.go2VipInfoActivity(getContext(), vipMainTabInfo.getProduction().getProductionId());
    }
}
