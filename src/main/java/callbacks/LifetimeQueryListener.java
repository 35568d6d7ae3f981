/*
 * Handles the answer to a query of lifetime purchases: when the query fails or processPurchases
 * returns false, it clears the cached premium flag, resets the screen on the UI thread and, while
 * billing is connected, asks for the details of the lifetime in-app plan.
 */
package callbacks;

import app.billing.LifetimeBillingManager;
import app.billing.LifetimeResetRunnable;

import java.util.ArrayList;
import java.util.List;

public final class LifetimeQueryListener implements billingapi.PurchasesResultListener {

    public final LifetimeBillingManager manager;

    @Override
    public final void onPurchasesResult(billingapi.BillingResult result, List purchases) {
        LifetimeBillingManager manager = this.manager;
        // Either failure takes the reset path; processPurchases is reached only when the code is
        // 0.
        if (result.responseCode != 0 || !manager.processPurchases(purchases)) {
            manager.cache.setPurchased(false);
            manager.context.runOnUiThread(new LifetimeResetRunnable(manager));
            if (!manager.isDisconnected()) {
                ArrayList skus = new ArrayList<>();
                skus.add("com.Speed.app.lifetime");
                billingapi.SkuQueryParams params = new billingapi.SkuQueryParams();
                params.skuType = "inapp";
                params.skus = skus;
                manager.billingClient.e(params, new responses.LifetimeSkuDetailsListener(manager));
            }
        }
    }

    public LifetimeQueryListener(LifetimeBillingManager manager) {
        this.manager = manager;
    }
}
