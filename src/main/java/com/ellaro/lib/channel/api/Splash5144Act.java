/*
 * When the SDK splash stops, starts the activity for the action SDK5144_<package>_mainActivity and
 * finishes the splash.
 */
package com.ellaro.lib.channel.api;

import android.content.Intent;

import com.sum.wsdk.WanSplashActivity;

/**
 * @apiNote 5144闪屏
 */
public class Splash5144Act extends WanSplashActivity {
    @Override
    public void onSplashStop() {
        Intent intent=new Intent("SDK5144_" + getPackageName() + "_mainActivity");
        this.startActivity(intent);
        finish();
    }
}
