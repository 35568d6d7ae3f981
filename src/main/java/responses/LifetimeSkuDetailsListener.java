/*
 * Takes a details result for a LifetimeBillingManager. For a code-0 result with a non-null list,
 * it posts a LifetimeSkuRunnable to the UI thread for each entry whose a() equals
 * "com.Speed.app.lifetime".
 */
package responses;

import app.billing.LifetimeBillingManager;
import app.billing.LifetimeSkuRunnable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class LifetimeSkuDetailsListener implements billingapi.PurchasesResultListener {

    public final LifetimeBillingManager manager;

    @Override
    public final void onPurchasesResult(billingapi.BillingResult result, List skuDetails) {
        LifetimeBillingManager manager = this.manager;
        if (result.responseCode == 0 && skuDetails != null) {
            // Each match posts its own runnable, so a list holding that string twice posts two;
            // other entries are skipped.
            for (Object details : skuDetails) {
                SkuDetails sku = (SkuDetails) details;
                if (sku.a().equals("com.Speed.app.lifetime")) {
                    manager.context.runOnUiThread(new LifetimeSkuRunnable(manager, sku));
                }
            }
        }
    }

    public LifetimeSkuDetailsListener(LifetimeBillingManager manager) {
        this.manager = manager;
    }
}
