/*
 * Robolectric tests of the version string and of doChannelInit. They check that init reports
 * success and shows the float window when no update is offered. They also check that init shows an
 * update dialog when AppUpdateClient.offered is set.
 */
package com.gartavia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.gartavia.container.JuHeSdkContainer_HuaWeiCore;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void version() {
        // The version is a fixed string and needs no Activity or init.
        assertEquals("V6.1.0.301", new JuHeSdkContainer_HuaWeiCore().getChannelSdkVersion());
    }

    /**
     * With no update offered, init reports success with a null message, shows the float window and
     * opens no dialog.
     */
    @Test
    public void initSucceedsAndShowsTheFloatWindowWithoutUpdate() {
        GameActivity game = TestGame.start();
        // start's setup already resumed the Activity and showed the float window, so resetting it
        // here makes the assertion prove that doChannelInit itself shows it.
        BuoyClient.showing = false;
        TestGame cb = new TestGame();
        game.container.doChannelInit(game, cb);
        assertEquals(Arrays.asList("initSuccess:null"), cb.events);
        assertTrue(BuoyClient.showing);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * A non-null offer makes init show a dialog titled 版本更新.
     */
    @Test
    public void initShowsTheUpdateDialogWhenTheStoreOffersOne() {
        GameActivity game = TestGame.start();
        AppUpdateClient.offered = new ApkUpgradeInfo();
        game.container.doChannelInit(game, new TestGame());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
    }
}
