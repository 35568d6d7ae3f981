/*
 * Builds and shows a view for each native ad it receives. c() calls a() on the ad previously kept
 * in the shared NativeAdHolder and stores the new one. It then inflates admob_ad_layout, registers
 * each asset view, and fills or hides each view depending on whether the ad supplies that asset.
 * Finally it sets the ad on the view and swaps the result into the container.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talvovan.Speed.test.check.android.wifi.R;

import j5.q_2;

import q6.bq;
import q6.p20;

import r5.g1_2;

public final class NativeAdViewBinder implements w5.b_2.c_2 {

    public final NativeAdHolder holder;
    public final Activity activity;
    public final FrameLayout container;

    public NativeAdViewBinder(NativeAdHolder holder, Activity activity, FrameLayout container) {
        this.holder = holder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void c(w5.b_2 nativeAd) {
        // This is the only point where the outgoing ad is still reachable, because the holder is
        // overwritten right after.
        w5.b_2 previousAd = holder.nativeAd;
        if (previousAd != null) previousAd.a();

        holder.nativeAd = nativeAd;

        // Inflating with a null parent gives a detached view, which is attached to the container
        // only after every asset is set.
        NativeAdView adView = (NativeAdView) activity
                .getLayoutInflater()
                .inflate(R.layout.admob_ad_layout, null);

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.f());

        // Missing text assets use INVISIBLE, so the view keeps its space; only the icon below uses
        // GONE.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The cast to p20 reaches fields that the nativeAd type does not expose: c supplies the
        // icon drawable, and a supplies the price and store strings through k() and l().
        p20 impl = (p20) nativeAd;

        if (impl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(impl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // A RemoteException from k() is logged through g1_2.g and leaves priceValue null, so the
        // price view is hidden instead of the bind failing.
        String priceValue = null;
        try {
            priceValue = impl.a.k();
        } catch (RemoteException e) {
            g1_2.g("", e);
        }

        if (priceValue == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            String finalPriceValue = null;
            try {
                finalPriceValue = impl.a.k();
            } catch (RemoteException e) {
                g1_2.g("", e);
            }
            ((TextView) adView.getPriceView()).setText(finalPriceValue);
        }

        // The store text follows the same pattern as the price: l() is read, a failure is logged,
        // and a null value hides the view.
        String storeValue = null;
        try {
            storeValue = impl.a.l();
        } catch (RemoteException e) {
            g1_2.g("", e);
        }

        if (storeValue == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            String finalStoreValue = null;
            try {
                finalStoreValue = impl.a.l();
            } catch (RemoteException e) {
                g1_2.g("", e);
            }
            ((TextView) adView.getStoreView()).setText(finalStoreValue);
        }

        // floatValue() runs only after the null check, so a missing rating never throws.
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with the ad view
        adView.setNativeAd(nativeAd);

        // Video lifecycle handling
        q_2 videoController = ((bq) nativeAd.f()).a();
        // The controller comes from the same media content that was given to the MediaView; a
        // callback is attached only when its a() returns true.
        if (videoController.a()) {
            videoController.b(new NativeAdVideoCallback());
        }

        // Clearing the container first keeps a single ad view in it, so a new ad replaces the old
        // one instead of stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
