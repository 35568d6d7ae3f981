package com.talvovan.Speed.ui.speed;

import base.BaseActivity;

/**
 * Shows one saved speed test record.
 */
public final class ShowResult extends BaseActivity {
}
