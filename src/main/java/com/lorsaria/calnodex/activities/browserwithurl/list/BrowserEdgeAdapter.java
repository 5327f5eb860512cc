/*
 * Shows one tile per BrowserLink like BrowserAdapter, but the constructor's boolean picks the row
 * layout once for every row: item_browser_edge_view when true, item_browser_edge when false.
 * setData stores the list and rebinds. Binding paints each tile with the link's color, first
 * character and name. A tap on a row hands that row's link to the OnEdgeBrowserItemClickListener.
 * setData must run before the RecyclerView asks for the item count, since the list field starts
 * null.
 */
package com.lorsaria.calnodex.activities.browserwithurl.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import app.model.BrowserLink;

import java.util.List;

public class BrowserEdgeAdapter extends RecyclerView.Adapter<BrowserEdgeAdapter.MultiViewHolder> {

    private Context context;
    private List<BrowserLink> lstBrowserData;
    private OnEdgeBrowserItemClickListener onEdgeBrowserItemClickListener;
    /**
     * Layout switch fixed at construction. No method here changes it, so another layout needs
     * another adapter.
     */
    private boolean view;

    public BrowserEdgeAdapter(Context context, OnEdgeBrowserItemClickListener onEdgeBrowserItemClickListener, boolean view) {
        this.context = context;
        this.view = view;
        this.onEdgeBrowserItemClickListener = onEdgeBrowserItemClickListener;
    }

    public void setData(List<BrowserLink> lstBrowserData) {
        this.lstBrowserData = lstBrowserData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used because getItemViewType is not overridden; only the flag decides.
        // Inside each branch the local View named view hides this boolean. Both layouts must hold
        // rlBrItem, tvBrowserEdgeInitial and tvBrowserEdgeName, because binding uses those lookups
        // with no null check.
        if (view) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_browser_edge_view, parent, false);
            return new MultiViewHolder(view, onEdgeBrowserItemClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_browser_edge, parent, false);
            return new MultiViewHolder(view, onEdgeBrowserItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        // parseColor throws IllegalArgumentException on a color string it cannot read, so each
        // link must carry a form such as "#3366CC".
        holder.rlBrItem.setBackgroundColor(Color.parseColor(lstBrowserData.get(holder.getAdapterPosition()).getColor()));
        // A name "Nova" shows the initial "N". An empty name makes charAt(0) throw.
        holder.tvBrowserEdgeInitial.setText(String.format("%s", lstBrowserData.get(holder.getAdapterPosition()).getName().charAt(0)));
        holder.tvBrowserEdgeName.setText(lstBrowserData.get(holder.getAdapterPosition()).getName());
    }

    @Override
    public int getItemCount() {
        return lstBrowserData.size();
    }

    /**
     * This is an inner class, so a tap looks up the adapter's list as it is at that moment, not as
     * it was when the holder was made.
     */
    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvBrowserEdgeName;
        RelativeLayout rlBrItem;
        AppCompatTextView tvBrowserEdgeInitial;
        AppCompatImageView ivBrowserEdgeBackground;
        OnEdgeBrowserItemClickListener onEdgeBrowserItemClickListener;

        MultiViewHolder(View itemView, OnEdgeBrowserItemClickListener onEdgeBrowserItemClickListener) {
            super(itemView);
            this.onEdgeBrowserItemClickListener = onEdgeBrowserItemClickListener;
            tvBrowserEdgeName = itemView.findViewById(R.id.tvBrowserEdgeName);
            rlBrItem = itemView.findViewById(R.id.rlBrItem);
            tvBrowserEdgeInitial = itemView.findViewById(R.id.tvBrowserEdgeInitial);
            ivBrowserEdgeBackground = itemView.findViewById(R.id.ivBrowserEdgeBackground);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not tied to a current row, for example right after
            // notifyDataSetChanged. Skipping the tap avoids lstBrowserData.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onEdgeBrowserItemClickListener.onEdgeItemClick(lstBrowserData.get(position));
        }
    }


    /**
     * Delivers the tapped BrowserLink rather than an index, so the caller need not keep its own
     * copy of the list.
     */
    public interface OnEdgeBrowserItemClickListener {
        void onEdgeItemClick(BrowserLink browserData);
    }


}
