package com.talvovan.Speed.ui.premium;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.billing.LifetimeBillingManager;
import app.billing.MonthlyBillingManager;
import app.billing.YearlyBillingManager;
import app.premium.listeners.BackButtonListener;
import app.premium.listeners.BuyButtonListener;

import base.BaseActivity;

import com.android.billingclient.api.SkuDetails;
import com.talvovan.Speed.test.check.android.wifi.R;

import premium.PremiumPrefHelper;

/**
 * The Premium screen: the plans billing returns, buy (the lifetime plan, through billingManager)
 * and back. It is the listener of the monthly, yearly and lifetime managers: once all three have
 * answered, the premium flag is set when any of them found its plan, and cleared when none did.
 */
public final class Premium extends BaseActivity implements LifetimeBillingManager.LifetimeListener,
        MonthlyBillingManager.MonthlyListener, YearlyBillingManager.YearlyListener {
    public static final int INIT_MARKER = 0;

    public LifetimeBillingManager billingManager;
    /** The plan buy purchases: the lifetime plan, once billing has described it. */
    public SkuDetails skuDetails;

    private TextView price;
    private TextView plans;
    private TextView status;
    /** How many of the three managers have answered, and whether any of them found its plan. */
    private int answers;
    private boolean owned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        price = findViewById(R.id.premiumPrice);
        plans = findViewById(R.id.premiumPlans);
        status = findViewById(R.id.premiumStatus);
        findViewById(R.id.premiumBuy).setOnClickListener(new BuyButtonListener(this));
        findViewById(R.id.premiumBack).setOnClickListener(new BackButtonListener(this));
        // each manager sets or clears the one premium flag as it answers; answered() decides once
        // all three have
        new MonthlyBillingManager(this, this);
        new YearlyBillingManager(this, this);
        billingManager = new LifetimeBillingManager(this, this);
    }

    @Override
    public void onSkuDetails(SkuDetails sku) {
        skuDetails = sku;
        price.setText(getString(R.string.premium_price, sku.b.optString("title"), sku.b.optString("price")));
    }

    @Override
    public void onSkuDetails() {
        plans.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPurchased() {
        answered(true);
    }

    @Override
    public void onReset() {
        answered(false);
    }

    private void answered(boolean purchased) {
        owned |= purchased;
        if (++answers >= 3) {
            PremiumPrefHelper.getPrefInstance(this).setPurchased(owned);
            status.setText(owned ? R.string.premium_active : R.string.premium_inactive);
        }
    }
}
