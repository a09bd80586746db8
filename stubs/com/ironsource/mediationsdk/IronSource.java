// Stand-in for ironSource's static facade: banners are empty views.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public final class IronSource {
    public interface InterstitialListener {
        void onInterstitialAdClosed();
    }

    private static boolean ready;
    private static InterstitialListener listener;

    public static FrameLayout createBanner(Activity activity) {
        return new FrameLayout(activity);
    }

    /** Destroys a banner, if any. */
    public static void destroyBanner(FrameLayout banner) {
        if (banner != null) Log.i("IronSource", "destroy " + banner);
    }

    public static void loadBanner(FrameLayout banner, String placement) {
        Log.i("IronSource", "load banner " + banner);
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void loadInterstitial() {
        // Ready at once, whereas the real SDK loads asynchronously.
        ready = true;
    }

    /** Called before a ready interstitial's listener is set; nothing to do here. */
    public static void e() {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /** Shows the ready interstitial. */
    public static void showInterstitial() {
        if (!ready) return;
        ready = false;
        Log.i("IronSource", "show interstitial");
        if (listener != null) listener.onInterstitialAdClosed();
    }
}
