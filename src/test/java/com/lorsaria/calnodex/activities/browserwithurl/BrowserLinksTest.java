/*
 * Covers the browser link feature: adding links in the add screen, placing them on the edge
 * screen, and opening them from the panel page. The `save` helper fills in the add screen and taps
 * save, either for an intent the edge screen started for a result or on its own. Tests reach the
 * stored links through the browser DAO, and a few insert rows straight into it. Other checks cover
 * input validation, copy, browse and delete from the add screen's list, and the colour kept by
 * each row.
 */
package com.lorsaria.calnodex.activities.browserwithurl;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import org.robolectric.shadows.ShadowDialog;

import app.model.BrowserLink;
import database.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserLinksTest {

    @Before
    public void setUp() {
        Ui.clearDatabase();
    }

    /** Types a title and a URL in the add screen and taps save. */
    private static AddLinkActivity save(Intent open, String title, String url) {
        // The intent decides how the add screen was opened: one caught from the edge screen's
        // request, or a plain `new Intent()` when the test saves on its own.
        AddLinkActivity add = Robolectric.buildActivity(AddLinkActivity.class, open).setup().get();
        ((EditText) add.findViewById(R.id.edtWebLinkTitle)).setText(title);
        ((EditText) add.findViewById(R.id.edtUrl)).setText(url);
        // `ivEnd` is the save control. A valid save finishes the add screen, while invalid input
        // leaves it open with a field error.
        add.findViewById(R.id.ivEnd).performClick();
        return add;
    }

    @Test
    public void aSavedLinkGoesOnTheEdgeAndThePageOpensIt() {
        BrowserEdgeActivity screen = Robolectric.buildActivity(BrowserEdgeActivity.class).setup().get();
        // Each pass taps the add row, takes the intent the edge screen started for a result, saves
        // a link, and hands back RESULT_OK so that the edge screen loads the new link.
        for (String title : new String[]{"Example", "Other"}) {
            screen.findViewById(R.id.rlAddYourLink).performClick();
            Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertTrue(save(open, title, title.toLowerCase() + ".com").isFinishing());
            shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        }
        assertEquals("https://www.example.com", AppDatabase.getInstance(Ui.context()).getDatabase().browserDao().getAll().get(0).getUrl());
        RecyclerView links = screen.findViewById(R.id.rvBrowserWithUrl);
        RecyclerView edge = screen.findViewById(R.id.rvBrowserWithEdge);
        // A list row shows the title's first letter followed by the title.
        assertEquals("E|Example|", Ui.texts(Ui.row(links, 0)));

        // Tapping a listed link moves it to the edge, so only "Other" stays in the list.
        Ui.row(links, 0).performClick();
        assertEquals(1, Ui.rows(links));
        assertTrue(Ui.texts(Ui.row(edge, 0)).contains("Example|"));

        RecyclerView page = Ui.page("Browser with URL", 11).findViewById(R.id.rvEdgeBrowser);
        assertEquals(1, Ui.rows(page));
        Ui.row(page, 0).performClick();
        Intent view = shadowOf(Ui.context()).getNextStartedActivity();
        // The page opens the stored URL with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com", view.getDataString());

        // Tapping the edge row takes the link off the edge.
        Ui.row(edge, 0).performClick();
        assertEquals(0, Ui.rows(edge));
    }

    @Test
    public void titleAndUrlAreCheckedBeforeSaving() {
        // The three invalid cases are, in order, an empty title, an empty URL and a malformed URL.
        // Each one puts its own error text on the field that caused it.
        AddLinkActivity add = save(new Intent(), "", "example.com");
        assertEquals(add.getString(R.string.type_your_title), String.valueOf(((EditText) add.findViewById(R.id.edtWebLinkTitle)).getError()));
        add = save(new Intent(), "Example", "");
        assertEquals(add.getString(R.string.type_your_url), String.valueOf(((EditText) add.findViewById(R.id.edtUrl)).getError()));
        add = save(new Intent(), "Example", "not a url");
        assertEquals(add.getString(R.string.error_valid_url), String.valueOf(((EditText) add.findViewById(R.id.edtUrl)).getError()));
        // Nothing was stored by the three rejected saves.
        assertEquals(0, AppDatabase.getInstance(Ui.context()).getDatabase().browserDao().count());
        save(new Intent(), "Docs", "https://docs.example.com");
        assertEquals("https://docs.example.com", AppDatabase.getInstance(Ui.context()).getDatabase().browserDao().getAll().get(0).getUrl());
    }

    @Test
    public void aListedLinkIsCopiedBrowsedAndRemoved() {
        save(new Intent(), "Example", "example.com");
        save(new Intent(), "Other", "other.com");
        // Opened without an extra, the add screen lists the links already saved.
        AddLinkActivity add = Robolectric.buildActivity(AddLinkActivity.class).setup().get();
        RecyclerView links = add.findViewById(R.id.rvAddLink);

        Ui.row(links, 0).findViewById(R.id.ivCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the full stored URL on the clipboard, not the short form that was typed.
        assertEquals("https://www.example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Ui.row(links, 0).findViewById(R.id.ivBrowseLink).performClick();
        assertEquals("https://www.example.com", shadowOf(add).getNextStartedActivity().getDataString());

        // Both links are removed through the confirmation dialog, with `left` counting what
        // remains. The ALL_LINK_CLEARED flag turns true only once the last link is gone.
        for (int left = 1; left >= 0; left--) {
            Ui.row(links, 0).findViewById(R.id.ivRemoveLink).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
            assertEquals(left, Ui.rows(links));
            assertEquals(left == 0, AppPref.getInstance(add).getValue("ALL_LINK_CLEARED", false));
        }
    }

    @Test
    public void eachLinkOnThePageKeepsItsOwnColour() {
        // Two enabled links that differ only in colour are written straight to the DAO, so the
        // rows can be told apart by background alone.
        for (String color : new String[]{"#112233", "#445566"}) {
            BrowserLink link = new BrowserLink();
            link.setTitle("Site");
            link.setUrl("https://www.example.com");
            link.setEnabled(true);
            link.setColor(color);
            AppDatabase.getInstance(Ui.context()).getDatabase().browserDao().insert(link);
        }
        RecyclerView page = Ui.page("Browser with URL", 11).findViewById(R.id.rvEdgeBrowser);
        assertEquals(2, Ui.rows(page));
        assertEquals("#112233 #445566", background(page, 0) + " " + background(page, 1));
    }

    /** The colour of the row's background, as #RRGGBB. */
    private static String background(RecyclerView list, int index) {
        // The row background is a GradientDrawable, and its colour state list's default colour is
        // the one drawn.
        int color = ((GradientDrawable) Ui.row(list, index).findViewById(R.id.rlBrItem).getBackground()).getColor().getDefaultColor();
        // The mask drops the alpha byte and %06X pads the result to six hex digits, so 0xFF112233
        // becomes "#112233".
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
