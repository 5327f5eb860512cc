/*
 * Process-wide mutable static values shared across the app: screen size, a consent object, colour
 * settings, key strings for intents and stored values, and storage paths. The paths are built
 * once, when the class is first loaded; every reader sees the latest assignment, and the screen
 * size fields stay at 0 until some code sets them.
 */
package com.lorsaria.calnodex.utils;

import android.os.Environment;

import com.common.module.model.Consent;

import java.io.File;

public class StaticData {

    public static int SCREEN_HEIGHT = 0;
    public static int SCREEN_WIDTH = 0;
    public static Consent consent;
    public static String WebUrl = "^((ftp|http|https):\\/\\/)?(www.)?(?!.*(ftp|http|https|www.))[a-zA-Z0-9_-]+(\\.[a-zA-Z]+)+((\\/)[\\w#]+)*(\\/\\w+\\?[a-zA-Z0-9_]+=\\w+(&[a-zA-Z0-9_]+=\\w+)*)?$";

    public static int CurrentColor;
    public static int DefaultColor;
    public static int CurrentColorBg;
    public static int DefaultColorBg;
    public static int CurrentColorBgleft;
    public static int DefaultColorBgleft;

    static String AD_FILE_NAME = "adDataFile";

    public static String LAUNCHED_FROM_NOTIF = "launchedFromNotif";
    public static String LAST_UPDATE_VERSION = "lastAppVersion";

    public static String APP_INSTALL_DETAIL_SENT = "appDataFileSent";

    public static final String PASS_LOCATION_NAME_INTENT = "locationNameIntent";
    public static final String PASS_TIME_ZONE_INTENT = "timeZoneIntent";

    /**
     * Built once from the external storage directory, with parts joined by File.separator; the two
     * paths below extend it.
     */
    public static String mainDirectory = Environment.getExternalStorageDirectory() + File.separator
            + "Photo Blender";
    public static String imageDirectory = mainDirectory + File.separator + "Photo Blender Images";

    public static final String ContactMessage = "contactmessage";
    public static final String CalenderMessage = "calendermessage";

    /**
     * Starts at 0, and nothing in this class updates it.
     */
    public static int InstalledApplicationCount = 0;

    public static final String RESPONSE_KEY1 = "button";
    public static final String RESPONSE_KEY2 = "packageName";
    public static final String RESPONSE_KEY3 = "accountName";

    public static int RequestCode;
    public static final String ADAPTER_POSITION = "ADAPTER_POSITION";
    /**
     * Sub-folder of mainDirectory whose name begins with a dot, which hides it from ordinary
     * listings on Unix-like file systems.
     */
    public static String tempDirectory = mainDirectory + File.separator + ".temp";
}
