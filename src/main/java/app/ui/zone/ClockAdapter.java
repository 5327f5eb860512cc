/*
 * Binds world-clock zones into cards, each with a live clock, a day view and a label giving the
 * zone's current GMT offset and ID. onBindViewHolder paints the card a random palette color, then
 * bindZone sets up the clock and label. The shared baseMillis field is filled by updateTime,
 * shifted in bindZone and reset to 0 after each bind. The remove icon appears only when showClock
 * is false, and tapping it hands the zone to the listener. setZones must run before layout,
 * because getItemCount reads zones directly.
 */
package app.ui.zone;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.module.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import worldclock.data.WorldClockData;

import ui.binding.WorldClockItemBinding;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.ClockViewHolder> {

    private Context context;
    private List<WorldClockData> zones;
    private OnZoneSelectedListener listener;
    private boolean showClock;
    private long baseMillis;
    private Calendar calendar;
    private Date date;
    /**
     * Palette for card backgrounds. Each bind picks one entry at random, so a card may change
     * color whenever it is rebound.
     */
    private final int[] colors = new int[]{
            (Color.parseColor("#FED88C")),
            (Color.parseColor("#CABDFF")),
            (Color.parseColor("#FFBC99")),
            (Color.parseColor("#B1E6FB")),
            (Color.parseColor("#B6E5CA")),
            (Color.parseColor("#C6D5E9")),
    };

    public ClockAdapter(Context context, OnZoneSelectedListener listener, boolean display_world_clock) {
        this.context = context;
        this.listener = listener;
        this.showClock = display_world_clock;
    }

    /**
     * Sets baseMillis to the current time minus the device zone's raw offset, also minus the DST
     * savings when DST is in effect now. For a +5:30 zone without DST, 19,800,000 ms are
     * subtracted.
     */
    private void updateTime() {
        calendar = Calendar.getInstance();
        baseMillis = calendar.getTimeInMillis();
        TimeZone tz = calendar.getTimeZone();
        int offset = tz.getRawOffset();
        if (tz.inDaylightTime(new Date())) {
            offset = offset + tz.getDSTSavings();
        }
        baseMillis -= offset;
        date = new Date(baseMillis);
    }

    @Override
    public void onBindViewHolder(ClockViewHolder holder, int position) {

        GradientDrawable bg = (GradientDrawable) holder.binding.llMains.getBackground();
        Random rand = new Random();
        int colorIndex = rand.nextInt(colors.length);
        // mutate gives this card its own drawable state, so the color change does not reach other
        // views that share the same background resource.
        bg.mutate();
        bg.setColor(colors[colorIndex]);
        updateTime();
        // Reads the zone through the holder's current adapter position rather than the position
        // argument.
        TimeZone tz = TimeZone.getTimeZone(zones.get(holder.getAdapterPosition()).getTimeZoneName());
        bindZone(tz, holder.binding.tcCurrentTimeZone, holder.binding.tvTimezone);
        holder.binding.tcCurrentDayZone.setTimeZone(tz.getID());

        if (showClock) {
            holder.binding.ivRemoveWorldClockItem.setVisibility(View.GONE);
        } else {
            holder.binding.ivRemoveWorldClockItem.setVisibility(View.VISIBLE);
        }

        holder.binding.ivRemoveWorldClockItem.setOnClickListener(view -> onSelectClick(holder, view));
        holder.itemView.setOnClickListener(ClockAdapter::onItemClick);

    }

    private static void onItemClick(View v) {
    }

    private void onSelectClick(ClockViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an item, for example after removal
        // before the click was handled, so nothing is reported.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onZoneSelected(zones.get(position));

    }

    private void saveDefaultZone(String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putString(key, value).apply();
    }


    private void bindZone(TimeZone tz, TextClock tvTime, AppCompatTextView tvZone) {
        //time zone name
        String tzName = tz.getID();
        // The offset now, DST included. For example, 19,800,000 ms gives 330 minutes, then hours 5
        // and minutes 30, shown as "GMT 5.30"; -210 minutes shows as "GMT -3.30".
        int totalMinutes = tz.getOffset(System.currentTimeMillis()) / 60000;
        int hours = totalMinutes / 60;
        int minutes = Math.abs(totalMinutes % 60);

        // Adds only the target zone's raw offset, so DST is left out here even though the label
        // above includes it.
        baseMillis = baseMillis + tz.getRawOffset();

        date = new Date(baseMillis);
        tvZone.setText("GMT " + hours + "." + String.format(Locale.US, "%02d", minutes) + "\n" + tzName);
        tvTime.setTimeZone(tz.getID());
        if (showClock) {
            tvTime.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            tvTime.setTextColor(context.getResources().getColor(R.color.black));
        }
        // This runs on every bind, so the stored default ends up as the ID of whichever zone was
        // bound last.
        saveDefaultZone("defaultTimeZone", tz.getID());
        // Reset so the next bind starts from a fresh updateTime value.
        baseMillis = 0;

    }

    @Override
    public ClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClockViewHolder(WorldClockItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public void setZones(List<WorldClockData> zones) {
        this.zones = zones;
        // The whole list is rebound, so every card also picks a new random color.
        notifyDataSetChanged();
    }

    public interface OnZoneSelectedListener {
        void onZoneSelected(WorldClockData zone);
    }

    class ClockViewHolder extends RecyclerView.ViewHolder {

        WorldClockItemBinding binding;

        ClockViewHolder(WorldClockItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
