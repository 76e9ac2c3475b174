/*
 * Checks SecurityConfigUtil's two stores under Robolectric. Values put into SharedPreferences must
 * read back plain yet be kept encrypted. Config entries are kept as a system property and in a
 * file copy on external storage.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SecurityConfigUtilTest {
    @Test
    public void putValueKeepsEachValueEncrypted() {
        Context context = RuntimeEnvironment.getApplication();
        SecurityConfigUtil.putValue(context, "store", "k1", "v1");
        SecurityConfigUtil.putValue(context, "store", "k2", "v2");
        assertEquals("v1", SecurityConfigUtil.getValue(context, "store", "k1"));
        assertEquals("v2", SecurityConfigUtil.getValue(context, "store", "k2"));
        // The raw preference must differ from the plain value, so the store holds cipher text. If
        // nothing had been stored, getString would return the default v1 and this assert would
        // also fail.
        assertNotEquals("v1", context.getSharedPreferences("store", Context.MODE_PRIVATE).getString("k1", "v1"));
        assertNull(SecurityConfigUtil.getValue(context, "store", "k3"));
        // A blank store name or an empty key gives null.
        assertNull(SecurityConfigUtil.getValue(context, " ", "k1"));
        assertNull(SecurityConfigUtil.getValue(context, "store", ""));
    }

    @Test
    public void saveConfigKeepsEachKeyInThePropertyAndOnExternalStorage() {
        // Storage must read as mounted, since the file copy is only read then; the final
        // assertions depend on that copy.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SecurityConfigUtil.saveConfig("config", "a", "1");
        // A second key under the same config name must keep the first, so both a and b read back.
        SecurityConfigUtil.saveConfig("config", "b", "2");
        assertEquals("1", SecurityConfigUtil.getJsonValue("config", "a"));
        assertEquals("2", SecurityConfigUtil.getJsonValue("config", "b"));
        assertNull(SecurityConfigUtil.getJsonValue("config", "c"));

        // A new process starts without the property and reads the copy on external storage.
        System.clearProperty("config");
        // Clearing the property leaves only the file, so this value proves the file copy was
        // written.
        assertEquals("2", SecurityConfigUtil.getJsonValue("config", "b"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".SystemConfig/config").isFile());
    }
}
