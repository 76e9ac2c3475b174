/*
 * The game's side of the channel: the results that a channel platform reports back.
 */
package com.ellaro.plugin.bridge;

import android.os.Bundle;

public interface SDKInterface {
    void initSuccess();

    void initFail();

    void loginResult(int code, String msg, Bundle data);

    void logoutResult(int code, String msg);

    void payResult(int code, String msg, Bundle data);

    void exitResult(int code);
}
