package com.talvovan.Speed.ui.speed;

import android.os.Bundle;

import app.exit.BottomSheetClickListener;
import app.exit.ExitClickListener;
import app.exit.ExitDialogClickListener;

import base.BaseActivity;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * Shows one saved speed test record. The main screen starts it for a result: "test again" answers
 * RESULT_FIRST_USER, back and history RESULT_CANCELED.
 */
public final class ShowResult extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_result);
        findViewById(R.id.back).setOnClickListener(new ExitClickListener(this, 1));
        findViewById(R.id.history).setOnClickListener(new ExitDialogClickListener(this, 1));
        findViewById(R.id.testAgain).setOnClickListener(new BottomSheetClickListener(this, 1));
    }
}
