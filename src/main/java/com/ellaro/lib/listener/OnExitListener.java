/*
 * Exit outcome: onSuccess for exit code 1, otherwise onFail with a message.
 */
package com.ellaro.lib.listener;

public interface OnExitListener {
    void onSuccess();

    void onFail(String errMsg);
}
