package com.talvovan.Speed.ui.splash;

import base.BaseActivity;

/**
 * Shown on the first run: the user agrees to the privacy policy before going on.
 */
public final class PrivacyPolicyScreen extends BaseActivity {
    public static final int INIT_MARKER = 0;
}
