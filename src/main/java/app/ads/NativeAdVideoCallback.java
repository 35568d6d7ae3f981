/*
 * Callback that NativeAdViewBinder hands to the video controller; its a() override does nothing.
 */
package app.ads;

import j5.q_2;

public final class NativeAdVideoCallback extends q_2.a_2 {
    @Override
    public final void a() {
    }
}
