/*
 * Drives ChannelProxy's platform against the channel SDK on a Robolectric looper. It records each
 * result reaching the game's bridge as a string in calls and reads what the SDK logs under the
 * wsdk tag. Every SDK answer is posted to the main looper, so each test idles it before asserting.
 * The test and the proxy share one WsdkManger instance, so fields set on it here change what the
 * SDK answers. initedPlatform returns a platform after init with calls and the log cleared.
 */
package com.ellaro.lib.channel.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellaro.plugin.bridge.SDKInterface;
import com.sum.wsdk.WsdkManger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelProxyTest {
    /**
     * Each bridge callback appends one entry, such as login 1 or pay -1 with its message, so tests
     * compare the whole order of results.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The channel_login_data of the last login, a JSON text.
     */
    private String loginJson;
    private final SDKInterface bridge = new SDKInterface() {
        public void initSuccess() { calls.add("initSuccess"); }
        public void initFail() { calls.add("initFail"); }
        public void loginResult(int code, String msg, Bundle data) {
            calls.add("login " + code);
            loginJson = data.getString("channel_login_data");
        }
        public void logoutResult(int code, String msg) { calls.add("logout " + code); }
        public void payResult(int code, String msg, Bundle data) { calls.add("pay " + code + " " + msg); }
        public void exitResult(int code) { calls.add("exit " + code); }
    };
    private Activity activity;
    private WsdkManger sdk;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance ignores its argument and returns the single instance the platform also
        // calls, so the fields set below steer its answers.
        sdk = WsdkManger.getInstance(activity);
        // A non-blank account lets login succeed, and confirmExit makes the exit dialog confirm.
        sdk.account = "alice";
        sdk.confirmExit = true;
    }

    /**
     * Init answers only after a second of looper time, so this idle must be at least that long.
     * Clearing calls and the log leaves each test seeing only its own results.
     */
    private Platform initedPlatform() {
        ChannelProxy.getInstance().init(activity, bridge);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        calls.clear();
        ShadowLog.clear();
        return ChannelProxy.getInstance().platform;
    }

    /**
     * Runs only tasks already due; delayed ones, such as init's one-second step, stay queued.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Collects, in order, the messages the SDK logged under its tag.
     */
    private static List<String> sdkLog() {
        List<String> log = new ArrayList<>();
        ShadowLog.getLogsForTag("wsdk").forEach(item -> log.add(item.msg));
        return log;
    }

    @Test
    public void initSucceedsOneSecondAfterTheSdk() {
        ChannelProxy.getInstance().init(activity, bridge);
        idle();
        // idle() ran only due tasks, so no result has arrived yet; success comes one second later.
        assertEquals(List.of(), calls);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("initSuccess"), calls);
    }

    @Test
    public void initFailsForAFinishingActivity() {
        // A finishing activity makes the SDK init fail, so initFail arrives without waiting the
        // second.
        activity.finish();
        ChannelProxy.getInstance().init(activity, bridge);
        idle();
        assertEquals(List.of("initFail"), calls);
    }

    @Test
    public void loginSendsThePlayersJson() throws Exception {
        Platform platform = initedPlatform();
        platform.login();
        idle();
        assertEquals(List.of("login 1"), calls);
        // The login data is JSON with the signed-in username, a fresh token and the login time in
        // seconds.
        JSONObject json = new JSONObject(loginJson);
        assertEquals("alice", json.getString("username"));
        assertFalse(json.getString("token").isEmpty());
        assertFalse(json.getString("logintime").isEmpty());

        // A blank account makes the SDK login fail, and the bridge sees code -1.
        sdk.account = " ";
        platform.login();
        idle();
        assertEquals(List.of("login 1", "login -1"), calls);
    }

    @Test
    public void logoutOpensTheLoginAgainAndSkipsTheNextLogout() {
        Platform platform = initedPlatform();
        platform.logout();
        idle();
        // One logout reports logout 1 followed by a fresh login 1, because the channel reopens the
        // login.
        assertEquals(List.of("logout 1", "login 1"), calls);
        platform.logout();
        idle();
        // The logout right after is swallowed, and nothing new reaches the bridge.
        assertEquals(2, calls.size());
        platform.logout();
        idle();
        // Only one logout is skipped; the third behaves like the first.
        assertEquals(List.of("logout 1", "login 1", "logout 1", "login 1"), calls);
    }

    @Test
    public void floatMenuSwitchSendsTheNewPlayerAndSkipsTheNextLogin() throws Exception {
        Platform platform = initedPlatform();
        // A float-menu switch reaches the bridge as a logout followed by a login carrying the new
        // player's name.
        sdk.switchAccount("bob");
        idle();
        assertEquals(List.of("logout 1", "login 1"), calls);
        assertEquals("bob", new JSONObject(loginJson).getString("username"));
        platform.login();
        idle();
        // The first login after a switch is skipped; the next one goes through.
        assertEquals(2, calls.size());
        platform.login();
        idle();
        assertEquals(List.of("logout 1", "login 1", "login 1"), calls);
    }

    @Test
    public void payGYLNSendsTheOrderInUnitsAndAnswersUnpaid() {
        Platform platform = initedPlatform();
        platform.payGYLN(activity, "{\"amount\":\"648\",\"server_id\":\"s1\",\"role_id\":\"r1\",\"product_id\":\"p1\","
                + "\"props_name\":\"gems\",\"cp_order_sn\":\"o1\",\"server_name\":\"S1\",\"role_name\":\"Ann\"}");
        idle();
        // The order's fields are renamed for the SDK. The 648 cents become 6.48, count is 1,
        // props_name is also sent as goodsdesc and cp_order_sn also as extrasParams.
        assertEquals(List.of("pay {\"amount\":6.48,\"serverId\":\"s1\",\"roleId\":\"r1\",\"goodsID\":\"p1\",\"goodsName\":\"gems\","
                + "\"cpOrderID\":\"o1\",\"count\":1,\"goodsdesc\":\"gems\",\"extrasParams\":\"o1\",\"serverName\":\"S1\","
                + "\"roleName\":\"Ann\"}"), sdkLog());
        // The SDK answers unpaid, and the bridge gets -1 with its own failure message rather than
        // the SDK's text.
        assertEquals(List.of("pay -1 支付失败"), calls);
    }

    @Test
    public void payCancelAndPaidReachTheBridge() throws Exception {
        initedPlatform();
        // The SDK's pay listener is private, so reflection reads the one the platform registered
        // at init. The test then plays the cancel and paid answers, which the SDK's pay never
        // sends.
        Field field = WsdkManger.class.getDeclaredField("payLinstener");
        field.setAccessible(true);
        WsdkManger.PayLinstener sdkAnswer = (WsdkManger.PayLinstener) field.get(sdk);
        sdkAnswer.onCancel("cancelled");
        sdkAnswer.onSuccess("paid");
        // The listener is called directly, not posted, so no idle is needed.
        assertEquals(List.of("pay -1 支付取消", "pay 1 支付成功"), calls);
    }

    @Test
    public void setRoleInfoReachesTheSdk() {
        initedPlatform().setRoleInfo(Map.of("role_id", "r1", "role_name", "Ann", "server_id", "s1",
                "server_name", "S1", "role_level", "9"));
        idle();
        // Role fields are renamed for the SDK, and vipLevel and partyName, which the map lacks,
        // are sent as 0.
        assertEquals(List.of("setRoleInfo {\"roleId\":\"r1\",\"roleName\":\"Ann\",\"serverId\":\"s1\",\"serverName\":\"S1\","
                + "\"roleLevel\":\"9\",\"vipLevel\":\"0\",\"partyName\":\"0\"}"), sdkLog());
    }

    @Test
    public void exitFollowsThePlayersChoice() {
        Platform platform = initedPlatform();
        platform.exit();
        idle();
        sdk.confirmExit = false;
        platform.exit();
        idle();
        // Exit reports 1 when the dialog confirms and -1 when it is cancelled; the dialog reads
        // confirmExit when it is shown.
        assertEquals(List.of("exit 1", "exit -1"), calls);
    }

    @Test
    public void lifecycleReachesTheSdk() {
        Platform platform = initedPlatform();
        platform.onStart();
        platform.onRestart();
        platform.onPause();
        platform.onResume();
        platform.onStop();
        platform.onDestroy();
        platform.onNewIntent(new Intent("again"));
        platform.onActivityResult(1, 2, null);
        platform.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        // Each lifecycle call goes straight to the SDK, which logs it at once. So no idle is
        // needed, and nothing reaches the bridge.
        assertEquals(List.of("onStart", "onRestart", "onPause", "onResume", "onStop", "onDestroy", "onNewIntent again",
                "onActivityResult 1 2", "onRequestPermissionsResult 3 [p]"), sdkLog());
        assertTrue(calls.isEmpty());
    }
}
