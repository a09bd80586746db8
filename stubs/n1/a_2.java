// Stand-in for androidx's PagerAdapter under its shrunk name.
package n1;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** The page count. */
    public abstract int a();

    /** Makes the view of a page and adds it to the container. */
    public abstract View b(ViewGroup container, int position);
}
