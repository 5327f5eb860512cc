/*
 * Lists the stored notifications from the app database on a background color taken from
 * preferences. Construction inflates the binding into this view, loads every row into the adapter
 * and applies the color. While attached, the view listens on the default EventBus to reload the
 * rows or reapply the color. Deletes from the adapter remove the row and then reload the whole
 * list.
 */
package ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.module.R;

import java.util.ArrayList;
import java.util.List;

import adapter.NotificationAdapter;
import database.AppDatabase;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import model.NotificationEntity;
import ui.binding.NotificationEdgeViewBinding;
import org.greenrobot.eventbus.Subscribe;

public class HomeListView extends ConstraintLayout implements NotificationAdapter.ActionListener {
    private Context context;
    private NotificationAdapter adapter;
    private List<NotificationEntity> items = new ArrayList<>(); //list for notification list view

    NotificationEdgeViewBinding binding;

    public HomeListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = NotificationEdgeViewBinding.inflate(LayoutInflater.from(context), this, true);
        setupAdapter();
        applyEdgeColor();
    }
    private void setupAdapter() {
        items = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().notificationDao().getAll();
        adapter = new NotificationAdapter(context, this);
        adapter.setItems(items);
        binding.notificationList.setAdapter(adapter);
    }


    private void applyEdgeColor() {
        AppPref pref = AppPref.getInstance(context);
        // An empty stored string selects the default color. Any other value must be a format
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        String edgeColor = pref.getValue("BG_EDGE_COLOR", "");
        if (edgeColor.isEmpty()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#E5EAF1"));
        } else {
            binding.rootLayout.setBackgroundColor(Color.parseColor(edgeColor));
        }
    }

    /**
     * Only this path installs the empty view and its text, so the empty-state display is set up on
     * the first refresh and not at construction.
     */
    private void refreshItems() {
        items = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().notificationDao().getAll();
        if (adapter != null) {
            adapter.setItems(items);
            binding.notificationList.setEmptyView(findViewById(R.id.llEmptyViewMain));
            binding.notificationList.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
            ((TextView) findViewById(R.id.tvEmptyTitle)).setTextColor(ContextCompat.getColor(context, R.color.mirage));
        }
    }

    @Override
    public void onDelete(NotificationEntity modelNotification) {
        // After the row is removed from storage, the list is re-read in full, so the adapter
        // matches the table.
        AppDatabase.getInstance(context.getApplicationContext()).getDatabase().notificationDao().delete(modelNotification);
        refreshItems();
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
        // This clears sticky events of every type on the default bus, not only those meant for
        // this view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents busEvent) {
        // Types are compared by their string names. An event has one type, so at most one branch
        // runs.
        if (busEvent.getType().toString().equals(EventType.UPDATE_NOTIFICATION_LIST.toString())) {
            refreshItems();
        }
        if (busEvent.getType().toString().equals(EventType.UPDATE_Application_BG.toString())) {
            applyEdgeColor();
        }
    }
}
