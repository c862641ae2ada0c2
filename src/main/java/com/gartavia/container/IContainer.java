/*
 * Channel container that the game drives. doChannelInit with the game Activity comes first. Login,
 * pay, role-data submission and exit then report back through the callback interfaces passed with
 * each call. The host Activity forwards its lifecycle calls, activity results and permission
 * results to the matching methods, so the channel can follow the Activity and receive the results
 * of pages it started. GameActivity in the tests forwards only onCreate, onActivityResult,
 * onResume and onPause, and that is enough for the sign-in, purchase and float-window flows that
 * the tests exercise.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

/**
 * 聚合SDK的渠道容器：游戏通过它调用渠道的初始化、登录、支付、角色上报、退出和生命周期。
 */
public interface IContainer {

    String getChannelSdkVersion();

    void doChannelInit(Activity activity, OnInitCallBack icb);

    void doChannelLogin(OnChannelLoginCallback lcb);

    void doChannelSwitchAccount(OnLogoutCallBack logoutCb);

    void doChannelLogout(OnLogoutCallBack logoutCb);

    void doChannelShowGameCenter();

    void doChannelShowFloat();

    void doChannelShowFloat(Activity activity);

    void doChannelHideFloat();

    void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb);

    /**
     * type is one of the JuHeConstants strings. In the tested container, only JUHE_DATA_ROLE_LOGIN
     * ("enterServer") saves player info; the other types save nothing.
     */
    void doChannelSubmitGameData(JuHeGameData gameData, String type);

    void doChannelAppExit(OnAppExitCallBack exit);

    void doChannelShiMing(int flag, OnShiMingCallBack smcb);

    /**
     * Must be forwarded from the host Activity: results of the sign-in page (request 3000), the
     * account resolution page (6666) and the purchase page (7777) arrive only through this call.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed(Activity activity);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);
}
