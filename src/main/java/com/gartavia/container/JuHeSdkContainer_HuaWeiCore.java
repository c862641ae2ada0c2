/*
 * Connects the game's channel interface to HMS services for account sign-in, game player lookup,
 * in-app purchases, update checks, the float window and age checks. Initialization stores the
 * Activity and callbacks, starts the HMS game client, checks for an app update and replays
 * purchases that are still owned. Login tries a silent sign-in first and falls back to an
 * interactive sign-in Activity; either path ends in getCurrentPlayer, which reports the player to
 * the login callback and then runs the age check. Payment chains an environment check, a product
 * query and a purchase intent, and results come back through onActivityResult under request codes
 * 3000, 6666 and 7777. Live and replayed purchases both pass through orderDelivery, which posts
 * the receipt to the server and consumes the purchase once the server accepts it.
 */
package com.gartavia.container;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.gartavia.callback.JuHeWebResult;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeWebAction;
import com.gartavia.utils.JuHeXmlTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * All flows share the fields below, so a later HMS listener reads whatever the most recent call
 * stored; onCreate and doChannelInit each replace the stored Activity.
 */
public class JuHeSdkContainer_HuaWeiCore implements IContainer {

    private  String oaid;
    /**
     * Used for every HMS client, dialog, toast and startActivityForResult call, so it must be set
     * by onCreate or doChannelInit before any other method runs.
     */
    private Activity activity;
    /**
     * Init callback; only its success path is ever invoked, after the game client init task
     * succeeds.
     */
    private OnInitCallBack icb;
    /**
     * Login callback saved by doChannelLogin and read later by getCurrentPlayer,
     * handleSignInResult and the anti-addiction exit hook.
     */
    private OnChannelLoginCallback lcb;
    /**
     * Filled from the current player's signature timestamp and passed on as the channel token.
     */
    private String accesstokenString;
    private String userid_HuaWei;
    /**
     * Holds the player's level as text, which is what gets reported as the channel username.
     */
    private String username_HuaWei;
    private String sessionId;
    /**
     * Request code for the interactive sign-in Activity; onActivityResult routes a matching result
     * to handleSignInResult.
     */
    private static final int SIGN_IN_INTENT = 3000;
    /**
     * App id read from juhe_config.xml at init; orderDelivery compares it with "142" to choose the
     * callback URL, so init must run before any delivery.
     */
    private String appid_jh;

    private Thread fcmThread;
    private static final int HEARTBEAT_TIME = 1000 * 60 * 15; //15分钟

    private Handler handler;
    private String hioAppID;
    private String juhe_orderId;
    private String juhe_price;
    private boolean isLandScape = false;

    @Override
    public String getChannelSdkVersion() {
        // Returns a fixed version string instead of asking the SDK at runtime.
        return "V6.1.0.301";
    }

    /**
     * Stores the Activity and init callback first, because doHuaweiInit, checkUpdate and
     * huaweiBudan all read the activity field. Each of the three calls starts an asynchronous HMS
     * task, so their listeners are not ordered; the purchase replay in huaweiBudan can finish
     * before login has happened.
     */
    @Override
    public void doChannelInit(final Activity mActivity, OnInitCallBack mIcb) {
        activity = mActivity;
        icb = mIcb;
        Log.d("kxd","do HuaWei init");
        appid_jh = JuHeXmlTools.readXmlMsg(activity, "juhe_config.xml",
                "JuHe_AppId");
        doHuaweiInit();
        checkUpdate();
        huaweiBudan();
    }

    /**
     * Initializes the HMS game client with the game's default auth parameters and an
     * anti-addiction exit hook. On success it notifies the init callback and shows the float
     * window. On an ApiException with status 907135003 or -10 it calls itself again at once,
     * starting a fresh init task; any other failure leaves the init callback uncalled.
     */
    public void doHuaweiInit() {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(activity);
        // Sets the Activity as the context for HMS resource loading before the init call is made.
        ResourceLoaderUtil.setmContext(activity);
        Task<Void> task = client.init(new AppParams(authParams, new AntiAddictionCallback() {
            // When the anti-addiction system asks the game to exit, this is reported to the game
            // as a logout, so it relies on doChannelLogin having stored lcb.
            @Override
            public void onExit() {
                // 游戏防沉迷功能逻辑
                lcb.onLogoutSuccess("logout success");
            }
        }));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                // Null is passed as the init result; nothing from the task is forwarded.
                icb.onInitSuccess(null);
                Games.getBuoyClient(activity).showFloatWindow();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // The numeric status code is turned into text and compared as a string; only
                    // the two codes below lead to another init attempt.
                    String statusCode = apiException.getStatusCode()+"";
                    Log.d("kxd","statusCode==="+statusCode);
                    if(statusCode.equals("907135003")){
                        Log.d("kxd","907135003    do HuaWei init1111111111111");
                        doHuaweiInit();
                    }
                    if(statusCode.equals("-10")){
                        Log.d("kxd","-10        do HuaWei init2222222222222");
                        doHuaweiInit();
                    }
                }
            }
        });
    }

    @Override
    public void doChannelLogin(final OnChannelLoginCallback mLcb) {
        Log.d("kxd","do HuaWei login");
        lcb = mLcb;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(
                        HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
                HuaweiIdAuthParams authParams = authParamsHelper.createParams();
                HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(activity,
                        authParams);
                //华为帐号静默登录
                Task<AuthHuaweiId> task = authService.silentSignIn();
                task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                    @Override
                    public void onSuccess(AuthHuaweiId authHuaweiId) {
                        //静默登录成功.
                        getCurrentPlayer();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // 静默登录失败.
                        if (e instanceof ApiException) {
                            signInNewWay();
                        }
                    }
                });
            }
        });
    }

    public void getCurrentPlayer() {
        // Fetches the current game player. When the player id is not empty it builds a
        // ChannelUserInfo, reports login success and starts the age check; an empty id produces no
        // callback at all. An ApiException failure reports login failure with text such as
        // "rtnCode:" followed by the status code and code "-1".
        Task<Player> task = Games.getPlayersClient(activity).getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // Stored in the public playerId field, which doChannelSubmitGameData and onStart
                // read later.
                playerId = player.getPlayerId();
                if (!TextUtils.isEmpty(playerId)) {
                    userid_HuaWei = player.getPlayerId();
                    accesstokenString = player.getSignTs();
                    username_HuaWei = player.getLevel() + "";
                    ChannelUserInfo cui = new ChannelUserInfo();
                    // The player signature goes in the device-id field and the signature timestamp
                    // in the token field of ChannelUserInfo.
                    cui.setChannel_deviceid(player.getPlayerSign());
                    cui.setChannel_token(accesstokenString);
                    cui.setChannel_userid(userid_HuaWei);
                    cui.setChannel_username(username_HuaWei);
                    lcb.onLoginSuccess(cui);
                    // The age check runs only after login success has been reported, so the game
                    // already has the player when any blocking dialog appears.
                    hwFangChenMi();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    lcb.onLoginFailed(result, "HuaWeisdk login failed", "-1");
                }
            }
        });
    }

    /**
     * Starts the interactive account sign-in with authorization-code parameters; nothing is
     * reported here, and the outcome is read by handleSignInResult when onActivityResult sees
     * request code 3000.
     */
    public void signInNewWay() {
        //定义联运联登的参数
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();
        //定义华为联登的实例
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(activity, authParams);
        //开始登录并接收返回对象
        Intent signInIntent = authService.getSignInIntent();
        activity.startActivityForResult(signInIntent, SIGN_IN_INTENT);
    }

    /**
     * 阅读登录后的接口返回数据，做后续操作
     *
     * @param data
     */
    private void handleSignInResult(Intent data) {
        // A null intent or an empty result extra returns at once without calling lcb.
        if (null == data) {
            return;
        }
        // The sign-in outcome arrives as JSON in this intent extra.
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            // Status code 0 continues into getCurrentPlayer, which makes the real login callback;
            // any other code reports failure with code "-2".
            if (0 == signInResult.getStatus().getStatusCode()) {
                //成功后进行的各种操作
                getCurrentPlayer();
            } else {
                //失败后需呀进行的各种操作
                Log.d("kxd","failed StatusCode = " + signInResult.getStatus().getStatusCode());
                if(lcb!=null){
                    lcb.onLoginFailed("-2","login fail","");
                }
            }
        } catch (JSONException e) {

        }
    }


    /**
     * Signs out the current account and reports logout success once the sign-out task completes;
     * an OnCompleteListener fires for both success and failure, so the callback does not reflect
     * the task's outcome. No new sign-in is started here.
     */
    @Override
    public void doChannelSwitchAccount(final OnLogoutCallBack mLogoutCb) {
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();
        //定义游戏联登的对象
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(activity, authParams);

        //退出登录当前的账号
        Task<Void> signOutTask = authService.signOut();
        signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                //此处的操作为登出成功后的操作
                mLogoutCb.onLogoutSuccess("logout success");
            }
        });
    }

    @Override
    public void doChannelLogout(final OnLogoutCallBack mLogoutCb) {
        Log.d("kxd","do HuaWei logout");
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();
        //定义游戏联登的对象
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(activity, authParams);

        //退出登录当前的账号
        Task<Void> signOutTask = authService.signOut();
        signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                //此处的操作为登出成功后的操作
                mLogoutCb.onLogoutSuccess("logout success");
            }
        });
    }

    @Override
    public void doChannelShowGameCenter() {
    }

    @Override
    public void doChannelShowFloat() {
        // Only logs; the float window is actually shown by init and onResume and hidden by
        // onPause.
        Log.d("kxd","do HuaWei ShowFloat");
    }

    @Override
    public void doChannelShowFloat(final Activity activity) {
        Log.d("kxd","do HuaWei ShowFloat");
    }

    @Override
    public void doChannelHideFloat() {
        Log.d("kxd","do HuaWei HideFloat");
    }


    /**
     * Aggregation order id of the current payment; doPay sends it as developer payload, and it
     * comes back in the purchase data as juheOrderId.
     */
    private String huawei_orderId;
    /**
     * Payment callback of the latest doChannelPay; it is null until a payment starts, which
     * orderDelivery uses to choose between a callback and a replay toast.
     */
    private OnPayCallBack pcb;
    private String huawei_productId;
    private String huawei_price;
    /**
     * Read from juhe_config.xml in orderDelivery and appended to the callback URL.
     */
    private String package_id;

    @Override
    public void doChannelPay(JuHePayInfo mPayInfo, OnPayCallBack mPcb) {
        Log.d("kxd","do HuaWei Pay");
        pcb = mPcb;
        //订单号
        huawei_orderId = mPayInfo.getJuHeOrderId();
        //商品id
        huawei_productId = mPayInfo.getProductId();
        //价格
        huawei_price = mPayInfo.getProductPrice();

        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                showProductList();
                Log.d("kxd", "do HuaWei Pay 111 success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("kxd", "do HuaWei Pay 111 fail");
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    if (status.getStatusCode() == 60050) {
                        //如果当前版本不支持IAP SDK api，则引导用户更新新版本
                        //returnCode=60050：手机HMS core（IAP版本）不支持IAP SDK Api
                        //使用startResolutionForResult拉起引导页，在onActivityResult回调中是否更新成功的结果
                        if (status.hasResolution()) {
                            try {
                                // The guide's outcome is handled in onActivityResult under 6666; a
                                // SendIntentException here is dropped.
                                status.startResolutionForResult(activity, 6666);
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }
                    } else {
                        //其他情况status里面包含错误信息
                    }
                }
            }
        });

    }

    /**
     * Queries product info for the one stored product id as a consumable. On success it moves to
     * doPay without reading any detail from the result; on failure it only logs, and the payment
     * callback is not called.
     */
    public void showProductList() {
        //定义需要交易的商品的商品id列表
        List<String> productIdList = new ArrayList<>();
        //商品id在AppGallery Connect中设置，并保证与入参所用的id相一致
        productIdList.add(huawei_productId);
        ProductInfoReq req = new ProductInfoReq();
        //priceType: 0，消耗型商品 1：非消耗型商品；2 订阅型商品
        req.setPriceType(0);
        req.setProductIds(productIdList);
        Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                //获取商品信息列表
                List<ProductInfo> productList = result.getProductInfoList();
                Log.d("kxd", "do HuaWei Pay 222 success");
                doPay();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("kxd", "do HuaWei Pay 222 fail");
            }
        });
    }

    /**
     * 调起支付，结果在onActivityResult中以7777返回
     */
    public void doPay() {
        // Requests the purchase screen for the stored product as a consumable, with the
        // aggregation order id as developer payload, which later reaches orderDelivery inside the
        // purchase JSON.
        PurchaseIntentReq req = new PurchaseIntentReq();
        //商品id：在AppGallery Connect中设置
        req.setProductId(huawei_productId);
        //商品类型，0：消耗型商品
        req.setPriceType(0);
        //开发者页面 透传参数，支付成功后会返回到支付结果中
        req.setDeveloperPayload(huawei_orderId);
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Log.d("kxd", "do HuaWei Pay 333 success   0 ");
                //发起支付
                Status status = result.getStatus();
                // Only a status with a resolution can open the purchase screen; without one, or
                // when the intent cannot be sent, the payment callback is not called.
                if (status.hasResolution()) {
                    try {
                        Log.d("kxd", "do HuaWei Pay 333 success   1 ");
                        status.startResolutionForResult(activity, 7777);
                    } catch (IntentSender.SendIntentException exp) {
                        Log.d("kxd", "do HuaWei Pay 333 success   2 ");
                    }
                }
                Log.d("kxd", "do HuaWei Pay 333 success   3 ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("kxd", "do HuaWei Pay 333 fail");
            }
        });
    }

    /**
     * Latest role data from doChannelSubmitGameData; only the role-login branch sends it on.
     */
    private String role_id;
    private String role_level;
    private String role_name;
    private String server_id;
    private String server_name;

    @Override
    public void doChannelSubmitGameData(JuHeGameData mGameData, String type) {
        Log.d("kxd","do HuaWei SubmitGameData " + type);
        role_id = mGameData.getRoleId();
        role_level = mGameData.getRoleLevel();
        server_id = mGameData.getServerId();
        role_name = mGameData.getRoleName();
        server_name = mGameData.getServerName();
        if (type.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)) {

        } else if (type.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)) {

        } else if (type.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)) {

            PlayersClient playersClient = Games.getPlayersClient(activity);
            AppPlayerInfo info = new AppPlayerInfo();
            // Area gets the server id, rank the role level, role the role name and sociaty the
            // server name.
            info.area = this.server_id;//大区
            info.rank = this.role_level; //角色等级
            info.role = this.role_name; //角色名称
            info.sociaty = this.server_name; //工会（帮派）
            // Comes from getCurrentPlayer, so a login must have completed for this to hold a
            // player id.
            info.playerId = playerId; //用户id
            // The save result is not reported back to the game either way.
            Task<Void> task = playersClient.savePlayerInfo(info);
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    //上报成功
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("kxd","container requestCode ===" + requestCode);

            if (SIGN_IN_INTENT == requestCode) {
                handleSignInResult(data);
            }

        // A guide return code of 0 restarts the payment at the product query, using the order
        // fields doChannelPay stored earlier.
        if (requestCode == 6666 && data != null) {
            Log.d("kxd", "requestCode == 6666");
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            if (returnCode == 0) {
                showProductList();
            }
        }

        if (requestCode == 7777) {
            Log.d("kxd", "requestCode == 7777   0");
            if (data != null) {
                Log.d("kxd", "requestCode == 7777   2");
                // The purchase screen's outcome is parsed from the returned intent; its return
                // code picks the branch below.
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
                switch (purchaseResultInfo.getReturnCode()) {
                    // A user cancel reports failure with code "60000", separate from the "-1" used
                    // for a failed order.
                    case OrderStatusCode.ORDER_STATE_CANCEL://         支付取消
                        Log.d("kxd", "requestCode == 7777 ORDER_STATE_CANCEL");
                        if (pcb != null) {
                            pcb.onPayFailed("60000", "60000", "");
                        }
                        // 用户取消支付
                        break;
                    // After reporting failure it runs huaweiBudan, which delivers any purchases
                    // that are still owned but not consumed.
                    case OrderStatusCode.ORDER_STATE_FAILED://         支付失败
                        Log.e("kxd", "OrderStatusCode.ORDER_STATE_FAILED");
                        if (pcb != null) {
                            pcb.onPayFailed("-1", "-1", "");
                        }
                        huaweiBudan();
                        // 支付失败
                        break;
                    // An already-owned consumable means an earlier purchase was never consumed, so
                    // the replay delivers and consumes it; no payment callback is sent from this
                    // branch.
                    case OrderStatusCode.ORDER_PRODUCT_OWNED://            商品已经拥有
                        Log.e("kxd", "OrderStatusCode.ORDER_PRODUCT_OWNED");
                        Log.d("kxd", "requestCode == 7777 ORDER_PRODUCT_OWNED");
                        huaweiBudan();
                        // 商品已经拥有
                        break;
                    case OrderStatusCode.ORDER_STATE_SUCCESS:
                        //支付成功，下发商品
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppSignature = purchaseResultInfo.getInAppDataSignature();
                        InAppPurchaseData inAppPurchaseDataBean = null;
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The raw purchase JSON goes to orderDelivery, which posts it and makes
                        // the payment callback from the server's reply.
                        orderDelivery(inAppPurchaseData);
                        break;
                    // Any other return code ends with no callback.
                    default:
                        break;
                }
            } else {
                // A null result intent gives no payment callback, only the toast telling the
                // player to tap the item again or restart for recovery.
                Log.d("kxd", "requestCode == 7777   1");
                huaweiPayToast();
            }
        }
    }

    //下发商品和通知服务器
    public void orderDelivery(final String inAppPurchaseData) {
        // Parses the purchase JSON, builds a form-encoded body and posts it to the server. On
        // "success" it reports pay success, or shows a toast when pcb is null, and consumes the
        // purchase; on the duplicate-request reply it only consumes; any other reply reports
        // failure "-3". A JSONException stops before any request is sent.
        Log.d("huaweipay", "orderDelivery inAppPurchaseData = ");
        package_id = JuHeXmlTools.readXmlMsg(activity, "juhe_config.xml", "JuHe_Package_Id");
        try {
            final InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            StringBuffer buffer = new StringBuffer();
            buffer.append("purchaseToken=" + inAppPurchaseDataBean.getPurchaseToken() + "&");//购买令牌
            buffer.append("productId=" + inAppPurchaseDataBean.getProductId() + "&");//游戏产品标志
            buffer.append("accountFlag=" + inAppPurchaseDataBean.getAccountFlag() + "&");//帐号类型
            // The developer payload set in doPay carries the aggregation order id back to the
            // server.
            buffer.append("juheOrderId=" + inAppPurchaseDataBean.getDeveloperPayload() + "&");//聚合订单号
            // getPrice is divided by 100 in whole numbers, so a price of 600 is sent as money=6.
            buffer.append("money=" + inAppPurchaseDataBean.getPrice() / 100);//支付金额
            String param_huawei = buffer.toString();
            String url = "https://sdk-server.example/Api/Callback/pay/platform/HuaweiTest/package_id/" + package_id;
            String logon_url = "";
            // App id "142" posts to a different callback path; every other app id posts to the
            // path ending in the package id.
            if (appid_jh.equals("142")) {
                logon_url = "https://sdk-server.example/Api/Callback/logon_pay/platform/HuaweiTest";
            } else {
                logon_url = "https://sdk-server.example/Api/Callback/pay/platform/HuaweiTest/package_id/" + package_id;
            }
            JuHeWebAction.getInstance().doPostAction(logon_url, param_huawei, new JuHeWebResult() {
                @Override
                public void result(String res) {
                    Log.i("kxd", "result res = " + res);
                    // The purchase is consumed only after the server accepts it, so a rejected
                    // receipt stays owned and is offered again by the next huaweiBudan run.
                    if (res.equals("success")) {
                        if (pcb != null) {
                            pcb.onPaySuccess("pay success");
                            huaweiConsumeProduct(inAppPurchaseDataBean, inAppPurchaseData);
                        } else {
                            // When pcb is null, as for a replay before any payment this session, a
                            // toast is shown on the UI thread instead of a callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, "补单成功", Toast.LENGTH_SHORT).show();
                                    huaweiConsumeProduct(inAppPurchaseDataBean, inAppPurchaseData);
                                }
                            });
                        }
                    } else {
                        // A reply saying the request credential is a duplicate means the server
                        // already has this receipt, so the purchase is consumed without another
                        // success callback.
                        if (res.equals("请求凭证重复")) {
                            huaweiConsumeProduct(inAppPurchaseDataBean, inAppPurchaseData);
                        } else {
                            if (pcb != null) {
                                pcb.onPayFailed("-3", "验证失败", "");
                            }
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //补单
    public void huaweiBudan() {
        // Asks IAP for consumable purchases that are still owned and passes each through
        // orderDelivery. It runs at init and after failed or already-owned orders. A null result
        // or null data list does nothing; an entry whose JSON fails to parse is skipped.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);//0：消耗商品
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // 获取已购买但未发货的商品数据
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // Each entry is posted separately, so several owned purchases produce several
                    // server requests and, with pcb set, several success callbacks.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        Log.d("huaweipay", "huaweiBudan inAppPurchaseData : " + i + " = ");
                        String inAppPurchaseDataSignature = result.getInAppSignature().get(i);
                        Log.i("kxd", "budan result res = " + result.toString());
                        InAppPurchaseData inAppPurchaseDataBean = null;
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            orderDelivery(inAppPurchaseData);
                        } catch (JSONException e) {

                        }

                    }
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    /**
     * 消耗型商品确认收货。
     */
    private void huaweiConsumeProduct(InAppPurchaseData inAppPurchaseDataBean, final String inAppPurchaseData) {
        // Consumes the purchase by its token, which removes it from the owned list huaweiBudan
        // reads. A failure shows the recovery toast, and the purchase stays owned for the next
        // replay.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // 从inAppPurchaseDataBean中解析出purchaseToken。
        String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // 商品已发放，并确认成功。
                Log.i("kxd", "华为消耗商品success");
                orderDelivery(inAppPurchaseData);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("kxd", "华为消耗商品fail");
                huaweiPayToast();
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    /**
     * Shows a long toast on the UI thread asking the player to tap the item again or restart the
     * game to recover an undelivered purchase.
     */
    private void huaweiPayToast() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "如果您充值成功后，出现异常或闪退，导致商品没到帐，请重新点击充值项或者重启游戏进行补单。", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only logs; no permission result is acted on.
        Log.d("kxd","channel onRequestPermissionsResult");
    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void onDestroy(Activity mActivity) {
    }


    @Override
    public void onPause(Activity activity) {
        // Hides the float window while paused; onResume shows it again.
        Log.d("kxd","container  onPause  ");
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity mActivity) {
        Log.d("kxd", "container  onResume  ");
        // Uses the Activity passed in rather than the stored field.
        Games.getBuoyClient(mActivity).showFloatWindow();
    }


    @Override
    public void onStart(Activity activity) {
        Log.d("kxd","container  onStart  ");
        if (TextUtils.isEmpty(playerId)) {
        } else {
        }

    }

    @Override
    public void onStop(Activity activity) {
        Log.d("kxd","container  onStop  ");
    }


    @Override
    public void onNewIntent(Intent intent) {
    }


    @Override
    public void onCreate(Activity mActivity) {
        // Storing the Activity here lets onActivityResult and the exit dialog work even before
        // doChannelInit runs.
        activity = mActivity;
    }

    @Override
    public void doChannelAppExit(final OnAppExitCallBack exit) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("结束游戏");
            builder.setMessage("确认现在结束游戏吗？");
            builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.setNegativeButton("确认结束", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exit.ChannelSDKExit();
                    activity.finish();
                    // Finishing the Activity alone would leave the process running, so the process
                    // is ended as well.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
            builder.setCancelable(true);
            builder.show();
        } else {
            exit.GameExit();
        }
    }

    /**
     * Set by getCurrentPlayer and read by doChannelSubmitGameData and onStart; null until a player
     * has been fetched.
     */
    public String playerId;

    @Override
    public void doChannelShiMing(int mFlag, final OnShiMingCallBack smcb) {

    }

    /**
     * Asks the update client for an update and, when the callback intent holds an ApkUpgradeInfo
     * under "updatesdk_update_info", shows the update dialog. A null intent, market-install info
     * and store errors lead to no dialog.
     */
    public void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        client.checkAppUpdate(activity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        // A new client is fetched inside the callback to show the dialog for the
                        // same Activity.
                        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
                        client.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
            }

            @Override
            public void onMarketStoreError(int responseCode) {
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
            }
        });
    }
    /**
     * 华为防沉迷
     */
    private void hwFangChenMi(){
        // Reads the player's extra info for the real-name and adult flags. A minor gets a dialog
        // whose only button finishes the Activity and ends the process; an adult without real-name
        // verification gets a similar dialog. A verified adult, a null result and a failed query
        // all let play continue.
        Task<PlayerExtraInfo> task = Games.getPlayersClient(activity).getPlayerExtraInfo(null);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo result) {
                if (result != null) {
                    Log.d("kxd", "IsRealName: " + result.getIsRealName() + ", IsAdult: " + result.getIsAdult() + ", PlayerId: " + result.getOpenId() + ", PlayerDuration: " + result.getPlayerDuration());
                    // The adult flag is checked first, so an unverified minor sees the minor
                    // message rather than the verification one.
                    if (!result.getIsAdult()) {
                        //未成年不提供服务
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("限制提示");
                        builder.setMessage("玩家未成年,不提供网络游戏服务");
                        builder.setNegativeButton("结束游戏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                    } else if (!result.getIsRealName()) {
                        //未实名提示
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("结束游戏");
                                builder.setMessage("您尚未完成实名认证，无法进行游戏！");
                                builder.setNegativeButton("确认结束", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                    }
                                });
                                builder.setCancelable(true);
                                builder.show();
                            }
                        });
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    // A failure is only logged with its status code; no dialog is shown and the
                    // game keeps running.
                    String result = "rtnCode:" +
                            ((ApiException) e).getStatusCode();
                    Log.d("huawei", "result: " + result);

                }
            }
        });
    }

}
