/*
 * Supplies ViewPager pages for the edge panel, one for each EdgeItem in the list it is given, with
 * the item's name as the page title. instantiateItem builds a new feature view from the item's
 * name, adds it to the pager's container and returns that view as the page key. That is why
 * isViewFromObject compares by identity and destroyItem just removes the view. The list is held by
 * reference, so the page count and titles follow its current contents.
 */
package app.calnodex.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.contacts.ContactsView;
import app.applist.AppListView;
import calnodex.view.SocialAppListView;
import com.lorsaria.calnodex.activities.quicksetting.ActionsPageView;
import app.alarm.ui.AlarmListView;
import files.FilesPage;
import notes.edge.NotesEdgeView;
import ui.home.HomeListView;
import com.lorsaria.calnodex.activities.calculatoredge.CalculatorEdgeView;
import com.lorsaria.calnodex.activities.worldclock.WorldClockView;
import app.ui.edge.EdgeBrowserView;
import com.lorsaria.calnodex.activities.calender.CalenderEdgeView;
import model.EdgeItem;

import java.util.List;

public class FeaturePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The caller's own list; page positions index straight into it.
     */
    private List<EdgeItem> edgeTabsList;

    public FeaturePagerAdapter(Context context, List<EdgeItem> selectedEdgeTabsList) {
        super();
        this.context = context;
        this.edgeTabsList = selectedEdgeTabsList;
    }

    @Override
    public int getCount() {
        return edgeTabsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Page keys are the views themselves, so identity is the match test.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return edgeTabsList.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Types 0 to 11 all build the page from the item's name; any other type leaves view null,
        // so nothing is added and null is returned.
        switch (edgeTabsList.get(position).getType()) {
            case 0:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 1:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 2:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 3:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 4:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 5:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 6:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 7:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 8:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 9:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 10:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
            case 11:
                view = createPageView(edgeTabsList.get(position).getName());
                break;
        }
        // createPageView gives null for an unknown name, and then the container is left unchanged.
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    /**
     * Maps a name to its feature view by exact, case-sensitive match: "Calendar" gives a
     * CalenderEdgeView while "calendar" gives null. A null name throws NullPointerException from
     * the String switch.
     */
    private View createPageView(String name) {
        switch (name) {
            case "Contact":
                return new ContactsView(context);
            case "Application":
                return new AppListView(context);
            case "Social Apps":
                return new SocialAppListView(context);
            case "Quick setting":
                return new ActionsPageView(context);
            case "Calendar":
                return new CalenderEdgeView(context);
            case "Alarm":
                return new AlarmListView(context);
            case "Files":
                return new FilesPage(context);
            case "Notes":
                return new NotesEdgeView(context);
            // The "Notification" page is a HomeListView.
            case "Notification":
                return new HomeListView(context);
            case "Calculator":
                return new CalculatorEdgeView(context);
            case "World Clock":
                return new WorldClockView(context);
            case "Browser with URL":
                return new EdgeBrowserView(context);
            default:
                return null;
        }
    }
}
