/*
 * Tests the VIP purchase screen and the up-sell paths leading to it. It covers plan loading and
 * prices, the year-plan suggestion after a month plan is picked, and locked videos in a VIP course
 * and a paid course. It also covers the VIP tab fragment, a Huawei payment that stays unpaid, and
 * paying while logged out. openVip is also called from PaidIapTest. It returns once a price is
 * shown, so callers can read prices at once. Orders are checked through the server's last recorded
 * order and through counts of answered WeChat prepay requests read before the taps that send them.
 */
package com.lanrafen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.activity.HuaweiPayActivity;
import com.lanrafen.ui.activity.MyTradeOrderActivity;
import com.lanrafen.ui.course.activity.CourseProductDetailActivity;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.login.LoginWithPasswordActivity;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.vip.VipInfoFragment;
import com.lanrafen.ui.widget.dialog.Go2ByCourseProductDialog;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.dialog.PayYearVipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J56, J59, J65 and the pay rules (unpaid stays without VIP, login before pay). */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends AccountTestBase {

    /** The VIP screen from the Mine tab's "开通会员" row, once the plans have arrived. */
    static VipInfoActivity openVip(MineFragment mine) {
        clickText(mine.getView(), "开通会员");
        Intent intent = awaitStarted();
        assertStarted(VipInfoActivity.class, intent);
        VipInfoActivity vip = launch(intent);
        // The plans arrive after launch, and a price starting with "¥" shows that a plan has been
        // priced.
        waitUntil(() -> price(vip).startsWith("¥"));
        return vip;
    }

    /** J56: plans and rights load; a month plan brings the year-plan suggestion; WeChat pay makes an unpaid order. */
    @Test
    public void vipPurchaseSuggestsYearPlan() {
        VipInfoActivity vip = openVip(loggedInMine("13800000001", "123456"));
        int orders = answered("prepay/weixin", 0);
        // The screen opens priced at ¥198.00. Tapping the first plan changes the price to ¥30.00.
        assertEquals("¥198.00", price(vip));
        assertTrue(texts(root(vip)).contains("全部课本点读"));
        RecyclerView plans = vip.findViewById(R.id.rcv_vip);
        waitUntil(() -> {
            frame();
            return plans.getChildCount() == 2;
        });
        click(plans.getChildAt(0));
        assertEquals("¥30.00", price(vip));
        click(vip.findViewById(R.id.ll_weixinpay));
        click(vip.findViewById(R.id.tv_pay));
        // With the ¥30.00 plan chosen, pay first shows the year-plan dialog. Agreeing moves the
        // selection back to ¥198.00, and the single prepay order is placed for that plan,
        // production id 3002.
        click(dialog(PayYearVipDialog.class).findViewById(R.id.tv_agree));
        assertEquals("¥198.00", price(vip));
        // Exactly one more order proves agreeing produced one prepay request, not two.
        waitUntil(() -> answered("prepay/weixin", 0) == orders + 1);
        assertEquals("3002", lastOrder().get("productionId").getAsString());
        assertEquals("unpaid", lastOrder().get("status").getAsString());
    }

    /** Scrolls the course's video list to its second video (below the header and the first) and taps it. */
    private static void playLockedVideo(Activity course, String name) {
        RecyclerView videos = course.findViewById(R.id.rcv_video_list);
        waitUntil(() -> {
            frame();
            // The adapter must hold more than two items before scrolling to position 2. That row
            // may start off screen, so it is scrolled into view before clickText looks for the
            // name. The wait repeats until the click succeeds, covering both a late adapter and a
            // late layout.
            if (videos.getAdapter() != null && videos.getAdapter().getItemCount() > 2) {
                videos.scrollToPosition(2);
                frame();
            }
            return clickText(videos, name);
        });
    }

    /** J59: locked videos bring the VIP dialog (VIP course) or the course product dialog (paid course). */
    @Test
    public void upSellDialogsFromLockedVideos() {
        Activity vipCourse = launch(CourseActivity.getInitIntent(openMain(), 2001));
        playLockedVideo(vipCourse, "第2课 i u ü");
        click(dialog(Go2ByVipDialog.class).findViewById(R.id.tv_go));
        assertStarted(VipInfoActivity.class, awaitStarted());

        // The first course activity serves only as the Context for the second intent. Course 2001
        // must bring the VIP dialog and 2004 the course product dialog.
        Activity productCourse = launch(CourseActivity.getInitIntent(vipCourse, 2004));
        playLockedVideo(productCourse, "Unit 2 Colours");
        click(dialog(Go2ByCourseProductDialog.class).findViewById(R.id.tv_go));
        assertStarted(CourseProductDetailActivity.class, awaitStarted());
    }

    /** J65: the VIP tab shows the server's plan; its pay button opens the VIP screen on that plan. */
    @Test
    public void vipTabOpensRecommendedPlan() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // commitNow puts the fragment into the host's content view before the waits, so its views
        // are found through the host activity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VipInfoFragment.newInstance()).commitNow();
        waitUntil(() -> text(host, R.id.tv_pay).equals("立即开通"));
        // The rights image's top must be at or below the card's bottom, so the two do not overlap.
        assertTrue(host.findViewById(R.id.iv_vip_right).getTop() >= host.findViewById(R.id.iv_vip_card).getBottom());
        click(host.findViewById(R.id.tv_pay));
        Intent intent = awaitStarted();
        // The plan id travels as a long extra. If it were missing, the default 0 would fail the
        // check. The opened screen must then show that plan's ¥198.00 price.
        assertEquals(3002, intent.getLongExtra("recommendProductionId", 0));
        VipInfoActivity vip = launch(intent);
        waitUntil(() -> price(vip).startsWith("¥"));
        assertEquals("¥198.00", price(vip));
    }

    /** Huawei IAP (stand-in) leaves the order unpaid: no VIP, and it is not among my orders. */
    @Test
    public void unpaidPaymentLeavesUserWithoutVip() throws Exception {
        MineFragment mine = loggedInMine("13800000001", "123456");
        // Switching to a Huawei device before opening the VIP screen makes it show Huawei pay and
        // hide Alipay.
        huaweiDevice();
        VipInfoActivity vip = openVip(mine);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_huaweipay).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_alipay).getVisibility());
        click(vip.findViewById(R.id.tv_pay));
        Intent pay = awaitStarted();
        assertStarted(HuaweiPayActivity.class, pay);
        Activity huawei = launch(pay);
        // The Huawei pay screen finishes without any result from the test, leaving the server's
        // last order with payMode huawei and status unpaid.
        waitUntil(huawei::isFinishing);
        assertEquals("huawei", lastOrder().get("payMode").getAsString());
        assertEquals("unpaid", lastOrder().get("status").getAsString());

        // A one-element array carries the user out of the subscriber lambda, since a captured
        // local cannot be reassigned. The wait ends once refreshUser's result has been stored.
        User[] fresh = new User[1];
        UserData.refreshUser().subscribe(r -> fresh[0] = r.getData());
        waitUntil(() -> fresh[0] != null);
        // A null VIP date shows the unpaid order granted no VIP time.
        assertEquals(null, fresh[0].getVipDate());
        clickText(mine.getView(), "我的订单");
        Intent orders = awaitStarted();
        assertStarted(MyTradeOrderActivity.class, orders);
        // The count is read before launch because the orders screen sends its request as it
        // starts. The unpaid order must leave the list empty.
        int asked = answered("user/orders", 0);
        Activity list = launch(orders);
        waitUntil(() -> answered("user/orders", 0) > asked);
        frame();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcv_order)).getAdapter().getItemCount());
    }

    /** Pay while logged out opens login first; the login resumes the payment. */
    @Test
    public void loginNeededBeforePay() {
        VipInfoActivity vip = openVip(openMineTab());
        int orders = answered("prepay/weixin", 0);
        click(vip.findViewById(R.id.ll_weixinpay));
        click(vip.findViewById(R.id.tv_pay));
        Intent login = awaitStarted();
        assertStarted(LoginWithPasswordActivity.class, login);
        // Unchanged right after the login screen opens, so no prepay request was sent while logged
        // out.
        assertEquals(orders, answered("prepay/weixin", 0));
        Activity screen = launch(login);
        submitLogin(screen, "13800000001", "123456");
        waitUntil(screen::isFinishing);
        // No second tap on pay follows the login. A rising count proves the payment resumed by
        // itself once login finished.
        waitUntil(() -> answered("prepay/weixin", 0) > orders);
    }
}
