/*
 * The channel as a whole for an adapter: it is the SDKInterface that ChannelProxy's platform
 * reports to, and it passes init, logout and exit results on to the listeners it was given.
 * Login and pay results are only logged, as nothing here listens for them.
 */
package com.ellaro.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ellaro.lib.channel.core.ChannelProxy;
import com.ellaro.lib.cp.LogoutResult;
import com.ellaro.lib.listener.OnExitListener;
import com.ellaro.lib.listener.OnInitListener;
import com.ellaro.lib.listener.OnLogoutListener;
import com.ellaro.plugin.bridge.SDKInterface;

public class SDKGYLNManager implements SDKInterface {
    private static final String TAG = "gyln_manager";
    private static SDKGYLNManager instance;
    private OnInitListener onInitListener;
    private OnLogoutListener onLogoutListener;
    private OnExitListener onExitListener;

    public static SDKGYLNManager getInstance() {
        if (instance == null) {
            instance = new SDKGYLNManager();
        }
        return instance;
    }

    public void initSDK(Activity activity, OnInitListener listener) {
        onInitListener = listener;
        ChannelProxy.getInstance().init(activity, this);
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        onLogoutListener = listener;
    }

    /**
     * Before init there is no platform, and the call throws NullPointerException.
     */
    public void exit(OnExitListener listener) {
        onExitListener = listener;
        ChannelProxy.getInstance().platform.exit();
    }

    @Override
    public void initSuccess() {
        onInitListener.onSuccess();
    }

    @Override
    public void initFail() {
        onInitListener.onFail("初始化失败");
    }

    @Override
    public void loginResult(int code, String msg, Bundle data) {
        Log.d(TAG, "loginResult " + code + " " + msg);
    }

    @Override
    public void logoutResult(int code, String msg) {
        Log.d(TAG, "logoutResult " + code + " " + msg);
        onLogoutListener.onLogoutResult(new LogoutResult(code));
    }

    @Override
    public void payResult(int code, String msg, Bundle data) {
        Log.d(TAG, "payResult " + code + " " + msg);
    }

    @Override
    public void exitResult(int code) {
        if (code == 1) {
            onExitListener.onSuccess();
        } else {
            onExitListener.onFail("取消退出");
        }
    }
}
