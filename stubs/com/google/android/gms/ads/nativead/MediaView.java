// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import q6.bq;

/** Shows a native ad's media content. */
public final class MediaView extends FrameLayout {
    public bq mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(bq mediaContent) {
        this.mediaContent = mediaContent;
    }
}
