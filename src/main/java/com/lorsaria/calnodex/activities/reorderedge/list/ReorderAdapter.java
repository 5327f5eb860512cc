/*
 * Binds a list of EdgeItem entries to rows of the reorderable edge list. setData replaces the list
 * and redraws every row. Each row shows the item's name and a background parsed from its color
 * string. Each row's icon is a drawable picked from the item's name. A tap on a row hands the
 * EdgeItem at that position to the listener given to the constructor.
 */
package com.lorsaria.calnodex.activities.reorderedge.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorsaria.calnodex.R;
import model.EdgeItem;

import java.util.List;

public class ReorderAdapter extends RecyclerView.Adapter<ReorderAdapter.MultiViewHolder> {

    private Context context;
    /**
     * The only list the adapter reads; it comes from setData and is kept by reference, so
     * getItemCount and every bind depend on setData having run first.
     */
    private List<EdgeItem> lstEdgeModel;
    private OnEdgeReorderItemClickListener onEdgeReorderItemClickListener;

    public ReorderAdapter(Context context, OnEdgeReorderItemClickListener onEdgeReorderItemClickListener) {
        this.context = context;
        this.onEdgeReorderItemClickListener = onEdgeReorderItemClickListener;
    }

    /**
     * notifyDataSetChanged redraws all rows, because no per-item change is computed.
     */
    public void setData(List<EdgeItem> lstEdgeModel) {
        this.lstEdgeModel = lstEdgeModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edge_bgcolor, parent, false);
        return new MultiViewHolder(view, onEdgeReorderItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse, so every EdgeItem color must be in
        // one of those forms.
        holder.ivEdgeDisplay.setBackgroundColor(Color.parseColor(lstEdgeModel.get(holder.getAdapterPosition()).getColor()));
        holder.tvNameOfEdge.setText(lstEdgeModel.get(holder.getAdapterPosition()).getName());

        // The displayed name selects the icon by exact string match, so the name strings must
        // match these cases exactly, including case and spacing; other names load no image.
        switch (lstEdgeModel.get(holder.getAdapterPosition()).getName()) {
            case "Application":
                Glide.with(context).load(getImage("png_apps")).into(holder.ivEdgeDisplay);
                break;
            case "Contact":
                Glide.with(context).load(getImage("contact")).into(holder.ivEdgeDisplay);
                break;
            case "Calculator":
                Glide.with(context).load(getImage("png_calculator")).into(holder.ivEdgeDisplay);
                break;
            case "World Clock":
                Glide.with(context).load(getImage("png_world_clock")).into(holder.ivEdgeDisplay);
                break;
            case "Quick setting":
                Glide.with(context).load(getImage("png_quicktools")).into(holder.ivEdgeDisplay);
                break;
            case "Browser with URL":
                Glide.with(context).load(getImage("png_browser_url")).into(holder.ivEdgeDisplay);
                break;
            case "Alarm":
                Glide.with(context).load(getImage("png_alarm")).into(holder.ivEdgeDisplay);
                break;
            case "Social Apps":
                Glide.with(context).load(getImage("png_socialapps")).into(holder.ivEdgeDisplay);
                break;
            case "Calendar":
                Glide.with(context).load(getImage("png_calender")).into(holder.ivEdgeDisplay);
                break;
        }

    }

    /**
     * Looks up a drawable by its resource name in this app's package; Resources.getIdentifier
     * returns 0 when no drawable has that name.
     */
    private int getImage(String imageName) {
        int drawableResourceId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        return lstEdgeModel.size();
    }

    /**
     * Non-static inner class, so onClick can read the adapter's current lstEdgeModel.
     */
    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView ivEdgeDisplay;
        AppCompatTextView tvNameOfEdge;
        OnEdgeReorderItemClickListener onEdgeReorderItemClickListener;

        MultiViewHolder(View itemView, OnEdgeReorderItemClickListener onEdgeReorderItemClickListener) {
            super(itemView);
            this.onEdgeReorderItemClickListener = onEdgeReorderItemClickListener;

            ivEdgeDisplay = itemView.findViewById(R.id.ivEdgeDisplay);
            tvNameOfEdge = itemView.findViewById(R.id.tvNameOfEdge);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or before layout has settled,
            // so the click is dropped rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            onEdgeReorderItemClickListener.onShowBgEdgeItemClick(lstEdgeModel.get(position));
        }
    }

    /**
     * Receives the tapped EdgeItem taken from lstEdgeModel, not a copy of it.
     */
    public interface OnEdgeReorderItemClickListener {
        void onShowBgEdgeItemClick(EdgeItem edgeData);
    }
}
