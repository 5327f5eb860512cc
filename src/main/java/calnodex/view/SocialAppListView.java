/*
 * A custom view that shows the social apps stored in the app database as an edge-panel list and
 * launches one when tapped. On creation it inflates its binding and loads the apps. It then
 * attaches an EdgeAppAdapter in removable mode with an empty-state message and paints the
 * background from preferences. While attached to a window it listens on the default EventBus and
 * reloads or repaints on matching events. A tap posts HIDE and then starts the app's launch
 * intent.
 */
package calnodex.view;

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

import java.util.ArrayList;
import java.util.List;

import database.AppDatabase;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import data.apps.AppData;
import calnodex.adapter.EdgeAppAdapter;
import ui.binding.SocialAppsViewBinding;

import org.greenrobot.eventbus.Subscribe;

public class SocialAppListView extends ConstraintLayout implements EdgeAppAdapter.EdgeAppSelectListener {

    private Context context;
    private EdgeAppAdapter adapter;
    private List<AppData> apps = new ArrayList<>();
    private SocialAppsViewBinding binding;

    public SocialAppListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = SocialAppsViewBinding.inflate(LayoutInflater.from(context), this, true);

        setupList();
        updateBackground();
    }

    private void setupList() {
        // adapter is still null here, so loadApps only fills apps, and setApps below hands that
        // list over.
        loadApps();
        adapter = new EdgeAppAdapter(context, this, true);
        adapter.setApps(apps);
        binding.rvSocialEdgeApplication.setAdapter(adapter);
        binding.rvSocialEdgeApplication.setEmptyView(findViewById(R.id.llEmptyViewMain));
        binding.rvSocialEdgeApplication.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
        ((TextView) findViewById(R.id.tvEmptyTitle)).setTextColor(ContextCompat.getColor(context, R.color.mirage));
    }

    private void updateBackground() {
        String backgroundColor = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
        // A missing BG_EDGE_COLOR comes back as "" and gets a fixed light color. Any other stored
        // value goes to Color.parseColor, which throws on text it cannot parse.
        if (backgroundColor.equals("")) {
            binding.containerLayout.setBackgroundColor(Color.parseColor("#E5EAF1"));
        } else {
            binding.containerLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }

    private void loadApps() {
        // Each call replaces apps with a new query result instead of editing the old list.
        apps = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().appDataDao().getSocialApps();

        if (adapter != null) {
            adapter.setApps(apps);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so a detached view receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not only ones for this view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents event) {
        // Event types are matched by their string form; other types are ignored.
        if (event.getType().toString().equals(EventType.UPDATE_SOCIAL_LIST.toString())) {
            loadApps();
        }

        if (event.getType().toString().equals(EventType.UPDATE_Social_Apps_BG.toString())) {
            updateBackground();
        }
    }

    @Override
    public void onAppSelected(AppData app) {
        // HIDE is posted before launching, so the panel closes whether or not the launch works.
        // Any exception from startActivity shows a short toast instead.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, com.lorsaria.calnodex.R.string.could_not_open_this_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
