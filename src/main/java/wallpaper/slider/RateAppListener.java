/*
 * A dialog button listener that opens this app's store page so the user can rate it.
 */
package wallpaper.slider;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cuteanime.cartoonwallpaper.activity.MainActivity;

public final class RateAppListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public RateAppListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      // The link is built from the activity's package name, and whichever app handles the view
      // intent opens it.
      Intent appIntent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
      activity.startActivity(appIntent);
   }
}
