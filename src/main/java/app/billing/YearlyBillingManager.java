/*
 * Tracks the yearly subscription for one activity. The constructor creates a billing client that
 * receives this manager. When client.a() is false, a setup callback hands off to
 * YearlySubsListener with "subs". Purchase updates reach processPurchases. That method either
 * marks premium in the shared PremiumPrefHelper cache and posts YearlyPremiumRunnable to the UI
 * thread, or sends the token through billingClient.b with a YearlyAcknowledgeListener. Results
 * reach the UI only through the mutable YearlyListener field.
 */
package app.billing;

import base.BaseActivity;
import billingapi.AcknowledgeParams;
import billingapi.BillingResult;
import billingapi.ConnectionStateListener;
import billingapi.PurchaseUpdateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientImpl;
import premium.PremiumPrefHelper;

import callbacks.YearlyAcknowledgeListener;
import listeners.YearlySubsListener;

import java.util.List;

public final class YearlyBillingManager implements PurchaseUpdateListener {

    public final PremiumPrefHelper cache;

    public final BaseActivity context;

    /**
     * A null client counts as disconnected, and each billing call in this class checks
     * isDisconnected first.
     */
    public BillingClientImpl billingClient;
    /**
     * Not final, so it may be replaced or cleared. The runnables skip the call when it is null.
     */
    public YearlyListener listener;

    public YearlyBillingManager(BaseActivity context, YearlyListener listener) {
        this.context = context;
        this.listener = listener;
        // Called before the null check, so a null context also reaches getPrefInstance.
        this.cache = PremiumPrefHelper.getPrefInstance(context);
        if (context != null) {
            BillingClientImpl client = new BillingClientImpl(true, context, this);
            billingClient = client;
            // The setup callback is registered only when client.a() returns false.
            if (!client.a()) {
                billingClient.f(new ConnectionStateListener() {

                    @Override
                    public final void onSetupFinished(BillingResult result) {
                        // Only code 0 continues. onDisconnected takes no action.
                        if (result.responseCode == 0) {
                            YearlyBillingManager manager = YearlyBillingManager.this;
                            if (!manager.isDisconnected()) {
                                manager.billingClient.c("subs", new YearlySubsListener(manager));
                            }
                        }
                    }

                    @Override
                    public final void onDisconnected() {
                    }
                });
            }
        } else {
            // Thrown after context, listener and cache are assigned, so no client is created for a
            // null context.
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Updates with any other code are ignored.
        if (result.responseCode == 0) {
            processPurchases(purchases);
        }
    }

    /**
     * Returns true after the first purchase with a() equal to 1 and the yearly SKU in c(). It
     * returns false for null, empty or non-matching lists. Example: [lifetime, yearly] skips the
     * first, handles the second, and returns true.
     */
    public final boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1 && purchase.c().contains("com.Speed.app.yearly")) {
                    // If d() is true, premium is set immediately. Otherwise the token is wrapped
                    // in AcknowledgeParams for billingClient.b.
                    if (purchase.d()) {
                        cache.setPurchased(true);
                        context.runOnUiThread(new YearlyPremiumRunnable(this));
                    } else {
                        String token = purchase.b();
                        if (token != null) {
                            AcknowledgeParams params = new AcknowledgeParams();
                            params.purchaseToken = token;
                            if (!isDisconnected()) {
                                billingClient.b(params, new YearlyAcknowledgeListener(this));
                            }
                        } else {
                            // A matching purchase whose token is null throws rather than returning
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

    /**
     * onPurchased and onSkuDetails are called by YearlyPremiumRunnable and YearlySkuRunnable, each
     * after a null check on the listener.
     */
    public interface YearlyListener {

        void onReset();

        void onSkuDetails();

        void onPurchased();
    }
}
