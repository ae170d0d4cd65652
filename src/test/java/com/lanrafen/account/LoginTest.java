/*
 * Drives the login and registration screens through Robolectric, opening each one from the Mine
 * tab and checking both the screens and the account state held by UserData. Before acting, most
 * tests read how many answers the server has given for an endpoint and status. They can then wait
 * for exactly the new request instead of a fixed time. The SMS tests read the code the server
 * issued for a phone number from the server's record rather than typing a known value.
 */
package com.lanrafen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.login.LoginWithSmsActivity;
import com.huawei.hms.support.hwid.HuaweiIdSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13–J15 and the login rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    /** J13: the Mine header opens password login; the server checks the AES-encrypted password. */
    @Test
    public void passwordLoginFromMineTab() {
        MineFragment mine = openMineTab();
        Activity login = loginFromMine(mine, "13800000001", "123456");
        waitUntil(login::isFinishing);
        // UserData is checked first and the header text is awaited afterwards, because the Mine
        // tab's display is polled with waitUntil rather than assumed to match UserData at the
        // moment the login screen finishes.
        assertEquals("小明", UserData.getCurrentUser().getNickName());
        waitUntil(() -> texts(mine.getView()).contains("小明\n"));
        assertTrue(texts(mine.getView()).contains("13800000001"));
    }

    /** J14: on a Huawei phone the Huawei ID button shows; sign-in is unavailable, so SMS login opens. */
    @Test
    public void huaweiIdFallsBackToSmsLogin() throws Exception {
        huaweiDevice();
        MineFragment mine = openMineTab();
        click(mine.getView().findViewById(R.id.iv_avatar));
        Activity login = launch(awaitStarted());
        View huawei = login.findViewById(R.id.iv_huawei_login);
        assertEquals(View.VISIBLE, huawei.getVisibility());
        click(huawei);
        Intent signIn = awaitStarted();
        assertStarted(HuaweiIdSignInActivity.class, signIn);
        Activity hms = launch(signIn);
        // Robolectric does not deliver activity results by itself, so the sign-in screen's result
        // code and intent are handed back to the login activity by hand. The login screen must
        // react by starting SMS login and finishing.
        shadowOf(login).receiveResult(signIn, shadowOf(hms).getResultCode(), shadowOf(hms).getResultIntent());
        assertStarted(LoginWithSmsActivity.class, awaitStarted());
        assertTrue(login.isFinishing());
        // Falling back to SMS login must leave nobody logged in.
        assertFalse(UserData.isLogin());
    }

    /** J15: a new number registers with the code the server sent, then sets a password it can log in with. */
    @Test
    public void smsRegistrationWithPassword() {
        MineFragment mine = openMineTab();
        click(mine.getView().findViewById(R.id.tv_nick_name));
        Activity login = launch(awaitStarted());
        click(login.findViewById(R.id.tv_new_user_register));
        Activity sms = launch(awaitStarted());
        String phone = "13900000715";
        type(root(sms), R.id.et_phone_number, phone);
        click(sms.findViewById(R.id.tv_send_sms));
        // The code exists only once the server has recorded it for this number. The second wait,
        // for the send button's label to change to its resend text, shows the app handled the
        // server's reply before the code is typed.
        waitUntil(() -> server.smsCode(phone) != null);
        waitUntil(() -> text(sms, R.id.tv_send_sms).startsWith("重新获取"));
        type(root(sms), R.id.et_sms_code, server.smsCode(phone));
        click(sms.findViewById(R.id.tv_submit));
        // A valid code for a new number brings up the set-password dialog. Its fields are found
        // through the dialog window's decor view, not the activity's layout.
        Dialog setPassword = dialog(AlertDialog.class);
        type(setPassword.getWindow().getDecorView(), R.id.et_password, "pw7715");
        click(setPassword.findViewById(R.id.tv_set));
        waitUntil(sms::isFinishing);
        waitUntil(() -> texts(mine.getView()).contains(phone));
        assertEquals(phone, UserData.getCurrentUser().getPhoneNumber());

        // Logging out and back in with the new password shows the password set in the dialog
        // reached the server, not just the local state.
        UserData.loginOut();
        Activity again = loginFromMine(mine, phone, "pw7715");
        waitUntil(again::isFinishing);
        assertTrue(UserData.isLogin());
    }

    /** A wrong password is refused by the server; the user stays logged out on the login screen. */
    @Test
    public void wrongPasswordIsRefused() {
        MineFragment mine = openMineTab();
        // The refusal count is read before the login, so the wait below fires on this login's 400
        // answer and not on an earlier one.
        int refused = answered("user/loginWithPassword", 400);
        Activity login = loginFromMine(mine, "13800000001", "654321");
        waitUntil(() -> answered("user/loginWithPassword", 400) > refused);
        // One more frame lets the app handle the refusal before the screen and the login state are
        // checked.
        frame();
        assertFalse(login.isFinishing());
        assertFalse(UserData.isLogin());
    }

    /** A wrong code is refused; an empty phone field sends nothing. */
    @Test
    public void smsCodeRules() {
        MineFragment mine = openMineTab();
        // Both counts are read before any tap. The summed check further down then proves that
        // neither the password screen's submit nor the send-code button reached the server while
        // the phone field was empty.
        int codes = answered("user/smsCode", 0);
        int logins = answered("user/loginWithPassword", 400);
        click(mine.getView().findViewById(R.id.tv_nick_name));
        Activity login = launch(awaitStarted());
        click(login.findViewById(R.id.tv_submit));
        assertEquals("手机号码不能为空", toast());
        click(login.findViewById(R.id.tv_sms_login));
        Activity sms = launch(awaitStarted());
        click(sms.findViewById(R.id.tv_send_sms));
        assertEquals("手机号码不能为空", toast());
        assertEquals(codes + logins, answered("user/smsCode", 0) + answered("user/loginWithPassword", 400));

        String phone = "13800000001";
        type(root(sms), R.id.et_phone_number, phone);
        click(sms.findViewById(R.id.tv_send_sms));
        waitUntil(() -> answered("user/smsCode", 0) > codes);
        String code = server.smsCode(phone);
        int refused = answered("user/loginWithSmsCode", 400);
        // The typed code always differs from the one sent: "111111" if the server sent "000000",
        // otherwise "000000". For example, a sent code of 482913 gets "000000".
        type(root(sms), R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        click(sms.findViewById(R.id.tv_submit));
        // Waiting for exactly one more refusal ties the 400 answer to this submission.
        waitUntil(() -> answered("user/loginWithSmsCode", 400) == refused + 1);
        frame();
        assertFalse(sms.isFinishing());
        assertFalse(UserData.isLogin());
    }
}
