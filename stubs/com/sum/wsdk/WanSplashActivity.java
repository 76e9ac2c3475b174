/*
 * Stand-in for the 5144 SDK's splash screen: it shows nothing and calls onSplashStop once its
 * two seconds of splash are over.
 */
package com.sum.wsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class WanSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, 2000);
    }

    public abstract void onSplashStop();
}
