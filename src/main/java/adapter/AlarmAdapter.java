/*
 * Binds a list of alarm records (Contact) to RecyclerView rows and forwards row gestures to an
 * AlarmListener. setAlarmList swaps in the list and redraws every row. onCreateViewHolder picks
 * one of two row bindings from isEdgePanel and wraps the matching views in one holder type, so
 * onBindViewHolder fills both layouts the same way. A switch flip first writes the new isSelected
 * value into the bound Contact, then reports it.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppUtils;
import app.alarm.dao.Contact;
import ui.binding.AlarmEdgeItemBinding;
import ui.binding.AlarmEdgeViewItemBinding;

/**
 * Alarm rows: time, title, date and an on/off switch, on the alarm colour. A tap edits the alarm
 * and a long press offers its options. The edge panel uses its own row layout.
 */
public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {

    private final Context context;
    private final AlarmListener listener;
    private final boolean isEdgePanel;
    /**
     * Starts empty, so getItemCount returns 0 until the first setAlarmList.
     */
    private List<Contact> alarms = new ArrayList<>();

    public AlarmAdapter(Context context, AlarmListener listener, boolean isEdgePanel) {
        this.context = context;
        this.listener = listener;
        this.isEdgePanel = isEdgePanel;
    }

    public void setAlarmList(List<Contact> alarms) {
        // The caller's list itself is held, so the adapter reads whatever that list holds at each
        // later bind.
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isEdgePanel) {
            AlarmEdgeViewItemBinding b = AlarmEdgeViewItemBinding.inflate(inflater, parent, false);
            // The two bindings name the switch differently (alarmSwitch here,
            // alarmOrReminderSwitch below), and the holder hides that difference.
            return new AlarmViewHolder(b.getRoot(), b.rootLayout, b.alarmSwitch, b.alarmTimes, b.alarmTypes, b.date);
        }
        AlarmEdgeItemBinding b = AlarmEdgeItemBinding.inflate(inflater, parent, false);
        return new AlarmViewHolder(b.getRoot(), b.rootLayout, b.alarmOrReminderSwitch, b.alarmTimes, b.alarmTypes, b.date);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        Contact alarm = alarms.get(position);
        holder.time.setText(alarm.getTime());
        holder.title.setText(alarm.getTitle());
        holder.date.setText(AppUtils.formatAlarmDate(context, alarm, false));
        // A null or empty colour skips this call and sets no background; any other string must
        // parse, since Color.parseColor throws IllegalArgumentException otherwise.
        if (alarm.getColor() != null && !alarm.getColor().isEmpty()) {
            holder.background.setBackgroundColor(Color.parseColor(alarm.getColor()));
        }
        // The listener is set after the stored state, so only a user's flip reaches it.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(alarm.getSelected() == 1);
        holder.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Example: switching on gives isChecked true, so 1 is stored on the alarm and passed
            // as newState, and changedByUser is always true from this path.
            int newState = isChecked ? 1 : 0;
            alarm.setSelected(newState);
            listener.onAlarmToggled(alarm, newState, true);
        });
        holder.itemView.setOnClickListener(v -> listener.onEditAlarm(alarm));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onOptionsClicked(alarm);
            // Returning true consumes the long press, so the tap listener does not fire after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    /**
     * Holds the views both row layouts share, so binding code does not depend on which layout was
     * inflated.
     */
    static class AlarmViewHolder extends RecyclerView.ViewHolder {
        final View background;
        final CompoundButton toggle;
        final TextView time;
        final TextView title;
        final TextView date;

        AlarmViewHolder(View itemView, View background, CompoundButton toggle, TextView time, TextView title, TextView date) {
            super(itemView);
            this.background = background;
            this.toggle = toggle;
            this.time = time;
            this.title = title;
            this.date = date;
        }
    }

    /**
     * Each callback receives the Contact bound to the row that was touched.
     */
    public interface AlarmListener {
        void onEditAlarm(Contact alarm);

        /**
         * newState is the stored isSelected value (1 on, 0 off), already set on alarm; changedByUser
         * is true for a flip of the switch.
         */
        void onAlarmToggled(Contact alarm, int newState, boolean changedByUser);

        void onOptionsClicked(Contact alarm);
    }
}
