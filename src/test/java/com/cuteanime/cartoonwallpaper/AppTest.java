/*
 * Robolectric tests that launch the app through LaunchApp and drive the wallpaper slider: page
 * changes, save, set-as and share with their files and chooser intents, the storage permission
 * flow, banners, AdMob and ironSource interstitials, and the Back rate prompt. Results are read
 * from shadows, from files under DCIM/NewFolder and from the log lines the ad stubs write. The ad
 * settings and the page counter are statics, so setUp restores them before each test.
 */
package com.cuteanime.cartoonwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.*;
import android.view.*;
import android.widget.ImageView;

import ads.AdUtils;
import com.cuteanime.cartoonwallpaper.activity.*;
import com.ironsource.mediationsdk.IronSource;
import dialog.LoadingDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import wallpaper.slider.ImageSliderFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Captured once when the class loads, before any test can blank the static.
     */
    static final String INTERSTITIAL_ID = SplashActivity.interstitialAdUnitId;
    static final String STORE_LINK = "http://play.google.com/store/apps/details?id=com.cuteanime.cartoonwallpaper";
    MainActivity main;
    ImageSliderFragment slider;

    @Before
    public void setUp() {
        SplashActivity.adNetwork = "admob";
        SplashActivity.interstitialAdUnitId = INTERSTITIAL_ID;
        AdUtils.interstitialCounter = 0;
    }

    void start(boolean writeGranted) {
        // Granted before launch so the slider already holds write access; false leaves it
        // ungranted.
        if (writeGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        main = LaunchApp.start();
        slider = main.slider;
    }

    File file(String name) {
        // Where the tests expect the slider's output files, e.g. a2.png for page index 1.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/NewFolder/"), name);
    }

    int shownDrawable() {
        // The ViewPager stub keeps only the current page as child 0, so this gives the resource id
        // of the wallpaper on screen.
        return shadowOf(((ImageView) slider.viewPager.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    void swipe(float fromX, float toX) {
        // The stub pager turns a page only when the drag is longer than a quarter of its width.
        // Going from 300 to 20 is a 280 px leftward drag, which moves one page forward.
        slider.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        slider.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    void changePages(int n) {
        // Alternates between pages 0 and 1, so every call is a real page change; with n = 14,
        // starting from page 0, it ends on page 0.
        for (int i = 0; i < n; i++) slider.viewPager.setCurrentItem(1 - slider.viewPager.getCurrentItem(), true);
    }

    List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    Intent chooserServing(int requestCode, String name) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The chooser wraps the real intent in EXTRA_INTENT.
        Intent intent = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Reads the URI back through the FileProvider stub and requires the same bytes as the file
        // on disk, which shows the URI names that file.
        assertArrayEquals(Files.readAllBytes(file(name).toPath()), main.getContentResolver().openInputStream(intent.getData()).readAllBytes());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return intent;
    }

    @Test
    public void startShowsFirstWallpaperButtonsAndBanner() {
        start(false);
        assertTrue(slider.getDialog().isShowing());
        assertEquals(R.drawable.b1, shownDrawable());
        assertTrue(slider.saveButton.isShown() && slider.setAsButton.isShown() && slider.shareButton.isShown());
        assertSame(slider.getView().findViewById(R.id.bannerContainer), AdUtils.adView.getParent());
        assertEquals(List.of("load 320x50 " + SplashActivity.bannerAdUnitId), logs("AdView"));
    }

    @Test
    public void swipesAndSetCurrentItemChangePagesAndCallTheListenerOncePerChange() {
        start(false);
        swipe(300, 20);
        assertEquals(R.drawable.b2, shownDrawable());
        swipe(20, 300);
        assertEquals(R.drawable.b1, shownDrawable());
        // The second call targets the page already shown, so it is no change. That gives a count
        // of 3: two swipes and this one jump.
        slider.viewPager.setCurrentItem(2, false);
        slider.viewPager.setCurrentItem(2, false);
        assertEquals(R.drawable.b3, shownDrawable());
        assertEquals(3, AdUtils.interstitialCounter);
    }

    @Test
    public void saveWritesTheShownWallpaperAgainAndRunsTheAdHook() throws Exception {
        start(true);
        slider.viewPager.setCurrentItem(1, false);
        // Top-left pixel of b2 decoded from resources, compared below against the saved PNG.
        int b2 = BitmapFactory.decodeResource(main.getResources(), R.drawable.b2).getPixel(0, 0);
        for (int i = 0; i < 2; i++) {
            slider.saveButton.performClick();
            byte[] saved = Files.readAllBytes(file("a2.png").toPath());
            assertEquals(b2, BitmapFactory.decodeByteArray(saved, 0, saved.length).getPixel(0, 0));
            // Empties the file so that the second pass proves save writes it again.
            Files.write(file("a2.png").toPath(), new byte[0]);
        }
        assertTrue(ShadowToast.showedToast(main.getString(R.string.wait_plz)) && ShadowToast.showedToast(main.getString(R.string.saved)));
        // Two saves give two interstitials, because the AdMob stub loads and shows at once.
        assertEquals(List.of("show " + INTERSTITIAL_ID, "show " + INTERSTITIAL_ID), logs("InterstitialAd"));
    }

    @Test
    public void setAsOffersTheWrittenFileThroughTheProvider() throws Exception {
        start(true);
        slider.setAsButton.performClick();
        assertEquals(Intent.ACTION_ATTACH_DATA, chooserServing(200, "Newwalltemp.jpg").getAction());
        assertEquals(1, logs("InterstitialAd").size());
    }

    @Test
    public void shareSendsTheFileAndTheStoreLink() throws Exception {
        start(true);
        slider.shareButton.performClick();
        Intent send = chooserServing(300, "Newsharetemp.png");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file travels both as the intent data and as EXTRA_STREAM, and the two must be the
        // same URI.
        assertEquals(send.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, logs("InterstitialAd").size());
    }

    /** Answers as the system does. */
    void answerPermissionRequest(int result) {
        // Robolectric records the request as a started activity for result; delivering that result
        // with names and codes runs the activity's onRequestPermissionsResult.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result}));
    }

    @Test
    public void withoutWriteAccessSaveAsksForItAndTheAnswerAsksForReadAccessWhileRefused() {
        start(false);
        slider.saveButton.performClick();
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {WRITE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertFalse(file("a1.png").exists());
        assertTrue(logs("InterstitialAd").isEmpty());
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest readRequest = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, readRequest.requestedPermissions);
        // With write now held, a granted answer must trigger no new request, so the last request
        // stays the read one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        assertSame(readRequest, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void ironSourceBannerIsLoadedAndDestroyedWhenTheSliderOpensAgain() {
        SplashActivity.adNetwork = "ironsource";
        start(false);
        View first = AdUtils.ironSourceBanner;
        assertSame(slider.getView().findViewById(R.id.bannerContainer), first.getParent());
        assertTrue(logs("IronSource").contains("load banner " + first));
        // The second launch builds a new activity and slider, which must destroy the stored banner
        // before keeping its own.
        start(false);
        assertSame(slider.getView().findViewById(R.id.bannerContainer), AdUtils.ironSourceBanner.getParent());
        assertTrue(logs("IronSource").contains("destroy " + first));
    }

    @Test
    public void everyFourteenthPageChangeLoadsAndShowsAnAdMobInterstitialAndAFailedLoadDismissesTheDialog() {
        start(false);
        changePages(13);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        changePages(1);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The 14th change creates one; the AdMob stub loads at once, so it is already dismissed.
        assertTrue(loading instanceof LoadingDialog && !loading.isShowing());
        // An empty id makes the stub's load fail, so the 28th change takes the failure path.
        SplashActivity.interstitialAdUnitId = "";
        changePages(14);
        // A new dialog is made for each interstitial and is closed by the failure callback; the
        // show log still holds only the first ad.
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("show " + INTERSTITIAL_ID), logs("InterstitialAd"));
    }

    @Test
    public void ironSourceInterstitialIsLoadedWhenNotReadyAndShownAtALaterFourteenthChange() {
        SplashActivity.adNetwork = "ironsource";
        start(false);
        // At the first 14th change ironSource is not ready, so the code only loads and shows
        // nothing.
        changePages(14);
        assertTrue(IronSource.isInterstitialReady());
        changePages(13);
        assertFalse(logs("IronSource").contains("show interstitial"));
        // The 28th change shows the ad. The stub then reports it closed, and the listener loads
        // again, so it is ready once more.
        changePages(1);
        assertTrue(logs("IronSource").contains("show interstitial"));
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void backShowsTheRateDialogWhoseRateOpensTheStoreAndLaterCloses() {
        start(false);
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are posted to the main looper, so the looper is drained before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_LINK, view.getDataString());
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
