/*
 * Drives the file-edge screen under Robolectric, adding each document by answering the screen's
 * ACTION_OPEN_DOCUMENT request with a content Uri whose cursor reports a display name. Each test
 * starts from an emptied database and a freshly built activity, so every row it sees comes from
 * picks made inside that test. The first test follows one document from the recent list to the
 * edge list and opens it from both the screen and the "Files" page, then takes it off the edge.
 * The second checks that a name without an extension is refused and that deleting waits for the
 * dialog's confirm.
 */
package com.lorsaria.calnodex.activities.fileedge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import database.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileEdgeTest {

    private FileEdgeActivity screen;

    @Before
    public void setUp() {
        Ui.clearDatabase();
        // setup() takes the activity through create, start and resume, so its views and lists can
        // be looked up straight away.
        screen = Robolectric.buildActivity(FileEdgeActivity.class).setup().get();
    }

    /** Taps "add", and the document picker answers with a document of that display name. */
    private void pick(String name) {
        screen.findViewById(R.id.rlAddNewDocument).performClick();
        // The add click has to start the picker for a result; this call consumes that started
        // intent, and the same intent is handed back to receiveResult below.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri document = Uri.parse("content://docs/document/" + name);
        // The resolver's shadow answers a query on exactly this Uri with this cursor; only
        // DISPLAY_NAME maps to column 0 and every other column reports -1, so the display name is
        // the only value the screen can read.
        shadowOf(screen.getContentResolver()).setCursor(document, new BaseCursor() {
            @Override
            public int getColumnIndex(String column) {
                return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1;
            }

            @Override
            public boolean moveToFirst() {
                // Always reports a first row, so the single display name is found on the first
                // move.
                return true;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? name : null;
            }

            @Override
            public void close() {
            }
        });
        // A RESULT_OK reply whose data is the document Uri stands for a finished pick; the screen
        // then reads the name through the cursor set above.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
    }

    /**
     * Documents are opened through an ACTION_CHOOSER wrapping an ACTION_VIEW intent in
     * EXTRA_INTENT; this unwraps it and returns the Uri being viewed.
     */
    private static Uri viewed(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getData();
    }

    @Test
    public void aPickedDocumentGoesOnTheEdgeAndOpensFromScreenAndPage() {
        pick("report.pdf");
        RecyclerView recent = screen.findViewById(R.id.rvFile);
        RecyclerView edge = screen.findViewById(R.id.rvFileEdge);
        assertEquals("report.pdf|", Ui.texts(Ui.row(recent, 0)));

        // Tapping a recent row moves the document, so the recent list empties and the edge list
        // gains it.
        Ui.row(recent, 0).performClick();
        assertEquals(0, Ui.rows(recent));
        Ui.row(edge, 0).performClick();
        assertEquals("content://docs/document/report.pdf", viewed(shadowOf(screen).getNextStartedActivity()).toString());

        View page = Ui.page("Files", 6);
        View cell = Ui.row((RecyclerView) page.findViewById(R.id.rvEdgeFile), 0);
        ImageView icon = cell.findViewById(R.id.ivDocumentIcon);
        // The page cell shows the PDF icon for a ".pdf" name, checked by the drawable resource it
        // was created from.
        assertEquals(R.drawable.ic_pdf, shadowOf(icon.getDrawable()).getCreatedFromResId());
        cell.performClick();
        // Opening from the page starts the activity through the application context, not through
        // the screen.
        assertEquals("content://docs/document/report.pdf", viewed(shadowOf(Ui.context()).getNextStartedActivity()).toString());

        // Taking a document off the edge returns it to the recent list instead of deleting it.
        Ui.row(edge, 0).findViewById(R.id.ivRemoveDocument).performClick();
        assertEquals(0, Ui.rows(edge));
        assertEquals(1, Ui.rows(recent));
    }

    @Test
    public void aNameWithoutExtensionIsRefusedAndDeleteWaitsForTheConfirm() {
        // "README" has no extension, so only the toast follows and nothing is added; the recent
        // list therefore holds just notes.txt.
        pick("README");
        assertEquals("File format not found", ShadowToast.getTextOfLatestToast());
        pick("notes.txt");
        RecyclerView recent = screen.findViewById(R.id.rvFile);
        assertEquals(1, Ui.rows(recent));

        Ui.row(recent, 0).findViewById(R.id.ivRemoveDocument).performClick();
        // "No" leaves the row in place; only "Yes" removes the document, which is checked against
        // the database rather than the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertEquals(1, Ui.rows(recent));
        Ui.row(recent, 0).findViewById(R.id.ivRemoveDocument).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(AppDatabase.getInstance(Ui.context()).getDatabase().fileDao().getRecent().isEmpty());
    }
}
