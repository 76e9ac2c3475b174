/*
 * Keeps one shared channel proxy, made on first request, whose init binds an SDK5144 instance
 * built from the given activity and bridge interface.
 */
package com.ellaro.lib.channel.core;

import android.app.Activity;

import com.ellaro.lib.channel.api.SDK5144;
import com.ellaro.plugin.bridge.SDKInterface;

/**
 * Description: 渠道SDK静态代理
 */
public class ChannelProxy extends ChannelProxyImpl {
    public static ChannelProxy proxy;

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static ChannelProxy getInstance() {
        if (proxy == null) {
            proxy = new ChannelProxy();
        }
        return proxy;
    }

    @Override
    public void init(Activity activity, SDKInterface sdkInterface) {
        platform = new SDK5144(activity, sdkInterface);
    }
}
