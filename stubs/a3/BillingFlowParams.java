// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package a3;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** What to buy (f) and the buy request's extras: account (b), old token (c), profile (d), proration (e), vr (g). */
public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
