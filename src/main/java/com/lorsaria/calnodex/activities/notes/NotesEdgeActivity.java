/*
 * Lists every note and, in a second list, the notes flagged for the edge. The notes DAO feeds each
 * list into its own NotesAdapter, and both adapters call back into this activity. The load methods
 * replace the list fields with fresh query results and pass them to an adapter only once it
 * exists, so the setup methods load before building adapters. Results from NotesWriteActivity come
 * back through writeLauncher, which also reloads and posts UPDATE_NOTES_LIST. An EXTRA_FROM_EDGE
 * flag read in onResume makes back restart MainActivity instead of finishing.
 */
package com.lorsaria.calnodex.activities.notes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import database.AppDatabase;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import notes.Note;
import adapter.NotesAdapter;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;
import ui.binding.NotesEdgeActivityBinding;
import interfaces.ToolbarConfig;

/**
 * Screen listing all notes and the notes placed on the edge. Each adapter callback writes to the
 * database, reloads both lists, then posts UPDATE_NOTES_LIST.
 */
public class NotesEdgeActivity extends BaseActivity implements NotesAdapter.Listener {

    NotesEdgeActivityBinding binding;
    private NotesAdapter noteAdapter;
    private NotesAdapter edgeAdapter;
    private List<Note> notes = new ArrayList<>();
    private List<Note> edgeNotes = new ArrayList<>();
    private Note selectedNote = new Note();
    private boolean openedFromEdge = false;
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires; every write-screen launch goes through it and lands in
     * handleWriteResult.
     */
    ActivityResultLauncher<Intent> writeLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleWriteResult);

    /**
     * Colours the edge list's background from the stored BG_EDGE_COLOR hex, falling back to
     * #E5EAF1. mutate() gives this view its own drawable state, so the colour does not spread to
     * other views sharing the same shape. The cast assumes a GradientDrawable, and
     * Color.parseColor throws IllegalArgumentException on an unparsable stored value.
     */
    private void applyBackgroundColor() {
        GradientDrawable background = (GradientDrawable) binding.rvNotesEdge.getBackground();
        String color = AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1");
        background.mutate();
        background.setColor(Color.parseColor(color));
    }

    private void notifyNotesChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
    }

    /**
     * loadEdgeNotes runs while edgeAdapter is still null, so it only fills edgeNotes; the adapter
     * is then built and handed that list.
     */
    private void setupEdgeList() {
        // Edge notes list
        loadEdgeNotes();
        edgeAdapter = new NotesAdapter(this, this, false);
        edgeAdapter.setNotes(edgeNotes);
        binding.rvNotesEdge.setAdapter(edgeAdapter);
    }

    private void setupNotesList() {
        // Regular notes list
        loadNotes();
        noteAdapter = new NotesAdapter(this, this);
        noteAdapter.setNotes(notes);
        binding.rvNotes.setAdapter(noteAdapter);
    }

    /**
     * getAllNotes returns the list directly, so the query finishes before the adapter gets the new
     * list and redraws; before setupNotesList builds noteAdapter, only the field is replaced.
     */
    private void loadNotes() {
        notes = AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().getAllNotes();
        if (noteAdapter != null) {
            noteAdapter.setNotes(notes);
            noteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passing the note as EXTRA_NOTE opens the write screen in edit mode; the outcome comes back
     * in handleWriteResult.
     */
    @Override
    public void onNoteClick(Note item) {
        Intent intent = new Intent(this, NotesWriteActivity.class);
        intent.putExtra(IntentExtras.EXTRA_NOTE, item);
        writeLauncher.launch(intent);
    }

    @Override
    public void onDeleteNote(Note item) {
        // The database write comes first, so the reloads and the posted event see the updated rows.
        AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().delete(item);
        loadEdgeNotes();
        loadNotes();
        notifyNotesChanged();
    }

    @Override
    public void onAddToEdge(Note item) {
        // Only the row's edge flag changes, but both lists are reloaded because they are read by
        // separate queries.
        AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().setOnEdge(true, item.getId());
        loadEdgeNotes();
        loadNotes();
        notifyNotesChanged();
    }

    public void loadEdgeNotes() {
        edgeNotes = AppDatabase.getInstance(this).getDatabase().notesDao().getEdgeNotes();
        if (edgeAdapter != null) {
            edgeAdapter.setNotes(edgeNotes);
        }
    }

    @Override
    public void onRemoveFromEdge(Note item) {
        selectedNote = item;
        AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().setOnEdge(false, item.getId());
        loadEdgeNotes();
        loadNotes();
        notifyNotesChanged();
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    private void setClickListener() {
        binding.tbMain.backButton.setOnClickListener(v -> onBackPressed());
        binding.rlAddNewNote.setOnClickListener(this::openWriteScreen);
    }

    private void setUpToolbar() {
        binding.tbMain.backButton.setVisibility(View.VISIBLE);
        binding.tbMain.backButton.setImageResource(R.drawable.ic_back);
        binding.tbMain.titleText.setText(getString(R.string.notes));
    }

    /**
     * Only RESULT_OK, set by the write screen after an insert or update, refreshes the lists;
     * leaving that screen by back returns the default cancelled code and nothing is reloaded.
     */
    private void handleWriteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            loadNotes();
            loadEdgeNotes();
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
        }
    }

    /**
     * No EXTRA_NOTE is attached, so the write screen starts in new-note mode.
     */
    private void openWriteScreen(View view) {
        writeLauncher.launch(new Intent(this, NotesWriteActivity.class));
    }

    /**
     * When opened from the edge, back restarts MainActivity with CLEAR_TOP and NEW_TASK and shows
     * the interstitial requested in onCreate; super is not called on this path, so the activity is
     * not finished here.
     */
    @Override
    public void onBackPressed() {
        if (openedFromEdge) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AdManager.showInterstitial(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both flags are set before super.onResume, so the base class's resume handling already sees
     * isFromNotification cleared.
     */
    @Override
    protected void onResume() {
        if (getIntent().hasExtra(IntentExtras.EXTRA_FROM_EDGE) && getIntent().getBooleanExtra(IntentExtras.EXTRA_FROM_EDGE, false)) {
            isFromNotification = false;
            openedFromEdge = true;
        }
        super.onResume();
    }

    /**
     * The binding is inflated first because every later step reads views from it; the interstitial
     * is requested here so onBackPressed can show it later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotesEdgeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar();
        setClickListener();
        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.rlAds.adContainer);
        setupNotesList();
        setupEdgeList();
        AppUtils.setLightStatusBar(getWindow());
        applyBackgroundColor();
    }
}
