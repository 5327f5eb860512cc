/*
 * Checks the contacts edge screen and panel contact page against a fake contacts provider and the
 * app's own contact table. The provider keeps name and phone rows in one table and narrows phone
 * queries to phone rows. The screen copies contacts that have a number into the DAO, searches
 * them, and puts them on or off the edge within a limit of ten. The tests also cover renaming a
 * stored contact, asking for READ_CONTACTS, and how the page calls a contact or hands the call to
 * the screen, including every CALL_PHONE permission path.
 */
package com.lorsaria.calnodex.activities.contactedge;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.Ui;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.TableProvider;
import com.lorsaria.calnodex.activities.eventbus.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import com.common.module.storage.AppPref;

import app.contactdb.ContactDao;
import app.contactdb.ContactData;
import database.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsEdgeTest {

    /** The contacts provider's data rows; phone numbers are the rows of Phone's MIME type. */
    public static class People extends TableProvider {
        @Override
        protected String columns() {
            // A single table holds the rows of every MIME type, with the columns that the contacts
            // queries select or filter on.
            return "mimetype TEXT, contact_id INTEGER, raw_contact_id INTEGER, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT,"
                    + " photo_uri TEXT, photo_thumb_uri TEXT, starred INTEGER, custom_ringtone TEXT, contact_last_updated_timestamp INTEGER,"
                    + " account_name TEXT, account_type TEXT, display_name TEXT, is_primary INTEGER";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().endsWith("/phones")) {
                selection = "mimetype = 'vnd.android.cursor.item/phone_v2' AND " + selection;
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }

        /**
         * Each person gets two rows. One is a name row with the given and family names in data2
         * and data3 and the display name. The other is a phone row with the number in data1, data2
         * set to 2, and marked primary.
         */
        void person(int id, String given, String family, String number, long updated) {
            row("mimetype", "vnd.android.cursor.item/name", "contact_id", id, "raw_contact_id", id, "data2", given, "data3", family,
                    "display_name", given + " " + family, "contact_last_updated_timestamp", updated);
            row("mimetype", "vnd.android.cursor.item/phone_v2", "contact_id", id, "raw_contact_id", id, "data1", number, "data2", 2, "is_primary", 1);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private People people;
    private ContactDao dao;
    /**
     * Collects the types of events posted during a test; `tearDown` stops it.
     */
    private Ui.Posts posts;

    @Before
    public void setUp() {
        people = Robolectric.setupContentProvider(People.class, "com.android.contacts");
        AppDatabase.getInstance(app).getDatabase().clearAllTables();
        // The stored contact timestamp is reset to 0 before each test, and the contacts added here
        // carry a timestamp of 1.
        AppPref.getInstance(app).setValue("CONTACT_TIMESTAMP", 0L);
        dao = AppDatabase.getInstance(app).getDatabase().contactDao();
        posts = new Ui.Posts();
        people.person(1, "Anna", "Lee", "555-0101", 1);
        people.person(2, "Bob", "Stone", "555-0102", 1);
        people.person(3, "Carl", "Young", "555-0103", 1);
        // Nonumber has a name row but no phone row, so the screen never lists it. That is why
        // three contacts are expected, not four.
        people.row("mimetype", "vnd.android.cursor.item/name", "raw_contact_id", 4, "data2", "Nonumber", "display_name", "Nonumber", "contact_last_updated_timestamp", 1);
    }

    @After
    public void tearDown() {
        posts.stop();
    }

    /**
     * Contacts load in the background, so the helper waits until the list holds the three contacts
     * that have numbers.
     */
    private ContactsEdgeActivity openScreen() throws InterruptedException {
        ContactsEdgeActivity screen = Robolectric.buildActivity(ContactsEdgeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvPeopleFragment);
        Ui.await(() -> list.getAdapter().getItemCount() == 3);
        return screen;
    }

    /** The row of list that shows name, after laying out its screen. */
    private static View row(RecyclerView list, String name) {
        // Lays the screen out first so that the rows exist as children. Only the rows attached at
        // that moment are searched.
        Ui.shown(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Builds one "name number;" entry per contact, with " on edge" added before the semicolon when
     * the contact is visible.
     */
    private static String names(List<ContactData> contacts) {
        StringBuilder out = new StringBuilder();
        for (ContactData contact : contacts) {
            out.append(contact.getContactName()).append(' ').append(contact.getPhoneNumber()).append(contact.isVisible() ? " on edge;" : ";");
        }
        return out.toString();
    }

    @Test
    public void screenStoresListsSearchesAndPutsContactsOnAndOffTheEdge() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        ContactsEdgeActivity screen = openScreen();
        RecyclerView contacts = screen.findViewById(R.id.rvPeopleFragment);
        RecyclerView edge = screen.findViewById(R.id.rvPeopleEdge);
        List<ContactData> stored = dao.getAll();
        assertEquals(3, stored.size());
        // The stored order is not fixed, so each contact is checked with contains.
        assertTrue(names(stored), names(stored).contains("Anna Lee 555-0101;") && names(stored).contains("Bob Stone 555-0102;") && names(stored).contains("Carl Young 555-0103;"));
        String shown = Ui.shown(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Anna Lee") && shown.contains("Bob Stone") && shown.contains("Carl Young"));

        ((EditText) screen.findViewById(R.id.edtContactSearch)).setText("bo");
        Ui.await(() -> contacts.getAdapter().getItemCount() == 1);
        assertTrue(Ui.texts(row(contacts, "Bob Stone")).contains("Bob Stone"));
        ((EditText) screen.findViewById(R.id.edtContactSearch)).setText("");
        Ui.await(() -> contacts.getAdapter().getItemCount() == 3);

        // Putting Anna on the edge marks her visible, posts UPDATE_PEOPLE_LIST as the latest
        // event, and gives the edge list one row.
        row(contacts, "Anna Lee").performClick();
        assertEquals("Anna Lee 555-0101 on edge;", names(dao.getVisibleContacts()));
        assertEquals(Events.EventType.UPDATE_PEOPLE_LIST, posts.types.get(posts.types.size() - 1));
        assertEquals(1, edge.getAdapter().getItemCount());
        // Tapping a contact already on the edge is refused with a toast.
        row(contacts, "Anna Lee").performClick();
        assertEquals(app.getString(R.string.contact_already_exist), ShadowToast.getTextOfLatestToast());

        // Nine visible fillers plus Anna make ten contacts on the edge.
        for (int i = 0; i < 9; i++) {
            ContactData filler = new ContactData();
            filler.setContactName("Filler " + i);
            filler.setPhoneNumber("555-020" + i);
            filler.setVisible(true);
            filler.setColorTag("#123456");
            dao.insert(filler);
        }
        // An eleventh contact is refused, and the visible count stays at 10.
        row(contacts, "Bob Stone").performClick();
        assertEquals(app.getString(R.string.contact_limit_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(10, dao.countVisible());

        // The remove control on Anna's edge row takes her off the edge.
        row(edge, "Anna Lee").findViewById(R.id.ivRemoveContact).performClick();
        assertFalse(names(dao.getVisibleContacts()).contains("Anna"));
    }

    @Test
    public void screenRenamesAStoredContactWhoseNameChanged() throws Exception {
        // The stored row is found by its number alone, so it takes the new name.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        openScreen();
        // `data1 IS NULL` picks contact 2's name row rather than the phone row. Its timestamp is
        // set a minute ahead so that the next load sees the change.
        people.db.execSQL("UPDATE t SET data2 = 'Robert', display_name = 'Robert Stone', contact_last_updated_timestamp = ? WHERE raw_contact_id = 2 AND data1 IS NULL",
                new Object[]{System.currentTimeMillis() + 60000});
        // Reopening the screen reloads the contacts. The rename shows up while the count stays at
        // 3, so the stored row is updated rather than added again.
        openScreen();
        Ui.await(() -> names(dao.getAll()).contains("Robert Stone 555-0102;"));
        assertEquals(3, dao.getAll().size());
    }

    @Test
    public void screenWithoutContactsPermissionAsksForIt() {
        ContactsEdgeActivity screen = Robolectric.buildActivity(ContactsEdgeActivity.class).setup().get();
        // No permission is granted here, and the screen asks for READ_CONTACTS.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void pageListsTheEdgeContactsAndCallsOrHandsTheCallToTheScreen() throws Exception {
        // Anna is marked visible and Bob is not, so only Anna should appear on the page.
        ContactData anna = new ContactData();
        anna.setContactName("Anna Lee");
        anna.setPhoneNumber("555-0101");
        anna.setVisible(true);
        anna.setColorTag("#123456");
        dao.insert(anna);
        ContactData bob = new ContactData();
        bob.setContactName("Bob Stone");
        bob.setPhoneNumber("555-0102");
        bob.setColorTag("#654321");
        dao.insert(bob);
        View page = Ui.page("Contact", 0);
        RecyclerView list = page.findViewById(R.id.rvPeople);
        String shown = Ui.shown(page);
        assertTrue(shown, shown.contains("Anna Lee") && !shown.contains("Bob"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // With CALL_PHONE granted, tapping the row dials the number straight away using
        // ACTION_CALL.
        list.getChildAt(0).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:555-0101", call.getAction() + " " + call.getData());

        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        list.getChildAt(0).performClick();
        // With CALL_PHONE denied, the tap opens the contacts screen instead.
        Intent handOff = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactsEdgeActivity.class.getName(), handOff.getComponent().getClassName());
        ContactsEdgeActivity screen = Robolectric.buildActivity(ContactsEdgeActivity.class, handOff).setup().get();
        // With a rationale to show, Allow in the screen's dialog asks the system for CALL_PHONE.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvAllow).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Code 1004 with a grant makes the screen dial the contact it was handed.
        screen.onRequestPermissionsResult(1004, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:555-0101", dial.getAction() + " " + dial.getData());

        // On the first ask Allow asks the system; once refused for good, Allow goes to the app's
        // settings; back from there with the grant, it dials.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        list.getChildAt(0).performClick();
        screen = Robolectric.buildActivity(ContactsEdgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // No rationale is shown this time, so the first Allow still asks the system.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // After this denial, Allow in the next dialog opens the app's settings page for a result.
        screen.onRequestPermissionsResult(1004, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The settings page returns RESULT_CANCELED, yet the call still goes through because the
        // permission is now granted.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:555-0101", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void pageListsAnEdgeContactStoredWithoutAName() {
        ContactData unnamed = new ContactData();
        // An empty name is stored, not null.
        unnamed.setContactName("");
        unnamed.setPhoneNumber("555-0104");
        unnamed.setVisible(true);
        unnamed.setColorTag("#123456");
        dao.insert(unnamed);
        RecyclerView list = Ui.page("Contact", 0).findViewById(R.id.rvPeople);
        assertEquals(1, Ui.rows(list));
        // The row shows two empty texts, the name and one more, for a contact with no name.
        assertEquals("||", Ui.texts(list.getChildAt(0)));
    }
}
