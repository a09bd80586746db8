// Stand-in for androidx's PagerAdapter.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** The page count. */
    public abstract int getCount();

    /** Makes the view of a page and adds it to the container. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
