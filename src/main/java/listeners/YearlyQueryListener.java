/*
 * Handles the purchases result that YearlySubsListener asks billingClient.d for; when the manager
 * is reset and still connected, it requests the "subs" details for "com.Speed.app.yearly", which
 * arrive in YearlySkuDetailsListener.
 */
package listeners;

import app.billing.YearlyBillingManager;
import app.billing.YearlyResetRunnable;

import java.util.ArrayList;
import java.util.List;

public final class YearlyQueryListener implements billingapi.PurchasesResultListener {

    public final YearlyBillingManager manager;

    @Override
    public final void onPurchasesResult(billingapi.BillingResult result, List purchases) {
        YearlyBillingManager manager = this.manager;
        // Only a code-0 result whose list processPurchases accepts skips this branch; any other
        // result clears the stored flag, posts the reset to the UI thread and re-queries.
        if (result.responseCode != 0 || !manager.processPurchases(purchases)) {
            manager.cache.setPurchased(false);
            manager.context.runOnUiThread(new YearlyResetRunnable(manager));
            if (!manager.isDisconnected()) {
                ArrayList skus = new ArrayList<>();
                skus.add("com.Speed.app.yearly");
                billingapi.SkuQueryParams params = new billingapi.SkuQueryParams();
                params.skuType = "subs";
                params.skus = skus;
                manager.billingClient.e(params, new responses.YearlySkuDetailsListener(manager));
            }
        }
    }

    public YearlyQueryListener(YearlyBillingManager manager) {
        this.manager = manager;
    }
}
