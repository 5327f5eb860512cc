/*
 * Lists the apps the database marks visible, with a background color from a stored preference, and
 * launches an app when its row is picked. Construction inflates the layout, loads the apps, and
 * then applies the background. Later reloads and recolors arrive as bus events, which the view
 * gets only while attached to a window. Picking an app posts a HIDE event whatever the launch
 * outcome.
 */
package app.applist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.module.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import database.AppDatabase;
import data.apps.AppData;
import calnodex.adapter.EdgeAppAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import ui.binding.ApplicationListBinding;

public class AppListView extends ConstraintLayout implements EdgeAppAdapter.EdgeAppSelectListener {
    private Context context;

    private ApplicationListBinding binding;

    private EdgeAppAdapter adapter;
    private List<AppData> apps = new ArrayList<>();

    public AppListView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attach set to true makes the inflated layout a child of this view, so
        // the later findViewById calls search it.
        binding = ApplicationListBinding.inflate(inflater, this, true);

        bindAdapter();
        applyBackground();
    }

    private void bindAdapter() {
        // This runs before the adapter exists, so on the first load loadApps only queries. Sorting
        // and empty-view setup happen on later reloads.
        loadApps();
        adapter = new EdgeAppAdapter(context, this, true);
        adapter.setApps(apps);
        binding.applicationList.setAdapter(adapter);
    }

    private void applyBackground() {
        String color = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
        // With no stored color, the value is the empty default and the view falls back to the
        // fixed light shade. A stored value must be a string that Color.parseColor accepts.
        if (color.equals("")) {
            binding.getRoot().setBackgroundColor(Color.parseColor("#E5EAF1"));
        } else {
            binding.getRoot().setBackgroundColor(Color.parseColor(color));
        }
    }

    private void loadApps() {
        apps = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().appDataDao().getVisibleApps();
        if (adapter != null) {
            // Sorts by name ignoring case, so "apple" comes before "Banana".
            Collections.sort(apps, (app1, app2) -> compareByName(app1, app2));

            adapter.setApps(apps);

            binding.applicationList.setEmptyView(findViewById(R.id.llEmptyViewMain));
            binding.applicationList.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
            TextView tv_empty_title = (TextView) findViewById(R.id.tvEmptyTitle);
            tv_empty_title.setTextColor(ContextCompat.getColor(context, R.color.mirage));
        }
    }

    /// To compare application name
    private static int compareByName(AppData app1, AppData app2)
    {
        return app1.getName().compareToIgnoreCase(app2.getName());
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clears sticky events on the whole default bus, not just those aimed at this view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents event) {
        // Types are matched by their string forms. The two checks are independent, so each event
        // runs only the branch whose type matches.
        if (event.getType().toString().equals(EventType.UPDATE_APP_LIST.toString()))
            loadApps();

        // Refresh the background color
        if (event.getType().toString().equals(EventType.UPDATE_Application_BG.toString())) {
            applyBackground();
        }
    }

    @Override
    public void onAppSelected(AppData appData) {
        // This may be null when the package has no launch entry. Any exception from starting the
        // activity is caught and shown as a toast.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(appData.getPackageName());
        try
        {
            context.startActivity(i);
        } catch (Exception e)
        {
            Toast.makeText(context,com.lorsaria.calnodex.R.string.could_not_open_this_app,Toast.LENGTH_SHORT).show();
        }
        // Posted after the launch attempt, whether or not it succeeded.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
