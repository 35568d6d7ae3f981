package com.talvovan.Speed.ui.splash;

import android.os.Bundle;

import app.checkbox.MaterialCheckBox;
import app.listeners.PremiumAndPolicyClickListener;
import app.listeners.ShareAndAgreeClickListener;

import base.BaseActivity;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * Shown on the first run: the user agrees to the privacy policy before going on.
 */
public final class PrivacyPolicyScreen extends BaseActivity {
    public static final int INIT_MARKER = 0;

    /** Whether the agree check box is checked. */
    public boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        MaterialCheckBox agree = findViewById(R.id.agreeCheck);
        agree.setOnCheckedChangeListener((button, checked) -> agreed = checked);
        findViewById(R.id.agreeContinue).setOnClickListener(new ShareAndAgreeClickListener(this, 1));
        findViewById(R.id.policyLink).setOnClickListener(new PremiumAndPolicyClickListener(this, 1));
    }
}
