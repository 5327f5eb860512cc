/*
 * Lists EdgeItem rows in a RecyclerView as a colour swatch plus the item's name, inflated from
 * item_edge_bgcolor. setData must be called before the list is measured, because the list starts
 * null and is read directly. A tap anywhere on a row sends that row's item to
 * OnEdgeBgItemClickListener, and any change it leads to is shown only after the caller calls
 * setData again.
 */
package com.lorsaria.calnodex.activities.edgebackground.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import model.EdgeItem;

import java.util.List;

public class DisplayEdgeBgAdapter extends RecyclerView.Adapter<DisplayEdgeBgAdapter.MultiViewHolder> {
    private Context context;
    private List<EdgeItem> lstEdgeModel;
    private OnEdgeBgItemClickListener onEdgeBgItemClickListener;

    public DisplayEdgeBgAdapter(Context context, OnEdgeBgItemClickListener onEdgeBgItemClickListener) {
        this.context = context;
        this.onEdgeBgItemClickListener = onEdgeBgItemClickListener;
    }

    public void setData(List<EdgeItem> lstEdgeModel) {
        this.lstEdgeModel = lstEdgeModel;
        // Reports a full change, so every visible row is rebound with the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View edgeDisplayItemView = LayoutInflater.from(context).inflate(R.layout.item_edge_bgcolor, parent, false);
        return new MultiViewHolder(edgeDisplayItemView, onEdgeBgItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        // getColor must be a string Color.parseColor accepts, such as "#FF0000" for opaque red or
        // "#80FF0000" for half-transparent red; a malformed or unknown string throws
        // IllegalArgumentException and aborts the bind.
        holder.ivEdgeDisplay.setBackgroundColor(Color.parseColor(lstEdgeModel.get(holder.getAdapterPosition()).getColor()));
        holder.tvNameOfEdge.setText(lstEdgeModel.get(holder.getAdapterPosition()).getName());
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData has not run yet.
        return lstEdgeModel.size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvNameOfEdge;
        AppCompatImageView ivEdgeDisplay;
        OnEdgeBgItemClickListener onEdgeBgItemClickListener;

        MultiViewHolder(View view, OnEdgeBgItemClickListener onEdgeBgItemClickListener) {
            super(view);
            this.onEdgeBgItemClickListener = onEdgeBgItemClickListener;

            ivEdgeDisplay = view.findViewById(R.id.ivEdgeDisplay);
            tvNameOfEdge = view.findViewById(R.id.tvNameOfEdge);
            // The listener is on the row's root view, so the whole row acts as one button.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Drops taps on a row with no adapter position, such as one being removed, instead of
            // reading index -1.
            if (position == RecyclerView.NO_POSITION) return;
            onEdgeBgItemClickListener.onShowBgEdgeItemClick(lstEdgeModel.get(position));
        }
    }

    /**
     * The single callback receives the tapped row's EdgeItem, read from the current list when the
     * tap happens.
     */
    public interface OnEdgeBgItemClickListener {
        void onShowBgEdgeItemClick(EdgeItem edgeModel);
    }
}
