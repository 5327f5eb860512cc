package com.lorsaria.calnodex;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.activities.eventbus.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.calnodex.overlay.FeaturePagerAdapter;
import data.apps.AppData;
import database.AppDatabase;
import model.EdgeItem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the screens and pages share: a clean database, a page built as the overlay's
 * FeaturePagerAdapter builds it, the rows and texts a view shows after a layout pass, a wait for
 * work that comes back from another thread, and the events posted on the app's bus.
 */
public final class Ui {

    private Ui() {
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The database is one per process: each test starts from empty tables. */
    public static void clearDatabase() {
        AppDatabase.getInstance(context()).getDatabase().clearAllTables();
    }

    /**
     * Installs an app with a launcher activity, and stores its row as MainActivity builds the app
     * table from the launcher apps (name = label, packageName = package).
     */
    public static void launcherApp(String packageName, String label, boolean onEdge, boolean social) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, launcher);
        AppData app = new AppData();
        app.setName(label);
        app.setPackageName(packageName);
        app.setShow(onEdge);
        app.setSocial(social);
        AppDatabase.getInstance(context()).getDatabase().appDataDao().insert(app);
    }

    /** The page for one edge of Edges_data (name and its index, the type). */
    public static View page(String name, int type) {
        EdgeItem item = new EdgeItem();
        item.setName(name);
        item.setEdgeType(type);
        FrameLayout container = new FrameLayout(context());
        View page = (View) new FeaturePagerAdapter(context(), Collections.singletonList(item)).instantiateItem(container, 0);
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 1600);
        return page;
    }

    /** Lays the list out and returns its row at the index. */
    public static View row(RecyclerView list, int index) {
        rows(list);
        return list.getChildAt(index);
    }

    /** Lays the list out and returns the number of rows shown. */
    public static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildCount();
    }

    /** Lays the view out on a phone-sized screen and returns its visible texts. */
    public static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return texts(view);
    }

    /** Runs the main looper until the condition holds (work handed to a background thread comes back there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Records the event types posted on the app's bus while registered. */
    public static class Posts {
        public final List<Events.EventType> types = new ArrayList<>();

        public Posts() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(Events.WrapperViewEvents event) {
            types.add(event.getType());
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The visible texts of a view and its children, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
