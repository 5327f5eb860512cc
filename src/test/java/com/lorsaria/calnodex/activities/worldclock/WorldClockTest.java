/*
 * Tests the world clock screen and its page: searching for a zone, storing it once, removing it,
 * leaving the search field with back, and the "GMT h.mm" offset text on the cards. setUp clears
 * every table and starts a fresh Ui.Posts to record the event types posted while a test runs;
 * tearDown stops it. Zones with daylight saving are checked through gmt(), which picks the
 * standard or daylight text from the zone's state at the moment the test runs.
 */
package com.lorsaria.calnodex.activities.worldclock;

import android.app.Application;
import android.view.View;
import android.widget.TextClock;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.Ui;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.eventbus.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.TimeZone;

import database.AppDatabase;
import worldclock.data.WorldClockDao;
import worldclock.data.WorldClockData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WorldClockDao dao;
    /**
     * Created for each test and stopped after it, so one test's posted events never reach
     * another's assertions.
     */
    private Ui.Posts posts;

    @Before
    public void setUp() {
        AppDatabase.getInstance(app).getDatabase().clearAllTables();
        dao = AppDatabase.getInstance(app).getDatabase().worldClockDao();
        posts = new Ui.Posts();
    }

    @After
    public void tearDown() {
        posts.stop();
    }

    /**
     * Stores a zone directly with a fixed colour, without going through the screen.
     */
    private void store(String zone) {
        WorldClockData clock = new WorldClockData();
        clock.setTimeZoneName(zone);
        clock.setColor("#336699");
        dao.insert(clock);
    }

    /** "GMT h.mm" of the zone now, daylight saving included. */
    private static String gmt(String zone, String standard, String daylight) {
        // For example, America/St_Johns while on daylight time gives "GMT -2.30", and "GMT -3.30"
        // otherwise; Asia/Tokyo has no daylight time, so the tests write "9.00" directly.
        return "GMT " + (TimeZone.getTimeZone(zone).inDaylightTime(new Date()) ? daylight : standard);
    }

    /**
     * Zone names in DAO order, each followed by ';', e.g. "Asia/Tokyo;" for one clock and an empty
     * string for none.
     */
    private static String stored(WorldClockDao dao) {
        StringBuilder out = new StringBuilder();
        for (WorldClockData clock : dao.getAll()) {
            out.append(clock.getTimeZoneName()).append(';');
        }
        return out.toString();
    }

    @Test
    public void screenFindsAZoneStoresItOnceAndRemovesIt() throws Exception {
        WorldClockActivity screen = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        RecyclerView zones = screen.binding.rvWorldClock;
        RecyclerView clocks = screen.binding.rvWorldClockEdge;
        screen.binding.searchEdit.setText("tokyo");
        // The search results are filtered after the text changes, so the test waits until exactly
        // one zone is left.
        Ui.await(() -> zones.getAdapter().getItemCount() == 1);
        // Ui.shown is called on the window before its child rows are read.
        Ui.shown(screen.getWindow().getDecorView());
        assertEquals("Asia/Tokyo|", Ui.texts(zones.getChildAt(0)));

        // The first tap stores the zone and posts UPDATE_WORLDCLOCK as the latest event.
        zones.getChildAt(0).performClick();
        assertEquals("Asia/Tokyo;", stored(dao));
        assertEquals(Events.EventType.UPDATE_WORLDCLOCK, posts.types.get(posts.types.size() - 1));
        Ui.shown(screen.getWindow().getDecorView());
        assertTrue(Ui.texts(clocks.getChildAt(0)).startsWith("GMT 9.00\nAsia/Tokyo|"));

        // Tapping the same zone again only shows the toast, and the store still holds a single
        // row.
        zones.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.world_clock_already_exist), ShadowToast.getTextOfLatestToast());
        assertEquals("Asia/Tokyo;", stored(dao));

        // Cleared so that the removal's event is at index 0.
        posts.types.clear();
        View remove = clocks.getChildAt(0).findViewById(R.id.ivRemoveWorldClockItem);
        remove.performClick();
        assertEquals("", stored(dao));
        assertEquals(Events.EventType.UPDATE_WORLDCLOCK, posts.types.get(0));
        // A second tap before the list is laid out again finds the row gone and does nothing.
        remove.performClick();
        assertEquals(1, posts.types.size());
    }

    @Test
    public void backLeavesTheFocusedSearchFieldAndItCanBeFocusedAgain() {
        WorldClockActivity screen = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        assertTrue(screen.binding.searchEdit.requestFocus());
        // Back with the search field focused only clears its focus; the screen stays open, and the
        // field can take focus again afterwards.
        screen.onBackPressed();
        assertFalse(screen.binding.searchEdit.isFocused());
        assertFalse(screen.isFinishing());
        assertTrue(screen.binding.searchEdit.requestFocus());
    }

    @Test
    public void clockCardShowsTheZonesOffsetNowAndItsDayInThatZone() {
        // The offset is the zone's current one (not "GMT -3.-30"), and the day clock shows that zone.
        store("America/St_Johns");
        WorldClockActivity screen = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        Ui.shown(screen.getWindow().getDecorView());
        View card = screen.binding.rvWorldClockEdge.getChildAt(0);
        // The card text is the failure message, so a wrong offset shows what was drawn.
        assertTrue(Ui.texts(card), Ui.texts(card).startsWith(gmt("America/St_Johns", "-3.30", "-2.30") + "\nAmerica/St_Johns|"));
        // The day clock on the card uses the stored zone rather than the device's zone.
        assertEquals("America/St_Johns", ((TextClock) card.findViewById(R.id.tcCurrentDayZone)).getTimeZone());
    }

    @Test
    public void pageShowsAClockPerStoredZone() {
        store("Asia/Tokyo");
        store("Europe/Paris");
        View page = Ui.page("World Clock", 10);
        String shown = Ui.shown(page);
        RecyclerView list = page.findViewById(R.id.rvEdgeApplicationView);
        assertEquals(2, list.getChildCount());
        // Child 1 holds Tokyo and child 0 holds Paris, the reverse of the order they were stored
        // in.
        assertEquals("Asia/Tokyo Europe/Paris", ((TextClock) list.getChildAt(1).findViewById(R.id.tcCurrentTimeZoneTime)).getTimeZone()
                + " " + ((TextClock) list.getChildAt(0).findViewById(R.id.tcCurrentTimeZoneTime)).getTimeZone());
        // Tokyo's fixed offset and Paris's current offset, "1.00" or "2.00", must both appear in
        // the page text.
        assertTrue(shown, shown.contains(": GMT 9.00|") && shown.contains(": " + gmt("Europe/Paris", "1.00", "2.00") + "|"));
    }
}
