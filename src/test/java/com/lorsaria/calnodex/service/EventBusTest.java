/*
 * Seeds the Room database with two selected edges and one on-edge note, starts FloatingService
 * with the floating-view flag on, and picks the panel and the handle out of the views held by
 * Robolectric's window manager shadow. A tap on the handle opens the panel. A selection on
 * DisplayEdgeActivity is then expected to shrink the panel's pager, and a note click on the
 * panel's Notes page is expected to hide the panel. Each step idles the main looper so that posted
 * and delayed work runs before the test asserts.
 */
package com.lorsaria.calnodex.service;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.displatedge.DisplayEdgeActivity;
import com.lorsaria.calnodex.room.ApplicationDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import app.calnodex.overlay.EdgePanelView;
import database.AppDatabase;
import model.EdgeItem;
import notes.Note;
import notes.edge.NotesEdgeView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * Kept in a field so that tearDown can destroy the service even when an assertion fails
     * partway through the test.
     */
    private ServiceController<FloatingService> service;

    @After
    public void tearDown() {
        // Null when the test failed before buildService ran.
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * A screen's UPDATE_CONTAINER_VIEW reaches the panel the service shows, and a page's HIDE
     * reaches the service, over the one bus.
     */
    @Test
    public void screenUpdatesThePanelAndPageHideReachesTheService() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationDB db = AppDatabase.getInstance(context).getDatabase();
        // Cleared first so that the pager's page count depends only on the rows inserted below.
        db.clearAllTables();
        db.edgeDao().insert(edge("Notes", 1));
        db.edgeDao().insert(edge("Calculator", 2));
        Note note = new Note();
        note.setOnEdge(true);
        db.notesDao().insert(note);

        // Set before the service is built. In FloatingServiceTest, with this flag false, the
        // service leaves no windows.
        AppPref.getInstance(context).setValue("SHOW_FLOATING_VIEW", true);
        service = Robolectric.buildService(FloatingService.class).create();
        // create() only runs onCreate, so the accessibility connect callback is called by hand.
        service.get().onServiceConnected();
        // Two seconds of looper time let the rebuild and its delayed handle refresh finish before
        // the windows are read.
        idle(2);
        EdgePanelView panel = null;
        View handle = null;
        // Any window that is not the panel is taken as the handle. Either variable stays null if
        // no such window exists.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (window instanceof EdgePanelView) {
                panel = (EdgePanelView) window;
            } else {
                handle = window;
            }
        }
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at 0,0, with no ACTION_DOWN, is enough to open the panel, as the next
        // assertions expect.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1);
        ViewPager pager = panel.findViewById(R.id.edgeViewPager);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Two selected edge rows give two pages.
        assertEquals(2, pager.getAdapter().getCount());

        // The user switches the Calculator page off on the edge screen.
        DisplayEdgeActivity screen = Robolectric.buildActivity(DisplayEdgeActivity.class).setup().get();
        // The activity is only the sender here. The pager the service built is expected to drop to
        // one page after a second of idle, without the service being touched directly.
        screen.onItemSelected(db.edgeDao().findByName("Calculator"), 1);
        idle(1);
        assertEquals(1, pager.getAdapter().getCount());

        // The user opens the note on the panel's Notes page.
        ((NotesEdgeView) pager.getChildAt(0)).onNoteClicked(db.notesDao().getEdgeNotes().get(0));
        // Child 0 is the Notes page, which sorts first by position 1. The click is expected to
        // reach the service and hide the panel once the looper runs.
        idle(1);
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * The edge type is set equal to the position, the row is selected, and the colour is a fixed
     * value.
     */
    private static EdgeItem edge(String name, int position) {
        EdgeItem item = new EdgeItem();
        item.setName(name);
        item.setPosition(position);
        item.setEdgeType(position);
        item.setSelected(true);
        item.setColor("#E5EAF1");
        return item;
    }

    /**
     * Advances the paused main looper clock by the given number of seconds, running each task that
     * is due within that span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
