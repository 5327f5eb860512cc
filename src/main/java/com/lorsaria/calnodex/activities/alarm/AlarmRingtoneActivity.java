/*
 * Shows the ringing screen for one alarm. It loads the row named by EXTRA_ALARM_ROW_ID, shows its
 * title and time over the lock screen, plays the default ringtone and, if the row asks for it,
 * vibrates. A 60-second CountDownTimer runs beside the sound, and when it ends it steps the row's
 * stored snooze count. The Stop button, onStop, onDestroy and onDetachedFromWindow each call
 * stopRinging, which releases the player and cancels vibration and the timer. Stop also broadcasts
 * ACTION_STOP_ALARM to this package and posts UPDATE_ALARM_LIST on EventBus.
 */
package com.lorsaria.calnodex.activities.alarm;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import database.AppDatabase;
import ui.binding.AlarmRingtoneBinding;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import app.alarm.dao.Contact;
import app.ads.IntentExtras;

public class AlarmRingtoneActivity extends AppCompatActivity {
    AlarmRingtoneBinding binding;
    private MediaPlayer mediaPlayer;
    Vibrator vibrator;
    Contact alarm;
    /**
     * The 60-second timer started by startRingtone; stopRinging cancels it.
     */
    CountDownTimer alarmTimeout;
    int snoozeMinutes = 5;
    /**
     * Starts at 3 on every new screen and is not read from the row, so the first timeout saves 2.
     */
    Integer remainingSnoozes = 3;
    /**
     * Armed by loadAlarm and cleared once vibration starts, so later onResume calls do not start
     * it twice.
     */
    boolean vibratePending = false;
    long alarmId = 0;
    /**
     * Set by Stop so that onResume does not start vibration again.
     */
    boolean dismissedByUser = false;

    /**
     * A missing or 0 id loads no row. The ringtone is started and startVibration is called after 1
     * second, but startVibration returns without vibrating while alarm is null. init then calls
     * startRingtone again, which stops this player and starts a new one.
     */
    private void loadAlarm() {
        Intent intent = getIntent();
        if (intent != null) {
            alarmId = intent.getLongExtra(IntentExtras.EXTRA_ALARM_ROW_ID, 0);
            if (alarmId != 0) {
                alarm = AppDatabase.getInstance(this).getDatabase().alarmDao().findById(alarmId);
            } else {
                startRingtone();
                new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        startVibration();
                    }
                }.start();
            }
            // alarm stays null when findById finds no row, and the title and time views then keep
            // their layout text.
            if (alarm != null) {
                if (alarm.getTitle() != null) binding.tvTitle.setText(alarm.getTitle());
                if (alarm.getTime() != null)
                    binding.tvTime.setText(alarm.getTime());

                // vibrate 1 arms vibration for the next startVibration call.
                if (alarm.getVibrate() == 1) vibratePending = true;

                // A one-off alarm's status is set to 0 as soon as it rings; a repeating one stays
                // on, as MyAlarmReciever has scheduled its next time.
                if (alarmId != 0 && alarm.getRepeating() != 1)
                    AppDatabase.getInstance(this).getDatabase().alarmDao().updateSelected(alarmId, 0);
            }
        }
    }


    /**
     * On Android 8.1+ the activity methods replace the older window flags. requestDismissKeyguard
     * asks the system to lift the keyguard, and the last two flags keep the screen on while
     * ringing.
     */
    private void showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            );
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    private void init() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#111928"));
        loadAlarm();
        startRingtone();
        setClickListener();
        // Posted after loadAlarm so that subscribers see a one-off row's selected flag already set
        // to 0.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_ALARM_LIST));
        binding.tvTitle.setSelected(true);
        showOverLockScreen();
    }

    private void setClickListener() {
        binding.btnStop.setOnClickListener(view -> {
            dismissedByUser = true;
            stopRinging();

            // Broadcast the stop action to this app only
            Intent stopIntent = new Intent(IntentExtras.ACTION_STOP_ALARM);
            // The id extra is added only when a row was loaded.
            if (alarm != null) stopIntent.putExtra(IntentExtras.EXTRA_ALARM_ID, alarm.getId());
            stopIntent.setPackage(getPackageName());
            sendBroadcast(stopIntent);
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_ALARM_LIST));
            finish();
        });
    }

    /**
     * Starts vibration only when the row has vibrate 1, vibratePending is set and no Vibrator is
     * held yet. The pattern {0, 1200, 1200} means no delay, 1200 ms on and 1200 ms off, and repeat
     * index 0 loops the whole pattern until cancelled.
     */
    public void startVibration() {
        if (alarm != null && alarm.getVibrate() == 1) {
            if (vibratePending && vibrator == null) {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                long[] pattern = {0, 1200, 1200};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                            VibrationEffect.createWaveform(pattern, 0),
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    vibrator.vibrate(pattern, 0);
                }
                vibratePending = false;
            }
        }
    }


    /**
     * stopRinging runs first so that any earlier player and timer are released. The timer ignores
     * ticks and, on finishing, only steps the snooze count; it does not stop the sound.
     */
    public void startRingtone() {
        stopRinging();
        alarmTimeout = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Only rows with snooze 1 count snoozes. The count goes down to 0, then
                // resets from defaultSnoozeQuantity, and each value is saved with updateTemporarySnoozeQuantity.
                if (alarm != null) {
                    if (alarm.getSnooze() == 1) {
                        // With defaultSnoozeQuantity 3, a count of 0 becomes 3 and 3 is saved; a
                        // count of 3 becomes 2 and 2 is saved.
                        if (remainingSnoozes == 0) {
                            remainingSnoozes = alarm.getDefaultSnoozeQuantity();
                            if (alarmId != 0)
                                AppDatabase.getInstance(AlarmRingtoneActivity.this).getDatabase().alarmDao().updateTemporarySnoozeQuantity(alarmId, alarm.getDefaultSnoozeQuantity());
                        } else {
                            remainingSnoozes--;
                            if (alarmId != 0)
                                AppDatabase.getInstance(AlarmRingtoneActivity.this).getDatabase().alarmDao().updateTemporarySnoozeQuantity(alarmId, remainingSnoozes);
                        }
                    }
                }
            }
        }.start();
        try {
            Uri alarmUri = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
            // With no phone ringtone set, the default alarm sound plays instead.
            if (alarmUri == null) alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            mediaPlayer = new MediaPlayer();
            // The sound plays on the music stream, so its volume follows the media volume.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // A failed setDataSource or prepare is printed and the code goes on; the outer
                // catch covers start throwing after that.
                mediaPlayer.setDataSource(getApplicationContext(), alarmUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.prepare();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each part is checked for null, so the method can run several times. The player is set to
     * null after release, but vibrator is kept, so startVibration will not start vibration again
     * on this screen.
     */
    public void stopRinging() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (alarmTimeout != null) alarmTimeout.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlarmRingtoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }


    @Override
    protected void onDestroy() {
        stopRinging();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        stopRinging();
        super.onDetachedFromWindow();
    }

    /**
     * onResume follows onCreate, so this is where vibration first starts for a row with vibrate 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!dismissedByUser) {
            startVibration();
        }
    }


    /**
     * Stops the sound and vibration whenever the screen is no longer visible, for example when the
     * user goes home.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopRinging();
    }

}
