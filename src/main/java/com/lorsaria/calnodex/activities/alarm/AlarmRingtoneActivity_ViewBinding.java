/*
 * Binds the stop button and the alarm image from an AlarmRingtoneActivity's layout into its
 * fields, with no click listeners attached. unbind nulls both fields and may be called only once.
 */
package com.lorsaria.calnodex.activities.alarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaria.calnodex.R;

public class AlarmRingtoneActivity_ViewBinding implements Unbinder {
    private AlarmRingtoneActivity target;

    @UiThread
    public AlarmRingtoneActivity_ViewBinding(AlarmRingtoneActivity target) {
        // The decor view is used as the root, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmRingtoneActivity_ViewBinding(AlarmRingtoneActivity target, View source) {
        this.target = target;

        target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", AppCompatButton.class);
        target.ivalarm = Utils.findRequiredViewAsType(source, R.id.ivalarm, "field 'ivalarm'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmRingtoneActivity target = this.target;
        // A repeated unbind fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStop = null;
        target.ivalarm = null;
    }
}
