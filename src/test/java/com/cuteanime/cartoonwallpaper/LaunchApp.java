/*
 * Test-side launcher. start() runs SplashActivity, builds MainActivity from the intent the splash
 * fired, drains the main looper and returns the ready activity for the tests. The launch test
 * prints the shown page, the button visibility and the banner child, then renders the slider
 * dialog's window into target/launch.png.
 */
package com.cuteanime.cartoonwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cuteanime.cartoonwallpaper.activity.MainActivity;
import com.cuteanime.cartoonwallpaper.activity.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wallpaper.slider.ImageSliderFragment;

/** The start: `mvn test -Dtest=LaunchApp`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /** Starts SplashActivity, then the MainActivity that it fires. */
    public static MainActivity start() {
        // setupActivity runs onCreate, so by now the splash has fired its intent and finished.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Uses the intent the splash started, so MainActivity receives what the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs posted work, such as the fragment transaction from slider.show, so the slider's
        // view exists before anything touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launch() throws Exception {
        ImageSliderFragment slider = start().slider;
        int page = slider.viewPager.getCurrentItem();
        System.out.println("Page " + page + ": " + slider.getResources().getResourceEntryName(slider.images.get(page)));
        System.out.println("Buttons shown: save " + slider.saveButton.isShown() + ", set as " + slider.setAsButton.isShown() + ", share " + slider.shareButton.isShown());
        System.out.println("Banner container holds " + ((ViewGroup) slider.getView().findViewById(R.id.bannerContainer)).getChildAt(0));
        View window = slider.getDialog().getWindow().getDecorView();
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
