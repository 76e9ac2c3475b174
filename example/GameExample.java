/*
 * The host's part, for a run: launches the splash, then acts as a game's main activity with the
 * QuickSDK adapter, and as a game's bridge driving the channel. It prints each result.
 * Run it with: mvn -B test -Dtest=GameExample
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.ellaro.lib.channel.api.Splash5144Act;
import com.ellaro.lib.channel.core.ChannelProxy;
import com.ellaro.lib.channel.core.Platform;
import com.ellaro.plugin.bridge.SDKInterface;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.guangyingliunian.SdkAdapter;
import com.sum.wsdk.WsdkManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

/**
 * Every pause between steps is the same two seconds of main-looper time. That covers the 2000 ms
 * splash delay and the one second the channel init takes. Each step's answers are therefore
 * printed before the next step starts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private static void run() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Builds a notifier that prints only the outcome and message under the given name; the trace
     * is left out.
     */
    private static QuickSDK.Notifier notifier(String name) {
        return new QuickSDK.Notifier() {
            public void onSuccess() { System.out.println("adapter " + name + ": success"); }
            public void onFailed(String message, String trace) { System.out.println("adapter " + name + ": failed " + message); }
        };
    }

    @Test
    public void play() {
        // Sends android.util.Log output to standard out, so the channel SDK's logged pay and role
        // lines appear among the printed results.
        ShadowLog.stream = System.out;
        Splash5144Act splash = Robolectric.buildActivity(Splash5144Act.class).setup().get();
        run();
        // There is only a next started activity once run() has passed the splash delay; its action
        // names the game's main activity.
        System.out.println("splash started " + shadowOf(splash).getNextStartedActivity().getAction());

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Login signs in this account; a blank account would make the bridge's login report code
        // -1 instead.
        WsdkManger.getInstance(game).account = "alice";

        // Set the notifiers before init: UserAdapter reads the logout notifier when a result
        // arrives and drops the result if none is set.
        QuickSDK.getInstance().setInitNotifier(notifier("init")).setExitNotifier(notifier("exit"))
                .setLogoutNotifier(notifier("logout"));
        SdkAdapter.getInstance().init(game);
        run();
        // Init answers on the looper, hence the run() before exit; the exit dialog confirms by
        // default, so the exit notifier reports success.
        SdkAdapter.getInstance().exit(game);
        run();

        // This bridge is handed to the platform that this init builds, and it prints every result
        // from here on.
        ChannelProxy.getInstance().init(game, new SDKInterface() {
            public void initSuccess() { System.out.println("bridge init: success"); }
            public void initFail() { System.out.println("bridge init: failed"); }
            public void loginResult(int code, String msg, Bundle data) {
                // The login data is the JSON text the channel passed to loginToGYLN, holding
                // username, token and logintime.
                System.out.println("bridge login: " + code + " " + msg + " " + data.getString("channel_login_data"));
            }
            public void logoutResult(int code, String msg) { System.out.println("bridge logout: " + code + " " + msg); }
            public void payResult(int code, String msg, Bundle data) { System.out.println("bridge pay: " + code + " " + msg); }
            public void exitResult(int code) { System.out.println("bridge exit: " + code); }
        });
        run();
        Platform platform = ChannelProxy.getInstance().platform;
        platform.login();
        run();
        // The SDK receives these keys renamed, for example role_id as roleId, with vipLevel and
        // partyName sent as 0.
        platform.setRoleInfo(Map.of("role_id", "r1", "role_name", "Ann", "server_id", "s1", "server_name", "S1",
                "role_level", "9"));
        run();
        // The amount is in cents: 648 reaches the SDK as 6.48, and the SDK answers unpaid, so the
        // bridge prints code -1.
        platform.payGYLN(game, "{\"amount\":\"648\",\"server_id\":\"s1\",\"role_id\":\"r1\",\"product_id\":\"gems60\","
                + "\"props_name\":\"60 gems\",\"cp_order_sn\":\"order-1\",\"server_name\":\"S1\",\"role_name\":\"Ann\"}");
        run();
        // A logout also reopens the login, so the bridge prints logout 1 and then login 1.
        platform.logout();
        run();
        // The exit dialog confirms by default, so the bridge prints exit 1.
        platform.exit();
        run();
    }
}
