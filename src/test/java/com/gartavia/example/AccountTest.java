/*
 * Robolectric tests of the account flows: login, anti-addiction checks, switching account and
 * logout, role-data submission, exit and the float window. Each test starts a GameActivity through
 * TestGame.start, which clears the static HMS fields that these tests read: AuthHuaweiId.signedIn,
 * PlayersClientImpl.saved and BuoyClient.showing. A TestGame records the container's callbacks as
 * strings in events. Sign-in pages are answered through Robolectric's started-activity results, so
 * the flows run synchronously on the test thread.
 */
package com.gartavia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.gartavia.container.JuHeSdkContainer_HuaWeiCore;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The first login goes through the sign-in page as p1. The user gets id = playerId, name = the
     * level 7 that answerSignIn puts in the account, and token = signInTime. An adult with a real
     * name sees no dialog.
     */
    @Test
    public void loginThroughTheSignInPageThenSilently() throws Exception {
        GameActivity game = TestGame.start();
        TestGame cb = new TestGame();
        cb.logIn(game, "p1");
        assertEquals(Arrays.asList("loginSuccess"), cb.events);
        assertEquals("p1", cb.user.getChannel_userid());
        assertEquals("7", cb.user.getChannel_username());
        assertEquals(String.valueOf(AuthHuaweiId.signedIn.signInTime), cb.user.getChannel_token());
        assertFalse(cb.user.getChannel_deviceid().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // AuthHuaweiId.signedIn is still set from the first login, so the container starts no page
        // and reports success at once.
        game.container.doChannelLogin(cb);
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("loginSuccess", "loginSuccess"), cb.events);
    }

    /**
     * Status 2001 fails as code -2, "login fail", with empty extra, and leaves nobody signed in. A
     * cancelled sign-in page with null data reports nothing at all.
     */
    @Test
    public void loginFailsOnAFailedSignInAndIgnoresNoData() throws Exception {
        GameActivity game = TestGame.start();
        TestGame cb = new TestGame();
        game.container.doChannelLogin(cb);
        TestGame.answerSignIn(game, 2001, "p2", true, true);
        assertEquals(Arrays.asList("loginFailed:-2|login fail|"), cb.events);
        assertNull(AuthHuaweiId.signedIn);

        game.container.doChannelLogin(cb);
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Still only the one failure from the first attempt.
        assertEquals(1, cb.events.size());
    }

    /**
     * After a successful sign-in, an account with adult=false gets the minor notice, and one with
     * realName=false gets the real-name notice, each as an AlertDialog.
     */
    @Test
    public void antiAddictionStopsMinorsAndPlayersWithoutRealName() throws Exception {
        GameActivity game = TestGame.start();
        game.container.doChannelLogin(new TestGame());
        TestGame.answerSignIn(game, 0, "minor", false, true);
        assertEquals("玩家未成年,不提供网络游戏服务", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Cleared so that the next login starts the sign-in page again instead of reusing the
        // minor's account.
        AuthHuaweiId.signedIn = null;
        game.container.doChannelLogin(new TestGame());
        TestGame.answerSignIn(game, 0, "unnamed", true, false);
        assertEquals("您尚未完成实名认证，无法进行游戏！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Switching account and logging out each clear the signed-in account and report "logout
     * success" through onLogoutSuccess, and a login between them works again.
     */
    @Test
    public void switchAccountAndLogoutSignOut() throws Exception {
        GameActivity game = TestGame.start();
        TestGame cb = new TestGame();
        cb.logIn(game, "p3");
        game.container.doChannelSwitchAccount(cb);
        assertNull(AuthHuaweiId.signedIn);
        cb.logIn(game, "p4");
        game.container.doChannelLogout(cb);
        assertNull(AuthHuaweiId.signedIn);
        assertEquals(Arrays.asList("loginSuccess", "logout:logout success", "loginSuccess", "logout:logout success"), cb.events);
    }

    /**
     * createRole and levelUp save nothing. enterServer saves the player info with server id as
     * area, level as rank, role name as role, server name as sociaty and the signed-in playerId as
     * playerId.
     */
    @Test
    public void roleLoginSavesThePlayerInfoAndOtherTypesSaveNothing() throws Exception {
        GameActivity game = TestGame.start();
        new TestGame().logIn(game, "p5");
        JuHeGameData data = new JuHeGameData();
        data.setRoleId("r1");
        data.setRoleName("hero");
        data.setRoleLevel("12");
        data.setServerId("s1");
        data.setServerName("north");
        game.container.doChannelSubmitGameData(data, JuHeConstants.JUHE_DATA_CREATE_ROLE);
        game.container.doChannelSubmitGameData(data, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
        assertNull(PlayersClientImpl.saved);

        game.container.doChannelSubmitGameData(data, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
        AppPlayerInfo info = PlayersClientImpl.saved;
        assertEquals(Arrays.asList("s1", "12", "hero", "north", "p5"),
                Arrays.asList(info.area, info.rank, info.role, info.sociaty, info.playerId));
    }

    /**
     * Exit shows a dialog titled 结束游戏 with confirm on the negative button and "keep playing" on
     * the positive one; the positive button only dismisses it. A container that was never created
     * with an Activity calls GameExit instead.
     */
    @Test
    public void exitAsksToConfirmOrLeavesItToTheGame() {
        GameActivity game = TestGame.start();
        TestGame cb = new TestGame();
        game.container.doChannelAppExit(cb);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("结束游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("确认结束", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("再玩一会", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's dismissal is handled on the main looper, so it must run before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // This container never received onCreate or doChannelInit, and it reports gameExit.
        new JuHeSdkContainer_HuaWeiCore().doChannelAppExit(cb);
        assertEquals(Arrays.asList("gameExit"), cb.events);

        // Confirming must tell the game before the process ends; the game's callback ends this test's run here.
        game.container.doChannelAppExit(new TestGame() {
            @Override
            public void ChannelSDKExit() {
                throw new IllegalStateException("game exits");
            }
        });
        // The exception thrown by the callback proves that ChannelSDKExit ran on confirm;
        // isFinishing still being false shows that the Activity was not finished before the game
        // was told.
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the game was not told of the exit");
        } catch (IllegalStateException expected) {
            assertFalse(game.isFinishing());
        }
    }

    /**
     * setup() resumes the Activity, which shows the float window; pausing hides it and resuming
     * shows it again.
     */
    @Test
    public void pauseHidesAndResumeShowsTheFloatWindow() {
        // Called only for its reset of the static flags; its own Activity is not used.
        TestGame.start();
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(BuoyClient.showing);
        controller.pause();
        assertFalse(BuoyClient.showing);
        controller.resume();
        assertTrue(BuoyClient.showing);
    }
}
