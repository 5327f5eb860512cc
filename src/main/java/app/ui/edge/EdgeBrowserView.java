/*
 * Shows the browser links stored for the edge panel and opens a tapped link in an outside app.
 * init inflates the binding into this layout. setupList then loads the links from the database
 * into the adapter, and applyBackground colors the root from a saved preference. While the view is
 * attached to a window it listens on the default EventBus, reloading the list or recoloring the
 * background when the matching event arrives.
 */
package app.ui.edge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.module.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.BrowserEdgeAdapter;

import ui.binding.BrowserUrlBinding;

import org.greenrobot.eventbus.Subscribe;

import database.AppDatabase;
import app.model.BrowserLink;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;

public class EdgeBrowserView extends ConstraintLayout implements BrowserEdgeAdapter.BrowserRemoveListener {

    BrowserUrlBinding binding;
    private BrowserEdgeAdapter adapter;
    private Context context;
    private List<BrowserLink> items = new ArrayList<>();

    public EdgeBrowserView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = BrowserUrlBinding.inflate(LayoutInflater.from(context), this, true);

        setupList();
        applyBackground();
    }

    private void setupList() {
        // This runs while adapter is still null, so refreshItems only fills items here; the list
        // reaches the adapter through setItems below.
        refreshItems();

        adapter = new BrowserEdgeAdapter(context, this, true);
        adapter.setItems(items);

        binding.browserList.setAdapter(adapter);
        binding.browserList.setEmptyView(findViewById(R.id.llEmptyViewMain));
        binding.browserList.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
        ((TextView) findViewById(R.id.tvEmptyTitle)).setTextColor(ContextCompat.getColor(context, R.color.mirage));
    }

    private void applyBackground() {
        String color = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
        // An empty stored value falls back to the fixed default color. A non-empty value must be a
        // string Color.parseColor accepts, or it throws.
        if (color.isEmpty()) {
            binding.getRoot().setBackgroundColor(Color.parseColor("#E5EAF1"));
        } else {
            binding.getRoot().setBackgroundColor(Color.parseColor(color));
        }
    }

    private void refreshItems() {
        // Replaces the list reference instead of editing it, so the adapter must be handed the new
        // list. The null check covers the first call from setupList.
        items = AppDatabase.getInstance(context).getDatabase().browserDao().getEdgeLinks();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * The adapter's remove callback opens the link here. A HIDE event is posted first, then the
     * URL is viewed in whatever app handles it.
     */
    @Override
    public void onRemove(BrowserLink item) {

        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
        // NEW_TASK is required because context may not be an Activity.
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(viewIntent);
        } catch (Exception e) {
            Toast.makeText(context, com.lorsaria.calnodex.R.string.no_app_can_view_this_link, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isClickable() {
        return true;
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
        // This clears every sticky event on the default bus, not only the ones meant for this
        // view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents event) {
        // Types are compared by their string form, and a type that matches neither check is
        // ignored.
        if (event.getType().toString().equals(EventType.UPDATE_BROWSER_EDGE.toString())) {
            refreshItems();
        }
        if (event.getType().toString().equals(EventType.UPDATE_Browser_with_url_BG.toString())) {
            applyBackground();
        }
    }
}
