// Stand-in for androidx's FragmentActivity under its shrunk name.
package androidx.fragment.app;

public class t_2 extends android.app.Activity {
}
