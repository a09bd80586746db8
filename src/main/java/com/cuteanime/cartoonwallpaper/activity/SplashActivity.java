/*
 * Entry screen that starts MainActivity and finishes at once, so it does not stay on the back
 * stack. Its mutable statics hold the ad unit ids and the network choice that the ad code reads.
 */
package com.cuteanime.cartoonwallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
    /** Banner and interstitial ad unit ids. */
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    /** Ad network: "ironsource", else AdMob. */
    public static String adNetwork = "admob";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
