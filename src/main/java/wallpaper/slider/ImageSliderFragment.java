/*
 * Shows a full-screen pager of drawable images, starting at a page index passed in, with save,
 * set-as and share buttons and a banner ad. onCreateView reads the image id list and the start
 * index from the arguments. It wires one shared click listener to all three buttons and attaches
 * the adapter before jumping to the start page. Each button action decodes the current page's
 * drawable by name, writes it under a DCIM subfolder and has the media scanner index it; set-as
 * and share then pass a file URI to a chooser. Ad state in AdUtils is static, so the banner fields
 * and the interstitial counter persist beyond this fragment.
 */
package wallpaper.slider;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cuteanime.cartoonwallpaper.R;
import com.cuteanime.cartoonwallpaper.activity.SplashActivity;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;

import ads.AdUtils;

import dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageSliderFragment extends DialogFragment {
    public LoadingDialog loadingDialog;
    /**
     * Start page index, read from the "position" argument in onCreateView; the pager moves as the
     * user swipes, but this field keeps the initial value.
     */
    public int position = 0;
    /**
     * Drawable resource ids, one per page, from the serializable "images" argument; the adapter
     * takes both its page count and each page's image from this list.
     */
    public ArrayList<Integer> images;
    public ViewPager viewPager;
    public FloatingActionButton saveButton;
    public FloatingActionButton setAsButton;
    public FloatingActionButton shareButton;

    /**
     * Page selections are tracked only to pace interstitial ads; the interface requires the scroll
     * callbacks, and they do nothing.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageSelected(final int position) {
            final Activity activity = getActivity();
            // every 14th page change shows an interstitial
            if (++AdUtils.interstitialCounter % 14 == 0) {
                // The counter is pre-incremented and static, so counts carry over between fragment
                // instances: a stored 13 becomes 14 and triggers the ad, while 15 through 27 do
                // not.
                AdUtils.handleActionCompleted(activity);
            }
            Integer resId = images.get(position);
        }
    };

    /**
     * A single handler serves the save, set-as and share buttons and picks its branch by view id.
     * The final ad call runs after any branch that reaches break, including the set-as and share
     * permission requests. The save permission path and unknown ids return before that call.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
                case R.id.save:
                    // Any result other than granted requests the permission and stops; the
                    // user must tap again after granting.
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        return;
                    }

                    Toast.makeText(getActivity(), getResources().getString(R.string.wait_plz), Toast.LENGTH_SHORT).show();
                    // The bitmap comes from the drawable named b plus the one-based page number,
                    // not from the images list: page index 0 loads b1 and is saved as a1.png.
                    Bitmap bitmap = loadBitmap(viewPager.getCurrentItem() + 1);
                    int number = viewPager.getCurrentItem() + 1;
                    try {
                        // Files go to a fixed subfolder of the public DCIM directory; mkdirs
                        // creates it on first use and just returns false when it already exists.
                        File imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/NewFolder/");
                        imageDir.mkdirs();
                        File file = new File(imageDir, "a" + number + ".png");

                        // Any earlier save of the same page is removed first, so each page keeps a
                        // single file.
                        if (file.exists())
                            file.delete();

                        File imgFile = new File(imageDir, "a" + number + ".png");
                        // try-with-resources closes the stream even if compress or flush throws;
                        // PNG is lossless, so the quality value 100 is ignored.
                        try (FileOutputStream ostream = new FileOutputStream(imgFile)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.flush();
                        }
                        // Scanning adds the new file to the media store so gallery apps list it;
                        // the scan finishes later, after this method has moved on.
                        MediaScannerConnection.scanFile(getActivity(), new String[]{imgFile.toString()}, null, new SaveScanListener());
                        // This toast is reached only if writing succeeded; any failure lands in
                        // the catch, which logs it without telling the user.
                        Toast.makeText(getActivity(), getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.set_as:
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        break;
                    }

                    Toast.makeText(getActivity(), getResources().getString(R.string.wait_plz), Toast.LENGTH_SHORT).show();
                    Bitmap wallpaperBitmap = loadBitmap(viewPager.getCurrentItem() + 1);
                    File file = null;
                    try {
                        File imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/NewFolder/");
                        imageDir.mkdirs();
                        // Set-as reuses one fixed JPEG name, so each use overwrites the previous
                        // temporary file.
                        File oldFile = new File(imageDir, "Newwalltemp.jpg");

                        if (oldFile.exists())
                            oldFile.delete();

                        file = new File(imageDir, "Newwalltemp.jpg");
                        try (FileOutputStream ostream = new FileOutputStream(file)) {
                            wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                            ostream.flush();
                        }
                        MediaScannerConnection.scanFile(getContext(), new String[]{file.toString()}, null, new WallpaperScanListener());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    Uri bmpUri = null;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        bmpUri = FileProvider.getUriForFile(getContext(), "com.cuteanime.cartoonwallpaper.provider", file);
                    } else {
                        bmpUri = Uri.fromFile(file);
                    }
                    // ACTION_ATTACH_DATA offers the image to apps that can use it, such as a
                    // wallpaper setter; the read grant lets the chosen app open the content URI.
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(bmpUri, "image/jpg");
                    intent.putExtra("mimeType", "image/jpg");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(intent, ""), 200);
                    break;

                case R.id.share:
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        break;
                    }

                    Toast.makeText(getActivity(), getResources().getString(R.string.wait_plz), Toast.LENGTH_SHORT).show();
                    Bitmap shareBitmap = loadBitmap(viewPager.getCurrentItem() + 1);
                    try {
                        File imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/NewFolder/");
                        imageDir.mkdirs();
                        // Share uses its own fixed PNG name, separate from saved pages, and
                        // overwrites that file each time.
                        File oldShareFile = new File(imageDir, "Newsharetemp.png");

                        if (oldShareFile.exists())
                            oldShareFile.delete();

                        File imgFileShare = new File(imageDir, "Newsharetemp.png");
                        try (FileOutputStream ostream = new FileOutputStream(imgFileShare)) {
                            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.flush();
                        }
                        MediaScannerConnection.scanFile(getContext(), new String[]{imgFileShare.toString()}, null, new ShareScanListener());
                        // Sharing starts only after the file is fully written and closed, so the
                        // receiving app reads a complete image.
                        shareImage(imgFileShare);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    return;
            }
            AdUtils.handleActionCompleted(getActivity());
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);

        // Touching outside does not close the loading dialog, and its cancel listener does
        // nothing.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogCancelListener());

        viewPager = view.findViewById(R.id.viewpager);
        shareButton = view.findViewById(R.id.share);
        saveButton = view.findViewById(R.id.save);
        setAsButton = view.findViewById(R.id.set_as);
        shareButton.setOnClickListener(actionClickListener);
        saveButton.setOnClickListener(actionClickListener);
        setAsButton.setOnClickListener(actionClickListener);

        // The arguments must be present and hold both keys: without the "images" list, the adapter
        // and the later images.get cannot work.
        images = (ArrayList<Integer>) getArguments().getSerializable("images");
        position = getArguments().getInt("position");

        // The adapter is attached before setCurrentItem below, since the pager can only move to a
        // page its adapter reports.
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // register the page change listener with the pager
        viewPager.addOnPageChangeListener(pageChangeListener);
        final Activity activity = getActivity();

        // Exactly one banner is built, chosen by the network name from SplashActivity, which is
        // compared without regard to case.
        if (SplashActivity.adNetwork.equalsIgnoreCase("ironsource")) {
            // The ironSource banner sits in a static field shared across screens, so the previous
            // one is destroyed before a new one is created and placed in this layout.
            IronSource.destroyBanner(AdUtils.ironSourceBanner);
            AdUtils.ironSourceBanner = IronSource.createBanner(activity);
            ((RelativeLayout) view.findViewById(R.id.bannerContainer)).addView(AdUtils.ironSourceBanner);
            IronSource.loadBanner(AdUtils.ironSourceBanner, "");
        } else {
            // Otherwise a standard-size Google Mobile Ads banner uses the unit id from
            // SplashActivity and replaces any AdView held in the shared field.
            AdUtils.adView = new AdView(activity);
            AdUtils.adView.setAdSize(AdSize.BANNER);
            AdUtils.adView.setAdUnitId(SplashActivity.bannerAdUnitId);
            ((RelativeLayout) view.findViewById(R.id.bannerContainer)).addView(AdUtils.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdUtils.adView.loadAd(adRequest);
        }

        // jump to the start position without animation
        viewPager.setCurrentItem(position, false);
        Integer resId = images.get(position);
        // connectivity is looked up, but the result is not used
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks != null) {
                int i = 0;
                while (i < networks.length) {
                    if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                        break;
                    }

                    ++i;
                }
            }
        }
        // The three reads only fetch values and discard them.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Ads_File", Context.MODE_PRIVATE);
        sharedPreferences.getString("ABanner", "No name defined");
        sharedPreferences.getString("AInterstitial", "No name defined");
        sharedPreferences.getString("AppID", "No name defined");
        return view;
    }

    /**
     * Sends the file through a chooser as an image stream plus a text link to this app's store
     * page. The URI is built the same way as for set-as, so receivers on API 24 and up get a
     * content URI with read access.
     */
    public final void shareImage(File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(getContext(), "com.cuteanime.cartoonwallpaper.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setDataAndType(uri, "image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(shareIntent, getResources().getString(R.string.share_image)), 300);
    }

    public final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return images.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh ImageView; center crop fills the page while keeping the aspect
            // ratio and trims the edges.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images.get(position));
            container.addView(imageView);
            return imageView;
        }
    }

    /**
     * Decodes the drawable named b followed by number, resolved by name at runtime; number is
     * one-based, so 3 looks up b3.
     */
    public final Bitmap loadBitmap(int number) {
        int resId = getResources().getIdentifier("b" + number, "drawable", getActivity().getPackageName());
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With density scaling off, the image keeps its stored pixel size, and ARGB_8888 keeps
        // full color, so the written file matches the resource.
        options.inScaled = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Acts only for request code 0, which all three buttons use, and only while write access
        // is still not granted.
        if (requestCode == 0 && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16973834");
        }
        // STYLE_NORMAL with a full-screen theme that has no title bar makes the dialog fragment
        // cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
