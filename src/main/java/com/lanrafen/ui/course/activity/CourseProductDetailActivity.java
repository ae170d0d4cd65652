/*
 * Shows one course product: it fetches the details for the course id passed in the intent, then
 * fills in the album image, name, description, price, play count, a rich-text description in a web
 * view and the course's video list. The data is fetched again on every onResume, so the bought
 * flag, which picks the pay or the play button, is re-read each time the screen comes back. Clicks
 * lead to order confirmation, playback, feedback, a scroll back to the top and a dialog with the
 * refund rules. courseProduct stays null until the first response arrives, and the pay and play
 * handlers read it.
 */
package com.lanrafen.ui.course.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.CourseProduct;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.VideoListAdapterWithNoHeader;
import com.lanrafen.ui.widget.MyWebViewNoScroll;
import com.lanrafen.utils.NumberUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseProductDetailActivity extends BaseActivity {
    /**
     * Shown unchanged as the message of the dialog opened by refundRule.
     */
    public static final String refundRuleMessage = "视频课程退费规则\n" +
            "\n" +
            "尊敬的用户，\n" +
            "\n" +
            "我们致力于为您提供高质量的教育内容和满意的学习体验。如果您对我们的视频课程不完全满意，我们提供以下退费规则：\n" +
            "\n" +
            "退费时间限制：自课程购买之日起24小时内，您可以申请全额退款。\n" +
            "退款流程：如需退款，请联系我们的客服团队协助您处理。\n" +
            "联系方式：\n" +
            "微信号：service_demo01\n" +
            "请提供您的购买凭证和注册信息以便我们确认您的订单。\n" +
            "我们将尽快处理您的退款请求，并在确认后的3-5个工作日内退还至您的支付账户。\n" +
            "\n" +
            "感谢您对我们的支持，我们期待为您提供更多优质服务。";
    /**
     * Set from each loadData response and replaced on every resume; null before the first
     * response.
     */
    private CourseProduct courseProduct;
    /**
     * Re-read from the intent on each load; it is 0 when the extra is missing.
     */
    private long courseId;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.iv_album)
    ImageView iv_album;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;
    @BindView(R.id.tv_validity_days)
    TextView tv_validity_days;
    @BindView(R.id.webView)
    MyWebViewNoScroll webView;
    @BindView(R.id.rcv_video_list)
    RecyclerView rcv_video_list;
    /**
     * Created with the activity and kept for its whole life; renderData only pushes new video
     * lists into it.
     */
    VideoListAdapterWithNoHeader videoListAdapter = new VideoListAdapterWithNoHeader();
    private CourseService courseService;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    /**
     * The "courseId" key written here must match the key loadData reads back.
     */
    public static Intent getCallingIntent(Context context, long courseId) {
        Intent intent = new Intent(context, CourseProductDetailActivity.class);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_product);
        ButterKnife.bind(this);
        setBack();
        // Created before initView and before the first onResume, so loadData always has a service
        // to call.
        courseService = HttpServiceGenerator.createService(CourseService.class);
        initView();
    }

    /**
     * init view
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv_video_list.setLayoutManager(manager);
        rcv_video_list.setAdapter(videoListAdapter);
        setScrollChangeListener();
        // Starts hidden; only the scroll listener below can make it visible.
        iv_top.setVisibility(View.GONE);
    }

    private void setScrollChangeListener() {
        // View.setOnScrollChangeListener exists from API 23 (M) on, so on older devices no
        // listener is set and the back-to-top button stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            scroll_view.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The threshold is 300 pixels of vertical scroll: scrollY 299 keeps the button
                // hidden, while 300 or more shows it.
                if (scrollY < 300) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * render data to view
     */
    private void renderData() {
        Glide.with(this).load(courseProduct.getCourse().getAlbumImageUrl()).into(iv_album);
        tv_name.setText(courseProduct.getCourse().getName());
        tv_description.setText(courseProduct.getCourse().getDescription());
        // Concatenating with "" turns the amount into its default text form before it is set.
        tv_price.setText(courseProduct.getProduction().getAmountAndroid() + "");
        tv_pay.setText("¥" + courseProduct.getProduction().getAmountAndroid() + "购买");
        tv_read_count.setText(NumberUtil.abbreviation(courseProduct.getCourse().getReadCount()) + "次播放");
        // The validity label shows only when the days value is null or 0; any other value, such as
        // 30, hides it. The null test comes first so the second comparison never unboxes a null.
        if (courseProduct.getProduction().getValidityDays() != null && courseProduct.getProduction().getValidityDays() != 0) {
            tv_validity_days.setVisibility(View.GONE);
        } else {
            tv_validity_days.setVisibility(View.VISIBLE);
        }
        // matches() requires the whole string to be a web URL. In that case the page is loaded.
        // Any other text is treated as HTML markup with a null base URL.
        if (Patterns.WEB_URL.matcher(courseProduct.getProduction().getRichText()).matches()) {
            webView.loadUrl(courseProduct.getProduction().getRichText());
        } else {
            webView.loadDataWithBaseURL(null, courseProduct.getProduction().getRichText(), "text/html", "utf-8", null);
        }
        // Exactly one of the pay and play buttons is visible, chosen by the bought flag.
        if (courseProduct.isBought()) {
            tv_pay.setVisibility(View.GONE);
            tv_play.setVisibility(View.VISIBLE);
        } else {
            tv_play.setVisibility(View.GONE);
            tv_pay.setVisibility(View.VISIBLE);
        }
        videoListAdapter.updateData(courseProduct.getCourse().getVideoList());
    }

    /**
     * load data from network
     */
    private void loadData() {
        courseId = getIntent().getLongExtra("courseId", 0);
        // The request runs on the IO scheduler and its result comes back on the main thread, so
        // renderData can touch views. The data is cast to CourseProduct without a check.
        courseService.getCourseProductDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) result -> {
                    courseProduct = (CourseProduct) result.getData();
                    renderData();
                });
    }

    @OnClick(R.id.tv_pay)
    void go2pay() {
        // Hands only the production part of the product to the order confirmation screen.
        Navigator.go2ConfirmOrderActivity(this, courseProduct.getProduction());
    }

    @OnClick(R.id.tv_play)
    void go2play() {
        Navigator.go2CourseDetailPlay(this, courseProduct.getCourse().getCourseType(), courseProduct.getCourse().getCourseId());
    }

    @OnClick(R.id.ll_kefu)
    void go2kefu() {
        Navigator.go2feedback(this);
    }

    @OnClick(R.id.iv_top)
    void goTop() {
        // Once scrollY drops below 300, the scroll listener hides this button again.
        scroll_view.smoothScrollTo(0, 0);
    }


    @OnClick(R.id.ll_refund_rule)
    void refundRule() {
        new AlertDialog.Builder(this).setMessage(refundRuleMessage).show();
    }
}
