package com.lanrafen.cibn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.R;
import com.lanrafen.StubServerSupport;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.course.activity.CibnPlayActivity;
import com.lanrafen.ui.course.activity.TbCibnPlayActivity;
import com.lanrafen.ui.login.LoginPresenter;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;

import cn.braletor.paysdk.base.config.PlayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * J49: the CIBN video screens, started by intent with a CIBN course id (course 2901 of the stub
 * server, hidden from every list), play its trial episode through the CIBN SDK stand-in; the
 * app's own routes to CIBN content only show the takedown toast.
 */
@RunWith(RobolectricTestRunner.class)
public class CibnPlayTest extends StubServerSupport {

    private static final long CIBN_COURSE = 2901;

    private static CustomCIBNVideoPlayer awaitPrepared(Activity activity) {
        CustomCIBNVideoPlayer player = activity.findViewById(R.id.cibn_player);
        waitUntil(() -> player.mHadPrepared);
        return player;
    }

    /** For a user signed up by SMS (its CIBN login handed to the SDK), the free episode plays with the video's content id; the episode without trial asks for VIP. */
    @Test
    public void cibnPlayActivityPlaysTrialAndKeepsVipCheck() {
        String phone = "13900002901";
        LoginPresenter login = loginPresenter();
        login.getSmsCode(phone);
        waitUntil(() -> server.smsCode(phone) != null);
        Map<String, String> sms = new HashMap<>();
        sms.put("phoneNumber", phone);
        sms.put("smsCode", server.smsCode(phone));
        login.go2LoginWithSmsCode(sms);
        waitUntil(UserData::isLogin);
        CibnPlayActivity activity = launch(CibnPlayActivity.getInitIntent(RuntimeEnvironment.getApplication(), CIBN_COURSE));
        CustomCIBNVideoPlayer player = awaitPrepared(activity);

        assertTrue(served("course/detail"));
        assertEquals(String.valueOf(600000 + UserData.getCurrentUser().getUserId()), PlayConfig.cibnUserId);
        assertEquals("61520", player.mContentId);
        assertEquals("615201", player.mChildId);
        waitUntil(() -> player.mCurrentState == TbCIBNRenderVideoView.CURRENT_STATE_PLAYING);
        assertTrue(player.getCIBNVideoManager().isPlaying());
        assertEquals("第1集 森林", ((TextView) activity.findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals("时长: 02:05", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("(共2集)", ((TextView) activity.findViewById(R.id.tv_video_size)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rcv_video_list);
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntil(() -> true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Go2ByVipDialog && dialog.isShowing());
        assertEquals("615201", player.mChildId);
        assertTrue(player.getCIBNVideoManager().isPlaying());
    }

    /** Once prepared, turning the device goes fullscreen and Back leaves it; after a pause it waits for the next prepare. */
    @Test
    public void tbCibnPlayActivityGoesFullscreenOncePrepared() {
        ActivityController<TbCibnPlayActivity> controller = Robolectric.buildActivity(TbCibnPlayActivity.class,
                TbCibnPlayActivity.getInitIntent(RuntimeEnvironment.getApplication(), CIBN_COURSE)).setup();
        TbCibnPlayActivity activity = controller.get();
        CustomCIBNVideoPlayer player = awaitPrepared(activity);
        assertEquals("自然科普纪录片", ((TextView) activity.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("615201", player.mChildId);

        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertTrue(controller.get() == activity);
        assertTrue(player.isCurrentIsFullscreen());
        activity.onBackPressed();
        assertFalse(player.isCurrentIsFullscreen());
        assertFalse(activity.isFinishing());

        controller.pause().resume();
        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(player.isCurrentIsFullscreen());
    }

    /** The app's routes to CIBN content show the takedown toast and open no screen. */
    @Test
    public void cibnRoutesOnlyToast() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String toast = "对不起，该视频因版权原因被下架，请观看其他视频！";

        Navigator.jumpByClickType(host, "cibn", String.valueOf(CIBN_COURSE));
        waitUntil(() -> latestToast().contains(toast));
        ShadowToast.reset();
        Navigator.go2CourseDetailPlay(host, "cibn_video", CIBN_COURSE);
        waitUntil(() -> latestToast().contains(toast));

        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(nextStarted());
    }

    /** ToastUtils shows its text in a view of its own. */
    private static String latestToast() {
        Toast shown = ShadowToast.getLatestToast();
        return shown == null || shown.getView() == null ? "" : texts(shown.getView());
    }

    private static void rotate(ActivityController<?> controller, int orientation) {
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
    }
}
