// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package billingapi;

import java.util.List;

/** Hears a query's answer: the purchases, or the product details, that match it. */
public interface PurchasesResultListener {
    void onPurchasesResult(BillingResult result, List list);
}
