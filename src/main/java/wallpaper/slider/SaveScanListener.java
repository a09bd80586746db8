/*
 * Logs each completed media scan under the simple name of the runtime class, so each subclass gets
 * its own log tag.
 */
package wallpaper.slider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs what the media scanner has added. */
public class SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i(getClass().getSimpleName(), "Scanned " + path + " -> " + uri);
    }
}
