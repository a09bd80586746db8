package ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/** Asks for the next interstitial once the shown one closes. */
public final class IronSourceInterstitialListener implements IronSource.InterstitialListener {
    private final Activity activity;

    public IronSourceInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdClosed() {
        // Requests the next interstitial so a later show can find one ready.
        AdUtils.handleInterstitialNotReady(activity);
    }
}
