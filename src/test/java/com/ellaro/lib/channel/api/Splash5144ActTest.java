/*
 * Checks that the manifest's launcher entry is the splash. After the splash delay, the splash must
 * start the game's main activity by its action and finish itself.
 */
package com.ellaro.lib.channel.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Splash5144ActTest {
    @Test
    public void launcherSplashStartsTheGameAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher activity, so this asserts that the
        // splash is the app's entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash5144Act.class.getName(), launch.getComponent().getClassName());

        Splash5144Act splash = Robolectric.buildActivity(Splash5144Act.class, launch).setup().get();
        // Two seconds of looper time covers the splash delay before onSplashStop runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("SDK5144_com.ellaro.lib_mainActivity", shadowOf(splash).getNextStartedActivity().getAction());
        // The splash must finish so that back navigation does not return to it.
        assertTrue(splash.isFinishing());
    }
}
