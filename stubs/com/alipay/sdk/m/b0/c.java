/*
 * Replaces a payment SDK's internal storage check that SecurityConfigUtil calls.
 */
package com.alipay.sdk.m.b0;

import android.os.Environment;

public class c {
    /** True when external storage is mounted. */
    public static boolean a() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
