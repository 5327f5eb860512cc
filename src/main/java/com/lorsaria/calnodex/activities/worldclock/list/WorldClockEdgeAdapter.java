/*
 * Binds world-clock rows for the edge panel. Each row gets a background from the item's colour
 * string, a TextClock set to the item's zone, and a label of the form "display name : GMT h.mm".
 * The fields current, miliSeconds and resultdate are scratch state shared across one bind:
 * getGMTTime fills them, and setSelectedText adds to miliSeconds and then resets it to 0. Every
 * bind also writes the row's zone ID to the default shared preferences, so after a pass the stored
 * value is the zone of the last row bound.
 */
package com.lorsaria.calnodex.activities.worldclock.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import worldclock.data.WorldClockData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WorldClockEdgeAdapter extends RecyclerView.Adapter<WorldClockEdgeAdapter.MultiViewHolder> {

    private Context context;

    private List<WorldClockData> lstWorldClockData;
    private WorldClockEdgeAdapter.OnWorldClockEdgeItemClickListener onWorldClockEdgeItemClickListener;

    /**
     * Preference key under which each bound zone ID is saved.
     */
    private final static String DEFAULT_TIME_ZONE_KEY = "defaultTimeZone";

    private Calendar current;
    private long miliSeconds;
    private Date resultdate;
    private SimpleDateFormat sdf;
    private boolean view;

    /**
     * The view flag is stored and read only when choosing the clock's text colour.
     */
    public WorldClockEdgeAdapter(Context ctx, OnWorldClockEdgeItemClickListener listener,boolean view) {
        this.context = ctx;
        this.onWorldClockEdgeItemClickListener = listener;
        this.view = view;
    }

    public void setData(List<WorldClockData> newData) {
        this.lstWorldClockData = newData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_worldclock_edge, parent, false);
        return new MultiViewHolder(view, onWorldClockEdgeItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final MultiViewHolder holder, int position) {
        // Color.parseColor throws if an item's colour string is malformed.
        holder.rlWorldClockItem.setBackgroundColor(Color.parseColor(lstWorldClockData.get(holder.getAdapterPosition()).getColor()));

        // Must run before setSelectedText, which adds the zone's raw offset to the miliSeconds
        // value set here.
        getGMTTime();

        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad name shows as
        // GMT.
        setSelectedText(TimeZone.getTimeZone(lstWorldClockData.get(holder.getAdapterPosition()).getTimeZoneName()),holder.tcCurrentTimeZoneTime,holder.tvTimezone);
    }

    private void getGMTTime() {
        current = Calendar.getInstance();
        miliSeconds = current.getTimeInMillis();
        TimeZone timeZone= current.getTimeZone();
        // shift the local time back to GMT, including daylight saving
        int offset = timeZone.getRawOffset();
        if(timeZone.inDaylightTime(new Date())){
            offset = offset + timeZone.getDSTSavings();
        }
        miliSeconds = miliSeconds - offset;
        resultdate = new Date(miliSeconds);
    }

    private void setSelectedText(TimeZone selectedZone, TextClock tvLocalCCode,AppCompatTextView worldTimeZoneName) {
        String name =selectedZone.getDisplayName();
        // getOffset includes daylight saving at the current instant, in minutes. For example, 330
        // gives hours 5 and minutes 30, shown as "GMT 5.30", and -210 gives hours -3 and minutes
        // 30, shown as "GMT -3.30".
        int gmt = (selectedZone.getOffset(System.currentTimeMillis()) / 60000);
        int hours = gmt / 60;     int minutes = Math.abs(gmt % 60);
        // Uses the raw offset, which excludes daylight saving, unlike the label above.
        miliSeconds = miliSeconds + (long)selectedZone.getRawOffset();
        resultdate = new Date(miliSeconds);

        worldTimeZoneName.setText(name+" : GMT "+ hours+"."+String.format(Locale.US, "%02d", minutes));


        // The TextClock then ticks by itself in this zone, so no adapter refresh is needed to keep
        // the time current.
        tvLocalCCode.setTimeZone(selectedZone.getID());
        if (view)
            tvLocalCCode.setTextColor(context.getResources().getColor(R.color.black));
        else
            tvLocalCCode.setTextColor(context.getResources().getColor(R.color.black));
        // Runs on every bind, so the saved default follows whichever row was bound last.
        saveTimeZonePrefs(DEFAULT_TIME_ZONE_KEY, selectedZone.getID());
        // Reset so that the next bind starts again from getGMTTime.
        miliSeconds = 0;
    }

    private void saveTimeZonePrefs(String key, String tz) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes the change to disk asynchronously, and memory is updated at once.
        prefs.edit().putString(key, tz).apply();
    }

    @Override
    public int getItemCount() {
        return lstWorldClockData.size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvTimezone;
        TextClock tcCurrentTimeZoneTime;
        RelativeLayout rlWorldClockItem;
        WorldClockEdgeAdapter.OnWorldClockEdgeItemClickListener onWorldClockEdgeItemClickListener;

        MultiViewHolder(View itemView, WorldClockEdgeAdapter.OnWorldClockEdgeItemClickListener clickListener) {
            super(itemView);
            onWorldClockEdgeItemClickListener = clickListener;
            tvTimezone = itemView.findViewById(R.id.tvTimezone);
            tcCurrentTimeZoneTime = itemView.findViewById(R.id.tcCurrentTimeZoneTime);
            rlWorldClockItem = itemView.findViewById(R.id.rlWorldClockItem);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            onWorldClockEdgeItemClickListener.onEdgeItemClick(lstWorldClockData.get(position));
        }
    }

    public interface OnWorldClockEdgeItemClickListener {
        void onEdgeItemClick(WorldClockData worldClockEdgeData);
    }

}
