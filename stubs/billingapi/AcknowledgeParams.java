// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package billingapi;

/** Which purchase to acknowledge. */
public class AcknowledgeParams {
    public String purchaseToken;
}
