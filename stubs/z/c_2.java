// Stand-in for androidx's ActivityCompat under its shrunk name: the permission request.
package z;

import android.app.Activity;

public final class c_2 {
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
