/*
 * Base of the channel proxy: init builds the channel's Platform, which the game then drives.
 */
package com.ellaro.lib.channel.core;

import android.app.Activity;

import com.ellaro.plugin.bridge.SDKInterface;

public abstract class ChannelProxyImpl {
    public Platform platform;

    public abstract void init(Activity activity, SDKInterface sdkInterface);
}
