/*
 * Lets the user set a reminder's title, 12-hour time and vibrate flag, choose between a one-time
 * reminder and weekly repeats on chosen days, and return all of it to the calling activity as
 * result extras. onCreate inflates the layout and runs init, which sets up the toolbar, pickers
 * and click listeners. When the launching intent carries a Contact, init then copies its values
 * into the controls. Day buttons go through toggleDay, which keeps selectedDays in step, while
 * repeatWeekly and the date fields are state shared with the save path. Saving recomputes the ring
 * date with checkNotInPast, formats the time in applyDateTime and hands everything to sendResult,
 * which sets RESULT_OK and finishes.
 */
package com.lorsaria.calnodex.activities.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;

import app.alarm.dao.Contact;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;

import ui.binding.AddNewReminderBinding;
import ui.binding.IntervalPopUpMenuItemBinding;
import ui.binding.SnoozePopUpMenuItemBinding;

import interfaces.ToolbarConfig;

public class AddNewReminderActivity extends BaseActivity {


    AddNewReminderBinding binding;
    IntervalPopUpMenuItemBinding toolbarBinding;
    SnoozePopUpMenuItemBinding footerBinding;
    private android.widget.PopupWindow timePopup;
    private android.widget.PopupWindow dayPopup;
    private Calendar calendar;
    /**
     * Date the reminder rings, with month zero-based as Calendar.MONTH gives it; filled by
     * setupPickers, loadReminder or checkNotInPast and sent as result extras.
     */
    public int dayOfMonth = 0;
    public int month = 0;
    public int year = 0;
    /**
     * 1 when the reminder repeats on the chosen weekdays, 0 when it rings once; set by
     * onOnceClick, onRepeatClick and toggleDay, and sent as REPEAT_WEEKLY.
     */
    private int repeatWeekly = 0;
    private Contact reminder;
    String timeText;
    /**
     * Each entry is the day number 1 (Sunday) to 7 (Saturday) followed by that day's label, so the
     * one-digit prefix sets the sort order and sendResult reads it back with charAt(0).
     */
    ArrayList<String> selectedDays = new ArrayList<>();
    /**
     * Day labels joined by ", " with the number prefix dropped; rebuilt by toggleDay after every
     * change.
     */
    StringBuilder selectedDaysText = new StringBuilder();


    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    /**
     * Reads the Contact passed under IntentExtras.REMINDER and copies it into the controls; with
     * no such extra the defaults from setupPickers stay.
     */
    private void loadReminder() {

        if (getIntent() != null) {
            reminder = (Contact) getIntent().getSerializableExtra(IntentExtras.REMINDER);
            if (reminder != null) {
                binding.edtReminderTitle.setText(reminder.getTitle());
                // The formatted time is read at fixed positions: characters 0-1 are the hour, 3-4
                // the minute and 6-7 AM or PM, so "07:45 PM" gives the pickers 7, 45 and PM.
                String time = AppUtils.formatTime12Hour(reminder.getTime());
                binding.hourPicker.setValue(Integer.parseInt(time.substring(0, 2)));
                binding.minutePicker.setValue(Integer.parseInt(time.substring(3, 5)));
                if (reminder.getVibrate() == 1) {
                    binding.swVibrate.setChecked(true);
                } else {
                    binding.swVibrate.setChecked(false);
                }

                if (reminder.getVibrate() == 1) {
                    binding.swVibrate.setChecked(true);
                } else {
                    binding.swVibrate.setChecked(false);
                }

                if (reminder.getRepeating() == 1) {
                    // performClick runs onRepeatClick, which marks Custom as selected and shows
                    // the day row before the stored days are toggled on.
                    binding.tvCustom.performClick();
                    repeatWeekly = 1;
                    // Stored days are comma-separated numbers 1 to 7; each one turns its button on
                    // through toggleDay, which also refills selectedDays. Entries matching no case
                    // are skipped.
                    String[] days = reminder.getRepeatingDays().split(",");
                    for (int i = 0; i < days.length; i++) {
                        switch (days[i].trim()) {
                            case "1":
                                toggleDay(binding.tvSunday, 1, getString(R.string.sunday));
                                break;
                            case "2":
                                toggleDay(binding.tvMonday, 2, getString(R.string.monday));
                                break;
                            case "3":
                                toggleDay(binding.tvTuesday, 3, getString(R.string.tuesday));
                                break;
                            case "4":
                                toggleDay(binding.tvWednesday, 4, getString(R.string.wednesday));
                                break;
                            case "5":
                                toggleDay(binding.tvThursday, 5, getString(R.string.thursday));
                                break;
                            case "6":
                                toggleDay(binding.tvFriday, 6, getString(R.string.friday));
                                break;
                            case "7":
                                toggleDay(binding.tvSaturday, 7, getString(R.string.saturday));
                                break;

                        }
                    }
                } else {
                    repeatWeekly = 0;
                }
                // The stored date replaces the one setupPickers took from today.
                dayOfMonth = reminder.getSelectedDate();
                month = reminder.getSelectedMonth();
                year = reminder.getSelectedYear();
                if (reminder.getTime() != null) {
                    // Index 0 is AM and 1 is PM, the order of amPmOptions in setupPickers.
                    if (time.substring(6, 8).equals("AM")) {
                        binding.amPmPicker.setValue(0);
                    } else {
                        binding.amPmPicker.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * True when at least one of the seven day buttons is selected, a state set only through
     * toggleDay; onSaveClick uses it to refuse a repeating reminder with no days.
     */
    private Boolean isAnyDaySelected() {

        if (binding.tvSunday.isSelected() || binding.tvMonday.isSelected() ||
                binding.tvTuesday.isSelected() ||
                binding.tvWednesday.isSelected() ||
                binding.tvThursday.isSelected() ||
                binding.tvFriday.isSelected() ||
                binding.tvSaturday.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each day handler passes its button, its number in the 1 (Sunday) to 7 (Saturday) scheme and
     * its label to toggleDay.
     */
    private void onTuesdayClick(View v) {
        toggleDay(binding.tvTuesday, 3, getString(R.string.tuesday));
    }

    private void onWednesdayClick(View v) {
        toggleDay(binding.tvWednesday, 4, getString(R.string.wednesday));
    }

    private void onThursdayClick(View v) {
        toggleDay(binding.tvThursday, 5, getString(R.string.thursday));
    }

    private void onFridayClick(View v) {
        toggleDay(binding.tvFriday, 6, getString(R.string.friday));
    }

    private void onSaturdayClick(View v) {
        toggleDay(binding.tvSaturday, 7, getString(R.string.saturday));
    }


    private void onSaveClick(View v) {
        // Saving is only refused in repeat mode with no day selected. A one-time reminder saves
        // with the picked time and the date it rings.
        if (!isAnyDaySelected() && repeatWeekly == 1) {
            showMessage(getString(R.string.please_select_atleast_one_day), true);
        } else {
            // checkNotInPast overwrites dayOfMonth, month and year with today or tomorrow, so
            // applyDateTime receives that date even when a loaded reminder held another.
            checkNotInPast();
            applyDateTime(year, month, dayOfMonth);
        }
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    /**
     * The day buttons keep their selected state and selectedDays, but sendResult leaves out
     * SELECTED_DAYS while repeatWeekly is 0.
     */
    private void onOnceClick(View v) {
        repeatWeekly = 0;
        binding.tvRingOnce.setSelected(true);
        binding.tvCustom.setSelected(false);
        binding.tvRingOnce.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.tvCustom.setTextColor(ContextCompat.getColor(this, R.color.mirage_with_50_opacity));
        binding.llSelectDay.setVisibility(View.GONE);
    }

    /**
     * Once in repeat mode, saving needs at least one day selected.
     */
    private void onRepeatClick(View v) {
        repeatWeekly = 1;
        binding.tvRingOnce.setSelected(false);
        binding.tvCustom.setSelected(true);
        binding.tvRingOnce.setTextColor(ContextCompat.getColor(this, R.color.mirage_with_50_opacity));
        binding.tvCustom.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.llSelectDay.setVisibility(View.VISIBLE);
    }

    private void onSundayClick(View v) {
        toggleDay(binding.tvSunday, 1, getString(R.string.sunday));
    }

    private void onMondayClick(View v) {
        toggleDay(binding.tvMonday, 2, getString(R.string.monday));
    }

    /**
     * Pads to two digits, so 6 shows as "06"; used as the display formatter of its picker.
     */
    private static String formatHour(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    private static String formatMinute(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    /**
     * Each picker change recomputes the ring date at once, so the date fields follow the shown
     * time.
     */
    private void onHourChanged(NumberPicker picker, int oldVal, int newVal) {
        checkNotInPast();
    }

    private void onMinuteChanged(NumberPicker picker, int oldVal, int newVal) {
        checkNotInPast();
    }

    private void onAmPmChanged(NumberPicker picker, int oldVal, int newVal) {
        checkNotInPast();
    }

    /**
     * Stores the given date, builds timeText such as "06:05 AM" from the pickers and then sends
     * the result, which finishes the activity.
     */
    private void applyDateTime(int year, int month, int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
        this.month = month;
        this.year = year;

        if (binding.amPmPicker.getValue() == 0) {
            timeText = String.format("%02d", binding.hourPicker.getValue()) + ":" + String.format("%02d", binding.minutePicker.getValue()) + " AM";
        } else {
            timeText = String.format("%02d", binding.hourPicker.getValue()) + ":" + String.format("%02d", binding.minutePicker.getValue()) + " PM";
        }
        sendResult();
    }

    /**
     * Flips a day button between selected (white text) and unselected (mirage text) and keeps
     * selectedDays in step; a toggle either way sets repeatWeekly to 1.
     */
    private void toggleDay(AppCompatTextView view, int position, String day) {
        repeatWeekly = 1;
        if (view.isSelected()) {
            view.setSelected(false);
            view.setTextColor(ContextCompat.getColor(this, R.color.mirage));
            // remove matches by equals on the same number-plus-label string that add built, so the
            // entry added earlier is the one removed.
            selectedDays.remove(position + day);
        } else {
            view.setSelected(true);
            view.setTextColor(ContextCompat.getColor(this, R.color.white));
            selectedDays.add(position + day);
            // Sorting after each add keeps day order; adding day 6 and then day 2 leaves the list
            // ordered 2, 6.
            Collections.sort(selectedDays);
        }

        // Clears the text and rebuilds it; substring(1) strips the digit, so days 2 and 6 give the
        // Monday label, a comma, then the Friday label.
        selectedDaysText.delete(0, selectedDaysText.length());
        for (int i = 0; i < selectedDays.size(); i++) {
            if (i == 0) {
                selectedDaysText.append(selectedDays.get(i).substring(1));
            } else {
                selectedDaysText.append(", " + selectedDays.get(i).substring(1));
            }
        }
    }

    /**
     * Packs the picker values, timeText, date, trimmed title and vibrate flag into the result
     * intent, sets RESULT_OK and closes the activity.
     */
    private void sendResult() {
        if (binding.amPmPicker.getValue() == 0) {
            timeText = String.format("%02d", binding.hourPicker.getValue()) + ":" + String.format("%02d", binding.minutePicker.getValue()) + " AM";
        } else {
            timeText = String.format("%02d", binding.hourPicker.getValue()) + ":" + String.format("%02d", binding.minutePicker.getValue()) + " PM";
        }
        Intent result = new Intent();
        // HOUR is the raw 1 to 12 picker value and AM_PM the 0 or 1 index, not a 24-hour hour.
        result.putExtra(IntentExtras.HOUR, binding.hourPicker.getValue());
        result.putExtra(IntentExtras.MINUTE, binding.minutePicker.getValue());
        result.putExtra(IntentExtras.AM_PM, binding.amPmPicker.getValue());
        result.putExtra(IntentExtras.TIME_TEXT, timeText);
        result.putExtra(IntentExtras.DAY_OF_MONTH, dayOfMonth);
        result.putExtra(IntentExtras.MONTH, month);
        result.putExtra(IntentExtras.YEAR, year);
        result.putExtra(IntentExtras.TITLE, binding.edtReminderTitle.getText().toString().trim());
        if (binding.swVibrate.isChecked()) {
            result.putExtra(IntentExtras.VIBRATE, 1);
        } else {
            result.putExtra(IntentExtras.VIBRATE, 0);
        }

        result.putExtra(IntentExtras.REPEAT_WEEKLY, repeatWeekly);

        // SELECTED_DAYS joins the first character of each sorted entry with commas, for example
        // "2,6", the format loadReminder splits.
        if (repeatWeekly == 1) {
            StringBuilder daysSelected = new StringBuilder();
            for (int i = 0; i < selectedDays.size(); i++) {
                if (daysSelected.length() == 0) {
                    daysSelected.append(selectedDays.get(i).charAt(0));
                } else {
                    daysSelected.append(",").append(selectedDays.get(i).charAt(0));
                }
            }
            result.putExtra(IntentExtras.SELECTED_DAYS, daysSelected.toString());
        }
        setResult(RESULT_OK, result);
        finish();

    }

    /**
     * Changes only the date fields and never the pickers.
     */
    private void checkNotInPast() {
        int hour = binding.hourPicker.getValue();
        // Converts the 12-hour picker to HOUR_OF_DAY for comparison. For example, 3 PM becomes 15,
        // 12 PM stays 12 and 12 AM becomes 0.
        if (binding.amPmPicker.getValue() == 1 && binding.hourPicker.getValue() != 12) {
            hour += 12;
        } else if (binding.amPmPicker.getValue() == 0 && hour == 12) {
            hour = 0;
        }

        // Sets the date to the day the picked time rings, as AppUtils.scheduleAlarm schedules a
        // one-shot alarm: today, or the next day once that time today has passed.
        Calendar ring = Calendar.getInstance();
        ring.set(Calendar.HOUR_OF_DAY, hour);
        ring.set(Calendar.MINUTE, binding.minutePicker.getValue());
        ring.set(Calendar.SECOND, 0);
        // after is strict, so a time equal to now also moves on a day. At 21:30, picking 09:15 PM
        // gives 21:15 today, which is not after now, so the date becomes tomorrow; Calendar rolls
        // the month and year over as needed.
        if (!ring.after(Calendar.getInstance())) {
            ring.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayOfMonth = ring.get(Calendar.DAY_OF_MONTH);
        month = ring.get(Calendar.MONTH);
        year = ring.get(Calendar.YEAR);
    }


    /**
     * Gives the hour picker 1-12, the minute picker 0-59 and the AM/PM picker indices 0-1,
     * starting at 06:00 AM with all wheels wrapping.
     */
    private void setupPickers() {

        String[] amPmOptions = new String[]{"AM", "PM"};
        binding.hourPicker.setMinValue(1);
        binding.hourPicker.setMaxValue(12);
        binding.hourPicker.setWrapSelectorWheel(true);
        binding.hourPicker.setFormatter(v -> formatHour(v));
        binding.hourPicker.setValue(06);

        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(59);
        binding.minutePicker.setWrapSelectorWheel(true);
        binding.minutePicker.setFormatter(v -> formatMinute(v));
        binding.minutePicker.setValue(00);

        binding.amPmPicker.setDisplayedValues(amPmOptions);
        binding.amPmPicker.setMinValue(0);
        binding.amPmPicker.setMaxValue(amPmOptions.length - 1);
        binding.amPmPicker.setValue(0);

        // Listeners are attached after the initial setValue calls; NumberPicker.setValue does not
        // fire onValueChange, so values set in code, including those from loadReminder, do not run
        // checkNotInPast.
        binding.hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    onHourChanged(picker, oldVal, newVal);
                }
        );
        binding.minutePicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                onMinuteChanged(picker, oldVal, newVal)
        );
        binding.amPmPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                onAmPmChanged(picker, oldVal, newVal)
        );


        // init runs this before loadReminder, so on that call reminder is still null and the else
        // branch takes the date from today; loadReminder later replaces it with the stored date.
        calendar = Calendar.getInstance();
        if (reminder != null) {
            calendar.set(year, month, dayOfMonth, Integer.parseInt(reminder.getTime().substring(0, 2)), Integer.parseInt(reminder.getTime().substring(3, 5)), 0);
        } else {
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        }
    }

    /**
     * Shows a banner ad, a close icon on the back button, the add-new title and a save text
     * button, then calls AppUtils.setLightStatusBar on the window.
     */
    private void setupToolbar() {
        AdManager.loadBanner(this, binding.rlAds.adContainer);
        binding.toolbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_close_reminder);
        binding.toolbar.tvTitle.setText(getString(R.string.add_new));

        binding.toolbar.tvDefault.setVisibility(View.VISIBLE);
        binding.toolbar.tvDefault.setText(R.string.save);

        AppUtils.setLightStatusBar(getWindow());
    }

    /**
     * Order matters: pickers need their ranges before loadReminder sets values, and listeners must
     * exist before loadReminder's performClick on Custom can run onRepeatClick.
     */
    private void init() {
        setupToolbar();
        setupPickers();
        setClickListener();
        loadReminder();
    }


    private void setClickListener() {

        binding.toolbar.ivBack.setOnClickListener(this::onCloseClick);

        binding.tvRingOnce.setOnClickListener(this::onOnceClick);
        binding.tvCustom.setOnClickListener(this::onRepeatClick);

        binding.tvSunday.setOnClickListener(this::onSundayClick);
        binding.tvMonday.setOnClickListener(this::onMondayClick);
        binding.tvTuesday.setOnClickListener(this::onTuesdayClick);
        binding.tvWednesday.setOnClickListener(this::onWednesdayClick);
        binding.tvThursday.setOnClickListener(this::onThursdayClick);
        binding.tvFriday.setOnClickListener(this::onFridayClick);
        binding.tvSaturday.setOnClickListener(this::onSaturdayClick);

        // Starts in one-time mode through onOnceClick; loadReminder may switch to repeat
        // afterwards.
        binding.tvRingOnce.performClick();

        binding.toolbar.tvDefault.setOnClickListener(this::onSaveClick);

    }


    @Override
    public void onBackPressed() {
        prepareForBack();
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarBinding = IntervalPopUpMenuItemBinding.inflate(LayoutInflater.from(this));
        footerBinding = SnoozePopUpMenuItemBinding.inflate(LayoutInflater.from(this));
        // binding must be inflated and set as the content view before init, since every setup step
        // reads its views.
        binding = AddNewReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        timePopup = new PopupWindow(this);
        dayPopup = new PopupWindow(this);
    }
}
