package com.talvovan.Speed.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.AdCloseCallback;
import app.listeners.BrowserAndSplashClickListener;

import base.BaseActivity;

import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.main.MainActivity;

/**
 * The launcher screen: its continue button moves on to the next screen, after the cached
 * interstitial when there is one.
 */
public final class Splash extends BaseActivity implements AdCloseCallback {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.continueBtn).setOnClickListener(new BrowserAndSplashClickListener(this, 1));
    }

    public void openNextScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onAdClosed() {
        openNextScreen();
    }
}
