/*
 * Last step of the monthly setup chain. It passes the subs purchases to processPurchases. If
 * nothing matches, it clears premium, tells the listener, and asks billingClient.e for the monthly
 * SKU details through MonthlySkuDetailsListener.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

public final class SubsQueryListener implements billingapi.PurchasesResultListener {

    public final MonthlyBillingManager manager;

    @Override
    public final void onPurchasesResult(billingapi.BillingResult result, List purchases) {
        MonthlyBillingManager manager = this.manager;
        // Because of short-circuiting, processPurchases runs only when the code is 0. Example:
        // code 0 with an empty list returns false, so premium is cleared, just as with a failed
        // code.
        if (result.responseCode != 0 || !manager.processPurchases(purchases)) {
            manager.cache.setPurchased(false);
            manager.context.runOnUiThread(new MonthlyResetRunnable(manager));
            // The reset is posted even without a client. Only the SKU request needs one.
            if (!manager.isDisconnected()) {
                ArrayList skus = new ArrayList<>();
                skus.add("com.Speed.app.monthly");
                // The query holds a one-element list copied from skus, with the type set to
                // "subs".
                ArrayList skuList = new ArrayList<>(skus);
                com.android.billingclient.api.BillingClientImpl client = manager.billingClient;
                billingapi.SkuQueryParams params = new billingapi.SkuQueryParams();
                params.skuType = "subs";
                params.skus = skuList;
                client.e(params, new responses.MonthlySkuDetailsListener(manager));
            }
        }
    }

    public SubsQueryListener(MonthlyBillingManager manager) {
        this.manager = manager;
    }
}
