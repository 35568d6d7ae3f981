// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Runs a purchase flow: hands on the store's buy intent (BUY_INTENT), whose answer reaches the
 * billing clients, and finishes. The stand-in store's buy intent ends the flow unpaid.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            if (buyIntent != null) {
                buyIntent.send();
            }
        } catch (PendingIntent.CanceledException e) {
            // the flow is gone: nothing was bought
        }
        finish();
    }
}
