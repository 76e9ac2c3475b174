/*
 * Replaces a payment SDK's internal config reader that SecurityConfigUtil calls: the config text
 * is kept as the system property name, and else read from the copy that saveConfig keeps at
 * .SystemConfig/name on external storage.
 */
package com.alipay.sdk.m.b0;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class b {
    public static String a(String name) {
        String config = System.getProperty(name);
        if (config != null || !c.a()) {
            return config;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            // No readable file there
            return null;
        }
    }
}
