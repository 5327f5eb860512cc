/*
 * Shows the same icon-and-name list as ApplicationAdapter, but reports taps through
 * OnEdgeApplicationItemClickListener and can use either of two row layouts. isView is fixed at
 * construction. When true it picks item_application_edge_view, otherwise item_application_edge,
 * and ApplicationEdgeView passes true. Data comes in only through setData, and taps resolve
 * against whatever list is current.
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

public class ApplicationEdgeAdapter extends RecyclerView.Adapter<ApplicationEdgeAdapter.MultiViewHolder> {

    private Context context;
    private List<AppData> lstAppData;
    private OnEdgeApplicationItemClickListener onEdgeApplicationItemClickListener;
    /**
     * This flag chooses the row layout. Both layouts need tvAppName and ivAppIcon views, because
     * the holder looks them up by id.
     */
    private boolean isView = false;

    public ApplicationEdgeAdapter(Context context, OnEdgeApplicationItemClickListener onEdgeApplicationItemClickListener, boolean isView) {
        this.context = context;
        this.onEdgeApplicationItemClickListener = onEdgeApplicationItemClickListener;
        this.isView = isView;
    }

    /**
     * The caller's list is kept by reference, and every row is redrawn. It must be set before the
     * adapter is shown.
     */
    public void setData(List<AppData> lstAppData) {
        this.lstAppData = lstAppData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so all rows of one adapter use the same layout.
        if (isView) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_application_edge_view, parent, false);
            return new MultiViewHolder(view, onEdgeApplicationItemClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_application_edge, parent, false);
            return new MultiViewHolder(view, onEdgeApplicationItemClickListener);
        }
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
        // This is the size of the list from setData. With an empty list, no rows are created.
        return lstAppData.size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView tvAppName;
        AppCompatImageView ivAppIcon;
        OnEdgeApplicationItemClickListener onEdgeApplicationItemClickListener;

        MultiViewHolder(View itemView, OnEdgeApplicationItemClickListener onEdgeApplicationItemClickListener) {
            super(itemView);
            this.onEdgeApplicationItemClickListener = onEdgeApplicationItemClickListener;
            tvAppName = itemView.findViewById(R.id.tvAppName);
            ivAppIcon = itemView.findViewById(R.id.ivAppIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row that was removed or not yet laid out has no position, so the tap is dropped
            // instead of indexing with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is looked up at tap time, so a tap after the list is swapped reports
            // the item now in that row.
            onEdgeApplicationItemClickListener.onEdgeItemClick(lstAppData.get(getAdapterPosition()));
        }
    }

    public interface OnEdgeApplicationItemClickListener {
        void onEdgeItemClick(AppData appData);
    }
}
