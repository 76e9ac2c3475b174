/*
 * Stand-in for the 5144 channel SDK (sign-in, billing, exit dialog), which no registry serves.
 * Every answer comes on the main looper. Login signs in the account that the player typed, with
 * a fresh token and the time now; switchAccount stands for a switch made in the SDK's float menu.
 * Pay always answers unpaid. The exit dialog answers as the player chose, confirm by default.
 * setRoleInfo, pay and the lifecycle calls are logged under the tag wsdk.
 */
package com.sum.wsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.Arrays;
import java.util.UUID;

public class WsdkManger {
    private static final String TAG = "wsdk";
    private static WsdkManger instance;
    /** What the player types into the login; a blank account fails the login. */
    public String account = "";
    /** The player's choice in the exit dialog. */
    public boolean confirmExit = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private PayLinstener payLinstener;
    private ExitLinstener exitLinstener;

    public interface InitLinstener {
        void onSuccess();

        void onFailed();
    }

    public interface LoginLinstener {
        void onSuccess(UserInfo userInfo);

        void onFailed(String s);
    }

    public interface LoginOutLinstener {
        void onSuccess();

        void onFailed();
    }

    public interface SwitchUserLinstener {
        void onSuccess(UserInfo userInfo);

        void onFailed();
    }

    public interface PayLinstener {
        void onSuccess(String s);

        void onCancel(String s);

        void onFailed(String s);
    }

    public interface ExitLinstener {
        void onSuccess();

        void onFailed();
    }

    public static WsdkManger getInstance(Context context) {
        if (instance == null) {
            instance = new WsdkManger();
        }
        return instance;
    }

    public void setInitLinstener(InitLinstener linstener) {
        initLinstener = linstener;
    }

    public void setLoginLinstener(LoginLinstener linstener) {
        loginLinstener = linstener;
    }

    public void setLoginOutLinstener(LoginOutLinstener linstener) {
        loginOutLinstener = linstener;
    }

    public void setSwitchUserLinstener(SwitchUserLinstener linstener) {
        switchUserLinstener = linstener;
    }

    public void setPayLinstener(PayLinstener linstener) {
        payLinstener = linstener;
    }

    public void setExitLinstener(ExitLinstener linstener) {
        exitLinstener = linstener;
    }

    /** Fails for an activity that is finishing. */
    public void init(Activity activity) {
        boolean usable = !activity.isFinishing();
        handler.post(() -> {
            if (usable) {
                initLinstener.onSuccess();
            } else {
                initLinstener.onFailed();
            }
        });
    }

    public void login(Activity activity) {
        String name = account;
        handler.post(() -> {
            if (isBlank(name)) {
                loginLinstener.onFailed("no account entered");
            } else {
                loginLinstener.onSuccess(signIn(name));
            }
        });
    }

    public void LoginOut(Activity activity) {
        handler.post(() -> loginOutLinstener.onSuccess());
    }

    /** The player switches to the account name in the float menu; a blank name fails. */
    public void switchAccount(String name) {
        handler.post(() -> {
            if (isBlank(name)) {
                switchUserLinstener.onFailed();
            } else {
                account = name;
                switchUserLinstener.onSuccess(signIn(name));
            }
        });
    }

    public void pay(Activity activity, PayInfor payInfor) {
        Log.i(TAG, "pay " + new Gson().toJson(payInfor));
        handler.post(() -> payLinstener.onFailed("unpaid: order " + payInfor.getCpOrderID()
                + ", amount " + payInfor.getAmount()));
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        Log.i(TAG, "setRoleInfo " + new Gson().toJson(roleInfo));
    }

    public void showExitDialod(Activity activity) {
        boolean confirm = confirmExit;
        handler.post(() -> {
            if (confirm) {
                exitLinstener.onSuccess();
            } else {
                exitLinstener.onFailed();
            }
        });
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent.getAction());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static UserInfo signIn(String name) {
        return new UserInfo(name, UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis() / 1000));
    }
}
