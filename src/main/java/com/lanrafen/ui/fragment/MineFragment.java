/*
 * Shows the personal-centre tab: a header with avatar, crown, VIP period, nick name and phone, a
 * set of function rows, and two preference switches. On activity creation it labels every row,
 * restores the switches from SharePreferencesUtils, registers with the default EventBus and draws
 * the logged-in or logged-out header from UserData.getCurrentUser(). Later login changes arrive as
 * UserLoginMessageEvent and redraw the same header through the shared user field. ButterKnife
 * wires clicks on rows and header views, which hand off to Navigator or to web pages. onDestroy
 * releases the bindings and the bus registration together.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.utils.SharePreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMainTabFragment {
    /**
     * The fuc_* fields are rows that each hold a tv_function and an iv_function child. setFuc
     * fills those children, so every row layout must contain both ids.
     */
    @BindView(R.id.fuc_delete_ad)
    View fuc_delete_ad;//会员信息

    @BindView(R.id.fuc_check_version)
    View fuc_check_version;//检查更新

    @BindView(R.id.fuc_about_us)
    View fuc_about_us;//关于我们

    @BindView(R.id.fuc_feedback)
    View fuc_feedback;//意见反馈

    @BindView(R.id.fuc_privacy_policy)
    View fuc_privacy_policy;//隐私政策

    @BindView(R.id.fuc_grade)
    View fuc_grade;//选择年级

    @BindView(R.id.fuc_my_textbook)
    View fuc_my_textbook;

    @BindView(R.id.fuc_my_favorite)
    View fuc_my_favorite;//我的收藏

    @BindView(R.id.fuc_my_order)
    View fuc_my_order;//我的订单

    @BindView(R.id.fuc_report)
    View fuc_report;//未成年人举报


    /**
     * Avatar, nick name and phone all route their clicks to onAvatarClick, so the whole header
     * acts as one login or profile target.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.iv_crown)
    ImageView iv_crown;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Both switches are loaded from SharePreferencesUtils in initView and written back in
     * onSwitchCheck.
     */
    @BindView(R.id.sw_notification)
    SwitchCompat sw_notification;//允许推送通知

    @BindView(R.id.sw_recommend)
    SwitchCompat sw_recommend;//关联推荐


    /**
     * Takes no arguments and no Bundle, so all displayed state comes from UserData and
     * preferences.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Set in onCreateView and released in onDestroy. It stays null if the view was never created,
     * which is why onDestroy checks it.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Fills every @BindView field and attaches the @OnClick and @OnCheckedChanged handlers. No
        // bound field may be used before this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * User last rendered. It is set from UserData on start and from each login event.
     * renderLoginView dereferences it, so it must be non-null whenever that method runs.
     */
    private User user;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first because it relies on the views bound in onCreateView. The header is
        // drawn only after the rows are labelled. Registering here pairs with the unregister in
        // onDestroy.
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        user = UserData.getCurrentUser();
        if (user == null) {
            renderUnLoginView();
        } else {
            renderLoginView();
        }
    }

    /**
     * Draws the header for a logged-in user and needs user to be non-null. Glide shows
     * login_avatar while loading, when the avatar URL is null (fallback) and when loading fails.
     * For a non-VIP the crown is INVISIBLE, so it keeps its space, unlike the GONE used when
     * logged out.
     */
    private void renderLoginView() {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.login_avatar)
                .fallback(R.mipmap.login_avatar)
                .error(R.mipmap.login_avatar);
        Glide.with(this)
                .load(user.getAvatarUrl()).apply(requestOptions).into(iv_avatar);
        iv_crown.setVisibility(UserData.isVip() ? View.VISIBLE : View.INVISIBLE);
        if (!UserData.isVip()) {
            tv_vip_status.setText(R.string.not_vip);
        } else {
            // Both VIP dates use a year年month月day日 pattern with two-digit month and day. The two
            // dates are joined by a tilde with two spaces on each side.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String beginTime = sdf.format(user.getVipDateBegin());
            String endTime = sdf.format(user.getVipDate());
            String vipStatus = beginTime + "  ~  " + endTime;
            tv_vip_status.setText(vipStatus);
        }
        tv_phone.setText(UserData.getCurrentUser().getPhoneNumber());
        // TextUtils.isEmpty treats both null and an empty string as unset, and shows the
        // no_setting text in either case.
        if (TextUtils.isEmpty(UserData.getCurrentUser().getNickName())) {
            tv_nick_name.setText(R.string.no_setting);
        } else {
            tv_nick_name.setText(UserData.getCurrentUser().getNickName());
        }
    }

    /**
     * Logged-out header: fixed avatar image, crown removed from layout, and prompt strings in
     * place of nick name and phone.
     */
    private void renderUnLoginView() {
        iv_avatar.setImageResource(R.mipmap.un_login_avatar);
        iv_crown.setVisibility(View.GONE);
        tv_vip_status.setText(R.string.not_vip);
        tv_nick_name.setText(R.string.click_login);
        tv_phone.setText(R.string.use_more_func);
    }

    private void initView() {
        getNotchParams();
        setLeftTitle("个人中心");

        setFuc(fuc_delete_ad, getString(R.string.open_vip), R.mipmap.ic_fuc_vip);
        setFuc(fuc_grade, getString(R.string.grade), R.mipmap.ic_fuc_grade);
        setFuc(fuc_check_version, getString(R.string.check_new_version), R.mipmap.ic_fuc_check);
        setFuc(fuc_about_us, getString(R.string.about_us), R.mipmap.ic_fuc_about_us);
        setFuc(fuc_feedback, getString(R.string.feedback), R.mipmap.ic_fuc_feedback);
        setFuc(fuc_privacy_policy, getString(R.string.privacy_policy), R.mipmap.ic_fuc_privacy);
        setFuc(fuc_my_textbook, "我的教材", R.mipmap.ic_book_list);
        setFuc(fuc_my_favorite, "我的收藏", R.mipmap.ic_favorite);
        setFuc(fuc_my_order, "我的订单", R.mipmap.ic_order);
        setFuc(fuc_report, "未成年人举报", R.mipmap.ic_kefu);

        // The checked-change listeners are already attached by binding. If a stored value differs
        // from the layout's initial state, this call fires onSwitchCheck, which writes the same
        // value back.
        sw_notification.setChecked(SharePreferencesUtils.allowNotification());
        sw_recommend.setChecked(SharePreferencesUtils.allowRecommend());

    }


    /**
     * Looks the two children up inside the given row only. If a row lacks either id, findViewById
     * returns null and the setter here throws.
     */
    private void setFuc(View view, String name, int resId) {
        TextView textView = view.findViewById(R.id.tv_function);
        textView.setText(name);

        ImageView imageView = view.findViewById(R.id.iv_function);
        imageView.setImageResource(resId);
    }

    /**
     * unbind clears every bound field. Unregistering in the same place stops
     * onUserLoginStatusChange, which writes to those fields.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.fuc_feedback)
    void feedback() {
        Navigator.go2feedback(getActivity());
    }

    @OnClick(R.id.fuc_about_us)
    void aboutUs() {
        // The page address is a fixed host joined with a path taken from string resources. The
        // title comes from the same resource as the row label.
        startActivity(CommonWebViewActivity.getInitIntent(getContext(), getString(R.string.about_us),
                "http://www.app-portal.example" + getString(R.string.aboutus_html), true, true));
    }

    @OnClick(R.id.fuc_privacy_policy)
    void privacy() {
        startActivity(CommonWebViewActivity.getInitIntent(getContext(), getString(R.string.privacy_policy)
                , "http://www.app-portal.example" + getString(R.string.privacypolicy_html), true, true));
    }

    /**
     * Casts the host to BaseActivity and its application to MyApplication, so this fragment must
     * live in such an activity.
     */
    @OnClick(R.id.fuc_check_version)
    void checkVersion() {
        //检查版本更新
        ((MyApplication) getActivity().getApplication()).checkNewVersion((BaseActivity) getActivity(), true);
    }

    /**
     * This row is labelled open_vip and opens the VIP info screen.
     */
    @OnClick(R.id.fuc_delete_ad)
    void deleteAd() {
        Navigator.go2VipInfoActivity(getActivity());
    }

    @OnClick(R.id.fuc_grade)
    void gradeSelect() {
        Navigator.go2GradeSelect(getActivity());
    }


    /**
     * Reuses the feedback screen, prefilled with a fixed report message.
     */
    @OnClick(R.id.fuc_report)
    void setFuc_report(){
        Navigator.go2feedbackWithMessage(getActivity(),"我是未成年人，我要举报！");
    }

    /**
     * Shared by avatar, nick name and phone. It opens password login when logged out and the user
     * centre otherwise.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_nick_name, R.id.tv_phone})
    void onAvatarClick() {
        if (!UserData.isLogin()) {
            Navigator.LoginWithPasswordActivity(getContext());
        } else {
            Navigator.go2UserCenterActivity(getContext());
        }
    }

    /**
     * Delivered on the main thread whatever thread posts it, so it may touch views. A null user in
     * the event means logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent event) {
        user = event.getUser();
        if (user == null) {
            renderUnLoginView();
        } else {
            renderLoginView();
        }
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_mine_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_mine_unselect;
    }

    @Override
    public String getBottomNavText() {
        // getString needs the fragment to be attached. Before that, a literal label is returned
        // instead.
        if (isAdded()) {
            return getString(R.string.user_center);
        }
        return "我的";
    }


    /**
     * iv_checkin has no field here, only this handler.
     */
    @OnClick(R.id.iv_checkin)
    void go2CheckIn() {
        Navigator.go2CheckInActivity(getActivity());
    }

    @OnClick(R.id.fuc_my_favorite)
    public void go2favorite() {
        // Favourites require login, and logged-out users only get a toast. Orders and textbooks
        // navigate without this check.
        if (!UserData.isLogin()) {
            ToastUtils.showShort(getString(R.string.suggest_login));
        } else {
            Navigator.go2FavoriteActivity(getContext());
        }
    }

    @OnClick(R.id.fuc_my_order)
    public void go2order() {
        Navigator.go2myTradeOrderActivity(getContext());
    }


    @OnClick(R.id.fuc_my_textbook)
    public void go2myTextbook() {
        Navigator.go2myTextbookActivity(getContext());
    }

    /**
     * One handler serves both switches, told apart by view id. Each change is persisted at once,
     * including changes made by setChecked in initView.
     */
    @OnCheckedChanged({R.id.sw_notification, R.id.sw_recommend})
    public void onSwitchCheck(CompoundButton view, boolean isCheck) {
        switch (view.getId()) {
            case R.id.sw_notification:
                view.setChecked(isCheck);
                SharePreferencesUtils.setAllowNotification(isCheck);
                break;
            case R.id.sw_recommend:
                view.setChecked(isCheck);
                SharePreferencesUtils.setAllowRecommend(isCheck);
        }
    }
}
