/*
 * Adapts the WsdkManger SDK to the Platform and SDKInterface contract. The constructor forwards
 * onCreate, then init registers listeners for init, login, logout, account switch, pay and exit
 * before it calls WsdkManger.init, and each listener reports back through sdkInterface. A
 * successful SDK login or switch becomes a JSON map of username, token and login time that goes to
 * loginToGYLN. Calls into the SDK are posted to the main looper. The two flags remember a pending
 * account change, so the next login or logout call is skipped instead of repeated.
 */
package com.ellaro.lib.channel.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ellaro.lib.channel.bean.CchOrder;
import com.ellaro.lib.channel.core.Platform;
import com.ellaro.lib.utils.GsonUtil;
import com.ellaro.plugin.bridge.SDKInterface;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * @apiNote 5144
 */
public class SDK5144 extends Platform {
    private static final String TAG = "gyln_5144";
    /**
     * Set when the SDK reports a logout; the next logout() then only clears both flags and does
     * not call LoginOut.
     */
    private boolean isSwitchAccount = false;
    /**
     * Set when the SDK switches account from its own UI; the next login() or logout() clears it
     * and skips the SDK call, because the switch has already sent the new user to loginToServer.
     */
    private boolean isFloatSwitchAccount = false;

    /**
     * The casts here and in the other methods require mContext to be an Activity, or they throw
     * ClassCastException.
     */
    public SDK5144(Context context, SDKInterface sdkInterface) {
        super(context, sdkInterface);
        WsdkManger.getInstance(mContext).onCreate((Activity) mContext);
        init();
    }

    /**
     * Builds a map with the keys username, token and logintime, turns it into JSON with
     * GsonUtil.mapToJson, and hands that to loginToGYLN on the UI thread; the HashMap does not fix
     * the key order in the JSON.
     */
    public void loginToServer(String username, String token, String logintime) {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> pdata = new HashMap<>();
                pdata.put("username", username);
                pdata.put("token", token);
                pdata.put("logintime", logintime);
                String pdataLogin = GsonUtil.mapToJson(pdata);
                loginToGYLN(mContext, pdataLogin);
            }
        });
    }


    /**
     * 初始化
     */
    @Override
    public void init() {
        Log.e(TAG, "5144-SDK初始化");

        //设置对外的事件回调
        WsdkManger.getInstance(mContext).setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "初始化成功");

                // initSuccess is reported one second after the SDK succeeds, on a Handler bound to
                // the looper of the callback's thread, so that thread must have a Looper.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        sdkInterface.initSuccess();
                    }
                }, 1000);
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "初始化失败");
                sdkInterface.initFail();
            }
        });
        WsdkManger.getInstance(mContext).setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e(TAG, "登录成功");
                loginToServer(userInfo.getUsername(), userInfo.getToken(), userInfo.getLogin_time());
            }

            @Override
            public void onFailed(String s) {
                Log.e(TAG, "登录失败");
                // Failure is reported as code -1 with an empty Bundle; the SDK's message s is not
                // passed on.
                sdkInterface.loginResult(-1, "登录失败", new Bundle());
            }
        });
        WsdkManger.getInstance(mContext).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "注销成功");
                // After a logout the flag turns the next logout() into a no-op, and login() is
                // called right away to open the SDK login again.
                isSwitchAccount = true;
                sdkInterface.logoutResult(1, "注销成功");
                login();
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "注销失败");
                sdkInterface.logoutResult(-1, "注销失败");
            }
        });
        WsdkManger.getInstance(mContext).setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e(TAG, "切换账号成功");
                // A switch first reports a logout, then sends the new user straight to the server;
                // the flag makes the following login() skip the SDK login.
                isFloatSwitchAccount = true;
                sdkInterface.logoutResult(1, "切换账号成功");
                loginToServer(userInfo.getUsername(), userInfo.getToken(), userInfo.getLogin_time());
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "切换账号失败");
            }
        });
        WsdkManger.getInstance(mContext).setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "支付成功");
                // The result is 1 for success and -1 for both cancel and failure, so only the
                // message text tells those two apart.
                sdkInterface.payResult(1, "支付成功", new Bundle());
            }

            @Override
            public void onCancel(String onCancel) {
                Log.e(TAG, "支付取消");
                sdkInterface.payResult(-1, "支付取消", new Bundle());
            }

            @Override
            public void onFailed(String onFailed) {
                Log.e(TAG, "支付失败 s: "+onFailed);
                sdkInterface.payResult(-1, "支付失败", new Bundle());
            }
        });
        WsdkManger.getInstance(mContext).setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                sdkInterface.exitResult(1);
            }

            @Override
            public void onFailed() {
                sdkInterface.exitResult(-1);
            }
        });

        // Called after every listener is set, so callbacks that come back from init find them in
        // place.
        WsdkManger.getInstance(mContext).init((Activity) mContext);
    }
    /**
     * 登录游戏联运平台
     */
    @Override
    public void loginToGYLN(Context context, String channel_login_data) {
        super.loginToGYLN(context, channel_login_data);
    }

    /**
     * 登录第三方渠道
     */
    @Override
    public void login() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "---------------->开始登录");
                // A login() that follows a switch made in the SDK's own UI only clears the flag,
                // because loginToServer has already run for the new user.
                if (isFloatSwitchAccount) {
                    Log.w(TAG, "切换小号无需再次登录");
                    isFloatSwitchAccount = false;
                } else {
                    WsdkManger.getInstance(mContext).login((Activity) mContext);
                }
            }
        });
    }

    /**
     * 退出第三方渠道
     */
    @Override
    public void logout() {
        Log.e(TAG, "logout");
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (isSwitchAccount || isFloatSwitchAccount) {
                    Log.w(TAG, "切换小号直接回调，无需退出");
                    isSwitchAccount = false;
                    isFloatSwitchAccount = false;
                } else {
                    WsdkManger.getInstance(mContext).LoginOut((Activity) mContext);
                }
            }
        });
    }

    @Override
    public void payGYLN(Context context, String pdata) {
        super.payGYLN(context, pdata);
    }

    /**
     * 调用第三方支付
     */
    @Override
    public void pay(CchOrder cchOrder) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "5144支付");
                // The order amount is divided by 100 before it goes to the SDK, so 648 becomes
                // 6.48.
                Double amount = Double.valueOf(cchOrder.getAmount()) / 100;

                PayInfor payInfor = new PayInfor();
                payInfor.setAmount(amount);
                payInfor.setServerId(cchOrder.getServer_id());
                payInfor.setRoleId(cchOrder.getRole_id());
                payInfor.setGoodsID(cchOrder.getProduct_id());
                payInfor.setGoodsName(cchOrder.getProps_name());
                payInfor.setCpOrderID(cchOrder.getCp_order_sn());
                payInfor.setCount(1);//商品数量(整数)
                payInfor.setGoodsdesc(cchOrder.getProps_name());
                // The CP order number is sent twice, as CpOrderID and as the extras.
                payInfor.setExtrasParams(cchOrder.getCp_order_sn());//透传参数
                payInfor.setServerName(cchOrder.getServer_name());//区服名
                payInfor.setRoleName(cchOrder.getRole_name());//角色名称

                WsdkManger.getInstance(mContext).pay((Activity) mContext, payInfor);
            }
        });
    }

    @Override
    public void setRoleInfo(Map<String, String> roleInfo) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "5144上传");

                RoleInfo info = new RoleInfo();
                // A key missing from roleInfo leaves that field null; VIP level and party name are
                // always sent as "0".
                info.setRoleId(roleInfo.get("role_id"));//角色ID
                info.setRoleName(roleInfo.get("role_name"));//角色名称
                info.setServerId(roleInfo.get("server_id"));//区服ID
                info.setServerName(roleInfo.get("server_name"));//区服名称
                info.setRoleLevel(roleInfo.get("role_level"));//角色等级
                info.setVipLevel("0");//VIP等级
                info.setPartyName("0");//帮派名称

                WsdkManger.getInstance(mContext).setRoleInfo(info);
            }
        });

    }

    @Override
    public void exit() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {

                // The user's choice in the SDK exit dialog comes back through the ExitLinstener as
                // exitResult(1) or exitResult(-1).
                WsdkManger.getInstance(mContext).showExitDialod((Activity) mContext);
            }
        });
    }

    /**
     * Posts to the main looper even when already on it, so r always runs later and never inline.
     */
    public void runOnUIThread(Runnable r) {

        new Handler(Looper.getMainLooper()).post(r);
    }



    /**
     * Each lifecycle and result hook runs the Platform version first, then forwards the same
     * arguments to the SDK.
     */
    @Override
    public void onStart() {
        super.onStart();
        WsdkManger.getInstance(mContext).onStart((Activity) mContext);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        WsdkManger.getInstance(mContext).onRestart((Activity) mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        WsdkManger.getInstance(mContext).onPause((Activity) mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        WsdkManger.getInstance(mContext).onResume((Activity) mContext);
    }

    @Override
    public void onStop() {
        super.onStop();
        WsdkManger.getInstance(mContext).onStop((Activity) mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WsdkManger.getInstance(mContext).onDestroy((Activity) mContext);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WsdkManger.getInstance(mContext).onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WsdkManger.getInstance(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WsdkManger.getInstance(mContext).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
