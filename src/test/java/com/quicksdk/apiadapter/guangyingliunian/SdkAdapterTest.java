/*
 * Checks the QuickSDK adapter end to end: SdkAdapter inits ChannelProxy, and the channel's init,
 * logout and exit results must reach the notifiers set on QuickSDK. Those results are recorded as
 * strings in calls. setUp registers all three notifiers before each test and steers the shared
 * channel SDK through its account and confirmExit fields.
 */
package com.quicksdk.apiadapter.guangyingliunian;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ellaro.lib.channel.core.ChannelProxy;
import com.quicksdk.QuickSDK;
import com.sum.wsdk.WsdkManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private WsdkManger sdk;

    private QuickSDK.Notifier notifier(String name) {
        return new QuickSDK.Notifier() {
            public void onSuccess() { calls.add(name + " ok"); }
            // Message and trace are joined with no space, so an empty trace leaves only the
            // message.
            public void onFailed(String message, String trace) { calls.add(name + " failed " + message + trace); }
        };
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = WsdkManger.getInstance(activity);
        sdk.account = "alice";
        sdk.confirmExit = true;
        QuickSDK.getInstance().setInitNotifier(notifier("init")).setExitNotifier(notifier("exit"))
                .setLogoutNotifier(notifier("logout"));
    }

    private void initAdapter() {
        SdkAdapter.getInstance().init(activity);
        // A second of looper time lets init's delayed answer reach the init notifier.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initEndsInTheInitNotifier() {
        initAdapter();
        assertEquals(List.of("init ok"), calls);
    }

    @Test
    public void initFailsForAFinishingActivity() {
        activity.finish();
        initAdapter();
        // A finishing activity makes the channel init fail, which reaches the init notifier with
        // the failure message and an empty trace.
        assertEquals(List.of("init failed 初始化失败"), calls);
    }

    @Test
    public void channelLogoutAndSwitchReachTheLogoutNotifier() {
        initAdapter();
        ChannelProxy.getInstance().platform.logout();
        idle();
        sdk.switchAccount("bob");
        idle();
        // A platform logout and a float-menu switch both reach the logout notifier as success. The
        // logins the channel reopens leave no entry, since no notifier here takes logins.
        assertEquals(List.of("init ok", "logout ok", "logout ok"), calls);
    }

    @Test
    public void exitFollowsThePlayersChoice() {
        initAdapter();
        SdkAdapter.getInstance().exit(activity);
        idle();
        sdk.confirmExit = false;
        SdkAdapter.getInstance().exit(activity);
        idle();
        // A cancelled dialog reports failure with a message and an empty trace.
        assertEquals(List.of("init ok", "exit ok", "exit failed 取消退出"), calls);
    }

    @Test
    public void exitBeforeInitIsReportedAsSuccess() {
        // With the proxy cleared there is no platform, yet exit reports success at once, without
        // idling the looper.
        ChannelProxy.proxy = null;
        SdkAdapter.getInstance().exit(activity);
        assertEquals(List.of("exit ok"), calls);
    }

    @Test
    public void reportsItsFacts() {
        SdkAdapter adapter = SdkAdapter.getInstance();
        // The adapter must report that it shows its own exit dialog, along with fixed sub and
        // channel versions.
        assertTrue(adapter.isShowExitDialog());
        assertEquals("1", adapter.getSdkSubVersion());
        assertEquals("1.0.4", adapter.getChannelSdkVersion());
    }
}
