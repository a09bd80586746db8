package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.cuteanime.cartoonwallpaper.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import dialog.LoadingDialog;

public final class AdUtils {
    /** Page changes so far; every 14th shows an interstitial. */
    public static int interstitialCounter = 0;
    /** The one ironSource banner kept; destroyed before the next is made. */
    public static FrameLayout ironSourceBanner;
    public static AdView adView;

    /** Asks ironSource to load the next interstitial. */
    public static void handleInterstitialNotReady(Activity activity) {
        IronSource.loadInterstitial();
    }

    /** Shows an interstitial: after a save, set-as or share, and every 14th page change. */
    public static void handleActionCompleted(final Activity activity) {
        // Not cancelable: only the load outcome, or the ironsource branch, closes this dialog.
        final LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The ironsource path dismisses the loading dialog at once; the other path passes
        // it to AdLoadListener, which owns dismissing it.
        if (SplashActivity.adNetwork.equalsIgnoreCase("ironsource")) {
            dialog.dismiss();
            if (IronSource.isInterstitialReady()) {
                IronSource.e();
                // A new listener on each show. When that ad closes, it requests the next one.
                IronSourceInterstitialListener listener = new IronSourceInterstitialListener(activity);
                IronSource.setInterstitialListener(listener);
                IronSource.showInterstitial();
            }else {
                // Nothing is shown on this call. The ad loaded now shows at a later call that
                // finds it ready.
                AdUtils.handleInterstitialNotReady(activity);
            }
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    activity, SplashActivity.interstitialAdUnitId, adRequest, new AdLoadListener(dialog, activity));
        }
    }
}
