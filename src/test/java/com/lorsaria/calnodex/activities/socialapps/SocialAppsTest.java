/*
 * Picks an app on the social-apps screen and checks that it moves from the app list to the social
 * list, shows on the "Social Apps" page and launches its package from there. Removing it puts it
 * back in the app list.
 */
package com.lorsaria.calnodex.activities.socialapps;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialAppsTest {

    @Test
    public void aPickedAppIsSocialOnThePageAndLaunchesFromIt() {
        Ui.clearDatabase();
        Ui.launcherApp("com.example.chat", "Chat", false, false);
        Ui.launcherApp("com.example.mail", "Mail", false, false);
        SocialAppsActivity screen = Robolectric.buildActivity(SocialAppsActivity.class).setup().get();
        RecyclerView apps = screen.findViewById(R.id.rvSocialApplication);
        RecyclerView social = screen.findViewById(R.id.rvSocialApplicationEdge);

        // Tapping Chat moves it to the social list, and Mail shifts up to the first row of the app
        // list.
        Ui.row(apps, 0).performClick();
        assertEquals("Chat|", Ui.texts(Ui.row(social, 0)));
        assertEquals("Mail|", Ui.texts(Ui.row(apps, 0)));

        RecyclerView page = Ui.page("Social Apps", 2).findViewById(R.id.rvSocialEdgeApplication);
        assertEquals(1, Ui.rows(page));
        Ui.row(page, 0).performClick();
        // The launch is identified by the package of the started component.
        assertEquals("com.example.chat", shadowOf(Ui.context()).getNextStartedActivity().getComponent().getPackageName());

        // Removing it empties the social list and brings the app list back to two rows.
        Ui.row(social, 0).findViewById(R.id.ivRemoveDocument).performClick();
        assertEquals(0, Ui.rows(social));
        assertEquals(2, Ui.rows(apps));
    }
}
