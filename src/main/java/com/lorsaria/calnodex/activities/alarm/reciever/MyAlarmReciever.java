package com.lorsaria.calnodex.activities.alarm.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.activities.alarm.AlarmRingtoneActivity;
import com.lorsaria.calnodex.room.ApplicationDB;

import java.util.Calendar;

import app.alarm.dao.Contact;
import database.AppDatabase;
import app.ads.AppUtils;
import app.ads.IntentExtras;

/**
 * Runs for each scheduled alarm. If the stored hour and minute today are not after now, it may open
 * the ringing screen, then reschedules a repeating alarm or switches a one-off alarm off.
 */
public class MyAlarmReciever extends BroadcastReceiver {

    private static void startActivitySafely(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, final Intent alarmIntent) {
        // A missing extra reads as 0. If no row has that id, the broadcast does nothing.
        long id = alarmIntent.getLongExtra(IntentExtras.alarmIdKey, 0);
        ApplicationDB db = AppDatabase.getInstance(context).getDatabase();
        Contact contact = db.alarmDao().findById(id);
        if (contact != null) {
            Calendar calNow = Calendar.getInstance();
            // Repeating alarm that is not set for today: only schedule the next one
            if (contact.getRepeating() == 1 && !contact.getRepeatingDays().contains(String.valueOf(calNow.get(Calendar.DAY_OF_WEEK)))) {
                AppUtils.scheduleAlarm(context, contact, contact.getId());
                return;
            }
            // calSet is today at the stored hour and minute. It rings when that time is not after
            // now, so an alarm delivered in a later minute still rings and is rescheduled or
            // switched off.
            Calendar calSet = (Calendar) calNow.clone();
            calSet.set(Calendar.HOUR_OF_DAY, contact.getSelectedHour());
            calSet.set(Calendar.MINUTE, contact.getSelectedMinute());

            if (!calSet.after(calNow)) {
                boolean isShowFloat = AppPref.getInstance(context).getValue("SHOW_FLOATING_VIEW", false);

                if (isShowFloat) {
                    Intent startActivityIntent = new Intent(context.getApplicationContext(), AlarmRingtoneActivity.class);
                    startActivityIntent.putExtra(IntentExtras.alarmIdExtra, id);
                    startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The start is posted 300 ms later on a Handler of the current thread.
                    new Handler().postDelayed(() -> startActivitySafely(context, startActivityIntent), 300);
                }

                // This runs whether or not the floating view setting is on.
                if (contact.getRepeating() == 1) {
                    AppUtils.scheduleAlarm(context, contact, contact.getId());
                } else {
                    // A one-off alarm is stored with status 0 once it has fired.
                    db.alarmDao().updateSelected(id, 0);
                }
            }
        }
    }
}
