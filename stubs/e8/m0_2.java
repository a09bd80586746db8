// Stand-in for ironSource's SDK instance under its shrunk name: a banner load logs.
package e8;

import android.widget.FrameLayout;

public final class m0_2 {
    public static final class a_2 {
        public static final a_2 a = new a_2();

        /** Loads a banner for a placement. */
        public void o(FrameLayout banner, String placement) {
            android.util.Log.i("IronSource", "load banner " + banner);
        }
    }
}
