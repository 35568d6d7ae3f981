// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package a3;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent from the product and its type alone. */
public final class c0_2 implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails sku;
    private final String type;

    public c0_2(BillingClientImpl client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku, type);
    }
}
