/*
 * Replaces a payment SDK's internal string helper that SecurityConfigUtil calls: blank checks.
 */
package com.alipay.sdk.m.z;

public class a_2 {
    /** True for null or blank text. */
    public static boolean a(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean b(String s) {
        return !a(s);
    }
}
