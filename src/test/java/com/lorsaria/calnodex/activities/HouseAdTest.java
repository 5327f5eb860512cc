/*
 * Robolectric tests of the house-ad screens, which read the ad JSON that setUp writes through
 * AppFileHelper. The JSON holds a change notice, whose button text splits on "##" into two labels,
 * and one category of two apps. AdvertisementActivity is checked for listing the stored apps and
 * sending a confirmed tap to the store. DemoActivity is checked for showing the notice, and
 * MainActivity for sending the user to the demo screen or not depending on the intent it was
 * started with.
 */
package com.lorsaria.calnodex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.Host;
import com.lorsaria.calnodex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.AppFileHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The house-ad data that AppFileHelper stored; the ad server itself is not reachable, so each
 * fetch fails and the screens go on with the stored file.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {

    /**
     * The change notice's buttonText "Later##Update" gives the two button labels. The single
     * category lists "First" and "Second", each with its own store URI.
     */
    private static final String AD_DATA = "{\"changeStatus\":{\"appLogo\":\"http://ads.example/new.png\","
            + "\"description\":\"A new version is out\",\"buttonText\":\"Later##Update\",\"playStoreUrl\":\"market://details?id=new.app\"},"
            + "\"privacyUrl\":\"http://ads.example/privacy\",\"data\":[{\"adsOfThisCategory\":["
            + "{\"appName\":\"First\",\"appLogo\":\"http://ads.example/1.png\",\"playStoreUrl\":\"market://details?id=first.app\"},"
            + "{\"appName\":\"Second\",\"appLogo\":\"http://ads.example/2.png\",\"playStoreUrl\":\"market://details?id=second.app\"}]}]}";

    @Before
    public void setUp() {
        // The ad flag is static, so it is set before each test in case another test changed it.
        AdManager.canShowAds = true;
        AppFileHelper.writeAdData(RuntimeEnvironment.getApplication(), AD_DATA);
        AppPref.getInstance(RuntimeEnvironment.getApplication()).clear();
        // Preferences are cleared first, then the change flag is set, which later makes a plain
        // main screen send the user to the demo screen.
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue("isStatusChanged", true);
    }

    /**
     * Runs at most 100 rounds of 100 ms looper time plus 20 ms real sleep, so work finishing on
     * another thread can post back. It returns without failing when time runs out, so callers
     * check the result themselves.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give their class name, while the store intents carry no component, so
        // their data URI is returned instead.
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void advertisementScreenListsTheStoredAppsAndATapAsksToOpenTheStore() throws Exception {
        AdvertisementActivity ads = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // Before the stored data loads, the empty title shows the please-wait text.
        assertEquals(ads.getString(R.string.please_wait), ((TextView) ads.findViewById(R.id.tvEmptyTitle)).getText().toString());
        idleUntil(() -> ads.rvAdvertise.getAdapter().getItemCount() == 2);
        ads.rvAdvertise.measure(1080, 1920);
        ads.rvAdvertise.layout(0, 0, 1080, 1920);
        TextView second = ads.rvAdvertise.getChildAt(1).findViewById(R.id.tvAdvAppName);
        assertEquals("Second", second.getText().toString());
        assertTrue(ads.rvAdvertise.getChildAt(0).findViewById(R.id.ivAdvAppLogo).isShown());

        // Tapping an app opens a confirm dialog, and only its Yes button starts the store intent
        // for the second app.
        ads.rvAdvertise.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertEquals("market://details?id=second.app", nextScreen(ads));
    }

    @Test
    public void demoScreenShowsTheChangeStatusAndItsButtonsNavigateOrSkip() throws Exception {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("A new version is out", ((TextView) demo.findViewById(R.id.tvDescription)).getText().toString());
        // The labels come from splitting "Later##Update" on "##".
        assertEquals("Later", demo.binding.tvName.getText().toString());
        assertEquals("Update", demo.binding.tvNavigate.getText().toString());

        demo.binding.tvNavigate.performClick();
        assertEquals("market://details?id=new.app", nextScreen(demo));
        // Skip starts the main screen with the comeFromDemo extra and finishes the demo screen.
        demo.binding.tvSkip.performClick();
        Intent main = shadowOf(demo).getNextStartedActivity();
        assertTrue(main.hasExtra("comeFromDemo"));
        assertTrue(demo.isFinishing());

        Host.installProviders();
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With isStatusChanged set in setUp, a main screen built without the extra finishes itself
        // and starts DemoActivity.
        idleUntil(plain::isFinishing);
        assertEquals(DemoActivity.class.getName(), nextScreen(plain));
        // Built from the skip intent, the main screen carries comeFromDemo and stays open once the
        // ad result comes in.
        MainActivity fromDemo = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The fetch answers from another thread at no set time: hand its answer in, then check.
        fromDemo.adLoad(true);
        assertFalse(fromDemo.isFinishing());
    }
}
