package com.gartavia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.utils.JuHePayInfo;
import com.huawei.hms.iap.IapClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import payserver.PayCallbackServer;

/**
 * Robolectric tests of payment. Each test starts a local PayCallbackServer and points juhe.server
 * at it, so every POST from JuHeWebAction reaches that server, which records each form in
 * received. Purchase and resolution pages are answered with receiveResult. Server-bound steps run
 * on JuHeWebAction's threads, so the tests poll with TestGame.waitFor. IapClient's static lists
 * show which purchases are owned and which tokens were consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Toast text that the tests use as a sign that a payment flow reached its end.
     */
    private static final String HINT = "如果您充值成功后，出现异常或闪退，导致商品没到帐，请重新点击充值项或者重启游戏进行补单。";
    private PayCallbackServer server;
    private GameActivity game;
    private final TestGame cb = new TestGame();

    @Before
    public void startGame() throws Exception {
        // Port 0 lets the server pick a free port for each test.
        server = new PayCallbackServer(0);
        // Set before the game starts, so every request in the test is redirected.
        System.setProperty("juhe.server", server.url());
        game = TestGame.start();
    }

    @After
    public void stopServer() {
        // Cleared so that later test classes are not redirected to a server that has stopped.
        System.clearProperty("juhe.server");
        server.stop();
    }

    /** Inits and logs in, then pays for coin60 (600 fen) under the given JuHe order id; returns the purchase page. */
    private ShadowActivity.IntentForResult pay(String orderId) throws Exception {
        game.container.doChannelInit(game, cb);
        cb.logIn(game, "payer");
        JuHePayInfo info = new JuHePayInfo();
        info.setJuHeOrderId(orderId);
        info.setProductId("coin60");
        info.setProductName("60 coins");
        info.setProductPrice("600");
        game.container.doChannelPay(info, cb);
        return shadowOf(game).getNextStartedActivityForResult();
    }

    /** The purchase page's result: a return code and, for a paid one, the purchase. */
    private static Intent result(int returnCode, String token, String orderId) throws Exception {
        // The JSON fields of a purchase; price 600 is in fen, the same as the order.
        String purchase = new JSONObject().put("purchaseToken", token).put("productId", "coin60").put("accountFlag", 1)
                .put("developerPayload", orderId).put("price", 600).toString();
        return new Intent().putExtra("returnCode", returnCode).putExtra("inAppPurchaseData", purchase);
    }

    /**
     * A paid result is verified through the server and then consumed. Its token, product, account
     * flag and order id are posted, and price 600 is sent as money "6". The game gets "pay
     * success" and the toast is shown.
     */
    @Test
    public void paidOrderIsDeliveredThroughTheServerAndConsumed() throws Exception {
        ShadowActivity.IntentForResult page = pay("order-1");
        // The purchase page is started for result with request code 7777, carrying the order id as
        // developerPayload.
        assertEquals(7777, page.requestCode);
        assertEquals("coin60", page.intent.getStringExtra("productId"));
        assertEquals("order-1", page.intent.getStringExtra("developerPayload"));

        shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK, result(0, "tok-1", "order-1"));
        TestGame.waitFor(() -> ShadowToast.showedToast(HINT));
        assertTrue(cb.events.contains("paySuccess:pay success"));
        assertTrue(IapClient.consumedTokens.contains("tok-1"));
        Map<String, String> form = server.received.get(0);
        // Only the path is checked, since the redirect replaces just scheme, host and port.
        assertEquals("/Api/Callback/pay/platform/HuaweiTest/package_id/1001", form.get("path"));
        assertEquals(Arrays.asList("tok-1", "coin60", "1", "order-1", "6"), Arrays.asList(form.get("purchaseToken"),
                form.get("productId"), form.get("accountFlag"), form.get("juheOrderId"), form.get("money")));
    }

    /**
     * The server rejects an empty order id, so the payment fails as -3 验证失败 and the token is not
     * consumed.
     */
    @Test
    public void orderTheServerRejectsFailsVerification() throws Exception {
        ShadowActivity.IntentForResult page = pay("");
        shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK, result(0, "tok-2", ""));
        TestGame.waitFor(() -> cb.events.contains("payFailed:-3|验证失败|"));
        assertFalse(IapClient.consumedTokens.contains("tok-2"));
    }

    /**
     * Return codes 60000 and -1 fail at once, with the code as both code and message. A cancelled
     * page with null data only shows the toast and sends nothing. With 60051, an owned purchase is
     * delivered again through the server.
     */
    @Test
    public void cancelledFailedEmptyAndOwnedResults() throws Exception {
        ShadowActivity.IntentForResult page = pay("order-3");
        shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK, result(60000, "", ""));
        shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK, result(-1, "", ""));
        // No waitFor is needed: these failures are reported synchronously, without the server.
        assertEquals(Arrays.asList("initSuccess:null", "loginSuccess", "payFailed:60000|60000|", "payFailed:-1|-1|"), cb.events);

        shadowOf(game).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        TestGame.waitFor(() -> HINT.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received.isEmpty());

        IapClient.ownedPurchases.add(result(0, "tok-3", "order-3").getStringExtra("inAppPurchaseData"));
        shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK, result(60051, "", ""));
        // Two toasts: one from the cancelled page and one from delivering the owned tok-3
        // purchase.
        TestGame.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(cb.events.contains("paySuccess:pay success"));
        assertEquals("tok-3", server.received.get(0).get("purchaseToken"));
    }

    /**
     * Paying with nobody signed in makes the environment check fail with 60050, whose resolution
     * page starts with request 6666; answering it with returnCode 0 goes on to the purchase page
     * for the same order.
     */
    @Test
    public void envCheckWithoutAccountStartsItsResolutionThenThePurchase() throws Exception {
        game.container.doChannelInit(game, cb);
        JuHePayInfo info = new JuHePayInfo();
        info.setJuHeOrderId("order-4");
        info.setProductId("coin60");
        game.container.doChannelPay(info, cb);
        ShadowActivity.IntentForResult env = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(6666, env.requestCode);

        shadowOf(game).receiveResult(env.intent, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
        ShadowActivity.IntentForResult page = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(7777, page.requestCode);
        assertEquals("order-4", page.intent.getStringExtra("developerPayload"));
    }

    /**
     * An owned, unconsumed purchase found at init is posted to the server, consumed and removed;
     * the game is shown 补单成功 as well as the toast.
     */
    @Test
    public void initDeliversOwnedPurchasesAgain() throws Exception {
        IapClient.ownedPurchases.add(result(0, "tok-5", "order-5").getStringExtra("inAppPurchaseData"));
        game.container.doChannelInit(game, cb);
        TestGame.waitFor(() -> ShadowToast.showedToast(HINT));
        assertTrue(ShadowToast.showedToast("补单成功"));
        assertTrue(IapClient.consumedTokens.contains("tok-5"));
        assertTrue(IapClient.ownedPurchases.isEmpty());
        assertEquals("order-5", server.received.get(0).get("juheOrderId"));
    }
}
