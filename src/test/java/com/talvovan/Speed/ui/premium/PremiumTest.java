/*
 * Tests the Premium screen against BillingClientImpl. Its static purchases list is filled before
 * the screen opens, and what the screen finds there decides the premium flag in PremiumPrefHelper.
 * Owning nothing clears premium; an unacknowledged purchase or an owned monthly or yearly plan
 * sets it. processPurchases sends no acknowledgement for a purchase already acknowledged, and the
 * buy button reaches the client only when a product is selected and a client is set.
 */
package com.talvovan.Speed.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.billing.LifetimeBillingManager;

import billingapi.AcknowledgeParams;
import billingapi.AcknowledgeResponseListener;
import billingapi.BillingResult;
import billingapi.ConnectionStateListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.talvovan.Speed.test.check.android.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import premium.PremiumPrefHelper;

/** J11: the Premium screen, its billing managers and the buy button. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private PremiumPrefHelper prefs;

    @Before
    public void setUp() {
        // The purchases list is static and shared across tests, so it is cleared before and after
        // each one.
        BillingClientImpl.purchases.clear();
        prefs = PremiumPrefHelper.getPrefInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BillingClientImpl.purchases.clear();
    }

    private static Premium open() {
        Premium premium = Robolectric.buildActivity(Premium.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * For example, purchase("yearly", false) has productId "com.Speed.app.yearly", token
     * "token-yearly" and acknowledged false.
     */
    private static Purchase purchase(String sku, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"com.Speed.app." + sku + "\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":" + acknowledged + "}");
    }

    @Test
    public void noPurchaseClearsPremiumShowsPlansBuysUnpaidAndGoesBack() {
        // Premium is set first so the test can show that opening with nothing owned clears it.
        prefs.setPurchased(true);
        Premium premium = open();

        assertFalse(prefs.isPremium());
        assertEquals(premium.getString(R.string.premium_inactive), text(premium, R.id.premiumStatus));
        assertEquals("Premium, lifetime: $19.99", text(premium, R.id.premiumPrice));
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premiumPlans).getVisibility());

        // Buy starts ProxyBillingActivity; running it finishes without adding a purchase, so
        // premium stays false.
        premium.findViewById(R.id.premiumBuy).performClick();
        Intent flow = shadowOf(premium).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        Activity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proxy.isFinishing());
        assertFalse(prefs.isPremium());

        premium.findViewById(R.id.premiumBack).performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void purchaseSetsPremiumAndIsAcknowledgedOnlyWhenNeeded() throws Exception {
        // The purchase is seeded as unacknowledged before the screen opens and processes it.
        Purchase yearly = purchase("yearly", false);
        BillingClientImpl.purchases.add(yearly);
        Premium premium = open();

        assertTrue(yearly.d());
        assertTrue(prefs.isPremium());
        assertEquals(premium.getString(R.string.premium_active), text(premium, R.id.premiumStatus));

        // an acknowledged purchase sets premium at once and sends no acknowledgement
        prefs.setPurchased(false);
        List<String> sent = new ArrayList<>();
        LifetimeBillingManager manager = premium.billingManager;
        // The replacement client records the token of every acknowledge request passed to b, then
        // delegates, so sent stays empty if no acknowledgement is asked for.
        manager.billingClient = new BillingClientImpl(true, premium, manager) {
            @Override
            public void b(AcknowledgeParams params, AcknowledgeResponseListener listener) {
                sent.add(params.purchaseToken);
                super.b(params, listener);
            }
        };
        assertTrue(manager.processPurchases(Collections.singletonList(purchase("lifetime", true))));
        assertTrue(prefs.isPremium());
        assertEquals(0, sent.size());
    }

    @Test
    public void anOwnedSubscriptionKeepsPremiumWhateverTheOtherPlansAnswer() throws Exception {
        // Each plan gets a cleared list and premium off, so only that one subscription can turn
        // premium on.
        for (String sku : List.of("monthly", "yearly")) {
            BillingClientImpl.purchases.clear();
            BillingClientImpl.purchases.add(purchase(sku, true));
            prefs.setPurchased(false);
            Premium premium = open();

            assertTrue(sku, prefs.isPremium());
            assertEquals(sku, premium.getString(R.string.premium_active), text(premium, R.id.premiumStatus));
        }
    }

    @Test
    public void buyStartsNothingUnlessSelectedConnectedAndSupported() throws Exception {
        Premium premium = open();
        View buy = premium.findViewById(R.id.premiumBuy);
        List<Integer> reported = new ArrayList<>();
        // The client's listener records the response code of every purchase update it receives.
        BillingClientImpl client = new BillingClientImpl(true, premium, (result, purchases) -> reported.add(result.responseCode));
        // The connection listener given to f ignores both callbacks.
        client.f(new ConnectionStateListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
            }

            @Override
            public void onDisconnected() {
            }
        });
        LifetimeBillingManager manager = premium.billingManager;
        manager.billingClient = client;

        // The first click has no product selected and the second has no client; neither reaches
        // the client, so reported stays empty.
        premium.skuDetails = null;
        buy.performClick();
        manager.billingClient = null;
        premium.skuDetails = BillingClientImpl.products.get(2);
        buy.performClick();
        assertEquals(0, reported.size());

        // a subscription while the client supports none
        manager.billingClient = client;
        client.h = false;
        premium.skuDetails = BillingClientImpl.products.get(0);
        buy.performClick();
        // the store's refusal: the lifetime plan is already owned
        client.h = true;
        premium.skuDetails = BillingClientImpl.products.get(2);
        BillingClientImpl.purchases.add(purchase("lifetime", true));
        buy.performClick();

        // One code is recorded for each click that reached the client, in click order, and none of
        // the clicks started an activity.
        assertEquals(List.of(-2, 7), reported);
        assertNull(shadowOf(premium).getNextStartedActivity());
    }
}
