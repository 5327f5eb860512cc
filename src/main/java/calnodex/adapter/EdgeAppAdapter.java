/*
 * Lists apps for an edge panel, each row with an icon from AppUtils and a name, and reports a
 * chosen app to EdgeAppSelectListener. The removable flag selects one of two item layouts and
 * decides whether the whole row or the remove button gets the click listener. Both click paths
 * pass the same AppData to onAppSelected. setApps must be called before the RecyclerView counts
 * items, since apps starts null.
 */
package calnodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;

import java.util.List;

import app.ads.AppUtils;
import data.apps.AppData;

public class EdgeAppAdapter extends RecyclerView.Adapter<EdgeAppAdapter.EdgeAppViewHolder> {

    private List<AppData> apps;
    private Context context;
    private EdgeAppSelectListener listener;
    private boolean removable;

    public EdgeAppAdapter(Context context, EdgeAppSelectListener listener, boolean removable) {
        this.context = context;
        this.listener = listener;
        this.removable = removable;
    }

    private void onItemClick(int position, View view) {
        listener.onAppSelected(apps.get(position));
    }

    private void onRemoveClick(int position, View view) {
        listener.onAppSelected(apps.get(position));
    }

    @NonNull
    @Override
    public EdgeAppViewHolder onCreateViewHolder(@NonNull final ViewGroup p, final int i) {
        View itemView;
        // removable true inflates item_application_edge_view and false inflates
        // item_application_edge. Both use the same holder type, which looks up the remove button
        // by id in either layout.
        if (removable) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_application_edge_view, p, false);
            return new EdgeAppViewHolder(itemView, listener);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_application_edge, p, false);
            return new EdgeAppViewHolder(itemView, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final EdgeAppViewHolder holder, final int i) {
        // In removable mode the remove icon is hidden but keeps its space, because it is set
        // INVISIBLE rather than GONE.
        if(removable) holder.removeButton.setVisibility(View.INVISIBLE);

        holder.appName.setSelected(true);
        holder.appIcon.setImageDrawable(AppUtils.getAppIcon(context, apps.get(i).getPackageName()));
        holder.appName.setText(apps.get(i).getName());
        if (AppPref.getInstance(context).getValue("IS_APP_NAME_SHOW", true)) {
            holder.appName.setVisibility(View.VISIBLE);
        } else {
            holder.appName.setVisibility(View.GONE);
        }

        // The listeners capture the bound index i, so a click reports the app that was at that
        // position when the row was last bound.
        if(removable) holder.itemView.setOnClickListener(v -> onItemClick(i, v));

        if (!removable) holder.removeButton.setOnClickListener(v -> onRemoveClick(i, v));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class EdgeAppViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView appName;
        AppCompatImageView appIcon, removeButton;
        EdgeAppSelectListener listener;

        EdgeAppViewHolder(View itemView, EdgeAppSelectListener listener) {
            super(itemView);
            this.listener = listener;
            appName = itemView.findViewById(R.id.tvAppName);
            appIcon = itemView.findViewById(R.id.ivAppIcon);
            removeButton = itemView.findViewById(R.id.ivRemoveDocument);
        }
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    public void setApps(List<AppData> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public interface EdgeAppSelectListener {
        void onAppSelected(AppData app);
    }
}
