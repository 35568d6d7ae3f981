// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package billingapi;

/** The outcome of a billing call: 0 is OK. */
public class BillingResult {
    public int responseCode;
}
