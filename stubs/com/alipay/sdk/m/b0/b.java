/*
 * Replaces a payment SDK's internal config reader that SecurityConfigUtil calls: the config text
 * is kept as the system property name.
 */
package com.alipay.sdk.m.b0;

public class b {
    public static String a(String name) {
        return System.getProperty(name);
    }
}
