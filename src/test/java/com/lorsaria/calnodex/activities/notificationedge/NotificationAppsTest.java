/*
 * Checks the notification-edge app picker, which lists launcher apps with a switch each and keeps
 * the chosen package names in the "SELECTED_NOTIFICATION_APPS" preference as a comma-separated
 * list. The test sets the preference flag, adds two launcher apps and expects both to start
 * switched on and saved. It then turns one off, saves with the toolbar action and reopens the
 * screen to confirm the saved choice is what it shows.
 */
package com.lorsaria.calnodex.activities.notificationedge;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationAppsTest {

    /** Opens the screen and waits for its app list to load. */
    private static NotificationEdgeActivity open() throws InterruptedException {
        NotificationEdgeActivity screen = Robolectric.buildActivity(NotificationEdgeActivity.class).setup().get();
        RecyclerView apps = screen.findViewById(R.id.rvInstalledApps);
        // The adapter is attached only once the app list has loaded, so the test waits for it
        // before reading rows.
        Ui.await(() -> apps.getAdapter() != null);
        return screen;
    }

    private static CompoundButton switchOf(NotificationEdgeActivity screen, String label) {
        RecyclerView apps = screen.findViewById(R.id.rvInstalledApps);
        for (int i = 0; i < Ui.rows(apps); i++) {
            // A row matches on its first text followed by "|", so the label "Chat" matches "Chat|"
            // but not a row that merely starts with those letters, such as "Chatter|".
            if (Ui.texts(apps.getChildAt(i)).startsWith(label + "|")) {
                return apps.getChildAt(i).findViewById(R.id.swSelectedApps);
            }
        }
        // An app that isn't listed fails the test with its label, instead of returning null.
        throw new AssertionError(label + " is not listed");
    }

    private static List<String> selected() {
        return Arrays.asList(AppPref.getInstance(Ui.context()).getValue("SELECTED_NOTIFICATION_APPS", "").split(","));
    }

    @Test
    public void allAppsStartOnAndTheOnesTurnedOffAreLeftOut() throws InterruptedException {
        Ui.clearDatabase();
        // Set before the screen opens; with it, every listed app is expected to start switched on.
        AppPref.getInstance(Ui.context()).setValue("IS_NOTIFICATION_APPS_PACKAGE_NAME_DATA_NOT_ADDED", true);
        Ui.launcherApp("com.example.chat", "Chat", false, false);
        Ui.launcherApp("com.example.mail", "Mail", false, false);

        NotificationEdgeActivity screen = open();
        assertTrue(switchOf(screen, "Chat").isChecked());
        assertTrue(switchOf(screen, "Mail").isChecked());
        assertTrue(selected().containsAll(Arrays.asList("com.example.chat", "com.example.mail")));

        // Changing a switch makes the ivEnd save visible; tapping it finishes the screen and
        // rewrites the preference without the app that was turned off.
        switchOf(screen, "Chat").performClick();
        View save = screen.findViewById(R.id.ivEnd);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        assertTrue(screen.isFinishing());
        assertTrue(selected().contains("com.example.mail"));
        assertFalse(selected().contains("com.example.chat"));

        // Reopening shows the saved selection instead of switching every app on again.
        screen = open();
        assertFalse(switchOf(screen, "Chat").isChecked());
        assertTrue(switchOf(screen, "Mail").isChecked());
    }
}
