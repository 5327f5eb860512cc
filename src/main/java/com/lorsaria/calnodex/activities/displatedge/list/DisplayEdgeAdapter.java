/*
 * Lists EdgeItem rows in a RecyclerView, each showing the item's name, an icon chosen from that
 * name, a select or unselect mark and a settings icon. setData must run before the list is
 * measured, because getItemCount and onBindViewHolder read the list without a null check.
 * onCreateViewHolder inflates item_edge and gives every holder the same listener. Taps on the mark
 * or the settings icon send the tapped row's EdgeItem to OnEdgeItemClickListener. Selection is
 * never changed here, so the caller updates its items and calls setData again to redraw the marks.
 */
package com.lorsaria.calnodex.activities.displatedge.list;

import android.content.Context;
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

public class DisplayEdgeAdapter extends RecyclerView.Adapter<DisplayEdgeAdapter.MultiViewHolder> {
    /**
     * Used to inflate rows, to look up drawables by name and as the Glide context.
     */
    private Context context;
    /**
     * Only the reference is stored, so later edits to the caller's list appear only after setData
     * or another notify call.
     */
    private List<EdgeItem> lstEdgeModel;
    private OnEdgeItemClickListener onEdgeItemClickListener;

    public DisplayEdgeAdapter(Context context, OnEdgeItemClickListener onEdgeItemClickListener) {
        this.context = context;
        this.onEdgeItemClickListener = onEdgeItemClickListener;
    }

    /**
     * Replaces the list and reports a full change, so every visible row is rebound.
     */
    public void setData(List<EdgeItem> lstEdgeModel) {
        this.lstEdgeModel = lstEdgeModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View edgeDisplayItemView = LayoutInflater.from(context).inflate(R.layout.item_edge, parent, false);
        return new MultiViewHolder(edgeDisplayItemView, onEdgeItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        // Reads the row through the holder's adapter position rather than the position argument;
        // the mark's background follows isSelected.
        if (lstEdgeModel.get(holder.getAdapterPosition()).isSelected()) {
            holder.ivChecked.setBackgroundResource(R.drawable.select);
        } else {
            holder.ivChecked.setBackgroundResource(R.drawable.unselect);
        }

        // Names must match exactly, case and spaces included: "Quick setting" loads
        // png_quicktools, but "Quick Setting" reaches default, which leaves ivEdgeDisplay as it
        // was, so a recycled row keeps the icon of its previous item.
        switch (lstEdgeModel.get(holder.getAdapterPosition()).getName()) {
            case "Application": {
                int index = getImage("png_apps");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Contact": {
                int index = getImage("contact");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Calculator": {
                int index = getImage("png_calculator");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "World Clock": {
                int index = getImage("png_world_clock");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Quick setting": {
                int index = getImage("png_quicktools");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Browser with URL": {
                int index = getImage("png_browser_url");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Alarm": {
                int index = getImage("png_alarm");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Social Apps": {
                int index = getImage("png_socialapps");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            case "Calendar": {
                int index = getImage("png_calender");
                Glide.with(context).load(index).into(holder.ivEdgeDisplay);
                break;
            }
            default: {
                break;
            }
        }
        holder.ivSetting.setBackgroundResource(R.drawable.edgesetting);
        holder.tvNameOfEdge.setText(lstEdgeModel.get(holder.getAdapterPosition()).getName());
    }

    /**
     * Resolves a drawable id from its resource name at run time via getIdentifier in this app's
     * package, returning 0 when no drawable has that name.
     */
    public int getImage(String imageName) {

        int drawableResourceId = this.context.getResources().getIdentifier(imageName, "drawable", this.context.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // The list is null until setData runs, so calling this earlier throws
        // NullPointerException.
        return lstEdgeModel.size();
    }

    /**
     * Non-static so onClick can read the adapter's current lstEdgeModel at tap time.
     */
    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView ivChecked;
        AppCompatTextView tvNameOfEdge;
        AppCompatImageView ivSetting;
        AppCompatImageView ivEdgeDisplay;
        OnEdgeItemClickListener onEdgeItemClickListener;

        MultiViewHolder(View view, OnEdgeItemClickListener onEdgeItemClickListener) {
            super(view);
            this.onEdgeItemClickListener = onEdgeItemClickListener;

            ivChecked = view.findViewById(R.id.ivChecked);
            tvNameOfEdge = view.findViewById(R.id.tvNameOfEdge);
            ivSetting = view.findViewById(R.id.ivSetting);
            ivEdgeDisplay = view.findViewById(R.id.ivEdgeDisplay);

            // Only these two icons get the listener, so a tap elsewhere in the row reaches no
            // callback.
            ivChecked.setOnClickListener(this);
            ivSetting.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is not tied to an adapter position (for example while it
            // is being removed), so the tap is dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int id = view.getId();
            if (id == R.id.ivChecked) {
                // The item is read when the tap happens, so it comes from the list most recently
                // passed to setData.
                onEdgeItemClickListener.onShowEdgeItemClick(lstEdgeModel.get(position));
            } else if (id == R.id.ivSetting) {
                onEdgeItemClickListener.onSettingEdgeItemClick(lstEdgeModel.get(position));
            }
        }

    }

    /**
     * Both callbacks receive the EdgeItem of the tapped row.
     */
    public interface OnEdgeItemClickListener {
        void onShowEdgeItemClick(EdgeItem edgeModel);

        void onSettingEdgeItemClick(EdgeItem edgeModel);
    }
}
