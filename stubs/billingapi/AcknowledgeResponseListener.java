// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package billingapi;

public interface AcknowledgeResponseListener {
    void onAcknowledged(BillingResult result);
}
