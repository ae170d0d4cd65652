/*
 * Runs a Huawei in-app purchase end to end, with IapClient replaced by a Robolectric shadow so no
 * Huawei services are involved. The shadow records the purchase request the app builds and opens a
 * purchase screen when the app asks. It then reports a purchase whose payload and product id are
 * copied from that recorded request. The test answers the purchase screen with success and waits
 * for the server's Huawei payment notice. It then checks the order status, the user's VIP state
 * and the crown in the Mine tab. Finally it strips the VIP dates from the server's user record.
 */
package com.lanrafen.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.activity.HuaweiPayActivity;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.vip.VipInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * J57: a Huawei IAP purchase that the test itself answers as paid. The server checks the purchase
 * against the order it issued, and only then gives the user VIP time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidIapTest.PaidIapClient.class, instrumentedPackages = "com.huawei.hms.iap")
public class PaidIapTest extends AccountTestBase {

    /** Plays Huawei's part in this test only: the purchase screen opens and the purchase comes back paid. */
    @Implements(IapClient.class)
    public static class PaidIapClient {
        /**
         * Static so it carries the request from createPurchaseIntentWithPrice to
         * parsePurchaseResultInfoFromIntent. Parsing therefore depends on the purchase intent
         * having been created first.
         */
        static PurchaseIntentWithPriceReq asked;

        @Implementation
        protected Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
            asked = req;
            // Status code 0 with an overridden startResolutionForResult. When the app resolves it,
            // a plain intent is started for result under the app's own request code, which the
            // test then answers.
            return Tasks.fromResult(new PurchaseIntentResult(new Status(0, "ok") {
                @Override
                public void startResolutionForResult(Activity activity, int requestCode) {
                    activity.startActivityForResult(new Intent("com.huawei.hms.iap.PURCHASE"), requestCode);
                }
            }));
        }

        @Implementation
        protected PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            JsonObject purchase = new JsonObject();
            // Payload and product id come from the recorded request, so the reported purchase
            // refers to the order the app actually created. The order id is fixed and
            // purchaseState is 0.
            purchase.addProperty("developerPayload", field("developerPayload"));
            purchase.addProperty("productId", field("productId"));
            purchase.addProperty("orderId", "HW-TEST-1");
            purchase.addProperty("purchaseState", 0);
            return new PurchaseResultInfo(0, purchase.toString(), "signature");
        }

        private static String field(String name) {
            try {
                // Reads the request's declared field by reflection. A missing field becomes an
                // IllegalStateException and fails the test.
                Field f = PurchaseIntentWithPriceReq.class.getDeclaredField(name);
                f.setAccessible(true);
                return (String) f.get(asked);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void paidHuaweiPurchaseMakesVip() throws Exception {
        try {
            MineFragment mine = loggedInMine("13800000001", "123456");
            huaweiDevice();
            VipInfoActivity vip = VipTest.openVip(mine);
            click(vip.findViewById(R.id.tv_pay));
            Intent pay = awaitStarted();
            assertStarted(HuaweiPayActivity.class, pay);
            Activity huawei = launch(pay);
            Intent purchase = awaitStarted();
            // The result is delivered with RESULT_OK and an empty intent. The shadow's parse
            // method builds the purchase data without reading the intent.
            shadowOf(huawei).receiveResult(purchase, Activity.RESULT_OK, new Intent());
            // Waiting for an answered Huawei payment notice means the server has processed the
            // purchase before the order's status is read.
            waitUntil(() -> answered("payNotify/huawei", 0) > 0);
            assertEquals("paid", lastOrder().get("status").getAsString());
            waitUntil(UserData::isVip);
            waitUntil(() -> mine.getView().findViewById(R.id.iv_crown).getVisibility() == View.VISIBLE);
        } finally {
            // Runs even when an assertion fails, so user 10001 does not keep VIP dates into later
            // tests.
            serverUser("10001").remove("vipDate");
            serverUser("10001").remove("vipDateBegin");
        }
    }
}
