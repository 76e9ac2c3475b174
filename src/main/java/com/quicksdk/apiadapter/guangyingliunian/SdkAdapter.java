/*
 * Connects the QuickSDK adapter interface to the SDKGYLNManager channel SDK. init starts the
 * channel SDK and registers a logout listener. Their callbacks become calls on QuickSDK's init
 * notifier or on UserAdapter's logout methods. exit asks the channel SDK to exit and passes the
 * result to QuickSDK's exit notifier. Every notifier is checked for null, so a result is dropped
 * when QuickSDK has none registered. One shared instance comes from a nested holder class.
 */
package com.quicksdk.apiadapter.guangyingliunian;

import android.app.Activity;
import android.util.Log;

import com.ellaro.lib.SDKGYLNManager;
import com.ellaro.lib.cp.LogoutResult;
import com.ellaro.lib.listener.OnExitListener;
import com.ellaro.lib.listener.OnInitListener;
import com.ellaro.lib.listener.OnLogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
    /**
     * Reuses ActivityAdapter's log tag, so output from this class appears under the same tag.
     */
    private static String TAG = ActivityAdapter.TAG;
    /**
     * Never changed, so isShowExitDialog always reports true.
     */
    private boolean channelHasExitDialog = true;

    /**
     * The holder class is initialized only on the first call, and class initialization runs once,
     * so a single instance is created at that point.
     */
    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        try {
            SDKGYLNManager.getInstance().initSDK(activity, new OnInitListener() {
                @Override
                public void onSuccess() {
                    initSuccessed();
                }

                @Override
                public void onFail(String errMsg) {
                    Log.d(TAG, "初始化失败:" + errMsg);
                    initFailed(errMsg);
                }
            });
            // Fetched before the listener is registered so the anonymous listener can capture it
            // as a final local.
            final UserAdapter userAdapter = UserAdapter.getInstance();
            SDKGYLNManager.getInstance().setOnLogoutListener(new OnLogoutListener() {
                @Override
                public void onLogoutResult(LogoutResult result) {
                    // Only code 1 counts as a successful logout; any other code reports a failure
                    // with an empty message.
                    if (result.getCode() == 1) {
                        userAdapter.logoutSuccessed();
                    } else {
                        userAdapter.logoutFailed("");
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception thrown while starting the SDK or registering the listener is reported
            // and then turned into an init failure.
            ExCollector.reportError(ex, ExNode.INIT);
            initFailed(ex);
        }
    }

    @Override
    public void exit(final Activity activity) {
        Log.d(TAG, "exit");
        try {
            // 游戏退出时调用SDK的退出方法
            SDKGYLNManager.getInstance().exit(new OnExitListener() {

                @Override
                public void onSuccess() {
                    exitSuccessed();
                }

                @Override
                public void onFail(String string) {
                    exitFailed(string);
                }
            });
        } catch (Exception ex) {
            // Unlike init, an exception here is reported and then treated as a successful exit
            // rather than a failure.
            ExCollector.reportError(ex, ExNode.EXIT);
            Log.e(TAG, "ex " + ex.toString());
            exitSuccessed();
        }

    }

    @Override
    public boolean isShowExitDialog() {
        return channelHasExitDialog;
    }

    @Override
    public String getSdkSubVersion() {
        return "1";
    }

    @Override
    public String getChannelSdkVersion() {
        return "1.0.4";
    }

    @Override
    public void checkUpdate(Activity activity) {

    }

    public void initSuccessed() {
        Log.d(TAG, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void initFailed(Throwable ex) {
        Log.e(TAG, "init failed");
        printThrowableInfo(ex);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // The throwable's message can be null and is passed on unchanged, unlike the String
            // overload.
            QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void initFailed(String content) {
        Log.e(TAG, "init failed:" + content);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // A null message is replaced with an empty string before it reaches the notifier; the
            // second argument is always empty.
            QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * 退出成功
     */
    public void exitSuccessed() {
        Log.d(TAG, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    /**
     * 退出失败
     */
    public void exitFailed(Throwable ex) {
        Log.e(TAG, "exit failed");
        printThrowableInfo(ex);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void exitFailed(String content) {
        Log.e(TAG, "exit failed :" + content);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * 打印异常堆栈信息
     */
    public static void printThrowableInfo(Throwable ex) {
        Log.e(TAG, "====printThrowableInfo begin====");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The stack trace is written into an in-memory writer so it can be logged as one string
        // between the begin and end markers.
        ex.printStackTrace(printWriter);
        Log.e(TAG, stringWriter.toString());
        Log.e(TAG, "====printThrowableInfo end====");
    }

    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }
}
