package com.lanrafen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.ui.activity.ConfirmOrderActivity;
import com.lanrafen.ui.activity.DeleteAdActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.activity.MyTradeOrderActivity;
import com.lanrafen.ui.activity.StoreActivity;
import com.lanrafen.ui.activity.Taobao;
import com.lanrafen.ui.login.LoginWithPasswordActivity;
import com.lanrafen.ui.login.LoginWithSmsActivity;
import com.lanrafen.ui.widget.dialog.Go2ByTextbookDialog;
import com.lanrafen.ui.widget.dialog.Go2LoginDialog;
import com.lanrafen.ui.widget.dialog.TipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** J16, J58, J60–J64: login prompt, confirm order, my orders, store, Taobao goods, mini-program, ad removal. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AccountTestBase {

    /** The learning store from the home tab's "学习商城". */
    private static Activity openStore() {
        MainActivity main = openMain();
        waitUntil(() -> clickText(root(main), "学习商城"));
        Intent intent = awaitStarted();
        assertStarted(StoreActivity.class, intent);
        return launch(intent);
    }

    /** J16: a logged-out store shows the login prompt; "register" opens SMS login. */
    @Test
    public void loginPromptOffersRegistration() {
        Activity store = openStore();
        Go2LoginDialog prompt = dialog(Go2LoginDialog.class);
        click(prompt.findViewById(R.id.tv_go_register));
        assertStarted(LoginWithSmsActivity.class, awaitStarted());
        assertFalse(prompt.isShowing());
        assertFalse(store.isFinishing());
    }

    /** J61: logging in from the store's prompt loads the store page of that user. */
    @Test
    public void storeLoadsUserPageAfterLogin() {
        Activity store = openStore();
        click(dialog(Go2LoginDialog.class).findViewById(R.id.tv_go_login));
        Intent intent = awaitStarted();
        assertStarted(LoginWithPasswordActivity.class, intent);
        Activity login = launch(intent);
        submitLogin(login, "13800000001", "123456");
        waitUntil(login::isFinishing);
        WebView web = store.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/store/index.html?userId=10001"));
    }

    /** J58 (with J59's textbook dialog): a single textbook's order shows price and validity; pay needs a login, then orders. */
    @Test
    public void confirmOrderForSingleTextbook() {
        MainActivity main = openMain();
        Go2ByTextbookDialog offer = Go2ByTextbookDialog.showDialog(main, "b1a-en");
        waitUntil(() -> ((TextView) offer.findViewById(R.id.tv_pay_single_book)).getText().toString().equals("¥9.90单本购买"));
        click(offer.findViewById(R.id.tv_pay_single_book));
        Intent intent = awaitStarted();
        assertStarted(ConfirmOrderActivity.class, intent);
        Activity order = launch(intent);
        assertEquals("英语 一年级上册（单册）", text(order, R.id.tv_name));
        assertEquals("¥9.90", text(order, R.id.tv_price_total));
        assertEquals("有效期:  永久", text(order, R.id.tv_validity_days));

        click(order.findViewById(R.id.ll_weixinpay));
        click(order.findViewById(R.id.tv_pay));
        Activity login = launch(awaitStarted());
        assertEquals(LoginWithPasswordActivity.class, login.getClass());
        submitLogin(login, "13800000001", "123456");
        waitUntil(login::isFinishing);
        int orders = answered("prepay/weixin", 0);
        click(order.findViewById(R.id.tv_pay));
        waitUntil(() -> answered("prepay/weixin", 0) > orders);
    }

    /** J60: a buyer's paid orders, from the Mine tab's "我的订单"; logged out, none. */
    @Test
    public void myOrdersListsPaidOrders() {
        int asked = answered("user/orders", 0);
        clickText(openMineTab().getView(), "我的订单");
        Activity none = launch(awaitStarted());
        waitUntil(() -> answered("user/orders", 0) > asked);
        frame();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rcv_order)).getAdapter().getItemCount());
        clickText(loggedInMine("13800000007", "123456").getView(), "我的订单");
        Intent intent = awaitStarted();
        assertStarted(MyTradeOrderActivity.class, intent);
        Activity orders = launch(intent);
        RecyclerView list = orders.findViewById(R.id.rcv_order);
        waitUntil(() -> {
            frame();
            return list.getChildCount() == 2;
        });
        String shown = texts(list);
        assertTrue(shown.contains("T1767578400000001") && shown.contains("VIP年卡") && shown.contains("¥ 198.00"));
    }

    /** J62: the Taobao feed loads the server's goods; a tap is counted (the Taobao app is absent here). */
    @Test
    public void taobaoGoodsFeed() {
        Activity taobao = launch(Taobao.getInitIntent(openMain()));
        RecyclerView feed = taobao.findViewById(R.id.rcv_feed_flow);
        waitUntil(() -> {
            frame();
            return feed.getChildCount() == 2;
        });
        assertTrue(texts(feed).contains("点读笔\n¥99.00"));
        int counted = answered("goods/taobao/statistics", 0);
        clickText(feed, "点读笔");
        waitUntil(() -> answered("goods/taobao/statistics", 0) > counted);
        assertEquals("请下载淘宝app在进行商品的购买!", toast());
    }

    /** J63: a server tip of type miniProgram hands the mini-program to the WeChat SDK. */
    @Test
    public void miniProgramFromTip() {
        JsonObject tips = server.data("app").getAsJsonObject().getAsJsonObject("tips");
        JsonObject saved = tips.deepCopy();
        try {
            tips.addProperty("clickType", "miniProgram");
            tips.addProperty("clickParams", "{\"userName\":\"gh_stub\",\"path\":\"pages/index\"}");
            openMain();
            TipsDialog tip = dialog(TipsDialog.class);
            int before = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size();
            click(tip.findViewById(R.id.iv_image));
            java.util.List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
            // the request reached the WeChat SDK, which refuses it: no WeChat app is installed here
            assertTrue(sdk.size() > before && sdk.get(sdk.size() - 1).msg.startsWith("sendReq failed"));
        } finally {
            tips.add("clickType", saved.get("clickType"));
            tips.add("clickParams", saved.get("clickParams"));
        }
    }

    /** J64: the ad-removal screen shows this device's status and the offer (paying uses Alipay, not run here). */
    @Test
    public void deleteAdShowsDeviceOffer() {
        Activity ad = launch(DeleteAdActivity.getInitIntent(openMain()));
        waitUntil(() -> text(ad, R.id.tv_production_name).equals("去除广告（一年）"));
        assertEquals("¥6.00", text(ad, R.id.tv_amount));
        assertEquals("无", text(ad, R.id.tv_current_status));
        assertTrue(texts(decor(ad)).contains("当前状态\n无"));
        assertTrue(dialog(BottomSheetDialog.class).isShowing());
    }
}
