/*
 * Takes a details result for a MonthlyBillingManager. For a code-0 result with a non-null list, it
 * posts a MonthlySkuRunnable on the UI thread for every entry whose a() equals
 * "com.Speed.app.monthly".
 */
package responses;

import app.billing.MonthlyBillingManager;
import app.billing.MonthlySkuRunnable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class MonthlySkuDetailsListener implements billingapi.PurchasesResultListener {

    public final MonthlyBillingManager manager;

    @Override
    public final void onPurchasesResult(billingapi.BillingResult result, List skuDetails) {
        MonthlyBillingManager manager = this.manager;
        if (result.responseCode == 0 && skuDetails != null) {
            // Entries are checked one by one; every match posts a runnable, and a non-matching
            // list posts none.
            for (Object details : skuDetails) {
                SkuDetails sku = (SkuDetails) details;
                if (sku.a().equals("com.Speed.app.monthly")) {
                    manager.context.runOnUiThread(new MonthlySkuRunnable(manager, sku));
                }
            }
        }
    }

    public MonthlySkuDetailsListener(MonthlyBillingManager manager) {
        this.manager = manager;
    }
}
