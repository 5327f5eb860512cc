/*
 * ViewPager adapter that builds one edge panel per EdgeData entry. instantiateItem first checks
 * the entry's newPosition: for values 0 through 8 it creates a panel chosen by the entry's name,
 * adds it to the container and returns it as the page key. Any other position, or a name with no
 * matching case, produces no view, and null is returned. destroyItem removes the page view from
 * the container. The list is stored as given, not copied.
 */
package com.lorsaria.calnodex.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.lorsaria.calnodex.activities.alarm.AlarmEdgeView;
import com.lorsaria.calnodex.activities.applicationedge.ApplicationEdgeView;
import com.lorsaria.calnodex.activities.browserwithurl.BrowserEdgeView;
import com.lorsaria.calnodex.activities.calculatoredge.CalculatorEdgeView;
import com.lorsaria.calnodex.activities.calender.CalenderEdgeView;
import com.lorsaria.calnodex.activities.contactedge.ContactEdgeView;
import com.lorsaria.calnodex.activities.quicksetting.ActionsPageView;
import com.lorsaria.calnodex.activities.socialapps.SocialAppsView;
import com.lorsaria.calnodex.activities.worldclock.WorldClockView;
import com.lorsaria.calnodex.room.edge.EdgeData;

import java.util.List;

public class EdgePagerAdapter extends PagerAdapter {


    private Context mContext;
    /**
     * Entries are in page order, and each one supplies both the panel name and its newPosition.
     */
    private List<EdgeData> mPageTitles;

    public EdgePagerAdapter(Context context, List<EdgeData> titles) {
        mContext = context;
        mPageTitles = titles;
    }

    @Override
    public int getCount() {
        // The page count equals the list size, including entries whose name matches no panel.
        return mPageTitles.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;

        // All nine cases build the panel the same way, by name. The position value only decides
        // whether a view is built at all, so an entry with newPosition 9 gets no page view.
        switch (mPageTitles.get(position).getNewPosition()) {
            case 0:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 1:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 2:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 3:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 4:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 5:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 6:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 7:
                view = AddView(mPageTitles.get(position).getName());
                break;
            case 8:
                view = AddView(mPageTitles.get(position).getName());
                break;
        }

        // A null view is not added to the container, and null is returned as the page object.
        if (view != null) {
            container.addView(view);
        }

        return view;
    }

    private View AddView(String name) {
        ConstraintLayout mConstraintLayout = null;
        // Names must match these literals exactly, including case and spacing: "Quick setting"
        // matches but "Quick Setting" gives null. A null name throws NullPointerException from the
        // string switch.
        switch (name) {
            case "Application":
                mConstraintLayout = new ApplicationEdgeView(mContext);
                break;
            case "Contact":
                mConstraintLayout = new ContactEdgeView(mContext);
                break;
            case "Calculator":
                mConstraintLayout = new CalculatorEdgeView(mContext);
                break;
            case "World Clock":
                mConstraintLayout = new WorldClockView(mContext);
                break;
            case "Quick setting":
                mConstraintLayout = new ActionsPageView(mContext);
                break;
            case "Browser with URL":
                mConstraintLayout = new BrowserEdgeView(mContext);
                break;
            case "Alarm":
                mConstraintLayout = new AlarmEdgeView(mContext);
                break;
            case "Social Apps":
                mConstraintLayout = new SocialAppsView(mContext);
                break;
            case "Calendar":
                mConstraintLayout = new CalenderEdgeView(mContext);
                break;
        }
        return mConstraintLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as the page object.
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the same name used to choose the panel.
        return mPageTitles.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is the view itself, so an identity comparison is enough.
        return view == o;
    }


}
