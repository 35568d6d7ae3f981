// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package a3;

import billingapi.BillingResult;

/** The results the client reports without asking the store. */
public final class s_2 {
    /** Extra buy parameters are not supported. */
    public static final BillingResult g = of(-2);
    /** Offer tokens are not supported. */
    public static final BillingResult h = of(-2);
    public static final BillingResult l = of(0);
    /** The client is not connected. */
    public static final BillingResult m = of(-1);
    /** The store did not answer in time. */
    public static final BillingResult n = of(-3);
    /** Subscriptions are not supported. */
    public static final BillingResult o = of(-2);
    /** Multi-item purchases are not supported. */
    public static final BillingResult p = of(-2);

    private s_2() {
    }

    private static BillingResult of(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        return result;
    }
}
