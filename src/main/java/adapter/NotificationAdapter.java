/*
 * Shows stored notification entries as rows and hands a row's entry to an ActionListener when its
 * remove button is tapped. setItems replaces the list and redraws all rows. Each bind loads the
 * app icon by package name through AppUtils and the app name and text from the entry.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppUtils;
import model.NotificationEntity;
import ui.binding.NotificationItemBinding;

/**
 * Rows of the notification edge page: the posting app's icon and name, the notification text and
 * a remove button that hands the entry to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    private final ActionListener listener;
    /**
     * Empty until setItems, so the list shows no rows at first.
     */
    private List<NotificationEntity> items = new ArrayList<>();

    public NotificationAdapter(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<NotificationEntity> items) {
        // The given list is held as is, so a change to it shows only after a later notify or
        // setItems call.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationEntity item = items.get(position);
        holder.binding.ivIcon.setImageDrawable(AppUtils.getAppIcon(context, item.getPackageName()));
        holder.binding.tvAppName.setText(item.getAppName());
        holder.binding.tvNotificationDescription.setText(item.getText());
        // The lambda captures this position's entry, and taking it out of the list is left to the
        // listener.
        holder.binding.ivRemoveNotification.setOnClickListener(v -> listener.onDelete(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationItemBinding binding;

        ViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ActionListener {
        void onDelete(NotificationEntity item);
    }
}
