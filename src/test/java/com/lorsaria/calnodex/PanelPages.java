package com.lorsaria.calnodex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.os.Looper;

import com.lorsaria.calnodex.activities.eventbus.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import app.calnodex.overlay.FeaturePagerAdapter;
import model.EdgeItem;

/** Builds one overlay page the way the panel does (FeaturePagerAdapter, by the edge's name), and reads what a view shows. */
public final class PanelPages {

    private PanelPages() {
    }

    public static View build(String name, int type) {
        EdgeItem item = new EdgeItem();
        item.setName(name);
        item.setEdgeType(type);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        return (View) new FeaturePagerAdapter(container.getContext(), Collections.singletonList(item)).instantiateItem(container, 0);
    }

    /** Lays the view out on a phone-sized screen and joins the texts of its visible text views with "|". */
    public static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return text(view);
    }

    /** The texts of the visible text views under view, each followed by "|". */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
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

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
