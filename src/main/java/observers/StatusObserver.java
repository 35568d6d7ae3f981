package observers;

import androidx.lifecycle.Observer;

import ui.result.ResultFragment;

/**
 * Follows the selected tab: when the result tab comes up, its interstitial is loaded, ready for a
 * selection.
 */
public final class StatusObserver implements Observer<Integer> {
    public final ResultFragment fragment;

    public StatusObserver(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer tab) {
        if (tab != null && tab == 1 && fragment.isAdded()) {
            fragment.loadInterstitialAd();
        }
    }
}
