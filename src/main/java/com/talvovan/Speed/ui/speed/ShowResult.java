package com.talvovan.Speed.ui.speed;

import android.os.Bundle;
import android.widget.TextView;

import app.exit.BottomSheetClickListener;
import app.exit.ExitClickListener;
import app.exit.ExitDialogClickListener;

import base.BaseActivity;

import com.talvovan.Speed.test.check.android.wifi.R;

import data.speedtest.SpeedTestRecord;

/**
 * Shows one saved speed test record. The main screen starts it for a result: "test again" answers
 * RESULT_FIRST_USER, back and history RESULT_CANCELED.
 */
public final class ShowResult extends BaseActivity {
    /** The extra that holds the record to show. */
    public static final String RECORD = "record";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_result);
        SpeedTestRecord record = (SpeedTestRecord) getIntent().getSerializableExtra(RECORD);
        if (record != null) {
            ((TextView) findViewById(R.id.resultDetails)).setText(getString(R.string.result_details, record.date, record.time,
                    record.hostName, record.city, record.country, record.downloadSpeed, record.uploadSpeed, record.pingValue,
                    record.networkName, record.ip, record.latitude, record.longitude));
        }
        findViewById(R.id.back).setOnClickListener(new ExitClickListener(this, 1));
        findViewById(R.id.history).setOnClickListener(new ExitDialogClickListener(this, 1));
        findViewById(R.id.testAgain).setOnClickListener(new BottomSheetClickListener(this, 1));
    }
}
