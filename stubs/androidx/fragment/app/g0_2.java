// Stand-in for androidx's FragmentManager under its shrunk name: only its logging switch.
package androidx.fragment.app;

public final class g0_2 {
    public static boolean J(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
