/*
 * Declares the operations the touch-handle settings screen performs: switching style, adjusting
 * icon opacity, and gesture-area size, position, color and opacity.
 */
package com.lorsaria.calnodex.activities.settings.touch;

import android.view.View;
import android.widget.SeekBar;

public interface TouchSettingAction {
    /**
     * Touch style codes; the fragment's observer treats 1 as gesture and 0 as icon.
     */
    int STYLE_ICON = 0;
    int STYLE_GESTURE = 1;

    void changeTouchStyle(int touchStyle);

    void changeIcon(View view);

    void changeIconTrans(SeekBar seekBar, int progress, boolean fromUser);

    void changeGestureWidth(SeekBar seekBar, int progress, boolean fromUser);

    void changeGestureHeight(SeekBar seekBar, int progress, boolean fromUser);

    void changeGestureLocation(SeekBar seekBar, int progress, boolean fromUser);

    void changeGestureBgColor(View view);

    void changeGestureTrans(SeekBar seekBar, int progress, boolean fromUser);

}
