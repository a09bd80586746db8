/*
 * Ends the loading spinner of an AdMob interstitial request. Success and failure both dismiss the
 * dialog, and a loaded ad is shown at once over the stored activity.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dialog.LoadingDialog;

/** Dismisses the loading dialog when the load ends, and shows the ad. */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    private final LoadingDialog dialog;
    private final Activity activity;

    public AdLoadListener(LoadingDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        dialog.dismiss();
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The dialog cannot be cancelled by the user, so a failed load must close it here.
        dialog.dismiss();
    }
}
