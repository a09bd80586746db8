package ads;

import android.app.Activity;

import e8.i0_2;

/** Asks for the next interstitial once the shown one closes. */
public final class IronSourceInterstitialListener implements i0_2.InterstitialListener {
    private final Activity activity;

    public IronSourceInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdClosed() {
        AdUtils.handleInterstitialNotReady(activity);
    }
}
