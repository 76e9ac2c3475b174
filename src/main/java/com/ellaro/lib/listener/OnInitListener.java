/*
 * Init outcome from the channel bridge; onFail carries a message text.
 */
package com.ellaro.lib.listener;

public interface OnInitListener {
    void onSuccess();

    void onFail(String errMsg);
}
