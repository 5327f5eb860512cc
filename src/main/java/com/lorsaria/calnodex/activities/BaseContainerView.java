/*
 * Base for views drawn over other apps through WindowManager. It supplies shared layout params
 * that wrap content, stay non-focusable and are translucent, using an overlay window type suited
 * to the OS level. It also declares the attach, update, remove and per-mode layout hooks that
 * subclasses implement.
 */
package com.lorsaria.calnodex.activities;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

public abstract class BaseContainerView {
    private static final String TAG = "BaseContainerView";

    /**
     * FLAG_NOT_FOCUSABLE keeps key input going to the window underneath the overlay.
     */
    public WindowManager.LayoutParams initContainerViewBaseLLP() {
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                getLayoutFlag(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
    }

    public int getLayoutFlag() {
        // From Android O, third-party overlays must use TYPE_APPLICATION_OVERLAY instead of the
        // deprecated TYPE_SYSTEM_ALERT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /**
     * Add container view to window manager;
     */
   public abstract void attachToWindowManager();

    /**
     * To update view
     */
    protected abstract void updateView();

    public abstract void removeItSelf();

    protected abstract WindowManager.LayoutParams initContainerViewLLP(boolean isIcon);
}
