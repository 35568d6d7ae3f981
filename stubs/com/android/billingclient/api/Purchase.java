// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A purchase as the store describes it, built from the store's JSON; the store marks it acknowledged. */
public class Purchase {
    private final JSONObject json;
    boolean acknowledged;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
        this.acknowledged = this.json.optBoolean("acknowledged");
    }

    /** The purchase state: 1 purchased, 2 pending. */
    public int a() {
        return json.optInt("purchaseState");
    }

    /** The purchase token, null when the store gave none. */
    public String b() {
        return json.optString("purchaseToken", null);
    }

    /** The product ids bought. */
    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(json.optString("productId"));
        return skus;
    }

    /** Whether the purchase has been acknowledged. */
    public boolean d() {
        return acknowledged;
    }
}
