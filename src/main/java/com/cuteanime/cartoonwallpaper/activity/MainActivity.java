/*
 * Collects the wallpaper drawables b1, b2, ... and shows them in an image slider fragment that
 * starts at page 0. Permission results are passed on to that slider, and Back opens a rate prompt
 * instead of leaving.
 */
package com.cuteanime.cartoonwallpaper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.cuteanime.cartoonwallpaper.R;

import java.util.ArrayList;

import wallpaper.slider.DismissListener;
import wallpaper.slider.ImageSliderFragment;
import wallpaper.slider.RateAppListener;

public class MainActivity extends Activity {
    public ImageSliderFragment slider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the wallpapers are the drawables b1..bN
        ArrayList<Integer> images = new ArrayList<>();
        // Stops at the first name with no drawable, where getIdentifier gives 0. With b1..b3
        // present it adds three ids; if b2 were missing, only b1 would be collected.
        for (int id; (id = getResources().getIdentifier("b" + (images.size() + 1), "drawable", getPackageName())) != 0; ) {
            images.add(id);
        }
        Bundle args = new Bundle();
        args.putSerializable("images", images);
        args.putInt("position", 0);
        slider = new ImageSliderFragment();
        slider.setArguments(args);
        slider.show(getFragmentManager(), "slider");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        slider.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself.
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new RateAppListener(this))
                .setNegativeButton(R.string.later, new DismissListener())
                .show();
    }
}
