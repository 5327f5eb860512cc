/*
 * Serves calendar events from a fake provider at the calendar authority and checks how the
 * calendar edge screen and the panel calendar page list them. The `event` helper stores an event
 * and returns the exact text a list row should show for it. The tests cover ordering, past events,
 * the empty text, and an untitled event. They also cover the page without READ_CALENDAR, where it
 * opens the screen, which asks for the permission and, once it is granted, the page fills in.
 */
package com.lorsaria.calnodex.activities.calender;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorsaria.calnodex.Ui;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.TableProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalenderEdgeTest {

    /**
     * Fake events table whose columns are the ones the queries read, such as calendar_id, title,
     * dtstart and dtend.
     */
    public static class Events extends TableProvider {
        @Override
        protected String columns() {
            return "calendar_id INTEGER, title TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, eventLocation TEXT";
        }
    }

    private Events events;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A new provider is registered for every test, so events never carry over from one test to
        // the next.
        events = Robolectric.setupContentProvider(Events.class, "com.android.calendar");
    }

    /** Adds an event days ahead at hour:minute lasting the given minutes; returns how the list shows it. */
    private String event(String title, int days, int hour, int minute, int length) {
        // Starts from now plus `days`, at hour:minute. Seconds and milliseconds are left as they
        // are now.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, days);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        // dtend is the start plus `length` minutes at 60000 ms a minute, so 45 gives 2,700,000 ms.
        events.row("calendar_id", 1, "title", title, "dtstart", start.getTimeInMillis(), "dtend", start.getTimeInMillis() + length * 60000L);
        start.add(Calendar.MINUTE, length);
        // The expected row reads "title|dd-MM|HH:mm-HH:mm|", with the date taken from the end
        // time. For example, Dentist at 09:30 lasting 45 gives "Dentist|dd-MM|09:30-10:15|".
        return String.format("%s|%02d-%02d|%02d:%02d-%02d:%02d|", title, start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.MONTH) + 1,
                hour, minute, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE));
    }

    @Test
    public void screenListsTheUpcomingEventsInTheSameOrderOnEachLoad() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        String dentist = event("Dentist", 1, 9, 30, 45);
        String gym = event("Gym", 2, 18, 0, 60);
        event("Yesterday", -1, 8, 0, 30);
        CalenderEdgeActivity screen = Robolectric.buildActivity(CalenderEdgeActivity.class).setup().get();
        String shown = Ui.shown(screen.binding.getRoot());
        // The Gym row comes directly before the Dentist row, so the later event is listed first.
        assertTrue(shown, shown.contains(gym + dentist));
        // The event from a day ago is not listed, and with events present the empty text does not
        // appear.
        assertFalse(shown, shown.contains("Yesterday") || shown.contains("No event found"));
        // Back from the app settings (request 1002) the list loads again in the same order.
        screen.onActivityResult(1002, Activity.RESULT_OK, null);
        // The whole shown text must match the first load exactly, order included.
        assertEquals(shown, Ui.shown(screen.binding.getRoot()));
    }

    @Test
    public void screenWithoutEventsShowsTheNoEventText() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        CalenderEdgeActivity screen = Robolectric.buildActivity(CalenderEdgeActivity.class).setup().get();
        // With the permission granted but no events, the empty text is shown.
        assertTrue(Ui.shown(screen.binding.getRoot()).contains("No event found"));
    }

    @Test
    public void pageWithReadPermissionListsEventsAlsoBesideAnUntitledOne() {
        // The page asks only READ, as the screen does, and an untitled event does not stop the list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        String dentist = event("Dentist", 1, 9, 30, 45);
        // The untitled event falls between the two titled ones in time.
        event(null, 1, 12, 0, 30);
        String gym = event("Gym", 2, 18, 0, 60);
        View page = Ui.page("Calendar", 4);
        page.findViewById(R.id.btnUpdateCalender).performClick();
        assertTrue(Ui.shown(page).contains(dentist));
        assertTrue(Ui.shown(page).contains(gym));
        // With the permission already granted, the page starts no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pageWithoutPermissionOpensTheScreenWhichAsksForItAndListsOnceGranted() {
        // READ_CALENDAR is not granted in this test.
        String dentist = event("Dentist", 1, 9, 30, 45);
        View page = Ui.page("Calendar", 4);
        // Attached as on the overlay, so the page hears the bus.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView((View) page.getParent());
        page.findViewById(R.id.btnUpdateCalender).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Without the permission, tapping update on the page opens the calendar screen.
        assertEquals(CalenderEdgeActivity.class.getName(), opened.getComponent().getClassName());
        CalenderEdgeActivity screen = Robolectric.buildActivity(CalenderEdgeActivity.class, opened).setup().get();
        // The screen asks for READ_CALENDAR alone.
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Request code 1002 with a grant makes the screen load, and the attached page then shows
        // the event as well.
        screen.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Ui.shown(page).contains(dentist));
        ((ViewGroup) page.getParent()).removeView(page);
    }
}
