/*
 * Receives each channel logout as a LogoutResult holding its code.
 */
package com.ellaro.lib.listener;

import com.ellaro.lib.cp.LogoutResult;

public interface OnLogoutListener {
    void onLogoutResult(LogoutResult result);
}
