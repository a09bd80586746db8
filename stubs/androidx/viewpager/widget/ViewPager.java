// Stand-in for androidx's ViewPager, keeping its shrunk members: shows one page at a time and
// changes page on u(...) or a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {
    /** The page-change listener: a() scrolled, b() scroll state, c(item) page selected. */
    public interface h_2 {
        void a();

        void b();

        void c(int item);
    }

    public List<h_2> k0;
    /** Populate pending; unused here. */
    public boolean L;
    private n1.a_2 adapter;
    private int current;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(n1.a_2 adapter) {
        this.adapter = adapter;
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void u(int item, int velocity, boolean smoothScroll, boolean always) {
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed && k0 != null) {
            for (h_2 listener : k0) listener.c(item);
        }
    }

    private void populate() {
        removeAllViews();
        adapter.b(this, current);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) u(current + (dx < 0 ? 1 : -1), 0, true, false);
        }
        return true;
    }
}
