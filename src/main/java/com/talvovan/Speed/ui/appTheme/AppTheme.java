package com.talvovan.Speed.ui.appTheme;

import android.os.Bundle;

import base.BaseActivity;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * The theme screen, opened from the main screen's drawer.
 */
public final class AppTheme extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_theme);
    }
}
