// Stand-in for androidx's ContextCompat under its shrunk name: the permission check.
package a0;

import android.content.Context;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
