/*
 * Keeps the logged-in User in a static field backed by SharePreferencesUtils, with date-based VIP
 * checks and a profile refresh through UserService. saveUser and loginOut update the field and
 * storage together. loginOut also posts a UserLoginMessageEvent carrying null.
 */
package com.lanrafen.data;

import com.lanrafen.bean.User;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserData {

    private UserData() {
    }

    private static User mUser;

    public static void saveUser(User user) {
        mUser = user;
        SharePreferencesUtils.saveUser(user);
    }

    public static User getCurrentUser() {
        if (mUser == null) {
            mUser = SharePreferencesUtils.getUser();
        }
        return mUser;
    }

    public static boolean isLogin() {
        return getCurrentUser() != null;
    }

    public static boolean isVip() {

        // Reads the field directly, so it returns false until getCurrentUser or saveUser has
        // filled it; VIP lasts while now is before vipDate.
        if (mUser == null || mUser.getVipDate() == null) {
            return false;
        }

        return new Date().before(mUser.getVipDate());
    }

    public static boolean isCibnVip() {
        if (mUser == null || mUser.getCibnDate() == null) {
            return false;
        }

        return new Date().before(mUser.getCibnDate());
    }

    public static void loginOut() {
        mUser = null;
        SharePreferencesUtils.saveUser(null);
        EventBus.getDefault().post(new UserLoginMessageEvent(null));
    }

    public static Observable<ApiResult<User>> refreshUser() {
        // Returns the request without saving the result; subscribers receive the raw ApiResult.
        return HttpServiceGenerator.createService(UserService.class)
                .getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static boolean getTextbookPaymentStatus(String bookId) {
        if (!UserData.isLogin()) {
            return false;
        }

        // isLogin has just loaded mUser through getCurrentUser, so mUser is non-null from here on.
        if (UserData.isVip()) {
            return true;
        }

        //如果有额外购买清单
        return mUser.getBookIdList().contains(bookId);

    }
}
