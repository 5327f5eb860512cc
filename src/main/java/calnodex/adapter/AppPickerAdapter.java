/*
 * Shows apps with their icons and names in a RecyclerView and narrows the list by typed name
 * through the Filter from getFilter. setApps gives the full list and the shown list the same
 * contents. A filter pass builds a new list on a worker thread, and publishResults swaps it in as
 * the shown list. Binding and clicks read only the shown list, and the tapped AppData goes to the
 * OnAppClickListener.
 */
package calnodex.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import data.apps.AppData;

import com.common.module.storage.AppPref;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ApplicationItemBinding;

/**
 * Adapter listing apps, filterable by app name
 */
public class AppPickerAdapter extends RecyclerView.Adapter<AppPickerAdapter.AppViewHolder> implements Filterable {

    private final Context context;
    private final OnAppClickListener listener;
    private List<AppData> allApps;
    /**
     * The list actually displayed: the same object as allApps after setApps, or a new list after
     * each filter pass. It stays null until setApps runs, and getItemCount reads it.
     */
    private List<AppData> filteredApps;

    public AppPickerAdapter(Context context, OnAppClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads the position at click time rather than the bound index, so a click still maps to the
     * right app after filtering. NO_POSITION, which is reported while the item is removed or a
     * data change is pending, is ignored.
     */
    private void onItemClick(AppViewHolder holder, View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;

        listener.onAppClick(filteredApps.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull final ViewGroup p, final int i) {
        ApplicationItemBinding binding = ApplicationItemBinding.inflate(LayoutInflater.from(context), p, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppViewHolder holder, final int i) {
        // Holders are reused, so the icon is reset to the layout's own drawable first. Otherwise a
        // row with a null or uninstalled package would keep the previous app's icon.
        holder.binding.appIcon.setImageDrawable(holder.defaultIcon);
        if (filteredApps.get(i).getPackageName() != null) {
            try {
                holder.binding.appIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(filteredApps.get(i).getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                // Keep the default icon
            }
        }
        holder.binding.appName.setText(filteredApps.get(i).getName());
        // IS_APP_NAME_SHOW, default true, is read again on every bind.
        if (AppPref.getInstance(context).getValue("IS_APP_NAME_SHOW", true)) {
            holder.binding.appName.setVisibility(View.VISIBLE);
        } else {
            holder.binding.appName.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public int getItemCount() {
        return filteredApps.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                List<AppData> result;

                // An empty query copies the full list. Otherwise both the name and the query are
                // lowercased and trimmed, and a name is kept if it contains the query; for
                // example, " Ma " becomes "ma" and keeps "Gmail". A query of only spaces trims to
                // nothing and keeps every app.
                if (query.isEmpty()) {
                    result = new ArrayList<>(allApps);
                } else {
                    List<AppData> filteredList = new ArrayList<>();

                    for (AppData app : allApps) {
                        if (app.getName().toLowerCase().trim().contains(query.toLowerCase().trim()))
                            filteredList.add(app);
                    }

                    result = filteredList;
                }

                // performFiltering runs on a worker thread. publishResults assigns the list on the
                // UI thread before notifying.
                FilterResults resultFilter = new FilterResults();
                resultFilter.values = result;

                return resultFilter;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the cast holds because performFiltering stores only
                // ArrayList values.
                filteredApps = (ArrayList<AppData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setApps(List<AppData> apps) {
        allApps = apps;
        filteredApps = apps;
        notifyDataSetChanged();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {

        ApplicationItemBinding binding;
        final Drawable defaultIcon;

        AppViewHolder(ApplicationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured once from the inflated layout so each bind can restore it.
            this.defaultIcon = binding.appIcon.getDrawable();
        }
    }

    public interface OnAppClickListener {
        void onAppClick(AppData app);
    }
}
