package startup;

import android.app.Application;

import com.lorsaria.calnodex.activities.settings.touch.data.TouchSharedPreference;

/**
 * Start-up work that the first screens need: the touch settings store.
 */
public class CoreInitializer {
    private static CoreInitializer instance;

    public static CoreInitializer getInstance() {
        if (instance == null) {
            instance = new CoreInitializer();
        }
        return instance;
    }

    public void init(Application application) {
        TouchSharedPreference.getInstance().init(application);
    }
}
