/*
 * Builds the home screen as one multi-type list. The constructor maps view types 0 to 5 to
 * layouts, and convert sends each HomeItem by its type to a binder that casts item.getData() to
 * the payload that type expects: a keyword String for 0, a List<Banner> for 1, nothing for 2, a
 * CourseHome.RecommendBean for 3, a List<Course> for 4 and nothing for 5. Whoever builds the
 * HomeItem list must pair each type with the matching payload, or the cast fails with
 * ClassCastException when the row is bound. Every tap is routed through Navigator using the
 * adapter's mContext.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Course;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.UserData;
import com.lanrafen.http.data.CourseHome;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.HomeItem;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.lanrafen.utils.NumberUtil;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

/**
 * 首页UI看这个文件
 */
public class CourseHomeAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {

    /**
     * The type numbers registered here are the same literals that convert switches on, so a new
     * row kind needs both a layout here and a case there.
     */
    public CourseHomeAdapter(List<HomeItem> data) {
        super(data);
        addItemType(0, R.layout.ll_search);
        addItemType(1, R.layout.home_item_banner);

        addItemType(2, R.layout.home_item_course_nav);

        addItemType(3, R.layout.home_item_course_header);
        addItemType(4, R.layout.home_item_course_cell);

        addItemType(5, R.layout.tv_find_all_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        // Item types outside 0 to 5 match no case and get no binding from this method.
        switch (item.getItemType()) {
            case 5:
                convertCourseHomeFooter(helper, item);
                break;
            case 4:
                convertCourseListView(helper, item);
                break;
            case 3:
                convertCourseListHeaderView(helper, item);
                break;
            case 2:
                covertCourseNavView(helper, item);
                break;
            case 1:
                covertBannerView(helper, item);
                break;
            case 0:
                convertSearchView(helper, item);
                break;
        }
    }

    /**
     * The footer row carries no data; its whole row opens the all-courses screen.
     */
    private void convertCourseHomeFooter(BaseViewHolder helper, HomeItem item) {
        helper.itemView.setOnClickListener(v -> Navigator.go2AllCourseActivity(mContext));
    }

    /**
     * A course row shows one or two courses side by side. The list must hold at least one course,
     * since get(0) throws on an empty list, and anything past index 1 is not shown: a list of
     * three fills both slots with courses 0 and 1 and drops the third.
     */
    private void convertCourseListView(BaseViewHolder helper, HomeItem item) {
        List<Course> courseList = (List<Course>) item.getData();

        Course course1 = courseList.get(0);
        Glide.with(mContext).load(course1.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover));
        ((TextView) helper.getView(R.id.tv_course_name)).setText(course1.getName());
        helper.getView(R.id.ll_course_1).setOnClickListener(v -> Navigator.go2CourseDetailPlay(mContext, course1.getCourseType(), course1.getCourseId()));
        ((TextView) helper.getView(R.id.tv_read_count)).setText(NumberUtil.abbreviation(course1.getReadCount()));
        helper.getView(R.id.ll_course_1).setOnClickListener(v -> Navigator.go2CourseDetailPlay(mContext, course1.getCourseType(), course1.getCourseId()));

        // INVISIBLE rather than GONE keeps the empty second slot's space in the layout.
        if (courseList.size() == 1) {
            helper.getView(R.id.ll_course_2).setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back to VISIBLE on every two-course bind, because a reused holder
            // may still carry INVISIBLE from an earlier one-course row.
            helper.getView(R.id.ll_course_2).setVisibility(View.VISIBLE);
            Course course2 = courseList.get(1);
            Glide.with(mContext).load(course2.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover_2));
            ((TextView) helper.getView(R.id.tv_course_name_2)).setText(course2.getName());
            helper.getView(R.id.ll_course_2).setOnClickListener(v -> Navigator.go2CourseDetailPlay(mContext, course2.getCourseType(), course2.getCourseId()));
            ((TextView) helper.getView(R.id.tv_read_count_2)).setText(NumberUtil.abbreviation(course2.getReadCount()));
            helper.getView(R.id.ll_course_2).setOnClickListener(v -> Navigator.go2CourseDetailPlay(mContext, course2.getCourseType(), course2.getCourseId()));
        }


    }

    /**
     * The section header shows the classify name, and tapping it opens the course list for that
     * classify with both its id and its name.
     */
    private void convertCourseListHeaderView(BaseViewHolder helper, HomeItem item) {
        CourseHome.RecommendBean recommend = (CourseHome.RecommendBean) item.getData();
        ((TextView) helper.getView(R.id.tv_classify_name)).setText(recommend.getClassify().getName());
        helper.itemView.setOnClickListener(v -> Navigator.go2CourseListByClassify(mContext, recommend.getClassify().getClassifyId(), recommend.getClassify().getName()));
    }

    private void covertCourseNavView(BaseViewHolder helper, HomeItem item) {
        // In audit mode, as reported by AppConfig, the all-courses entry is removed with GONE so
        // it takes no space. Otherwise it is shown.
        helper.getView(R.id.ll_all_course).setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_all_course).setOnClickListener(v -> Navigator.go2AllCourseActivity(mContext));
        // Favorites need a logged-in user. When no user is logged in, a short toast with the login
        // hint appears and nothing is opened.
        helper.getView(R.id.ll_favorite).setOnClickListener(v -> {
            if (!UserData.isLogin()) {
                ToastUtils.showShort(mContext.getString(R.string.suggest_login));
                return;
            }

            Navigator.go2FavoriteActivity(mContext);
        });
        helper.getView(R.id.ll_all_classify).setOnClickListener(v -> Navigator.go2AllClassifyActivity(mContext));
        helper.getView(R.id.ll_idiom).setOnClickListener(v -> Navigator.go2idiomActivity(mContext));
    }

    /**
     * The click listener captures the same bannerList that is handed to setPages, so the page
     * position indexes straight into it. Position 2 sends the third banner's click type and params
     * to Navigator.jumpByClickType.
     */
    private void covertBannerView(BaseViewHolder helper, HomeItem item) {
        List<Banner> bannerList = (List<Banner>) item.getData();
        MZBannerView banner = helper.getView(R.id.banner);
        banner.setBannerPageClickListener((view, position) -> {
            Navigator.jumpByClickType(mContext, bannerList.get(position).getClickType(), bannerList.get(position).getClickParams());
        });
        // BannerViewHolder::new serves as the factory for each page's holder.
        banner.setPages(bannerList, BannerViewHolder::new);
    }

    /**
     * The search row shows the keyword carried as the item's data, and a tap passes that same
     * string to the search screen.
     */
    private void convertSearchView(BaseViewHolder helper, HomeItem item) {
        ((TextView) helper.getView(R.id.tv_keyword)).setText((String) item.getData());
        helper.itemView.setOnClickListener(v -> Navigator.go2CourseSearch(mContext, (String) item.getData()));
    }

}
