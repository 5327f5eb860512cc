/*
 * Turns a list of AppData into rows that show each app's installed icon and name, and reports taps
 * to an OnApplicationItemClickListener. The caller supplies the list through setData, which
 * redraws every row. Each holder keeps the listener and resolves a tapped row against the
 * adapter's current list.
 */
package com.lorsaria.calnodex.activities.applicationedge.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import data.apps.AppData;

import java.util.List;

public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationAdapter.MultiViewHolder> {

    private Context context;
    private List<AppData> lstAppData;
    private OnApplicationItemClickListener onApplicationItemClickListener;

    public ApplicationAdapter(Context context, OnApplicationItemClickListener onApplicationItemClickListener) {
        this.context = context;
        this.onApplicationItemClickListener = onApplicationItemClickListener;
    }

    /**
     * The adapter keeps the caller's list itself, not a copy. The list must be set before the
     * adapter is shown, because getItemCount reads its size.
     */
    public void setData(List<AppData> lstAppData) {
        this.lstAppData = lstAppData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_application, parent, false);
        return new MultiViewHolder(view, onApplicationItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        // This fallback image stays in place when the package is not installed and
        // getApplicationIcon throws.
        Drawable drawable = context.getDrawable(R.drawable.drawable_bg_button);
        try {
            drawable = context.getPackageManager().getApplicationIcon(lstAppData.get(position).getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If neither lookup yields a drawable, the icon view is left as it was.
        if (drawable != null) {
            holder.ivAppIcon.setImageDrawable(drawable);
        }
        holder.tvAppName.setText(lstAppData.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return lstAppData.size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvAppName;
        AppCompatImageView ivAppIcon;
        OnApplicationItemClickListener onApplicationItemClickListener;

        MultiViewHolder(View itemView, OnApplicationItemClickListener onApplicationItemClickListener) {
            super(itemView);
            this.onApplicationItemClickListener = onApplicationItemClickListener;
            tvAppName = itemView.findViewById(R.id.tvAppName);
            ivAppIcon = itemView.findViewById(R.id.ivAppIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder whose row was removed or not yet laid out has no position, so the tap is
            // ignored rather than passing -1 to get.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time, so after inserts or removals the listener gets the
            // item now in that row, not the one first bound.
            onApplicationItemClickListener.onItemClick(lstAppData.get(getAdapterPosition()));

        }
    }

    public interface OnApplicationItemClickListener {
        void onItemClick(AppData appData);
    }
}
