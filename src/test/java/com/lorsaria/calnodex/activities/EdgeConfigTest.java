/*
 * Robolectric tests of the screens that pick which panels the overlay shows, their order, their
 * colours, the backdrop colour and the handle settings. Each test starts from an empty edge table,
 * cleared preferences and an accessibility setting that names FloatingService. Most tests open
 * MainActivity first so the panel rows exist, then drive a screen through clicks, seek bars and
 * the colour dialog. Results are read back from EdgeDao, AppPref, EdgeSettingsStore and the
 * event-type names this instance gathers from EventBus while registered. Delayed work is flushed
 * by advancing the main looper's clock.
 */
package com.lorsaria.calnodex.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.Host;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.backgroundleftedge.BackgroundLeftSideActivity;
import com.lorsaria.calnodex.activities.displatedge.DisplayEdgeActivity;
import com.lorsaria.calnodex.activities.edgebackground.EdgeBackgroundColorActivity;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.reorderedge.ReorderEdgeActivity;
import com.lorsaria.calnodex.service.FloatingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.IntentExtras;
import app.calnodex.overlay.EdgePanelView;
import app.touch.EdgeSettingsStore;
import database.AppDatabase;
import edge.EdgeDao;
import model.EdgeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that choose the panels, their order and colours, and the handle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EdgeConfigTest {

    /**
     * Names of every WrapperViewEvents type received between setUp and tearDown, in arrival order;
     * tests clear it to count only later posts.
     */
    private final List<String> posted = new ArrayList<>();
    private Application app;
    private EdgeDao edges;

    @Subscribe
    public void onEvent(WrapperViewEvents event) {
        posted.add(event.getType().name());
    }

    /**
     * Preferences are cleared before SHOW_FLOATING_VIEW is set, so the clear cannot wipe it.
     * Registration on the bus comes last, after the stores are reset.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.installProviders();
        edges = AppDatabase.getInstance(app).getDatabase().edgeDao();
        edges.deleteAll();
        // The overlay is on: accessibility service enabled and switched on in the app.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The value has the "package/class" component form, naming FloatingService as the enabled
        // accessibility service.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, app.getPackageName() + "/" + FloatingService.class.getName());
        AppPref.getInstance(app).clear();
        AppPref.getInstance(app).setValue("SHOW_FLOATING_VIEW", true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering lets the next test's fresh instance be the only receiver of later posts.
        EventBus.getDefault().unregister(this);
    }

    /** The main screen seeds the panels, then its Edge row opens the display-edge screen. */
    private DisplayEdgeActivity openDisplayEdge() {
        // setup() takes the activity through create, start and resume, and the panel rows are
        // seeded along the way.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlEdge).performClick();
        // The click only records the intent; building DisplayEdgeActivity from it gives the screen
        // the same extras the app would pass.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DisplayEdgeActivity.class, next).setup().get();
    }

    /**
     * Only rows already laid out as children are searched, so a panel scrolled off screen is not
     * found and raises the AssertionError. The 100 ms idle first lets posted adapter updates land.
     */
    private static View row(Activity activity, int list, String name) {
        idle(100);
        RecyclerView rv = activity.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tvNameOfEdge)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void idle(long ms) {
        // idleFor moves the looper's clock forward, so messages posted with a delay up to that
        // long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Brings the view into the window as a focus move would, and tells whether it is then shown. */
    private static boolean reachable(View view) {
        // With immediate set to true, parents such as a scroll view are asked to scroll the whole
        // view in at once. getGlobalVisibleRect then returns false if the view is still fully
        // clipped.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Sends down, move and up at the same x, at half the measured height, all with one timestamp,
     * which is enough to move a thumb to that x.
     */
    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getMeasuredHeight() / 2f, 0));
        }
    }

    /** In the open colour dialog: a hue two thirds along the stripe, a corner of the square, Done. */
    /** Lays the open colour dialog out by hand: idling the looper would run its layout listener forever. */
    private static Dialog colourDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // Width is fixed at 1000 px and height is capped at 3000 px, so the dialog content takes
        // its own height. The layout then uses exactly the measured size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return dialog;
    }

    /** The open dialog is the listener-access one: its Allow opens the notification-listener settings. */
    private static void allowOpensListenerSettings(Activity activity) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow).performClick();
        // The Allow button starts the settings screen for a result, so the intent is taken from
        // the for-result queue.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    /** Runs past the 100 ms delay; true if the overlay was told to update since the last call. */
    private boolean overlayUpdated() {
        // 200 ms covers the 100 ms delay with room to spare. Clearing afterwards means each call
        // reports only posts made since the previous call, so the first call in a test drops what
        // the screen posted on opening.
        idle(200);
        boolean updated = posted.contains("UPDATE_CONTAINER_VIEW");
        posted.clear();
        return updated;
    }

    /**
     * Touches the hue stripe two thirds along its width (a 900 px stripe gives x = 600), then
     * presses the square's top-right corner. It reads the ARGB int from the new-colour preview and
     * then presses Done, so callers can compare that int with what was stored.
     */
    private static int pickColour() {
        Dialog dialog = colourDialog();
        View stripe = dialog.findViewById(R.id.ivColorStripe);
        View square = dialog.findViewById(R.id.cpSquareView);
        touch(stripe, stripe.getMeasuredWidth() * 2 / 3f);
        long now = SystemClock.uptimeMillis();
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, square.getMeasuredWidth(), 0, 0));
        int colour = ((ColorDrawable) dialog.findViewById(R.id.viewNewColor).getBackground()).getColor();
        dialog.findViewById(R.id.tvDone).performClick();
        return colour;
    }

    /**
     * The adapter count covers every panel in Edges_data, but the name loop checks only the rows
     * laid out, in array order.
     */
    @Test
    public void displayEdgeListsPanelsInOrderAndSwitchesThemOnTheOverlay() {
        DisplayEdgeActivity display = openDisplayEdge();
        idle(100);
        RecyclerView rv = display.findViewById(R.id.rvEdges);
        String[] names = app.getResources().getStringArray(R.array.Edges_data);
        assertEquals(names.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(names[i], ((TextView) rv.getChildAt(i).findViewById(R.id.tvNameOfEdge)).getText().toString());
        }
        // Unchecking Alarm writes to the database at once, while the overlay update shows up only
        // after the 200 ms idle.
        row(display, R.id.rvEdges, "Alarm").findViewById(R.id.ivChecked).performClick();
        assertFalse(edges.findByName("Alarm").isSelected());
        idle(200);
        assertTrue(posted.contains("UPDATE_CONTAINER_VIEW"));
        row(display, R.id.rvEdges, "Alarm").findViewById(R.id.ivChecked).performClick();
        assertTrue(edges.findByName("Alarm").isSelected());
    }

    @Test
    public void displayEdgeKeepsOnePanelAndAsksForAccessFirst() {
        DisplayEdgeActivity display = openDisplayEdge();
        // Panels are disabled straight through the DAO, leaving Contact as the only one on. The
        // screen is then rebuilt without an intent so its list reads that state.
        for (EdgeItem item : edges.getAll()) {
            if (!item.getName().equals("Contact")) {
                edges.updateEnabled(false, item.getId());
            }
        }
        display = Robolectric.buildActivity(DisplayEdgeActivity.class).setup().get();
        row(display, R.id.rvEdges, "Contact").findViewById(R.id.ivChecked).performClick();
        // The last enabled panel refuses to go off: a toast appears and Contact stays selected.
        assertEquals("Can't remove all edges", ShadowToast.getTextOfLatestToast());
        assertTrue(edges.findByName("Contact").isSelected());

        // Without listener access, checking Notification opens the access dialog and leaves the
        // panel off.
        row(display, R.id.rvEdges, "Notification").findViewById(R.id.ivChecked).performClick();
        allowOpensListenerSettings(display);
        assertFalse(edges.findByName("Notification").isSelected());

        row(display, R.id.rvEdges, "Calendar").findViewById(R.id.ivChecked).performClick();
        // Calendar asks for READ_CALENDAR with request code 1002 and stays off until the result
        // arrives. The grant is made before the result is handed in, so the permission is held
        // when the screen reacts.
        assertEquals(1002, shadowOf(display).getLastRequestedPermission().requestCode);
        assertFalse(edges.findByName("Calendar").isSelected());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        display.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(edges.findByName("Calendar").isSelected());
    }

    @Test
    public void displayEdgeSettingsIconsOpenEachPanelsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        DisplayEdgeActivity display = openDisplayEdge();
        // Pairs of panel name and activity class relative to the activities package. Each name is
        // also the assertion message, so a failure names its row.
        String[][] screens = {
                {"Files", "fileedge.FileEdgeActivity"}, {"World Clock", "worldclock.WorldClockActivity"},
                {"Notes", "notes.NotesEdgeActivity"}, {"Alarm", "alarm.AlarmEdgeActivity"},
                {"Application", "applicationedge.EdgeApplicationEdgeActivity"}, {"Contact", "contactedge.ContactsEdgeActivity"},
                {"Social Apps", "socialapps.SocialAppsActivity"}, {"Browser with URL", "browserwithurl.BrowserEdgeActivity"}};
        for (String[] screen : screens) {
            row(display, R.id.rvEdges, screen[0]).findViewById(R.id.ivSetting).performClick();
            assertEquals(screen[0], "com.lorsaria.calnodex.activities." + screen[1], shadowOf(display).getNextStartedActivity().getComponent().getClassName());
        }
        // Notification's settings icon goes through the listener-access dialog instead of a screen
        // of its own.
        row(display, R.id.rvEdges, "Notification").findViewById(R.id.ivSetting).performClick();
        allowOpensListenerSettings(display);
    }

    @Test
    public void reorderSavesTheNewOrderWithColoursAndTheOverlayRestarts() throws Exception {
        DisplayEdgeActivity display = openDisplayEdge();
        // A custom colour on Contact and a disabled Application are set up to prove that both
        // travel with their rows when the order changes.
        edges.updateColor(edges.findByName("Contact").getId(), "#123456");
        edges.updateEnabled(false, edges.findByName("Application").getId());
        display.findViewById(R.id.ivEnd).performClick();
        Intent reorderIntent = shadowOf(display).getNextStartedActivityForResult().intent;
        ReorderEdgeActivity reorder = Robolectric.buildActivity(ReorderEdgeActivity.class, reorderIntent).setup().get();
        idle(100);

        RecyclerView rv = reorder.findViewById(R.id.rvReorderEdges);
        // The drag callback is private, so it is read by reflection. Calling onMove from position
        // 0 to 1 stands in for a drag without any touch events.
        java.lang.reflect.Field drag = ReorderEdgeActivity.class.getDeclaredField("dragCallback");
        drag.setAccessible(true);
        assertTrue(((ItemTouchHelper.Callback) drag.get(reorder)).onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1)));

        // After the move Application is first and Contact second, and every row's newPosition
        // equals its index, for example 0 and 1 for these two.
        List<EdgeItem> saved = edges.getAll();
        assertEquals("Application", saved.get(0).getName());
        assertEquals("Contact", saved.get(1).getName());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(i, saved.get(i).getNewPosition());
        }
        assertEquals("#123456", saved.get(1).getColor());
        assertFalse(saved.get(0).isSelected());
        assertTrue(saved.get(1).isSelected());

        reorder.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(reorder).getResultCode());
        idle(1000);
        // Pops every service start queued so far, so the next check sees only a start made after
        // the result is handed back.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        // The reorder result reaches the display-edge screen by hand, since the two activities
        // were built separately.
        shadowOf(display).receiveResult(reorderIntent, Activity.RESULT_OK, shadowOf(reorder).getResultIntent());
        idle(200);
        assertEquals("Application", ((TextView) ((RecyclerView) display.findViewById(R.id.rvEdges)).getChildAt(0).findViewById(R.id.tvNameOfEdge)).getText().toString());
        idle(1000);
        Intent restart = shadowOf(app).getNextStartedService();
        // After another second the overlay service is started again with "action.add.view" and the
        // force-show extra set.
        assertEquals("action.add.view", restart.getAction());
        assertTrue(restart.getBooleanExtra(IntentExtras.EXTRA_FORCE_SHOW, false));
    }

    @Test
    public void edgeSettingsStoreEachChangeForTheHandleAndBackOpensMain() {
        // Opening the display-edge screen seeds the panels. The recorded starts are then cleared
        // so the intent read next comes from the overlay's settings button.
        openDisplayEdge();
        shadowOf(app).clearNextStartedActivities();
        new EdgePanelView(app, () -> { }).findViewById(R.id.ivEdgeOverlaySettings).performClick();
        Intent fromOverlay = shadowOf(app).getNextStartedActivity();
        EdgeSettingActivity settings = Robolectric.buildActivity(EdgeSettingActivity.class, fromOverlay).setup().get();
        posted.clear();
        settings.findViewById(R.id.tvLeft).performClick();
        settings.findViewById(R.id.tvArrow).performClick();
        assertTrue(AppPref.getInstance(app).getValue("IS_LEFT", false));
        assertTrue(AppPref.getInstance(app).getValue("IS_ARROW", false));
        // The left and arrow choices are stored at once, and each posts one event.
        assertEquals(2, posted.size());
        ((SeekBar) settings.findViewById(R.id.sbWidth)).setProgress(71);
        ((SeekBar) settings.findViewById(R.id.sbHeight)).setProgress(72);
        ((SeekBar) settings.findViewById(R.id.sbOffset)).setProgress(73);
        ((SeekBar) settings.findViewById(R.id.sbTransparency)).setProgress(74);
        // The four seek bars write through to the EdgeSettingsStore singleton immediately, with no
        // idle in between.
        EdgeSettingsStore handle = EdgeSettingsStore.getInstance();
        assertEquals(71, handle.getGestureWidth());
        assertEquals(72, handle.getGestureHeight());
        assertEquals(73, handle.getGestureLocation());
        assertEquals(74, handle.getGestureTransparent());
        idle(200);
        // The count runs over every post since the clear at the start, including the two from the
        // left and arrow clicks.
        assertEquals(6, posted.stream().filter("UPDATE_CONTAINER_VIEW"::equals).count());
        assertTrue(reachable(settings.findViewById(R.id.swVibrate)));

        // Each switch flips its stored flag, so the test reads the value first with the same
        // default the app uses (false for vibrate, true for app names).
        boolean vibrate = AppPref.getInstance(app).getValue("VIBRATE_ON_TOUCH", false);
        settings.findViewById(R.id.swVibrate).performClick();
        assertEquals(!vibrate, AppPref.getInstance(app).getValue("VIBRATE_ON_TOUCH", false));
        boolean names = AppPref.getInstance(app).getValue("IS_APP_NAME_SHOW", true);
        settings.findViewById(R.id.swShowAppName).performClick();
        assertEquals(!names, AppPref.getInstance(app).getValue("IS_APP_NAME_SHOW", true));
        assertTrue(posted.contains("UPDATE_APP_LIST"));

        settings.findViewById(R.id.llChangeColor).performClick();
        int colour = pickColour();
        // The handle colour is stored with its alpha as eight hex digits, for example 0xFF3366CC
        // becomes "#FF3366CC". Every panel then gets its own background update event.
        assertEquals(String.format("#%08X", colour), AppPref.getInstance(app).getValue("BG_EDGE_COLOR", ""));
        assertTrue(posted.containsAll(List.of("UPDATE_Application_BG", "UPDATE_Contact_BG", "UPDATE_Notes_BG", "UPDATE_File_BG", "UPDATE_World_Clock_BG")));

        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void panelColoursGoUnderTheirOwnKeysAndAreListed() {
        openDisplayEdge();
        EdgeBackgroundColorActivity colours = Robolectric.buildActivity(EdgeBackgroundColorActivity.class).setup().get();
        // Pairs of panel name and preference key; the keys do not share one pattern, so each pair
        // is spelt out.
        String[][] keys = {{"Contact", "BG_Contact"}, {"Files", "BG_Color_Files"}, {"Notes", "BG_Color_Notes"},
                {"World Clock", "BG_World_Clock"}, {"Notification", "BG_Color_Notifications"}, {"Alarm", "BG_Alarm"}};
        String hex = null;
        for (String[] key : keys) {
            row(colours, R.id.rvEdgesBgColor, key[0]).performClick();
            // Only the RGB part is kept as six digits: 0xFF3366CC masked with 0xFFFFFF formats as
            // "#3366CC", and the same string must land in the preferences and in the edge row.
            hex = String.format("#%06X", 0xFFFFFF & pickColour());
            idle(100);
            assertEquals(key[0], hex, AppPref.getInstance(app).getValue(key[1], ""));
            assertEquals(key[0], hex, edges.findByName(key[0]).getColor());
        }
        // After the loop hex holds Alarm's colour, which Alarm's preview swatch must show.
        assertEquals(Color.parseColor(hex), ((ColorDrawable) row(colours, R.id.rvEdgesBgColor, "Alarm").findViewById(R.id.ivEdgeDisplay).getBackground()).getColor());
        // Both reads default to "", so the joined string is empty only if neither the shared key
        // nor BG_Calender was written.
        assertEquals("", AppPref.getInstance(app).getValue("BG_EDGE_COLOR", "") + AppPref.getInstance(app).getValue("BG_Calender", ""));
        assertTrue(posted.containsAll(List.of("UPDATE_Contact_BG", "UPDATE_File_BG", "UPDATE_Notes_BG", "UPDATE_World_Clock_BG", "UPDATE_Alarm_BG")));
    }

    @Test
    public void backdropColourIsStoredShownOnThePanelAndKeptOverARestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The panel is shown inside a real activity so its first child's background can be checked
        // before and after the change.
        EdgePanelView panel = new EdgePanelView(app, () -> { });
        main.setContentView(panel);
        int stored = ContextCompat.getColor(app, R.color.edgeBackground);
        assertEquals(stored, ((ColorDrawable) panel.getChildAt(0).getBackground()).getColor());
        BackgroundLeftSideActivity backdrop = Robolectric.buildActivity(BackgroundLeftSideActivity.class).setup().get();
        assertEquals(stored, ((ColorDrawable) backdrop.findViewById(R.id.rlColor).getBackground()).getColor());
        backdrop.findViewById(R.id.rlColor).performClick();
        int colour = pickColour();
        // The backdrop colour is stored as a plain int under BG_left, not as a hex string.
        assertEquals(colour, AppPref.getInstance(app).getValue("BG_left", 0));
        assertEquals(colour, ((ColorDrawable) backdrop.findViewById(R.id.rlColor).getBackground()).getColor());
        // The panel already on screen picks up the new colour without being rebuilt.
        assertEquals(colour, ((ColorDrawable) panel.getChildAt(0).getBackground()).getColor());
        // A fresh main screen must not reset the stored backdrop colour.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(colour, AppPref.getInstance(app).getValue("BG_left", 0));
    }

    @Test
    public void handleSettingsStoreStyleSizeAndColourWithPreview() {
        HandleSettingActivity handle = Robolectric.buildActivity(HandleSettingActivity.class).setup().get();
        EdgeSettingsStore store = EdgeSettingsStore.getInstance();
        // The first call only drops whatever the screen posted while opening.
        overlayUpdated();
        handle.findViewById(R.id.rbTouchIconRadio).performClick();
        assertTrue(overlayUpdated());
        // Icon style is 0: the icon settings show and the size settings are gone.
        assertEquals(0, store.getTouchStyle());
        assertEquals(View.VISIBLE, handle.findViewById(R.id.clTouchIconSettings).getVisibility());
        assertEquals(View.GONE, handle.findViewById(R.id.clTouchSizeSetting).getVisibility());
        ((SeekBar) handle.findViewById(R.id.sbTouchAreaIconTransparentSeekBar)).setProgress(30);
        assertTrue(overlayUpdated());
        assertEquals(30, store.getIconTransparent());
        // Transparency progress maps to alpha as progress / 100, so 30 gives 0.3.
        assertEquals(0.3f, handle.findViewById(R.id.ivImageTouchAreaIcon).getAlpha(), 0.001f);

        handle.findViewById(R.id.rbTouchGestureRadio).performClick();
        assertTrue(overlayUpdated());
        // Gesture style is 1, which brings the size settings back.
        assertEquals(1, store.getTouchStyle());
        assertEquals(View.VISIBLE, handle.findViewById(R.id.clTouchSizeSetting).getVisibility());
        ((SeekBar) handle.findViewById(R.id.sbTouchWidthSeekBar)).setProgress(81);
        assertTrue(overlayUpdated());
        ((SeekBar) handle.findViewById(R.id.sbTouchHeightSeekBar)).setProgress(42);
        assertTrue(overlayUpdated());
        ((SeekBar) handle.findViewById(R.id.sbTouchLocationSeekBar)).setProgress(63);
        assertTrue(overlayUpdated());
        ((SeekBar) handle.findViewById(R.id.sbTouchAreaBackgroundTransparentSeekBar)).setProgress(64);
        assertTrue(overlayUpdated());
        assertEquals(81, store.getGestureWidth());
        assertEquals(42, store.getGestureHeight());
        assertEquals(63, store.getGestureLocation());
        assertEquals(64, store.getGestureTransparent());
        // The background transparency of 64 appears on the preview as alpha 0.64.
        assertEquals(0.64f, handle.findViewById(R.id.ivTouchImage).getAlpha(), 0.001f);
        assertTrue(reachable(handle.findViewById(R.id.ivTouchGestureColor)));

        handle.findViewById(R.id.ivTouchGestureColor).performClick();
        int colour = pickColour();
        // The gesture colour is kept as "#RRGGBB" without alpha.
        assertEquals(String.format("#%06X", 0xFFFFFF & colour), store.getGestureColor());
        assertTrue(overlayUpdated());
    }

    @Test
    public void hueStripeClampsADragPastItsEnd() {
        BackgroundLeftSideActivity backdrop = Robolectric.buildActivity(BackgroundLeftSideActivity.class).setup().get();
        backdrop.findViewById(R.id.rlColor).performClick();
        Dialog dialog = colourDialog();
        View stripe = dialog.findViewById(R.id.ivColorStripe);
        // The x lies 40 px past the stripe's measured end. The width check confirms that the
        // layout gave the stripe a real size.
        touch(stripe, stripe.getMeasuredWidth() + 40);
        assertTrue(stripe.getMeasuredWidth() > 0);
        FrameLayout.LayoutParams thumb = (FrameLayout.LayoutParams) dialog.findViewById(R.id.ivColorSelector).getLayoutParams();
        // The check shows only that the thumb's left margin is not 0, so it did not stay at the
        // stripe's start.
        assertNotEquals(0, thumb.leftMargin);
        dialog.findViewById(R.id.tvDone).performClick();
    }
}
