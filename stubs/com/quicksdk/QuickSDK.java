/*
 * Stand-in for the QuickSDK framework that loads the channel adapter: it only holds the game's
 * init, exit and logout notifiers.
 */
package com.quicksdk;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    private Notifier initNotifier;
    private Notifier exitNotifier;
    private Notifier logoutNotifier;

    public interface Notifier {
        void onSuccess();

        void onFailed(String message, String trace);
    }

    public static QuickSDK getInstance() {
        return instance;
    }

    public Notifier getInitNotifier() {
        return initNotifier;
    }

    public QuickSDK setInitNotifier(Notifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Notifier getExitNotifier() {
        return exitNotifier;
    }

    public QuickSDK setExitNotifier(Notifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public Notifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public QuickSDK setLogoutNotifier(Notifier notifier) {
        logoutNotifier = notifier;
        return this;
    }
}
