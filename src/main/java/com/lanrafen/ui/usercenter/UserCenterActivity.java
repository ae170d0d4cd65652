/*
 * Lets the current user edit nickname, gender, birthday and avatar on a local User object, and
 * sends that object to the server only when the title bar's right action is tapped. onCreate reads
 * the user from UserData, binds the views, renders them and builds the UserService. Each editor
 * (gender dialog, date picker, avatar dialog, nickname watcher) changes the shared user field and
 * then re-renders, so the screen always mirrors that object. On a successful save the returned
 * user is stored and a UserLoginMessageEvent is posted.
 */
package com.lanrafen.ui.usercenter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.SelectAvatarAdapter;
import com.lanrafen.ui.widget.dialog.SelectAvatarDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class UserCenterActivity extends BaseActivity implements SelectAvatarAdapter.OnAvatarClickListener, TextWatcher {

    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.et_nickName)
    EditText et_nickName;

    /**
     * The index is the User gender code: 0 is the unset value and 1 and 2 are the two choices.
     * Both renderUserInfoView and the choice dialog index this array directly, so the gender must
     * stay within 0..2.
     */
    String[] genders = {"未知", "男生", "女生"};

    /**
     * Built on the first avatar tap and reused after that; onAvatarClick dismisses it.
     */
    SelectAvatarDialog selectAvatarDialog;
    /**
     * Working copy that every handler edits in place; saveUserInfo sends it as it stands.
     */
    User user;
    UserService userService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

        setBack();
        setTitle("个人中心");
        // Tapping the right-hand title action is the only path that sends the edits to the server.
        setRightTitle("保存", view1 -> saveUserInfo());

        // Must be set before renderUserInfoView runs, because that method reads every field from
        // it.
        user = UserData.getCurrentUser();

        // Views have to be bound before the render writes into them.
        ButterKnife.bind(this);
        renderUserInfoView();

        userService = HttpServiceGenerator.createService(UserService.class);

        // Added after the first render, so filling in the stored nickname in onCreate does not
        // reach afterTextChanged. Later re-renders do trigger it, and it only writes the same text
        // back.
        et_nickName.addTextChangedListener(this);
    }

    private void renderUserInfoView() {
        et_nickName.setText(TextUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());

        // Gender 0 leaves the text empty and shows the first label as a hint, so the unset state
        // looks like a placeholder rather than a chosen value.
        if (user.getGender() == 0) {
            tv_gender.setText("");
            tv_gender.setHint(genders[user.getGender()]);
        } else {
            tv_gender.setText(genders[user.getGender()]);
        }

        if (TextUtils.isEmpty(user.getBirthday())) {
            tv_birthday.setText("");
            tv_birthday.setHint("点击设置");
        } else {
            tv_birthday.setText(user.getBirthday());
        }
        //加载头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.un_login_avatar)
                .fallback(R.mipmap.un_login_avatar)
                .error(R.mipmap.un_login_avatar);

        // A null URL shows the fallback drawable and a failed load shows the error drawable; both
        // are the logged-out avatar.
        Glide.with(this).load(user.getAvatarUrl())
                .apply(options)
                .into(iv_avatar);

    }

    @OnClick(R.id.tv_gender)
    void showChoiceGenderDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The current gender pre-selects its row, and the tapped row index is stored directly as
        // the new gender code.
        builder.setSingleChoiceItems(genders, user.getGender(), (dialog, which) -> {
            this.user.setGender(which);
            renderUserInfoView();
            dialog.dismiss();
        });

        builder.show();
    }

    @OnClick(R.id.tv_birthday)
    void showDataPickerDialog() {

        int year;
        int month;
        int day;

        Calendar calendar = Calendar.getInstance();
        // With no birthday set, the picker opens on today's month and day, 18 years back.
        if (TextUtils.isEmpty(user.getBirthday())) {
            year = calendar.get(Calendar.YEAR) - 18;
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // A stored birthday is year, month and day joined by '-', with a 1-based month; a
            // month part of 3 becomes Calendar index 2.
            String[] dates = user.getBirthday().split("-");
            year = Integer.parseInt(dates[0]);
            month = Integer.parseInt(dates[1]) - 1;
            day = Integer.parseInt(dates[2]);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (dataPicker, selectYear, selectMonth, selectDay) -> {

            // Picker months are 0-based, so +1 restores the 1-based form. Parts are not
            // zero-padded: month index 2 with day 9 ends in "-3-9", which the split above reads
            // back.
            String birthDay = selectYear + "-" + (selectMonth + 1) + "-" + selectDay;

            this.user.setBirthday(birthDay);
            renderUserInfoView();

        }, year, month, day);

        datePickerDialog.show();
    }

    @OnClick(R.id.iv_avatar)
    void selectAvatarDialog() {

        if (selectAvatarDialog == null) {

            selectAvatarDialog = new SelectAvatarDialog(this, this, this.user.getAvatarUrl());

        } else {
            // When the dialog is reused, it is given the current URL so it reflects any avatar
            // chosen since it was built.
            selectAvatarDialog.setUserAvatarUrl(this.user.getAvatarUrl());
        }

        selectAvatarDialog.show();
    }

    /**
     * Called by the avatar adapter when an image is picked; stores the URL, closes the dialog and
     * reloads the avatar view.
     */
    @Override
    public void onAvatarClick(String url) {

        this.user.setAvatarUrl(url);

        if (selectAvatarDialog != null) {
            selectAvatarDialog.dismiss();
        }

        renderUserInfoView();
    }

    @OnClick(R.id.tv_logout)
    void logout() {

        // Clears the stored login and closes the screen; unsaved edits are not sent.
        UserData.loginOut();
        finish();
    }

    @OnClick(R.id.ll_account_del)
    void accountDel() {
        Navigator.go2AccountDelHintActivity(this);
    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread. Only
     * onNext is overridden, so errors go to SimpleObserver2's own handling.
     */
    void saveUserInfo() {

        // 修改用户信息
        userService.updateUserInfo(this.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult<User>>() {
                    @Override
                    public void onNext(ApiResult<User> userApiResult) {
                        // The server's copy is what gets persisted, while the posted event carries
                        // this screen's edited object (the outer field, not this local).
                        User user = userApiResult.getData();
                        UserData.saveUser(user);
                        ToastUtils.showShort("用户保存成功");
                        EventBus.getDefault().post(new UserLoginMessageEvent(UserCenterActivity.this.user));
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit copies the whole field text into the nickname, so user always holds what is on
        // screen.
        this.user.setNickName(s.toString());
    }
}
