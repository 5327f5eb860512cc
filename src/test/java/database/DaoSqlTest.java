/*
 * Runs the queries of each DAO against the app's Room database under Robolectric. Each test
 * inserts a few rows, then checks ordering, the filters that split rows by a flag, field updates
 * by id, and deletes. All tables are emptied before every test.
 */
package database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.BrowserLink;
import browser.BrowserDao;
import com.lorsaria.calnodex.room.ApplicationDB;
import edge.EdgeDao;
import file.FileDao;
import model.EdgeItem;
import model.FileItem;
import model.NotificationEntity;
import notes.Note;
import notes.NotesDao;
import notifications.NotificationLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The SQL of the DAOs written for the panel's pages, run through the app's one database.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoSqlTest {

    /**
     * Obtained through the same AppDatabase holder that the app code uses.
     */
    private final ApplicationDB db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDatabase();

    @Before
    public void emptyTables() {
        // The holder outlives each test's application: start from empty tables.
        db.clearAllTables();
    }

    @Test
    public void edgesKeepOrderSelectionAndColour() {
        EdgeDao dao = db.edgeDao();
        dao.insert(edge("Notes", 2, true));
        dao.insert(edge("Files", 0, false));
        dao.insert(edge("Alarm", 1, true));
        // getAll sorts by position, whatever the insert order.
        assertEquals("[Files, Alarm, Notes]", names(dao.getAll()));
        // getEdges keeps only selected rows, still sorted by position.
        assertEquals("[Alarm, Notes]", names(dao.getEdges()));
        // The left-side query returns selected rows in reverse position order.
        assertEquals("[Notes, Alarm]", names(dao.getEdgesForLeftSide()));
        assertEquals(3, dao.count());
        assertEquals(2, dao.getEnabledCount());
        // A name with no row gives null, not an exception.
        assertNull(dao.findByName("Calendar"));

        EdgeItem files = dao.findByName("Files");
        // The type is stored as the helper gives it.
        assertEquals(7, files.getEdgeType());
        // Re-enabling Files puts it first among the edges, since its position is 0.
        dao.updateEnabled(true, files.getId());
        dao.updateColor(files.getId(), "#112233");
        assertEquals("[Files, Alarm, Notes]", names(dao.getEdges()));
        assertEquals("#112233", dao.findByName("Files").getColor());
        // The colour update changes only the row with the given id.
        assertEquals("#E5EAF1", dao.findByName("Notes").getColor());

        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void pageRowsSplitByShowAndWrite() {
        BrowserDao links = db.browserDao();
        links.insert(link("https://www.a.com", true));
        links.insert(link("https://www.b.com", false));
        assertEquals(2, links.count());
        // getUrlLinks returns the link that is not on the edge, and getEdgeLinks returns the one
        // that is.
        BrowserLink b = links.getUrlLinks().get(0);
        assertEquals("https://www.b.com", b.getUrl());
        assertEquals("https://www.a.com", links.getEdgeLinks().get(0).getUrl());
        // With both links on the edge, getEdgeLinks returns two rows.
        links.updateOnEdge(true, b.getId());
        assertEquals(2, links.getEdgeLinks().size());
        links.delete(b);
        assertEquals(1, links.getAll().size());

        FileDao files = db.fileDao();
        files.insert(file("a.pdf", true));
        files.insert(file("b.jpg", false));
        // getRecent returns the file whose show flag is off, while getAll returns only shown files
        // until updateShow turns b.jpg on.
        FileItem recent = files.getRecent().get(0);
        assertEquals("/sdcard/b.jpg", recent.getPath());
        assertEquals("a.pdf", files.getAll().get(0).getName());
        files.updateShow(true, recent.getId());
        assertEquals(2, files.getAll().size());
        files.delete(recent);
        assertEquals(1, files.getAll().size());

        NotesDao notes = db.notesDao();
        notes.insert(note("Milk", true));
        notes.insert(note("Bread", false));
        // getEdgeNotes returns only notes on the edge.
        Note milk = notes.getEdgeNotes().get(0);
        assertEquals("Milk", milk.getTitle());
        assertEquals("#FFCC00", milk.getColor());
        // The update sets title and description by id and leaves the colour as it was.
        notes.update("Eggs", "dozen", milk.getId());
        notes.setOnEdge(false, milk.getId());
        assertEquals(0, notes.getEdgeNotes().size());
        // getAllNotes includes notes that are off the edge.
        Note eggs = notes.getAllNotes().get(0);
        assertEquals("Eggs dozen #FFCC00", eggs.getTitle() + " " + eggs.getDescription() + " " + eggs.getColor());
        notes.delete(eggs);
        assertEquals("Bread", notes.getAllNotes().get(0).getTitle());
        assertEquals(1, notes.getAllNotes().size());
    }

    @Test
    public void notificationsAndRememberedPackagesAreStoredAndCleared() {
        NotificationEntity entity = new NotificationEntity();
        entity.setAppName("Mail");
        entity.setText("Hi");
        entity.setPackageName("com.mail");
        entity.setKey("0|com.mail|1");
        entity.setUnread(true);
        db.notificationDao().insert(entity);
        // Inserting the same object twice stores two rows, as the count of one after a single
        // delete shows.
        db.notificationDao().insert(entity);
        NotificationEntity stored = db.notificationDao().getAll().get(0);
        assertEquals("Mail Hi com.mail 0|com.mail|1 true", stored.getAppName() + " " + stored.getText() + " "
                + stored.getPackageName() + " " + stored.getKey() + " " + stored.isUnread());
        db.notificationDao().delete(stored);
        assertEquals(1, db.notificationDao().getAll().size());
        db.notificationDao().deleteAll();
        assertTrue(db.notificationDao().getAll().isEmpty());

        NotificationLog log = new NotificationLog();
        log.setPackageName("com.mail");
        // Records a package name in the package table, which deleteAll then empties.
        db.packageDao().insert(log);
        assertEquals("com.mail", db.packageDao().getAll().get(0).getPackageName());
        db.packageDao().deleteAll();
        assertTrue(db.packageDao().getAll().isEmpty());
    }

    /**
     * Every row gets type 7 and the same colour; only name, position and selection vary.
     */
    private static EdgeItem edge(String name, int position, boolean selected) {
        EdgeItem item = new EdgeItem();
        item.setName(name);
        item.setPosition(position);
        item.setEdgeType(7);
        item.setSelected(selected);
        item.setColor("#E5EAF1");
        return item;
    }

    /**
     * Joins the names in list form, such as [Files, Alarm, Notes], so a whole ordering is compared
     * in one assertion.
     */
    private static String names(List<EdgeItem> items) {
        List<String> names = new ArrayList<>();
        for (EdgeItem item : items) {
            names.add(item.getName());
        }
        return names.toString();
    }

    private static BrowserLink link(String url, boolean onEdge) {
        BrowserLink link = new BrowserLink();
        link.setUrl(url);
        link.setTitle(url);
        // The on-edge flag is stored through setEnabled.
        link.setEnabled(onEdge);
        return link;
    }

    private static FileItem file(String name, boolean show) {
        FileItem item = new FileItem();
        item.setName(name);
        // The path is the name under /sdcard/, which is what getRecent's check expects.
        item.setPath("/sdcard/" + name);
        item.setShow(show);
        return item;
    }

    private static Note note(String title, boolean onEdge) {
        Note note = new Note();
        note.setTitle(title);
        note.setDescription("");
        // A fixed colour, which the update test expects to survive.
        note.setColor("#FFCC00");
        note.setOnEdge(onEdge);
        return note;
    }
}
