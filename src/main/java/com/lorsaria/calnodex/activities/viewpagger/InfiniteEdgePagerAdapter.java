/*
 * Makes a ViewPager cycle through another adapter's pages by reporting a fixed 40 pages whenever
 * the wrapped adapter has any. instantiateItem, destroyItem and getPageTitle reduce the pager
 * position modulo the real count before delegating. The remaining overrides pass their arguments
 * straight to the wrapped adapter, so item state and data-set observers all live there.
 */
package com.lorsaria.calnodex.activities.viewpagger;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfiniteEdgePagerAdapter extends PagerAdapter {

    private static final String TAG = "InfiniteEdgePagerAdapter";

    // Wrapped adapter holding the real pages
    private PagerAdapter adapter;

    /**
     * The wrapped adapter is kept by reference, and its count is re-read on every call, so changes
     * to its data show up here.
     */
    public InfiniteEdgePagerAdapter(PagerAdapter pagerAdapter) {
        this.adapter = pagerAdapter;
    }

    /**
     * With 3 real pages the pager sees 40, and page 39 shows real page 0. Returning 0 for an empty
     * adapter stops the pager from requesting items, since the modulo below would divide by zero.
     */
    @Override
    public int getCount() {

        // return 0 if adapter is not having entries
        if (getRealCount() == 0) {
            return 0;
        }

        // else return a fixed page count that the real pages repeat over
        return 40;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 real pages, pager position 7 becomes 7 % 3 = 1, so the second real page
        // is built.
        position = position % getRealCount();
        return adapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same mapping as instantiateItem, so the wrapped adapter destroys the index it
        // created.
        position = position % getRealCount();
        adapter.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        position = position % getRealCount();
        return adapter.getPageTitle(position);
    }

    /**
     * Converts a pager position to the wrapped adapter's index, for example 25 with 4 real pages
     * gives 1.
     */
    public int getRealCurrentPosition(int position) {
        position = position % getRealCount();
        return position;
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers attach to the wrapped adapter, so its own notifyDataSetChanged reaches the
        // ViewPager.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

}
