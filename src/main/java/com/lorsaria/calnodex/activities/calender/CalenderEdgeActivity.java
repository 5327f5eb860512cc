/*
 * Shows the device's calendar events that start within the next 13 months, once the app holds
 * READ_CALENDAR. onCreate either asks for the permission, shows the permission dialog when a
 * rationale is due, or calls init straight away. init loads a banner, sets up the toolbar and
 * builds the list; loadEvents fills the shared events field through readCalendarEvents. The
 * runtime prompt result (onRequestPermissionsResult) and the return from the settings screen
 * (onActivityResult) both use request code 1002, and each either re-runs init or shows the dialog
 * again. When the activity is opened from a notification, back goes to MainActivity instead of the
 * previous screen.
 */
package com.lorsaria.calnodex.activities.calender;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import com.lorsaria.calnodex.activities.calender.list.CalenderAdapter;
import ui.binding.CalendarBinding;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import interfaces.ToolbarConfig;
import com.lorsaria.calnodex.model.CalenderData;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;
import app.ads.PermissionHelper;

public class CalenderEdgeActivity extends BaseActivity implements DialogHelper.PermissionDialogListener, ToolbarConfig {

    CalendarBinding binding;
    private CalenderAdapter adapter;
    /**
     * Shared by loadEvents and readCalendarEvents: the reader appends into this field and returns
     * the same list.
     */
    private ArrayList<CalenderData> events = new ArrayList<>();
    private String[] permissions = new String[]{Manifest.permission.READ_CALENDAR};
    private String messageExtra;
    /**
     * Set in onResume for notification launches and read only by onBackPressed.
     */
    private boolean returnToMain = false;

    private void init() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Calender_LIST));

        AdManager.loadBanner(this, binding.ads.adContainer);
        setUpToolbar();
        setUpRecycler();
        setClickListener();

    }

    private void setClickListener() {
        binding.toolbar.ivBack.setOnClickListener((view) -> {
            onBackPressed();
        });
    }

    private void setUpToolbar() {
        binding.toolbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back);
        binding.toolbar.tvTitle.setText(getString(R.string.calender));
    }

    private void setUpRecycler() {
        binding.noEventText.setVisibility(View.GONE);
        adapter = new CalenderAdapter(this);
        // Must run after the adapter is created, because loadEvents hands its result to
        // adapter.setData.
        loadEvents();
        binding.calendarList.setAdapter(adapter);
    }

    /**
     * readCalendarEvents appends to this list and returns it, or null without the permission. Each
     * load starts from an empty list and shows the reverse of the cursor's order.
     */
    private void loadEvents() {

        events = new ArrayList<>();
        // A null result means the permission is missing; otherwise the result is the events field
        // itself, so events is checked directly.
        if (readCalendarEvents(this) != null) {
            if (!events.isEmpty()) {

                binding.noEventText.setVisibility(View.GONE);
                Collections.reverse(events);
            } else {

                binding.noEventText.setVisibility(View.VISIBLE);
            }
            adapter.setData(events);

        } else {
            // Without the permission the adapter gets no data, so only the empty-state text is
            // shown.
            binding.noEventText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isFromNotification = false;
        // Code 1002 here is the return from the app-details settings screen opened in onGrant.
        // That screen reports no grant result, so the permission state is read again instead of
        // using resultCode.
        if (requestCode == 1002) {
            if (PermissionHelper.hasPermissions(this, this.permissions)) {
                init();
            } else {
                DialogHelper.showPermissionDialog(this, this, "calender");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity, so back does not
            // return into this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = CalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        AppUtils.setLightStatusBar(getWindow());

        // A missing extra becomes an empty string, so the equals check below always has a string
        // to compare.
        if (intent.hasExtra("calendermessage")) {
            messageExtra = intent.getStringExtra("calendermessage");
        } else
            messageExtra = "";
        if (messageExtra.equals("true"))
        {

            if (!PermissionHelper.shouldShowRationale(this, this.permissions)) {
                // With the "true" extra, permission is requested without first checking whether it
                // is granted. If it already is, Android returns a granted result at once, and
                // onRequestPermissionsResult then calls init.
                ActivityCompat.requestPermissions(this, this.permissions, 1002);
            } else {
                DialogHelper.showPermissionDialog(this, this, "calender");
            }
        }
        else {
            // Below API 23, permissions are granted at install time, so no runtime request is
            // made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionHelper.hasPermissions(this, this.permissions)) {
                    if (!PermissionHelper.shouldShowRationale(this, this.permissions)) {
                        ActivityCompat.requestPermissions(this, this.permissions, 1002);
                    } else {
                        DialogHelper.showPermissionDialog(this, this, "calender");
                    }
                } else init();
            } else init();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read; the permission state is checked again, which gives the same
        // answer as the prompt.
        if (requestCode == 1002) {
            if (PermissionHelper.hasPermissions(this, this.permissions)) {
                init();
            } else {
                DialogHelper.showPermissionDialog(this, this, "calender");
            }
        }
    }

    @Override
    protected void onResume() {
        if (getIntent().hasExtra(IntentExtras.IS_FROM_NOTIFICATION) && getIntent().getBooleanExtra(IntentExtras.IS_FROM_NOTIFICATION, false)) {
            isFromNotification = false;
            returnToMain = true;
        }
        super.onResume();
    }

    @Nullable
    @Override
    protected Integer getTitleRes() {
        // No title resource; the toolbar title is set in setUpToolbar.
        return null;
    }

    @Override
    public void onNegative() {

        // Declining the permission dialog closes the screen, since nothing can be listed without
        // calendar access.
        showMessage(getString(R.string.permission_denied_msg), true);

        finish();
    }


    /**
     * Returns null without READ_CALENDAR on API 23 and up. Otherwise it appends one CalenderData
     * per event whose DTSTART lies between now and now plus 13 months, skipping events whose title
     * matches an earlier one, ignoring case. For example, "Standup" followed by "standup" keeps
     * only the first. A null title never counts as a match, so untitled events are all kept.
     */
    public ArrayList<CalenderData> readCalendarEvents(Context context) {
        String[] colourArr = getResources().getStringArray(R.array.color_array);

        Calendar cal = Calendar.getInstance();
        long startTime = cal.getTimeInMillis();

        // For example, a start of 15 January gives an end of 15 February the following year.
        cal.add(Calendar.MONTH, 13);
        long endTime = cal.getTimeInMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            return null;
        }

        // The bounds are embedded as literal millisecond values, so no selectionArgs are passed.
        String selection = "(( " + CalendarContract.Events.DTSTART + " >= " + startTime
                + " ) AND ( " + CalendarContract.Events.DTSTART + " <= " + endTime + " ))";
        Cursor cursor = null;

        Uri calendarEvents = Uri.parse("content://com.android.calendar/events");

        // The cursor is read by index: 1 title, 3 start, 4 end. Index 0, the description and the
        // location are fetched but never read.
        cursor = context.getContentResolver().query(calendarEvents, new String[]{"calendar_id",
                        CalendarContract.Events.TITLE, // 1
                        CalendarContract.Events.DESCRIPTION, // 2
                        CalendarContract.Events.DTSTART, // 3
                        CalendarContract.Events.DTEND, // 4
                        CalendarContract.Events.EVENT_LOCATION}, // 5
                selection,
                null,
                null);

        try {
        // The loop is driven by getCount, and the cursor moves forward once per iteration,
        // including for skipped rows.
        cursor.moveToFirst();

        int CNlen = cursor.getCount();

        String[] CalendarNames = new String[CNlen];

        for (int i = 0; i < CNlen; i++) {
            boolean flag = false;

            // skip events whose title is already in the list
            for (CalenderData model : events) {

                if (model.getTask() != null && cursor.getString(1) != null && model.getTask().equalsIgnoreCase(cursor.getString(1))) {
                    flag = true;
                    break;

                }
            }
            if (!flag) {
                CalenderData item = new CalenderData();
                Date dateStart = null;
                // DTSTART is read as a string and parsed as epoch milliseconds; a null or empty
                // value falls back to the current time. The same rule applies to DTEND below.
                if (cursor.getString(3) != null && !cursor.getString(3).equals(""))
                    dateStart = new Date(Long.parseLong(cursor.getString(3)));
                else dateStart = new Date();

                Date dateEnd = null;

                if (cursor.getString(4) != null && !cursor.getString(4).equals(""))
                    dateEnd = new Date(Long.parseLong(cursor.getString(4)));
                else dateEnd = new Date();

                // The date uses the start only. For example, 5 March gives "05-03", and 09:00 to
                // 10:30 gives "09:00-10:30" in the device time zone. Multi-day events show only
                // the two clock times.
                @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("dd-MM");


                String date = sdf.format(dateStart);
                @SuppressLint("SimpleDateFormat") DateFormat inputTimeFormat = new SimpleDateFormat("HH:mm");
                String formattedStartDate = inputTimeFormat.format(dateStart);
                String formattedEndDate = inputTimeFormat.format(dateEnd);
                String timeDiff = formattedStartDate + "-" + formattedEndDate;


                item.setTime(timeDiff);
                item.setTask(cursor.getString(1));
                item.setDate(date);

                // A random entry of color_array is chosen on every load, so an event's color can
                // change between loads.
                item.setColor(colourArr[new Random().nextInt(colourArr.length)]);
                events.add(item);
            }
            CalendarNames[i] = cursor.getString(1);
            cursor.moveToNext();

        }
        } finally {
            if (cursor != null) cursor.close();
        }
        return events;
    }


    @SuppressLint("NewApi")
    @Override
    public void onGrant(String from) {
        // The tag matches the "calender" string passed to showPermissionDialog.
        if (from.equals("calender")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When the system reports that no rationale is due, this opens the app-details
                // settings screen so the user can grant access there; the result comes back
                // through onActivityResult with code 1002. Otherwise the runtime prompt is
                // requested again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    i.setData(uri);
                    startActivityForResult(i, 1002);

                } else {
                    ActivityCompat.requestPermissions(this, this.permissions, 1002);
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected ToolbarConfig getPresenter() {
        // The activity itself supplies the toolbar configuration.
        return CalenderEdgeActivity.this;
    }


}
