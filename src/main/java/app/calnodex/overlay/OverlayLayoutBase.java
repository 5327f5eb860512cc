/*
 * Gives the overlay classes a shared starting LayoutParams: an accessibility-overlay window that
 * never takes key focus and allows translucent pixels. Subclasses then set the size, gravity and
 * position.
 */
package app.calnodex.overlay;

import android.graphics.PixelFormat;
import android.view.WindowManager;

public abstract class OverlayLayoutBase {

    public WindowManager.LayoutParams createLayoutParams() {
        int layoutFlag = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
    }

}
