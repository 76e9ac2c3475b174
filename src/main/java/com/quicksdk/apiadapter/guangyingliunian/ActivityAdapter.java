/*
 * Holds the log tag that this channel's adapter classes share.
 */
package com.quicksdk.apiadapter.guangyingliunian;

public class ActivityAdapter {
    public static final String TAG = "channel.gyln";
}
