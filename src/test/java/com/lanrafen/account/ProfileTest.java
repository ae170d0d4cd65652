/*
 * Checks the Mine tab's header and rows before and after login, profile editing with the avatar
 * picker, logout, and the path from the profile screen to the account deletion request. The edit
 * test copies the server's record for user 10001 and writes the changed fields back in finally.
 * Saving is detected by comparing the count of answered user/update requests before and after the
 * save.
 */
package com.lanrafen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.activity.AccountDelHintActivity;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.usercenter.UserCenterActivity;
import com.lanrafen.ui.widget.dialog.SelectAvatarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17–J19: the Mine tab, the profile screen, logout and the account deletion request. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestBase {

    /** J19: logged out the header asks to log in and favourites need a login; a VIP sees crown and period. */
    @Test
    public void mineTabHeaderAndRows() {
        MineFragment mine = openMineTab();
        View tab = mine.getView();
        assertTrue(texts(tab).contains("点击登录") && texts(tab).contains("未开通会员"));
        assertTrue(texts(tab).contains("开通会员\n") && texts(tab).contains("我的订单\n"));
        clickText(tab, "我的收藏");
        // The favourites row is tapped while logged out, so the toast is the expected response.
        assertEquals("请先登录", toast());

        // This account's server record carries VIP dates, so the checks below expect the crown and
        // the period text from its start and end dates.
        Activity login = loginFromMine(mine, "13800000007", "123456");
        waitUntil(login::isFinishing);
        waitUntil(() -> texts(tab).contains("小刚"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_crown).getVisibility());
        assertTrue(texts(tab).contains("2026年01月05日  ~  2099年01月05日"));
        assertTrue(texts(tab).contains("13800000007"));
    }

    /** J17: nickname and a preset avatar are saved on the server; logout clears the login. */
    @Test
    public void editProfileThenLogout() {
        // deepCopy keeps the old values apart from the record the save will change. Only nickName
        // and avatarUrl are restored, the two fields this test edits.
        JsonObject saved = serverUser("10001").deepCopy();
        try {
            MineFragment mine = loggedInMine("13800000001", "123456");
            click(mine.getView().findViewById(R.id.iv_avatar));
            Activity center = launch(awaitStarted());
            assertEquals(UserCenterActivity.class, center.getClass());
            type(root(center), R.id.et_nickName, "小明同学");
            click(center.findViewById(R.id.iv_avatar));
            SelectAvatarDialog avatars = dialog(SelectAvatarDialog.class);
            RecyclerView grid = avatars.findViewById(R.id.rvc_avatar);
            // The avatar grid fills after the dialog opens, so frames are run until at least three
            // items exist. The item at index 2 is tapped, which the server check below expects to
            // end in avatar/3.png.
            waitUntil(() -> {
                frame();
                return grid.getChildCount() > 2;
            });
            click(grid.getChildAt(2));
            assertFalse(avatars.isShowing());
            // The count is read after the avatar pick and before the save, so the wait below fires
            // on the save's update request.
            int updates = answered("user/update", 0);
            click(center.findViewById(R.id.tv_header_right));
            waitUntil(() -> answered("user/update", 0) > updates);
            waitUntil(() -> texts(mine.getView()).contains("小明同学"));
            assertEquals("小明同学", serverUser("10001").get("nickName").getAsString());
            assertTrue(serverUser("10001").get("avatarUrl").getAsString().endsWith("/files/avatar/3.png"));

            // Logout clears UserData and finishes the profile screen by the time the click
            // returns, as asserted next. The Mine header's change back to the login prompt is
            // awaited separately.
            click(center.findViewById(R.id.tv_logout));
            assertTrue(center.isFinishing());
            assertFalse(UserData.isLogin());
            waitUntil(() -> texts(mine.getView()).contains("点击登录"));
        } finally {
            serverUser("10001").add("nickName", saved.get("nickName"));
            serverUser("10001").add("avatarUrl", saved.get("avatarUrl"));
        }
    }

    /** J18: the deletion request opens feedback with the request message filled in. */
    @Test
    public void accountDeletionRequest() {
        MineFragment mine = loggedInMine("13800000001", "123456");
        click(mine.getView().findViewById(R.id.tv_nick_name));
        Activity center = launch(awaitStarted());
        click(center.findViewById(R.id.ll_account_del));
        Intent hint = awaitStarted();
        assertStarted(AccountDelHintActivity.class, hint);
        Activity del = launch(hint);
        click(del.findViewById(R.id.tv_account_del));
        Intent feedback = awaitStarted();
        assertStarted(FeedbackActivity.class, feedback);
        // The message is checked on the intent that would start feedback, without launching that
        // screen.
        assertEquals("你好，我需要48小时内注销我的账号!", feedback.getStringExtra("message"));
    }
}
