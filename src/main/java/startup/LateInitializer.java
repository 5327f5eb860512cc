package startup;

import android.app.Application;

import com.lorsaria.calnodex.application.BaseApplication;

import app.ads.AppOpenAdManager;

/**
 * Start-up work after the settings stores: the app-open ad manager, which must see every activity
 * start.
 */
public class LateInitializer {
    private static LateInitializer instance;

    public static LateInitializer getInstance() {
        if (instance == null) {
            instance = new LateInitializer();
        }
        return instance;
    }

    public void init(Application application) {
        AppOpenAdManager.getInstance((BaseApplication) application);
    }
}
