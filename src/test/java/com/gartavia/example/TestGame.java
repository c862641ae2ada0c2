package com.gartavia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test support: the game's callbacks as a list of events, and the steps a player takes on the stand-in's pages. */
public class TestGame implements OnInitCallBack, OnChannelLoginCallback, OnLogoutCallBack, OnPayCallBack, OnAppExitCallBack {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile ChannelUserInfo user;

    /** A started game, on a stand-in with nobody signed in, no update, no owned purchase and no saved player. */
    public static GameActivity start() {
        AuthHuaweiId.signedIn = null;
        AppUpdateClient.offered = null;
        BuoyClient.showing = false;
        PlayersClientImpl.saved = null;
        IapClient.ownedPurchases.clear();
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** The player answers the sign-in page that the container started with the given status and account. */
    public static void answerSignIn(Activity game, int status, String playerId, boolean adult, boolean realName) throws JSONException {
        ShadowActivity.IntentForResult page = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(3000, page.requestCode);
        JSONObject account = new JSONObject().put("displayName", "name-" + playerId).put("playerId", playerId)
                .put("level", 7).put("adult", adult).put("realName", realName);
        String json = new JSONObject().put("statusCode", status).put("account", account).toString();
        shadowOf(game).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json));
    }

    /** Logs in through the sign-in page as an adult with real name. */
    public void logIn(GameActivity game, String playerId) throws JSONException {
        game.container.doChannelLogin(this);
        answerSignIn(game, 0, playerId, true, true);
    }

    /** Idles the main looper until cond holds, for up to ten seconds. */
    public static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    @Override
    public void onInitSuccess(String msg) {
        events.add("initSuccess:" + msg);
    }

    @Override
    public void onLoginSuccess(ChannelUserInfo userInfo) {
        user = userInfo;
        events.add("loginSuccess");
    }

    @Override
    public void onLoginFailed(String code, String msg, String extra) {
        events.add("loginFailed:" + code + "|" + msg + "|" + extra);
    }

    @Override
    public void onLogoutSuccess(String msg) {
        events.add("logout:" + msg);
    }

    @Override
    public void onPaySuccess(String msg) {
        events.add("paySuccess:" + msg);
    }

    @Override
    public void onPayFailed(String code, String msg, String extra) {
        events.add("payFailed:" + code + "|" + msg + "|" + extra);
    }

    @Override
    public void ChannelSDKExit() {
        events.add("channelExit");
    }

    @Override
    public void GameExit() {
        events.add("gameExit");
    }
}
