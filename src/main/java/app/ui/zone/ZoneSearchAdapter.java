/*
 * Lists time zone names in a searchable RecyclerView and reports the tapped zone to a listener.
 * allZones keeps the full list from setZones, while visibleZones holds what is shown. setZones
 * points both fields at the same list, and the filter later swaps visibleZones for a new list of
 * matches. Binding and clicks both read visibleZones, so a tap on a filtered row reports that
 * filtered zone.
 */
package app.ui.zone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;

import java.util.ArrayList;
import java.util.List;

import worldclock.data.WorldClockData;

public class ZoneSearchAdapter extends RecyclerView.Adapter<ZoneSearchAdapter.ZoneViewHolder> implements Filterable {
    private Context context;
    private List<WorldClockData> allZones;
    private List<WorldClockData> visibleZones;
    private OnZoneClickListener listener;

    public interface OnZoneClickListener {
        void onZoneClick(WorldClockData zone);
    }

    public ZoneSearchAdapter(Context context, OnZoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        // allZones is still null here, so visibleZones starts null and setZones must be called
        // before the adapter is asked for its item count.
        this.visibleZones = allZones;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_worldclock, parent, false);
        return new ZoneViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        holder.nameView.setText(visibleZones.get(holder.getAdapterPosition()).getTimeZoneName());
    }

    @Override
    public int getItemCount() {
        return visibleZones.size();
    }


    public void setZones(List<WorldClockData> zones) {
        this.allZones = zones;
        this.visibleZones = zones;
        notifyDataSetChanged();
    }


    /**
     * The class is inner rather than static, so onClick can read the adapter's current
     * visibleZones.
     */
    class ZoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView nameView;
        OnZoneClickListener listener;

        ZoneViewHolder(View itemView, OnZoneClickListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.tvZone);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onZoneClick(visibleZones.get(position));
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must be non-null. An empty query returns every zone.
                String charString = constraint.toString();
                List<WorldClockData> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // a copy, so the full list is never cleared when both fields share it
                    filteredList.addAll(allZones);
                } else {
                    for (WorldClockData row : allZones) {
                        // case-insensitive match on the time zone name
                        if (row.getTimeZoneName().toLowerCase().trim().contains(charString.toLowerCase().trim())) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                // performFiltering runs on a worker thread. publishResults then assigns these
                // values on the UI thread and notifies.
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                visibleZones = (ArrayList<WorldClockData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
