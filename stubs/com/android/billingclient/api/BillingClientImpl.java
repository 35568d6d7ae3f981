// Stand-in for the Play Billing client, which cannot run here (see README): a local store that
// holds the app's products and no purchase; its purchase flow ends unpaid. Only a test's own call
// (purchases.add) may add a purchase.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import billingapi.AcknowledgeParams;
import billingapi.AcknowledgeResponseListener;
import billingapi.BillingResult;
import billingapi.ConnectionStateListener;
import billingapi.PurchaseUpdateListener;
import billingapi.PurchasesResultListener;
import billingapi.ResultListener;
import billingapi.SkuQueryParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class BillingClientImpl {
    static final String PURCHASES_UPDATED = "com.android.billingclient.api.PURCHASES_UPDATED";

    /** The products the store lists for this app. */
    public static final List<SkuDetails> products = new CopyOnWriteArrayList<>();
    /** The account's purchases: none, unless a test adds one. */
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    static {
        try {
            products.add(new SkuDetails("{\"productId\":\"com.Speed.app.monthly\",\"type\":\"subs\",\"title\":\"Premium, monthly\",\"price\":\"$1.99\"}"));
            products.add(new SkuDetails("{\"productId\":\"com.Speed.app.yearly\",\"type\":\"subs\",\"title\":\"Premium, yearly\",\"price\":\"$9.99\"}"));
            products.add(new SkuDetails("{\"productId\":\"com.Speed.app.lifetime\",\"type\":\"inapp\",\"title\":\"Premium, lifetime\",\"price\":\"$19.99\"}"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This library's version, sent with a buy request. */
    public final String b = "stand-in";
    /** The main thread, where answers arrive. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** What the connected store supports: subscriptions (h), buy extras (j), pending purchases (k),
     * offer tokens (m), packaged products (n_2), multi-item purchases (o). */
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n_2;
    public boolean o;
    /** Pending purchases enabled by the app. */
    public final boolean p;

    private final PurchaseUpdateListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private boolean connected;

    private final BroadcastReceiver flowEnded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            h(result(intent.getIntExtra("RESPONSE_CODE", 6)));
        }
    };

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.p = enablePendingPurchases;
        this.e = context;
        this.listener = listener;
    }

    /** Whether the client is connected. */
    public boolean a() {
        return connected;
    }

    /** Connects to the store and learns what it supports. */
    public void f(ConnectionStateListener connectionListener) {
        connected = true;
        h = j = k = m = n_2 = o = true;
        IntentFilter filter = new IntentFilter(PURCHASES_UPDATED);
        if (Build.VERSION.SDK_INT >= 33) {
            e.registerReceiver(flowEnded, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            e.registerReceiver(flowEnded, filter);
        }
        c.post(() -> connectionListener.onSetupFinished(result(0)));
    }

    /** Whether the store sells items of this type here. */
    public void c(String type, ResultListener resultListener) {
        int code = !connected ? -1 : "inapp".equals(type) || "subs".equals(type) && h ? 0 : -2;
        c.post(() -> resultListener.onResult(result(code)));
    }

    /** The account's purchases of this type. */
    public void d(String type, PurchasesResultListener resultListener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (SkuDetails product : products) {
                if (product.b().equals(type) && purchase.c().contains(product.a())) {
                    owned.add(purchase);
                    break;
                }
            }
        }
        answer(resultListener, owned);
    }

    /** The details of the products asked for. */
    public void e(SkuQueryParams params, PurchasesResultListener resultListener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (product.b().equals(params.skuType) && params.skus.contains(product.a())) {
                found.add(product);
            }
        }
        answer(resultListener, found);
    }

    /** Acknowledges the purchase with this token; a token the account doesn't hold is not owned (8). */
    public void b(AcknowledgeParams params, AcknowledgeResponseListener resultListener) {
        int code = connected ? 8 : -1;
        for (Purchase purchase : purchases) {
            if (connected && params.purchaseToken.equals(purchase.b())) {
                purchase.acknowledged = true;
                code = 0;
            }
        }
        BillingResult result = result(code);
        c.post(() -> resultListener.onAcknowledged(result));
    }

    /** Reports how a purchase flow ended; this store's flows make no purchase. */
    public void h(BillingResult result) {
        listener.onPurchasesUpdated(result, null);
    }

    /** Runs a store request off the main thread; onTimeout runs on handler if it takes too long. */
    public Future<?> j(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(task);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /**
     * The store's answer to a buy request: an unknown product is unavailable (4), an owned one
     * already owned (7); otherwise a buy intent whose flow ends without payment (1, canceled).
     */
    public Bundle buyIntent(SkuDetails sku, String type) {
        int code = 4;
        for (SkuDetails product : products) {
            if (product.a().equals(sku.a()) && product.b().equals(type)) {
                code = 0;
            }
        }
        for (Purchase purchase : purchases) {
            if (code == 0 && purchase.c().contains(sku.a())) {
                code = 7;
            }
        }
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            Intent unpaid = new Intent(PURCHASES_UPDATED).setPackage(e.getPackageName()).putExtra("RESPONSE_CODE", 1);
            reply.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(e, 0, unpaid, PendingIntent.FLAG_IMMUTABLE));
        } else {
            reply.putString("DEBUG_MESSAGE", code == 7 ? "Item already owned" : "Item unavailable");
        }
        return reply;
    }

    private void answer(PurchasesResultListener resultListener, List<?> list) {
        BillingResult result = result(connected ? 0 : -1);
        c.post(() -> resultListener.onPurchasesResult(result, connected ? list : null));
    }

    private static BillingResult result(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        return result;
    }
}
