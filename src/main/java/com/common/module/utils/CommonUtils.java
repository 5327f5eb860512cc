/*
 * Static helpers for Android screens: they set light status-bar icons, load an image into a view
 * next to its caption, read a file from the app's data directory as a string, and cache the
 * default display size. The only shared state is SCREEN_WIDTH and SCREEN_HEIGHT. Both stay 0 until
 * setWindowDimensions has run.
 */
package com.common.module.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.Glide;

public class CommonUtils {

    /**
     * Filled in pixels by setWindowDimensions. It is 0 until that method has been called at least
     * once.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    /**
     * File name that readeDataFromFile joins to the app's data directory with a "/" separator.
     */
    static String AD_FILE_NAME = "adDataFile";

    /**
     * On API 30 and up this sets the light-status-bar appearance through the insets controller, or
     * skips it if the controller is null. Older versions set the matching system UI flag instead.
     * The second check then sets the flag again on API 23 and up. setSystemUiVisibility replaces
     * the whole flag set on the decor view with this single flag.
     */
    public static void changeStatusBarColor(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Does nothing unless both the image view and the title view are non-null. It then shows the
     * title and asks Glide to load the path, displaying a 0.2-scale thumbnail first. An exception
     * thrown while starting the load is printed and swallowed.
     */
    public static void loadImageFromPath(ImageView iv, String path, String title, TextView tvTitle, Activity context) {
        if (tvTitle != null && iv != null) {
            tvTitle.setText(title);
            try {
                Glide.with(context).load(path).thumbnail(0.2f).into(iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the file into a buffer sized by available() and decodes it with the platform default
     * charset. If opening or reading throws IOException, for example because the file does not
     * exist, the method returns an empty string.
     */
    public static String readeDataFromFile(Context context) {
        FileInputStream inputStream;
        try {
            File file = new File(context.getApplicationInfo().dataDir + "/" + AD_FILE_NAME);
            inputStream = new FileInputStream(file);

            byte[] buffer = new byte[inputStream.available()];

            inputStream.read(buffer);
            inputStream.close();

            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Stores the default display's size in pixels into SCREEN_WIDTH and SCREEN_HEIGHT. If the
     * window service is unavailable, both fields keep their previous values.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void setWindowDimensions(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        SCREEN_WIDTH = size.x;
        SCREEN_HEIGHT = size.y;
    }
}
