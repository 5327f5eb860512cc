/*
 * Panel view listing edge notes from the app database, with a background colour taken from stored
 * preferences. Construction inflates the layout, fills a NotesAdapter and applies the background;
 * clicking a note opens a preview activity and posts a HIDE event. While attached to a window the
 * view is registered on the default EventBus, and incoming events reload the notes or reapply the
 * background.
 */
package notes.edge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ads.IntentExtras;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.activities.notes.NotesEdgePreviewActivity;
import com.module.R;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;

import notes.Note;

import database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import adapter.NotesAdapter;

import ui.binding.NotesEdgeViewBinding;

import org.greenrobot.eventbus.Subscribe;

public class NotesEdgeView extends ConstraintLayout implements NotesAdapter.NoteListener {
    NotesEdgeViewBinding binding;
    private Context context;
    private NotesAdapter adapter;
    private List<Note> notes = new ArrayList<>();

    public NotesEdgeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflation must come first, because setupList and applyBackground reach into the binding
        // and find views inside the inflated layout.
        binding = NotesEdgeViewBinding.inflate(layoutInflater, this, true);
        setupList();
        applyBackground();
    }

    private void setupList() {
        // Runs while adapter is still null, so loadNotes only fills the list and the adapter
        // receives it on the next lines.
        loadNotes();
        adapter = new NotesAdapter(context, this, true);
        adapter.setNotes(notes);
        binding.notesList.setAdapter(adapter);
        binding.notesList.setEmptyView(findViewById(R.id.llEmptyViewMain));
        binding.notesList.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
        TextView textView = findViewById(R.id.tvEmptyTitle);
        textView.setTextColor(ContextCompat.getColor(context, R.color.mirage));
    }

    private void applyBackground() {
        String bgColor = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
        // An unset preference falls back to a fixed default colour; a stored value
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (bgColor.isEmpty()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#E5EAF1"));
        } else {
            int color = Color.parseColor(bgColor);
            binding.rootLayout.setBackgroundColor(color);
        }
    }

    private void loadNotes() {
        AppDatabase appDatabase = AppDatabase.getInstance(context.getApplicationContext());
        // Replaces the list reference instead of changing it, so the adapter has to be handed the
        // new list to show it.
        notes = appDatabase.getDatabase().notesDao().getEdgeNotes();
        if (adapter != null) {
            adapter.setNotes(notes);
        }
    }

    @Override
    public void onNoteClicked(Note note) {
        Intent intent = new Intent(context, NotesEdgePreviewActivity.class);
        intent.putExtra(IntentExtras.EXTRA_NOTE, note);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets the activity start from a context that need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
    }

    @Override
    public void onNoteDismissed(Note note) {

    }

    @Override
    public boolean isClickable() {
        return true;
    }

    //BUS EVENT

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clears sticky events on the whole default bus, not only those meant for this view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents event) {
        // Types are compared by their string form; the two checks are independent, and any other
        // type is ignored.
        if (event.getType().toString().equals(EventType.UPDATE_NOTES_LIST.toString())) {
            loadNotes();
        }

        if (event.getType().toString().equals(EventType.UPDATE_Notes_BG.toString())) {
            applyBackground();
        }
    }
}
