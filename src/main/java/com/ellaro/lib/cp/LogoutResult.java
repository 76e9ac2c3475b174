package com.ellaro.lib.cp;

/**
 * A channel logout: code 1 for success, -1 for failure.
 */
public class LogoutResult {
    private final int code;

    public LogoutResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
