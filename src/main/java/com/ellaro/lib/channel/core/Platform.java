/*
 * Base of a channel: holds the context and the game's bridge. loginToGYLN hands the channel's
 * login data to the bridge, and payGYLN reads an order given as JSON and pays it on the channel.
 * The lifecycle hooks do nothing here; a channel overrides those its SDK needs.
 */
package com.ellaro.lib.channel.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ellaro.lib.channel.bean.CchOrder;
import com.ellaro.plugin.bridge.SDKInterface;
import com.google.gson.Gson;

import java.util.Map;

public abstract class Platform {
    protected Context mContext;
    protected SDKInterface sdkInterface;

    public Platform(Context context, SDKInterface sdkInterface) {
        this.mContext = context;
        this.sdkInterface = sdkInterface;
    }

    public abstract void init();

    public abstract void login();

    public abstract void logout();

    public abstract void pay(CchOrder cchOrder);

    public abstract void setRoleInfo(Map<String, String> roleInfo);

    public abstract void exit();

    /**
     * 登录游戏联运平台: the channel's login data goes to the game under the key channel_login_data.
     */
    public void loginToGYLN(Context context, String channel_login_data) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_login_data", channel_login_data);
        sdkInterface.loginResult(1, "登录成功", bundle);
    }

    /**
     * pdata is an order as JSON with CchOrder's field names.
     */
    public void payGYLN(Context context, String pdata) {
        pay(new Gson().fromJson(pdata, CchOrder.class));
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
