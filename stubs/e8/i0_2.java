// Stand-in for ironSource's static facade under its shrunk name: banners are empty views.
package e8;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public final class i0_2 {
    public interface InterstitialListener {
        void onInterstitialAdClosed();
    }

    private static boolean ready;
    private static InterstitialListener listener;

    /** Creates a banner. */
    public static FrameLayout a(Activity activity) {
        return new FrameLayout(activity);
    }

    /** Destroys a banner, if any. */
    public static void b(FrameLayout banner) {
        if (banner != null) Log.i("IronSource", "destroy " + banner);
    }

    /** Whether an interstitial is ready. */
    public static boolean c() {
        return ready;
    }

    /** Loads an interstitial. */
    public static void d() {
        ready = true;
    }

    /** Called before a ready interstitial's listener is set; nothing to do here. */
    public static void e() {
    }

    public static void f(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /** Shows the ready interstitial. */
    public static void g() {
        if (!ready) return;
        ready = false;
        Log.i("IronSource", "show interstitial");
        if (listener != null) listener.onInterstitialAdClosed();
    }
}
