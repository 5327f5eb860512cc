/*
 * Lists world clocks as rows that show each item's time zone name. setData replaces the list and
 * refreshes every row. A tap on a row is resolved to the holder's current adapter position, and
 * that item is passed to the listener. setData must run before the RecyclerView asks for a count,
 * because getItemCount reads the list without a null check.
 */
package com.lorsaria.calnodex.activities.worldclock.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import worldclock.data.WorldClockData;

import java.util.List;

public class WorldClockAdapter extends RecyclerView.Adapter<WorldClockAdapter.MultiViewHolder> {

    private Context context;
    private List<WorldClockData> lstWorldClockData;
    private WorldClockAdapter.OnWorldClockItemClickListener onWorldClockItemClickListener;

    public WorldClockAdapter(Context ctx, OnWorldClockItemClickListener listener) {
        this.context = ctx;
        this.onWorldClockItemClickListener = listener;
    }

    /**
     * The caller's list is kept by reference, so later changes to it appear only after another
     * notify.
     */
    public void setData(List<WorldClockData> newData) {
        this.lstWorldClockData = newData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_worldclock, parent, false);
        return new MultiViewHolder(view, onWorldClockItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final MultiViewHolder holder, int position) {
        // Reads the item at the holder's adapter position rather than the position argument.
        holder.tvZone.setText(lstWorldClockData.get(holder.getAdapterPosition()).getTimeZoneName());
    }

    @Override
    public int getItemCount() {
        return lstWorldClockData.size();
    }

    /**
     * Being an inner class, the holder reads the adapter's current list when clicked instead of a
     * copy.
     */
    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvZone;
        WorldClockAdapter.OnWorldClockItemClickListener onWorldClockItemClickListener;

        MultiViewHolder(View itemView, WorldClockAdapter.OnWorldClockItemClickListener clickListener) {
            super(itemView);
            onWorldClockItemClickListener = clickListener;
            tvZone = itemView.findViewById(R.id.tvZone);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION occurs when the row was removed or a layout is pending, so the click is
            // dropped.
            if (position == RecyclerView.NO_POSITION) return;
            onWorldClockItemClickListener.onItemClick(lstWorldClockData.get(position));
        }
    }

    public interface OnWorldClockItemClickListener {
        void onItemClick(WorldClockData worldClockData);
    }

}
