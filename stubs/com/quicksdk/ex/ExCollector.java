/*
 * Stand-in for the QuickSDK framework's error collector: it logs the error.
 */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    public static void reportError(Throwable ex, ExNode node) {
        Log.e("ExCollector", node + ": " + ex);
    }
}
