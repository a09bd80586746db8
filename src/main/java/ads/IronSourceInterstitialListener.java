package ads;

import androidx.fragment.app.t_2;

import e8.i0_2;

/** Asks for the next interstitial once the shown one closes. */
public final class IronSourceInterstitialListener implements i0_2.InterstitialListener {
    private final t_2 activity;

    public IronSourceInterstitialListener(t_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdClosed() {
        AdUtils.handleInterstitialNotReady(activity);
    }
}
