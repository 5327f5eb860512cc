/*
 * Binds a list of CalenderData entries to rows inflated from item_calender, one row per entry.
 * setData replaces the whole list and redraws every row. onBindViewHolder then fills each row's
 * date, task and time text and paints the row background from the entry's color string.
 */
package com.lorsaria.calnodex.activities.calender.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.model.CalenderData;

import java.util.List;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.MultiViewHolder> {

    private Context context;
    /**
     * Null until setData is called, and getItemCount reads its size, so setData must run before
     * the RecyclerView asks for the count.
     */
    private List<CalenderData> lstCalenderData;

    public CalenderAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CalenderData> lstCalenderData) {
        this.lstCalenderData = lstCalenderData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calender, parent, false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        // Reads the position from the holder rather than the argument. parseColor accepts forms
        // such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for any other
        // string.
        holder.rlCalenderItem.setBackgroundColor(Color.parseColor(lstCalenderData.get(holder.getAdapterPosition()).getColor()));
        holder.tvCalDate.setText(lstCalenderData.get(holder.getAdapterPosition()).getDate());
        holder.tvCalTask.setText(lstCalenderData.get(holder.getAdapterPosition()).getTask());
        holder.tvCalTime.setText(lstCalenderData.get(holder.getAdapterPosition()).getTime());
    }

    @Override
    public int getItemCount() {
        return lstCalenderData.size();
    }

    static class MultiViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvCalDate;
        AppCompatTextView tvCalTime;
        AppCompatTextView tvCalTask;
        RelativeLayout rlCalenderItem;

        /**
         * Looks up the four views once per holder, so binding only sets values on cached
         * references.
         */
        MultiViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCalDate = (AppCompatTextView) itemView.findViewById(R.id.tvCalDate);
            tvCalTime = (AppCompatTextView) itemView.findViewById(R.id.tvCalTime);
            tvCalTask = (AppCompatTextView) itemView.findViewById(R.id.tvCalTask);
            rlCalenderItem = (RelativeLayout) itemView.findViewById(R.id.rlCalenderItem);
        }
    }
}
