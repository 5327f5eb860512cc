/*
 * Extends ViewPager so it can swap in a fixed-duration scroller by reflection and report single
 * taps through its own click listener. The constructor sets up both. Every touch goes through a
 * gesture detector before normal paging. setCurrentItem and getCurrentItem convert between real
 * page indices and the positions of an InfiniteEdgePagerAdapter, and setAdapter resets to item 0
 * after each adapter change. After each scroll step, a transformer stored by
 * setEdgePageTransformer is run over the non-decor children.
 */
package com.lorsaria.calnodex.activities.viewpagger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;


/**
 * ViewPager with a fixed scroll duration, single-tap click handling, and index mapping for
 * InfiniteEdgePagerAdapter.
 */
public class EdgeViewPager extends ViewPager {


    /**
     * Fed every event by onTouchEvent. It only detects taps and does not consume the event.
     */
    GestureDetector gestureDetector;
    /**
     * Holds the listener passed to setOnClickListener, which is kept here instead of reaching
     * View's own click handling. TapListener calls it on a confirmed single tap.
     */
    OnClickListener clickListener;
    /**
     * Applied by transformChildren on each onPageScrolled call rather than through ViewPager's
     * setPageTransformer.
     */
    PageTransformer pageTransformer;

    public EdgeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();

        // TapListener is given this pager, so the click listener receives the pager itself as the
        // clicked view.
        gestureDetector = new GestureDetector(context, new TapListener(this));
    }

    /**
     * Sets ViewPager's private field "mScroller" to a SlowScroller through reflection. Any failure is only
     * printed, and the pager keeps its own scroller.
     */
    private void replaceScroller() {
        try {
            final Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new SlowScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter must already be set. An infinite adapter starts far from index 0 so the user can
     * page backwards. For example, 5 real pages in 40 positions give offset 20.
     */
    private int getOffsetAmount() {
        // Worked case with uneven division: 6 real pages in 40 positions gives 40 / 6 = 6, then 6
        // / 2 = 3, so the offset is 6 * 3 = 18. The offset stays a multiple of realCount, so
        // position % realCount still gives the real index.
        if (getAdapter().getCount() == 0) {
            return 0;
        } else if (getAdapter() instanceof InfiniteEdgePagerAdapter) {
            int realCount = ((InfiniteEdgePagerAdapter) getAdapter()).getRealCount();
            return realCount * (getAdapter().getCount() / realCount / 2);
        } else {
            return 0;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // An empty adapter skips the mapping, which also avoids taking the item modulo a count of
        // zero.
        if (getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }

        // With 5 real pages in 40 positions, item 2 becomes 20 + 2 = 22. The modulo uses the adapter's full
        // count, not the real count.
        item = getOffsetAmount() + (item % getAdapter().getCount());

        super.setCurrentItem(item, smoothScroll);
    }

    // Fixes the scroll duration to 500 ms
    static class SlowScroller extends Scroller {
        public SlowScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is ignored, so every scroll, including flings and programmatic
            // moves, takes the same time.
            super.startScroll(startX, startY, dx, dy, 500);
        }
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        private final View clickedView;

        public TapListener(View v) {
            this.clickedView = v;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // onSingleTapConfirmed fires only after the double-tap timeout passes without a second
            // tap. It reports true whether or not a listener is set.
            if (clickListener != null) {
                clickListener.onClick(clickedView);
            }
            return true;
        }
    }

    protected void transformChildren(int position, float offset, int offsetPixels) {
        final int childCount = getChildCount();
        // The content width excludes horizontal padding. Each child's position is measured in page
        // widths relative to the current scroll.
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (pageTransformer != null) {
            final int scrollX = getScrollX();
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Decor views such as tab strips are not pages, so the transformer skips them.
                if (lp.isDecor)
                    continue;
                // Example: width 1000, padding 0, scrollX 1000. A child whose left edge is at 2000
                // gets (2000 - 0 - 1000) / 1000 = 1.0, meaning one page to the right. The child at
                // 1000 gets 0.
                float transformPos = (float) (child.getLeft() - getPaddingLeft() - scrollX) / width;
                pageTransformer.transformPage(child, transformPos);
            }
        }
    }

    public void setEdgePageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.pageTransformer = transformer;
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }

        int position = super.getCurrentItem();
        if (getAdapter() instanceof InfiniteEdgePagerAdapter) {
            InfiniteEdgePagerAdapter infAdapter = (InfiniteEdgePagerAdapter) getAdapter();

            // The inverse of setCurrentItem's mapping. Position 22 with 5 real pages gives 22 % 5
            // = 2. Other adapter types get the raw position.
            return position % infAdapter.getRealCount();
        }
        return super.getCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored so that super still handles dragging and paging for the
        // same event.
        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Resets the pager to item 0 each time an adapter is set.
        setCurrentItem(0);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);

        // Runs after super, so getScrollX() already reflects this scroll step when page positions
        // are computed.
        transformChildren(position, offset, offsetPixels);
    }

}
