/*
 * Detects MIUI by reading a system property through reflection.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class MiuiUtils {

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMiui(Context context) {
        try {
            // Any failure, such as the hidden class or method being unavailable, is reported as
            // not MIUI.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            return false;
        }
    }
}
