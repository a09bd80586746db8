/*
 * A cancel listener that does nothing when the dialog is cancelled.
 */
package wallpaper.slider;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {}
}
