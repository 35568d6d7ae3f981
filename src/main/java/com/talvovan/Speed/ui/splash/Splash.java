package com.talvovan.Speed.ui.splash;

import android.os.Bundle;

import base.BaseActivity;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * The launcher screen: its continue button moves on to the next screen.
 */
public final class Splash extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
