// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package billingapi;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Hears how a purchase flow ended, with the purchases it made (null when none). */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
