/*
 * Passes the channel's logout results to QuickSDK's logout notifier; a result is dropped when
 * QuickSDK has none registered.
 */
package com.quicksdk.apiadapter.guangyingliunian;

import android.util.Log;

import com.quicksdk.QuickSDK;

public class UserAdapter {
    /**
     * Same tag as ActivityAdapter, so the adapter's log lines can be filtered together.
     */
    private static String TAG = ActivityAdapter.TAG;

    /**
     * The single instance is created when AdapterHolder is first loaded, and the JVM makes that
     * creation thread-safe.
     */
    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    public void logoutSuccessed() {
        Log.d(TAG, "logout successed");
        // The null check lets a logout pass quietly when the game registered no notifier.
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void logoutFailed(String content) {
        Log.e(TAG, "logout failed:" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            // A null message becomes empty text, and the trace is always empty.
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }
}
