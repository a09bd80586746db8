/*
 * A button listener that dismisses the dialog whichever button was pressed.
 */
package wallpaper.slider;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
