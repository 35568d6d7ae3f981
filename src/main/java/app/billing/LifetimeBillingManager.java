/*
 * Tracks the lifetime in-app purchase for one activity. The constructor builds a billing client
 * that receives this manager. When client.a() is false, it registers a setup callback that starts
 * the InappQueryListener chain. Purchase updates go to processPurchases. That method either stores
 * premium in the shared PremiumPrefHelper cache and posts LifetimePremiumRunnable to the UI
 * thread, or passes the token to billingClient.b with a LifetimeAcknowledgeListener. UI code hears
 * about results only through LifetimeListener, which the runnables read from the mutable listener
 * field.
 */
package app.billing;

import base.BaseActivity;
import billingapi.AcknowledgeParams;
import billingapi.BillingResult;
import billingapi.ConnectionStateListener;
import billingapi.PurchaseUpdateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientImpl;
import premium.PremiumPrefHelper;

import handlers.LifetimeAcknowledgeListener;

import java.util.List;

public final class LifetimeBillingManager implements PurchaseUpdateListener {

    public final PremiumPrefHelper cache;

    public final BaseActivity context;

    /**
     * A null client counts as disconnected, and each billing call in this class checks
     * isDisconnected first.
     */
    public BillingClientImpl billingClient;

    /**
     * Not final, so it can be swapped or cleared. The runnables skip the callback when it is null.
     */
    public LifetimeListener listener;

    public LifetimeBillingManager(BaseActivity context, LifetimeListener listener) {
        this.context = context;
        this.listener = listener;
        // Runs before the null check below, so getPrefInstance receives the context even when it
        // is null.
        this.cache = PremiumPrefHelper.getPrefInstance(context);
        if (context != null) {
            BillingClientImpl client = new BillingClientImpl(true, context, this);
            billingClient = client;
            // The setup callback is registered only when client.a() returns false.
            if (!client.a()) {
                billingClient.f(new ConnectionStateListener() {
                    @Override
                    public final void onSetupFinished(BillingResult result) {
                        // Only code 0 continues the chain. Other codes, and onDisconnected, start
                        // nothing.
                        if (result.responseCode == 0) {
                            LifetimeBillingManager manager = LifetimeBillingManager.this;
                            if (!manager.isDisconnected()) {
                                manager.billingClient.c("inapp", new InappQueryListener(manager));
                            }
                        }
                    }

                    @Override
                    public final void onDisconnected() {
                    }
                });
            }
        } else {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Updates with a non-zero code are dropped without touching the cache.
        if (result.responseCode == 0) {
            processPurchases(purchases);
        }
    }

    /**
     * Returns true once the first purchase with a() equal to 1 and the lifetime SKU in c() is
     * handled. It returns false for a null or empty list, or when nothing matches. Example: for
     * [monthly, lifetime] the first is skipped, the second is handled, and true is returned.
     */
    public final boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1 && purchase.c().contains("com.Speed.app.lifetime")) {
                    // If d() is true, premium is stored at once. Otherwise the token goes out in
                    // AcknowledgeParams, and premium is set later by the listener.
                    if (purchase.d()) {
                        cache.setPurchased(true);
                        context.runOnUiThread(new LifetimePremiumRunnable(this));
                    } else {
                        String token = purchase.b();
                        if (token != null) {
                            AcknowledgeParams params = new AcknowledgeParams();
                            params.purchaseToken = token;
                            if (!isDisconnected()) {
                                billingClient.b(params, new LifetimeAcknowledgeListener(this));
                            }
                        } else {
                            // A matching purchase without a token throws instead of returning
                            // false.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final boolean isDisconnected() {
        return billingClient == null;
    }

    public interface LifetimeListener {

        void onReset();

        void onSkuDetails(SkuDetails sku);

        void onPurchased();
    }
}
