// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import w5.b_2;

/** A plain native ad holding its assets as values; destroy marks it destroyed. */
public final class p20 extends b_2 {
    public final Assets a;
    /** The icon, or null. */
    public final Image c;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Double starRating;
    private final bq media = new bq();
    public boolean destroyed;

    public p20(String headline, String body, String callToAction, String advertiser, Double starRating,
               String price, String store, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.a = new Assets(price, store);
        this.c = icon == null ? null : new Image(icon);
    }

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public bq f() {
        return media;
    }

    @Override
    public Double g() {
        return starRating;
    }

    /** The app-store assets: price and store. */
    public static final class Assets {
        private final String price;
        private final String store;

        Assets(String price, String store) {
            this.price = price;
            this.store = store;
        }

        public String k() throws RemoteException {
            return price;
        }

        public String l() throws RemoteException {
            return store;
        }
    }

    /** An image asset. */
    public static final class Image {
        public final Drawable b;

        Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
