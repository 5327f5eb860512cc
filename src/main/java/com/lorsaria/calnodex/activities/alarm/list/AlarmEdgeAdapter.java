/*
 * A RecyclerView adapter that inflates one item_alarm_edge row per Contact and forwards row taps
 * to the listener it was constructed with. The holder is an inner class, so at click time it reads
 * whichever list the adapter currently holds. setData swaps that list reference and triggers a
 * full rebind.
 */
package com.lorsaria.calnodex.activities.alarm.list;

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
import app.alarm.dao.Contact;

import java.util.List;

/**
 * Shows each Contact's time and background color. setData must be called before the list is laid
 * out.
 */
public class AlarmEdgeAdapter extends RecyclerView.Adapter<AlarmEdgeAdapter.MultiViewHolder> {

    private Context context;
    private List<Contact> lstAlarmData;
    private OnEdgeAlarmItemClickListener onEdgeAlarmItemClickListener;


    /**
     * The class is non-static so that onClick can index the adapter's current lstAlarmData.
     */
    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnEdgeAlarmItemClickListener onEdgeAlarmItemClickListener;
        AppCompatTextView tvTimezone, tvCurrentTimeZoneTime;
        RelativeLayout rlAlarmItem;

        MultiViewHolder(View view, OnEdgeAlarmItemClickListener onEdgeAlarmItemClickListener) {
            super(view);
            this.onEdgeAlarmItemClickListener = onEdgeAlarmItemClickListener;

            tvTimezone = view.findViewById(R.id.tvTimezone);
            tvCurrentTimeZoneTime = view.findViewById(R.id.tvCurrentTimeZoneTime);
            rlAlarmItem = view.findViewById(R.id.rlAlarmItem);

            // The whole row is the click target, not a single child view.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while an update is pending; such a tap is
            // dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The current list is indexed at click time, so after setData a tap resolves against
            // the new list.
            onEdgeAlarmItemClickListener.onEdgeAlarmItemClick(lstAlarmData.get(position));
        }
    }

    public AlarmEdgeAdapter(Context context, OnEdgeAlarmItemClickListener onEdgeAlarmItemClickListener) {
        this.context = context;
        this.onEdgeAlarmItemClickListener = onEdgeAlarmItemClickListener;
    }

    /**
     * The caller's list is stored without a copy, and the adapter is only notified here.
     */
    public void setData(List<Contact> lstAlarmData) {
        this.lstAlarmData = lstAlarmData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        holder.tvCurrentTimeZoneTime.setText(lstAlarmData.get(holder.getAdapterPosition()).getTime());
        // getColor must return a string Color.parseColor accepts, or binding the row throws.
        holder.rlAlarmItem.setBackgroundColor(Color.parseColor(lstAlarmData.get(holder.getAdapterPosition()).getColor()));
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_edge, parent, false);
        return new MultiViewHolder(view, onEdgeAlarmItemClickListener);
    }

    @Override
    public int getItemCount() {
        return lstAlarmData.size();
    }

    /**
     * AlarmEdgeView implements this interface and passes itself in as the listener.
     */
    public interface OnEdgeAlarmItemClickListener {
        void onEdgeAlarmItemClick(Contact lstAlarmData);
    }
}
