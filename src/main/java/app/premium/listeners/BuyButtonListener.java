/*
 * Starts a purchase of the SKU selected on the Premium screen when the buy control is clicked. The
 * click goes ahead only if the screen holds a billing manager that is not disconnected, whose
 * client passes its a() check, and a non-null skuDetails. It then validates the SKU list, fills a
 * BillingFlowParams, checks the client's capability flags and packs the request extras into a
 * Bundle. It submits a task through billingClient.j and waits at most 5000 ms for its Bundle
 * reply. A zero response code opens ProxyBillingActivity with the returned BUY_INTENT, while
 * capability failures, a non-zero code, a timeout or an exception while waiting end by handing a
 * BillingResult to billingClient.h.
 */
package app.premium.listeners;

import a3.BillingFlowParams;
import billingapi.BillingResult;
import a3.c0_2;
import a3.j0_2;
import a3.s_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.billing.LifetimeBillingManager;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.talvovan.Speed.ui.premium.Premium;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcatHelper;

import text.TextFormat;

import z6.a_2;

/**
 * Each instance is bound to one Premium activity and reads that activity's billingManager and
 * skuDetails at click time, so the SKU selected when the click happens is the one bought.
 */
public final class BuyButtonListener implements View.OnClickListener {
   public final Premium premium;

   public BuyButtonListener(Premium premium) {
      this.premium = premium;
   }

   @Override
   public final void onClick(View view) {
      Premium premium = this.premium;
      int i = Premium.INIT_MARKER;
      Intrinsics.checkNotNullParameter(premium, "this$0");
      // A missing manager, a disconnected one, a failing billingClient.a() check or no selected
      // SKU makes the click do nothing; isDisconnected is read first, so a() is never called on a
      // disconnected manager.
      LifetimeBillingManager manager = premium.billingManager;
      if (manager != null) {
         boolean disconnected = manager.isDisconnected();
         if ((disconnected ? false : manager.billingClient.a()) && premium.skuDetails != null) {
            LifetimeBillingManager readyManager = premium.billingManager;
            Intrinsics.checkNotNull(readyManager);
            SkuDetails selected = premium.skuDetails;
            // The disconnection check repeats on the same manager before any purchase work starts;
            // if it now reports disconnected, nothing else runs.
            if (!readyManager.isDisconnected()) {
               BillingClientImpl billingClient = readyManager.billingClient;
               Activity activity = readyManager.context;
               // The purchase list starts from the one selected SKU. The checks below reject an
               // empty list or a null entry with an IllegalArgumentException that propagates out
               // of onClick.
               ArrayList<SkuDetails> skuList = new ArrayList<>();
               skuList.add(selected);
               if (skuList.isEmpty()) {
                  throw new IllegalArgumentException("SkuDetails must be provided.");
               }

               int count = skuList.size();

               for (int index = 0; index < count; ++index) {
                  if (skuList.get(index) == null) {
                     throw new IllegalArgumentException("SKU cannot be null.");
                  }
               }

               // Multi-SKU rule: every SKU must share the first SKU's b() type and c() package,
               // but a pair is exempt whenever either side has type play_pass_subs. For example,
               // types subs and inapp fail, while play_pass_subs and inapp pass.
               if (skuList.size() > 1) {
                  SkuDetails first = skuList.get(0);
                  String firstType = first.b();
                  int typeCount = skuList.size();

                  for (int index = 0; index < typeCount; ++index) {
                     SkuDetails other = skuList.get(index);
                     if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                     }
                  }

                  String firstPackage = first.c();
                  int packageCount = skuList.size();

                  for (int index = 0; index < packageCount; ++index) {
                     SkuDetails other = skuList.get(index);
                     if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                     }
                  }
               }

               BillingFlowParams flowParams = new BillingFlowParams();
               // Only flowParams.a varies here, and it is true when the first SKU's c() string is
               // non-empty. Fields b, c and d stay null, e stays 0 and g stays false, and the
               // later bundle steps rely on those values.
               flowParams.a = !skuList.get(0).c().isEmpty();
               flowParams.b = null;
               flowParams.d = null;
               flowParams.c = null;
               flowParams.e = 0;
               flowParams.f = skuList;
               flowParams.g = false;
               BillingResult result;
               // Each break out of this block carries a BillingResult to billingClient.h below;
               // paths that return instead skip that call.
               launch: {
                  // If billingClient.a() fails at this point, the result is s_2.m and no request
                  // is built.
                  if (!billingClient.a()) {
                     result = s_2.m;
                     break launch;
                  }

                  ArrayList<SkuDetails> skus = new ArrayList<>();
                  skus.addAll(flowParams.f);
                  SkuDetails firstSku = skus.get(0);
                  String skuType = firstSku.b();
                  // A subs SKU requires billingClient.h to be true; other types skip this
                  // capability check.
                  if (skuType.equals("subs") && !billingClient.h) {
                     a_2.g("BillingClient", "Current client doesn't support subscriptions.");
                     result = s_2.o;
                     break launch;
                  }

                  // With the values set above, only flowParams.a can make this true, so a SKU with
                  // a non-empty c() needs billingClient.j, otherwise the result is s_2.g.
                  boolean hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a;
                  if (hasExtraParams && !billingClient.j) {
                     a_2.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                     result = s_2.g;
                     break launch;
                  }

                  // More than one SKU requires billingClient.o, otherwise the result is s_2.p.
                  if (skus.size() > 1 && !billingClient.o) {
                     a_2.g("BillingClient", "Current client doesn't support multi-item purchases.");
                     result = s_2.p;
                     break launch;
                  }

                  // Joins the SKUs' string forms with comma-space separators and none after the
                  // last: one SKU gives just its text, two give "A, B". The joined text is reused
                  // in the timeout and exception messages.
                  String skuNames = "";

                  for (int index = 0; index < skus.size(); ++index) {
                     String current = String.valueOf(skuNames);
                     String next = String.valueOf(skus.get(index));
                     int currentLength = current.length();
                     int nextLength = next.length();
                     skuNames = StringConcatHelper.concat(new StringBuilder(currentLength + nextLength), current, next);
                     if (index < skus.size() - 1) {
                        skuNames = String.valueOf(skuNames).concat(", ");
                     }
                  }

                  int namesLength = String.valueOf(skuNames).length();
                  int typeLength = skuType.length();
                  // The capacity 41 is the combined length of the two fixed pieces, 28 characters
                  // for the prefix and 13 for the separator, so the builder needs no growth.
                  a_2.f("BillingClient", TextFormat.concat(new StringBuilder(namesLength + 41 + typeLength), "Constructing buy intent for ", skuNames, ", item type: ", skuType));
                  Handler handler;
                  Callable task;
                  // When billingClient.j is set, a full extras Bundle and a chosen API version go
                  // to a j0_2 task; otherwise a c0_2 task gets only the first SKU and its type.
                  if (billingClient.j) {
                     boolean pendingPurchasesSupported = billingClient.k;
                     boolean pendingPurchasesEnabled = billingClient.p;
                     String libraryVersion = billingClient.b;
                     Bundle bundle = new Bundle();
                     bundle.putString("playBillingLibraryVersion", libraryVersion);
                     // Optional extras are added only when set, so a zero proration mode or empty
                     // strings leave their keys out of the bundle.
                     int prorationMode = flowParams.e;
                     if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                     }

                     if (!TextUtils.isEmpty(flowParams.b)) {
                        bundle.putString("accountId", flowParams.b);
                     }

                     if (!TextUtils.isEmpty(flowParams.d)) {
                        bundle.putString("obfuscatedProfileId", flowParams.d);
                     }

                     if (flowParams.g) {
                        bundle.putBoolean("vr", true);
                     }

                     if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                     }

                     if (!TextUtils.isEmpty(flowParams.c)) {
                        bundle.putString("oldSkuPurchaseToken", flowParams.c);
                     }

                     if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                     }

                     if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                     }

                     // Pending purchases are enabled in the bundle only when billingClient.k and
                     // billingClient.p are both true.
                     if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                     }

                     // The per-SKU lists stay index-aligned with skus because every SKU adds an
                     // entry, even when its value is empty or 0. The has-flags only decide whether
                     // a whole list goes into the bundle.
                     ArrayList<String> detailsTokens = new ArrayList<>();
                     ArrayList<String> offerIdTokens = new ArrayList<>();
                     ArrayList<String> offerIds = new ArrayList<>();
                     ArrayList<Integer> offerTypes = new ArrayList<>();
                     ArrayList<String> serializedDocIds = new ArrayList<>();
                     int skuCount = skus.size();
                     boolean hasOfferIdToken = false;
                     boolean hasOfferId = false;
                     boolean hasOfferType = false;
                     boolean hasSerializedDocId = false;

                     for (int index = 0; index < skuCount; ++index) {
                        SkuDetails details = skus.get(index);
                        // optString yields an empty string for a missing key, so a SKU without a
                        // skuDetailsToken adds nothing to detailsTokens, unlike the aligned lists.
                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                           detailsTokens.add(details.b.optString("skuDetailsToken"));
                        }

                        String json = details.a;
                        String offerIdToken = "";

                        // The offer token is read by reparsing the raw details.a JSON rather than
                        // from details.b.
                        try {
                           offerIdToken = new JSONObject(json).optString("offer_id_token");
                        } catch (JSONException e) {
                           // Unparsable details leave the offer token empty.
                        }

                        String offerId = details.b.optString("offer_id");
                        // optInt yields 0 when offer_type is absent, and 0 counts as no offer
                        // type.
                        int offerType = details.b.optInt("offer_type");
                        String serializedDocId = details.b.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferId |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferType |= offerType != 0;
                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                        serializedDocIds.add(serializedDocId);
                     }

                     if (!detailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                     }

                     // Any non-empty offer token requires billingClient.m; without it the request
                     // stops with s_2.h.
                     if (hasOfferIdToken) {
                        if (!billingClient.m) {
                           result = s_2.h;
                           break launch;
                        }

                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                     }

                     if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                     }

                     if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                     }

                     if (hasSerializedDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                     }

                     // hasPackageName records whether the first SKU's c() value went into the
                     // bundle, and it feeds the API version choice.
                     boolean hasPackageName;
                     if (!TextUtils.isEmpty(firstSku.c())) {
                        bundle.putString("skuPackageName", firstSku.c());
                        hasPackageName = true;
                     } else {
                        hasPackageName = false;
                     }

                     if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                     }

                     // Each SKU after the first is listed with its a() and b() values in two
                     // parallel lists sized skus.size() - 1.
                     if (skus.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);

                        for (int index = 1; index < skus.size(); ++index) {
                           additionalSkus.add(skus.get(index).a());
                           additionalSkuTypes.add(skus.get(index).b());
                        }

                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                     }

                     // A PROXY_PACKAGE extra on the activity's launching intent is forwarded
                     // together with that package's versionName, looked up through
                     // billingClient.e. An uninstalled package records "package not found" instead
                     // of failing.
                     if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);

                        try {
                           bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                           bundle.putString("proxyPackageVersion", "package not found");
                        }
                     }

                     // Billing API version used for the buy intent request.
                     int apiVersion;
                     // The first match wins: billingClient.n_2 together with a package name gives
                     // 15, else billingClient.k gives 9, else flowParams.g picks 7 or 6. With g
                     // false here, a client with k set and no n_2 gets 9, and one with neither
                     // gets 6.
                     if (billingClient.n_2 && hasPackageName) {
                        apiVersion = 15;
                     } else if (billingClient.k) {
                        apiVersion = 9;
                     } else {
                        apiVersion = flowParams.g ? 7 : 6;
                     }

                     task = new j0_2(billingClient, apiVersion, firstSku, skuType, flowParams, bundle);
                     handler = billingClient.c;
                  } else {
                     task = new c0_2(billingClient, firstSku, skuType);
                     handler = billingClient.c;
                  }

                  // Both task kinds go through billingClient.j with the same 5000 value and
                  // billingClient.c as the handler, and the wait below is also capped at 5000 ms.
                  Future future = billingClient.j(task, 5000L, null, handler);

                  try {
                     Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                     // The int that a_2.a returns for the reply is treated as the response code,
                     // and anything but 0 becomes a BillingResult handed straight to
                     // billingClient.h before the method returns. The builder capacity 52 is 41
                     // for the fixed text plus 11 for the longest int, such as -2147483648.
                     int responseCode = a_2.a(response, "BillingClient");
                     a_2.e(response, "BillingClient");
                     if (responseCode != 0) {
                        a_2.g("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                        BillingResult failure = new BillingResult();
                        failure.responseCode = responseCode;
                        billingClient.h(failure);
                        return;
                     }

                     // On code 0, the reply's BUY_INTENT PendingIntent is passed to
                     // ProxyBillingActivity, started from the manager's activity, and the method
                     // returns without calling billingClient.h.
                     Intent intent = new Intent(activity, ProxyBillingActivity.class);
                     intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                     activity.startActivity(intent);
                  } catch (TimeoutException | CancellationException e) {
                     int namesLengthForLog = String.valueOf(skuNames).length();
                     a_2.g("BillingClient", new StringBuilder(namesLengthForLog + 68).append("Time out while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                     result = s_2.n;
                     break launch;
                  } catch (Exception e) {
                     int namesLengthForLog = String.valueOf(skuNames).length();
                     a_2.g("BillingClient", new StringBuilder(namesLengthForLog + 69).append("Exception while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                     result = s_2.m;
                     break launch;
                  }

                  BillingResult launched = s_2.l;
                  return;
               }

               // This line is reached through a break from the launch block, carrying the
               // capability, timeout or exception result.
               billingClient.h(result);
            }
         }
      }
   }
}
