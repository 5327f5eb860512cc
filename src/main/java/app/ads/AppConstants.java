package app.ads;

/**
 * App-wide constants and process-wide ad state.
 */
public class AppConstants {

    /**
     * MIUI's autostart settings screen.
     */
    public static final String SETTINGS_PACKAGE = "com.miui.securitycenter";
    public static final String SETTINGS_CLASS = "com.miui.permcenter.autostart.AutoStartManagementActivity";

    public static final String adDataFileName = "adDataFile";

    /**
     * Launcher apps counted when the stored app list was last built.
     */
    public static int installedAppCount;

    /**
     * True while a full-screen interstitial is on screen.
     */
    public static Boolean isInterstitialAdShowing = Boolean.FALSE;
}
