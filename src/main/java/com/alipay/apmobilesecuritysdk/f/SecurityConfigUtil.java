/*
 * Stores and reads per-key string values under a named store, passing each value through
 * com.alipay.sdk.m.y.c with c.a() as the first argument: c.a on the way in and c.b on the way out.
 * getValue and putValue go through e.a with a Context. getJsonValue and saveConfig work on JSON
 * text read by b.a from a name, and both lock on the class so they never overlap. Each method
 * returns null, or does nothing, when a_2.a is true for the name or key, and it swallows any
 * Throwable from the work in its try block.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import com.alipay.sdk.m.b0.e;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecurityConfigUtil {
    /**
     * Returns null when context is null, when a_2.a is true for name or key, when a_2.a is true
     * for the stored string, or when anything in the try block throws.
     */
    public static String getValue(Context context, String name, String key) {
        String value = null;
        if(context != null && !com.alipay.sdk.m.z.a_2.a(name) && !com.alipay.sdk.m.z.a_2.a(key)) {
            try {
                String stored = e.a(context, name, key, "");
                if(com.alipay.sdk.m.z.a_2.a(stored)) {
                    return null;
                }

                // putValue writes values through c.a with the same first argument c.a(), and this
                // line reads them back through c.b.
                value = com.alipay.sdk.m.y.c.b(com.alipay.sdk.m.y.c.a(), stored);
            }
            catch(Throwable ignored) {
            }
        }

        return value;
    }

    /**
     * Reads text with b.a(name), parses it as a JSON object and takes the key; getString throws
     * when the key is absent, so a missing key gives null, just as unparsable text does.
     */
    public static String getJsonValue(String name, String key) {
        synchronized(SecurityConfigUtil.class) {
            if (com.alipay.sdk.m.z.a_2.a(name) || com.alipay.sdk.m.z.a_2.a(key)) {
                return null;
            }

            try {
                String str = com.alipay.sdk.m.b0.b.a(name);
                if (com.alipay.sdk.m.z.a_2.a(str)) {
                    return null;
                }

                str = new JSONObject(str).getString(key);
                if (com.alipay.sdk.m.z.a_2.a(str)) {
                    return null;
                }

                return com.alipay.sdk.m.y.c.b(com.alipay.sdk.m.y.c.a(), str);
            }
            catch(Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Each call passes a map with one entry to e.a, so one key is written per call; value itself
     * is not checked before it goes to c.a.
     */
    public static void putValue(Context context, String name, String key, String value) {
        if(!com.alipay.sdk.m.z.a_2.a(name) && !com.alipay.sdk.m.z.a_2.a(key) && context != null) {
            try {
                value = com.alipay.sdk.m.y.c.a(com.alipay.sdk.m.y.c.a(), value);
                Map<String, String> values = new HashMap<>();
                values.put(key, value);
                e.a(context, name, values);
            }
            catch(Throwable ignored) {
            }
        }
    }

    /**
     * Starts from the JSON text that b.a returns for configName when a_2.b is true for it, and
     * falls back to an empty object if that text won't parse.
     */
    public static void saveConfig(String configName, String configKey, String value) {
        synchronized (SecurityConfigUtil.class) {
            if (com.alipay.sdk.m.z.a_2.a(configName) || com.alipay.sdk.m.z.a_2.a(configKey)) {
                return;
            }

            try {
                String stored = com.alipay.sdk.m.b0.b.a(configName);
                JSONObject config = new JSONObject();
                if(com.alipay.sdk.m.z.a_2.b(stored)) {
                    try {
                        config = new JSONObject(stored);
                    }
                    catch(Exception ignored) {
                    }
                }

                config.put(configKey, com.alipay.sdk.m.y.c.a(com.alipay.sdk.m.y.c.a(), value));
                String json = config.toString();

                try {
                    // A failure to set the system property named configName to the new JSON is
                    // ignored, so the external-storage step still runs.
                    System.setProperty(configName, json);
                } catch (Throwable ignored) {}

                // When c.a() is false the method returns before it touches external storage.
                if (!com.alipay.sdk.m.b0.c.a()) {
                    return;
                }

                // Keep a copy of the new JSON on external storage
                String path = ".SystemConfig" + File.separator + configName;
                File file = new File(Environment.getExternalStorageDirectory(), path);
                if(file.exists()) {
                    // Only a regular file at .SystemConfig/configName under the external
                    // storage root is written; a directory there is left alone.
                    if(!file.isFile()) {
                        return;
                    }
                }
                else {
                    file.getParentFile().mkdirs();
                }

                try(FileWriter writer = new FileWriter(file)) {
                    writer.write(json);
                }
            }
            catch(Throwable ignored) {
            }
        }
    }
}
