/*
 * Takes the details result that YearlyQueryListener's query leads to. If the code is 0 and the
 * list is non-null, it posts a YearlySkuRunnable to the UI thread for each entry whose a() equals
 * "com.Speed.app.yearly".
 */
package responses;

import app.billing.YearlyBillingManager;
import app.billing.YearlySkuRunnable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class YearlySkuDetailsListener implements billingapi.PurchasesResultListener {

    public final YearlyBillingManager manager;

    @Override
    public final void onPurchasesResult(billingapi.BillingResult result, List skuDetails) {
        YearlyBillingManager manager = this.manager;
        if (result.responseCode == 0 && skuDetails != null) {
            // A failed code or a null list posts nothing, and the manager keeps whatever its UI
            // showed.
            for (Object details : skuDetails) {
                SkuDetails sku = (SkuDetails) details;
                if (sku.a().equals("com.Speed.app.yearly")) {
                    manager.context.runOnUiThread(new YearlySkuRunnable(manager, sku));
                }
            }
        }
    }

    public YearlySkuDetailsListener(YearlyBillingManager manager) {
        this.manager = manager;
    }
}
