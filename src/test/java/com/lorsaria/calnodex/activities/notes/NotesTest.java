/*
 * Exercises notes across three screens: NotesEdgeActivity lists all notes and edge notes,
 * NotesWriteActivity creates or edits one, and NotesEdgePreviewActivity shows one opened from the
 * "Notes" page. The write screen is built by hand from the intent the list screen started for a
 * result, and the result is passed back by hand so the list screen reloads. The tests cover adding
 * and moving notes to the edge, editing and deleting an edge note, the order in which saving
 * checks its fields, and the discard dialog on back. Every test starts from a cleared database.
 */
package com.lorsaria.calnodex.activities.notes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import database.AppDatabase;
import notes.Note;
import notifications.NotificationLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void setUp() {
        Ui.clearDatabase();
    }

    /**
     * Reads straight from the DAO, so assertions see what was stored rather than what an adapter
     * shows.
     */
    private static List<Note> allNotes() {
        return AppDatabase.getInstance(Ui.context()).getDatabase().notesDao().getAllNotes();
    }

    /** Opens the write screen from the notes screen, types, taps the given save and hands the result back. */
    private static NotesWriteActivity write(NotesEdgeActivity notes, Intent open, String title, String body, int save) {
        // Built with the exact intent the notes screen started, so an edit opened from a row
        // reaches the write screen with that note.
        NotesWriteActivity write = Robolectric.buildActivity(NotesWriteActivity.class, open).setup().get();
        ((EditText) write.findViewById(R.id.edtNotesTitle)).setText(title);
        ((EditText) write.findViewById(R.id.edtNotesDescription)).setText(body);
        write.findViewById(save).performClick();
        // The result goes back only when the save click finished the write screen; a refused save
        // leaves the notes screen as it was.
        if (write.isFinishing()) {
            shadowOf(notes).receiveResult(open, Activity.RESULT_OK, new Intent());
        }
        return write;
    }

    @Test
    public void aWrittenNoteIsListedPutOnTheEdgeAndPreviewedFromThePage() {
        // A remembered package row is stored before the notes screens run and checked at the end
        // to be unchanged.
        NotificationLog remembered = new NotificationLog();
        remembered.setPackageName("com.example.clock");
        AppDatabase.getInstance(Ui.context()).getDatabase().packageDao().insert(remembered);
        NotesEdgeActivity notes = Robolectric.buildActivity(NotesEdgeActivity.class).setup().get();
        notes.findViewById(R.id.rlAddNewNote).performClick();
        // Each add needs its own click, since reading the started intent consumes it.
        write(notes, shadowOf(notes).getNextStartedActivityForResult().intent, "Shopping", "Milk", R.id.tvSave);
        notes.findViewById(R.id.rlAddNewNote).performClick();
        write(notes, shadowOf(notes).getNextStartedActivityForResult().intent, "Later", "Call", R.id.tvSave);

        RecyclerView all = notes.findViewById(R.id.rvNotes);
        assertEquals(2, Ui.rows(all));
        // The order of the two rows isn't asserted, so only containment is checked.
        assertTrue(Ui.texts(all).contains("Shopping|Milk|"));
        // Saving with tvSave also gives the stored note a colour.
        assertNotNull(allNotes().get(0).getColor());

        // Tapping a row of the full list puts that note on the edge.
        Ui.row(all, 0).performClick();
        RecyclerView edge = notes.findViewById(R.id.rvNotesEdge);
        assertEquals(1, Ui.rows(edge));

        View page = Ui.page("Notes", 7);
        RecyclerView pageList = page.findViewById(R.id.rvEdgeNotes);
        assertEquals(1, Ui.rows(pageList));
        // On the page the remove control is hidden, so a page row can only be opened.
        assertEquals(View.GONE, Ui.row(pageList, 0).findViewById(R.id.ivRemoveNotes).getVisibility());
        Ui.row(pageList, 0).performClick();
        // The preview is started through the application context, and its intent is then used to
        // build the preview screen.
        Intent preview = shadowOf(Ui.context()).getNextStartedActivity();
        assertEquals(NotesEdgePreviewActivity.class.getName(), preview.getComponent().getClassName());
        NotesEdgePreviewActivity shown = Robolectric.buildActivity(NotesEdgePreviewActivity.class, preview).setup().get();
        assertEquals("Shopping|Milk|", Ui.texts(shown.findViewById(R.id.rlNotesEdgeView)));
        // The notes screens leave the remembered edge apps alone.
        List<NotificationLog> packages = AppDatabase.getInstance(Ui.context()).getDatabase().packageDao().getAll();
        assertEquals(1, packages.size());
        assertEquals("com.example.clock", packages.get(0).getPackageName());
    }

    @Test
    public void anEdgeNoteOpensForEditingAndIsTakenOffTheEdgeAndDeleted() {
        // Stored already on the edge, so it appears in the edge list without any UI step.
        Note note = new Note();
        note.setTitle("Plan");
        note.setDescription("Draft");
        note.setOnEdge(true);
        AppDatabase.getInstance(Ui.context()).getDatabase().notesDao().insert(note);
        NotesEdgeActivity notes = Robolectric.buildActivity(NotesEdgeActivity.class).setup().get();
        RecyclerView edge = notes.findViewById(R.id.rvNotesEdge);

        // Unlike a tap in the full list, a tap on an edge row opens the note for editing.
        Ui.row(edge, 0).performClick();
        Intent open = shadowOf(notes).getNextStartedActivityForResult().intent;
        NotesWriteActivity write = write(notes, open, "Plan B", "Final", R.id.tvSave);
        assertTrue(write.isFinishing());
        // After the result is passed back, the edge row shows the edited texts.
        assertEquals("Plan B|Final|", Ui.texts(Ui.row(edge, 0)));

        // Removing from the edge keeps the note; the remove in the full list then deletes it from
        // the database with no confirm dialog.
        Ui.row(edge, 0).findViewById(R.id.ivRemoveNotes).performClick();
        assertEquals(0, Ui.rows(edge));
        Ui.row((RecyclerView) notes.findViewById(R.id.rvNotes), 0).findViewById(R.id.ivRemoveNotes).performClick();
        assertTrue(allNotes().isEmpty());
    }

    @Test
    public void savingAsksForTitleThenBodyAndTheToolbarSaveGivesAColour() {
        // Built without an intent, so this is a new note.
        NotesWriteActivity write = Robolectric.buildActivity(NotesWriteActivity.class).setup().get();
        EditText title = write.findViewById(R.id.edtNotesTitle);
        EditText body = write.findViewById(R.id.edtNotesDescription);
        // The toolbar save and tvSave both validate the title first, then the body, and store
        // nothing while either is empty.
        write.findViewById(R.id.ivEnd).performClick();
        assertEquals(write.getString(R.string.please_add_title), String.valueOf(title.getError()));
        title.setText("Title");
        write.findViewById(R.id.tvSave).performClick();
        assertEquals(write.getString(R.string.please_add_note), String.valueOf(body.getError()));
        assertTrue(allNotes().isEmpty());

        body.setText("Body");
        write.findViewById(R.id.ivEnd).performClick();
        // The toolbar save also stores a colour.
        assertNotNull(allNotes().get(0).getColor());
    }

    @Test
    public void backAsksOnceBeforeDroppingAnEditedOrUnsavedNote() {
        Note note = new Note();
        note.setTitle("Plan");
        note.setDescription("Draft");
        note.setOnEdge(true);
        AppDatabase.getInstance(Ui.context()).getDatabase().notesDao().insert(note);
        NotesEdgeActivity notes = Robolectric.buildActivity(NotesEdgeActivity.class).setup().get();
        Ui.row((RecyclerView) notes.findViewById(R.id.rvNotesEdge), 0).performClick();
        // Opens the seeded note for editing and changes only its body.
        NotesWriteActivity edit = Robolectric.buildActivity(NotesWriteActivity.class, shadowOf(notes).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) edit.findViewById(R.id.edtNotesDescription)).setText("Final");
        // With unsaved changes, back shows a dialog instead of finishing; only tvDiscard finishes
        // the screen.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard).performClick();
        assertTrue(edit.isFinishing());

        // A new note with text also asks before it is dropped.
        NotesWriteActivity write = Robolectric.buildActivity(NotesWriteActivity.class).setup().get();
        ((EditText) write.findViewById(R.id.edtNotesTitle)).setText("Title");
        ((EditText) write.findViewById(R.id.edtNotesDescription)).setText("Body");
        write.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard).performClick();
        assertTrue(write.isFinishing());
        // Once both discards are done, no dialog is left showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
