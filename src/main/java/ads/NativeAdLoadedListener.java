package ads;

import android.widget.FrameLayout;

import app.ads.NativeAdHolder;
import app.ads.NativeAdViewBinder;

import database.SignalStrengthFragment;

import w5.b_2;

/**
 * Shows a loaded native ad in the signal tab's ad frame and keeps it, so the tab destroys it.
 */
public final class NativeAdLoadedListener implements b_2.c_2 {
    public final SignalStrengthFragment fragment;
    private final NativeAdHolder holder = new NativeAdHolder();

    public NativeAdLoadedListener(SignalStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(b_2 nativeAd) {
        if (fragment.getActivity() == null || fragment.getBinding() == null) {
            // The tab is gone: the ad is not shown
            nativeAd.a();
            return;
        }
        FrameLayout adFrame = fragment.getBinding().adFrame;
        new NativeAdViewBinder(holder, fragment.requireActivity(), adFrame).c(nativeAd);
        fragment.setPollingTask(nativeAd);
    }
}
