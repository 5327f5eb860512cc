/*
 * Drives the application edge screen and its panel page against two fake launcher apps (Clock and
 * Camera) that are registered fresh before each test. The first test follows one app from a search
 * in the screen's list onto the edge, launches it from the page, and then takes it off the edge
 * again. The second test checks the page with names turned off, and with an app whose package has
 * been deleted. The third test checks that back clears a pending search instead of closing the
 * screen.
 */
package com.lorsaria.calnodex.activities.applicationedge;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import database.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    @Before
    public void setUp() {
        Ui.clearDatabase();
        // Names are turned on so that each row's text includes the app label, which the "Clock|"
        // and "Camera|" checks depend on.
        AppPref.getInstance(Ui.context()).setValue("IS_APP_NAME_SHOW", true);
        Ui.launcherApp("com.example.clock", "Clock", false, false);
        Ui.launcherApp("com.example.camera", "Camera", false, false);
    }

    @Test
    public void aSearchedAppGoesOnTheEdgeAndThePageLaunchesIt() throws InterruptedException {
        EdgeApplicationEdgeActivity screen = Robolectric.buildActivity(EdgeApplicationEdgeActivity.class).setup().get();
        RecyclerView apps = screen.findViewById(R.id.rvApplication);
        RecyclerView edge = screen.findViewById(R.id.rvApplicationEdge);
        // Before any search, Camera is the first row of the full list.
        assertEquals("Camera|", Ui.texts(Ui.row(apps, 0)));

        ((EditText) screen.findViewById(R.id.edtAppSearch)).setText("clo");
        // Filtering the list does not happen at once, so the test waits until only one row is
        // left.
        Ui.await(() -> Ui.rows(apps) == 1);
        Ui.row(apps, 0).performClick();
        assertEquals("Clock|", Ui.texts(Ui.row(edge, 0)));
        // Clock leaves the app list once it is on the edge, so Camera is first again.
        assertEquals("Camera|", Ui.texts(Ui.row(apps, 0)));
        assertEquals("com.example.clock", AppDatabase.getInstance(screen).getDatabase().packageDao().getAll().get(0).getPackageName());

        // Only the app on the edge appears in the page's own list.
        RecyclerView page = Ui.page("Application", 1).findViewById(R.id.rvEdgeApplication);
        assertEquals(1, Ui.rows(page));
        assertEquals("Clock|", Ui.texts(page.getChildAt(0)));
        Ui.row(page, 0).performClick();
        // Tapping the page row starts an activity in Clock's package.
        assertEquals("com.example.clock", shadowOf(Ui.context()).getNextStartedActivity().getComponent().getPackageName());

        // The remove control on the edge row empties the edge and puts the app back, giving two
        // rows in the list again.
        Ui.row(edge, 0).findViewById(R.id.ivRemoveDocument).performClick();
        assertEquals(0, Ui.rows(edge));
        assertEquals(2, Ui.rows(apps));
    }

    @Test
    public void thePageHidesNamesOnRequestAndTellsWhenAnAppCannotOpen() {
        AppPref.getInstance(Ui.context()).setValue("IS_APP_NAME_SHOW", false);
        Ui.launcherApp("com.example.gone", "Gone", true, false);
        // The app is placed on the edge before its package is deleted, so the page lists it but
        // cannot open it.
        shadowOf(Ui.context().getPackageManager()).deletePackage("com.example.gone");

        RecyclerView page = Ui.page("Application", 1).findViewById(R.id.rvEdgeApplication);
        View app = Ui.row(page, 0);
        // With the name preference off, the label view is gone, not just blank.
        assertEquals(View.GONE, app.findViewById(R.id.tvAppName).getVisibility());
        app.performClick();
        assertEquals(Ui.context().getString(R.string.could_not_open_this_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClearsTheSearchAndTheBoxStaysUsable() {
        EdgeApplicationEdgeActivity screen = Robolectric.buildActivity(EdgeApplicationEdgeActivity.class).setup().get();
        EditText search = screen.findViewById(R.id.edtAppSearch);
        search.requestFocus();
        search.setText("cam");
        // Back is pressed with text in the box, so it clears the text and the screen stays open.
        screen.onBackPressed();
        assertEquals("", search.getText().toString());
        assertFalse(screen.isFinishing());
        assertTrue(search.isFocusable());
    }
}
