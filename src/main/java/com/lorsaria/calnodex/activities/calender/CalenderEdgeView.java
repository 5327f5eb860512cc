/*
 * A panel that lists device calendar events from now to 13 months ahead, using a RecyclerView and
 * CalenderAdapter. The single-argument constructor inflates the layout, builds the adapter and
 * loads the list, then wires the update button and sets the background colour. On API 23 and
 * above, the calendar provider is read only if READ_CALENDAR is granted. Without it, the button
 * posts a sticky HIDE event and opens CalenderEdgeActivity. Event-bus messages received while the
 * view is attached reload either the background colour or the list.
 */
package com.lorsaria.calnodex.activities.calender;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.calender.list.CalenderAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.model.CalenderData;
import app.ads.PermissionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

public class CalenderEdgeView extends ConstraintLayout {

    private Context mContext;
    private RecyclerView rvCalenderEdge;
    private AppCompatButton btnUpdateCalender;
    private View view;
    private CalenderAdapter calenderAdapter;
    /**
     * Starts empty and is replaced whenever readCalendarEvent runs in updateList.
     */
    private ArrayList<CalenderData> lstCalendarData = new ArrayList<>();
    /**
     * The runtime permission that is checked before any calendar read.
     */
    private String[] PERMISSIONS_CALENDER = {Manifest.permission.READ_CALENDAR};
    private RelativeLayout rlMainCalender;

    public CalenderEdgeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalenderEdgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalenderEdgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        this.mContext = context;
        view = inflate(getContext(), R.layout.view_calender_edge, this);
        findView();
        setUpRecyclerView();
        updateBtnClickListener();
        updateBackground();
    }

    private void updateBtnClickListener() {
        btnUpdateCalender.setOnClickListener(v -> {
            // On API 23 and above the permission is checked at run time. Below that, updateList is
            // called directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionHelper.hasPermissions(mContext, PERMISSIONS_CALENDER)) {
                    updateList();

                } else {
                    // Posted as sticky so that a subscriber that registers later still receives
                    // it.
                    EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));

                    Intent intent = new Intent(mContext, CalenderEdgeActivity.class);
                    intent.putExtra("calendermessage", "true");
                    // NEW_TASK is needed to start an activity from a non-activity context.
                    // CLEAR_TOP brings an existing instance forward and removes the activities
                    // above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }
            } else {
                updateList();
            }
        });
    }

    private void findView() {
        rvCalenderEdge = view.findViewById(R.id.rvCalenderEdge);
        btnUpdateCalender = view.findViewById(R.id.btnUpdateCalender);
        rlMainCalender = view.findViewById(R.id.rlMainCalender);
    }

    private void updateBackground() {
        String strBG_Colour = AppPref.getInstance(mContext).getValue("BG_Calender", "");
        if (strBG_Colour.equals("")) {
            rlMainCalender.setBackgroundColor(Color.parseColor("#5D5555"));

        } else {
            rlMainCalender.setBackgroundColor(Color.parseColor(strBG_Colour));

        }
    }

    private void setUpRecyclerView() {
        calenderAdapter = new CalenderAdapter(mContext);
        // The list is loaded before the adapter is attached, so the RecyclerView gets its data on
        // first layout.
        updateList();
        rvCalenderEdge.setAdapter(calenderAdapter);
    }

    /**
     * Below API 23, nothing is read here, and the current list is reversed and passed to the
     * adapter again.
     */
    private void updateList() {
        if (lstCalendarData != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionHelper.hasPermissions(mContext, PERMISSIONS_CALENDER)) {
                    // The calendar is read only when the permission is granted. Otherwise the
                    // current list is kept.
                    lstCalendarData = readCalendarEvent(mContext);
                }
            }
            // Reverses the rows in the order they were read. Reversing is skipped when the list is
            // empty.
            if (!lstCalendarData.isEmpty()) {
                Collections.reverse(lstCalendarData);
            }
            calenderAdapter.setData(lstCalendarData);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }


    @Subscribe
    public void onEventBus(Events.WrapperViewEvents message) {
        // Messages are matched by comparing their string forms. Any other message type is ignored.
        if (message.getMessage().toString().equals(Events.EventType.UPDATE_Calender_BG.toString())) {
            updateBackground();
        } else if (message.getMessage().toString().equals(Events.EventType.UPDATE_Calender_LIST.toString())) {
            updateList();
        }
    }


    /**
     * Builds a list of CalenderData from the events table, one entry per distinct title. On API 23
     * and above it returns null if READ_CALENDAR is not granted.
     */
    public ArrayList<CalenderData> readCalendarEvent(Context context) {
        String[] COLOR_ARRAY = getResources().getStringArray(R.array.color_array);
        ArrayList<CalenderData> listData = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");

        long startMillis = cal.getTimeInMillis();
        // The window ends 13 calendar months after the current moment, at the same day and time.
        cal.add(Calendar.MONTH, 13);
        long endMillis = cal.getTimeInMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }


        // events starting between now and 13 months from now
        String selection = "(( " + CalendarContract.Events.DTSTART + " >= " + startMillis + " ) AND ( " + CalendarContract.Events.DTSTART + " <= " + endMillis + " ))";

        Cursor cursor = context.getContentResolver()
                .query(EVENTS_URI, new String[]{"calendar_id", "title",
                                "description", "dtstart", "dtend", "eventLocation"}, selection,
                        null, null);
        // The loop runs getCount() times and calls moveToNext at the end of each pass, so each row
        // is visited once, starting from the first.
        cursor.moveToFirst();


        // Collects every row's title, duplicates included, as the loop goes.
        String[] CalenderTitle = new String[cursor.getCount()];
        for (int i = 0; i < CalenderTitle.length; i++) {

            // skip events whose title is already listed
            boolean isAlreadyExist = false;
            // Titles are compared with equalsIgnoreCase, so "Meeting" and "meeting" count as the
            // same. The first row with a title wins, in query order.
            for (CalenderData data : listData) {
                if (data.getTask() != null && data.getTask().equalsIgnoreCase(cursor.getString(1))) {
                    isAlreadyExist = true;
                }
            }

            if (!isAlreadyExist) {

                CalenderData calData = new CalenderData();
                Date startDate;
                Date endDate;
                // A null or empty timestamp falls back to the current time, so the start or end
                // shows as now.
                if (cursor.getString(3) != null && !cursor.getString(3).equals("")) {
                    startDate = new Date(Long.parseLong(cursor.getString(3)));
                } else {
                    startDate = new Date();

                }
                if (cursor.getString(4) != null && !cursor.getString(4).equals("")) {
                    endDate = new Date(Long.parseLong(cursor.getString(4)));
                } else {
                    endDate = new Date();

                }
                // The date comes out as day-month, and the time range as start and end in 24-hour
                // form, such as "09:00-10:30".
                String date = new SimpleDateFormat("dd-MM").format(startDate);
                SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
                String startTime = sdf_time.format(startDate);
                String endTime = sdf_time.format(endDate);
                calData.setTime(startTime + "-" + endTime);
                calData.setTask(cursor.getString(1));
                calData.setDate(date);
                // A random entry from the colour array is picked for each event, so colours can
                // change on every reload.
                calData.setColor(COLOR_ARRAY[new Random().nextInt(COLOR_ARRAY.length)]);
                listData.add(calData);
            }

            CalenderTitle[i] = cursor.getString(1);
            cursor.moveToNext();


        }
        // The cursor is closed once every row has been read.
        cursor.close();
        return listData;
    }

    @Override
    public boolean isClickable() {
        // Always reports clickable, whatever the view's clickable flag says.
        return true;
    }
}
