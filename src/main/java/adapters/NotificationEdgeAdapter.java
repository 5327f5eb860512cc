/*
 * Lists apps with a switch each and reports switch changes by row position to an ItemListener.
 * setItems replaces the list and redraws every row. Each bind loads the icon by package name
 * through AppUtils and sets the switch from item.getSelected(). The adapter never writes the new
 * state into the item, so the listener has to update the item at the reported position, or the old
 * state comes back the next time the row is bound.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.activities.notificationedge.NotificationAppItem;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppUtils;
import ui.binding.AppsNotificationItemBinding;

/**
 * Installed apps with a switch each, choosing whose notifications the edge shows. A switch change
 * reports the row position and the new state.
 */
public class NotificationEdgeAdapter extends RecyclerView.Adapter<NotificationEdgeAdapter.ViewHolder> {

    private final Context context;
    private final ItemListener listener;
    /**
     * Empty until setItems, so getItemCount returns 0 at first.
     */
    private List<NotificationAppItem> items = new ArrayList<>();

    public NotificationEdgeAdapter(Context context, ItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<NotificationAppItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppsNotificationItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationAppItem item = items.get(position);
        holder.binding.ivAppsIcon.setImageDrawable(AppUtils.getAppIcon(context, item.packageName));
        holder.binding.tvAppsForNotification.setText(item.appName);
        // The old listener is dropped first, so restoring a recycled row's state reports nothing.
        holder.binding.swSelectedApps.setOnCheckedChangeListener(null);
        holder.binding.swSelectedApps.setChecked(item.getSelected());
        holder.binding.swSelectedApps.setOnCheckedChangeListener((buttonView, isChecked) ->
                listener.onItemCheckedChanged(holder.getAdapterPosition(), isChecked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AppsNotificationItemBinding binding;

        ViewHolder(AppsNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemListener {
        void onItemCheckedChanged(int position, boolean isChecked);
    }
}
