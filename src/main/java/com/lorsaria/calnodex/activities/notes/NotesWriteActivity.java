/*
 * Creates a note, or edits the one passed as EXTRA_NOTE, and returns RESULT_OK to the caller after
 * a save. populateFromIntent sets existingNote; the two save handlers and onBackPressed branch on
 * it, with null meaning insert and non-null meaning update by id. Each save validates both fields,
 * writes through the notes DAO, finishes and posts UPDATE_NOTES_LIST. Back with unsaved text goes
 * through a DialogHelper confirm dialog whose action leaves by super.onBackPressed. The class also
 * loads notes into two NotesAdapters and handles their callbacks, though neither adapter is
 * attached to a view in this class.
 */
package com.lorsaria.calnodex.activities.notes;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import database.AppDatabase;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import notes.Note;
import adapter.NotesAdapter;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;
import ui.binding.NotesWriteActivityBinding;
import interfaces.ToolbarConfig;

public class NotesWriteActivity extends BaseActivity implements NotesAdapter.Listener {

    NotesWriteActivityBinding binding;
    private NotesAdapter noteAdapter;
    private NotesAdapter edgeAdapter;
    private List<Note> notes = new ArrayList<>();
    private List<Note> edgeNotes = new ArrayList<>();
    private Note selectedNote = new Note();
    /**
     * Null in new-note mode; set once by populateFromIntent when the intent carries a note, and
     * read by both save handlers and onBackPressed.
     */
    Note existingNote;
    private boolean openedFromEdge = false;

    /**
     * Typing in either field reveals a hidden save button. onCreate runs populateFromIntent before
     * these watchers are added, so the setText calls there fire no watcher. In edit mode the
     * button therefore stays hidden until the user actually changes text.
     */
    private void setupTextWatchers() {
        binding.noteTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.saveButton.getVisibility() == View.GONE) {
                    binding.saveButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.noteBodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.saveButton.getVisibility() == View.GONE) {
                    binding.saveButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * For an edit, relabels the button with the update string and hides it, then copies the stored
     * title and description into the fields.
     */
    private void populateFromIntent() {
        if (getIntent() == null) return;
        existingNote = (Note) getIntent().getSerializableExtra(IntentExtras.EXTRA_NOTE);
        if (existingNote == null) {
            return;
        }
        binding.saveButton.setText(getString(R.string.update));
        binding.saveButton.setVisibility(View.GONE);
        binding.noteTitleInput.setText(existingNote.getTitle());
        binding.noteBodyInput.setText(existingNote.getDescription());
    }

    /**
     * Each discard handler calls super.onBackPressed directly, which skips this class's override,
     * so the unsaved-text checks and dialog do not run again.
     */
    private void onDiscardEditedNote(View view) {
        super.onBackPressed();
    }

    private void onDiscardTitle(View view) {
        super.onBackPressed();
    }

    private void onDiscardBody(View view) {
        super.onBackPressed();
    }

    /**
     * Only clears the note's edge flag with setOnEdge(false, id), and the row itself stays in the
     * table. Both lists are reloaded and the event is posted so other screens redraw.
     */
    private void deleteNote(Note item, View v) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().setOnEdge(false, item.getId());
        loadEdgeNotes();
        loadNotes();
        notifyNotesChanged();
    }

    /**
     * Remembers the note, then shows the rationale dialog with deleteNote as its action, so
     * nothing is written until that action runs.
     */
    @Override
    public void onNoteClick(Note item) {
        selectedNote = item;
        DialogHelper.showRationaleDialog(
                this,
                v -> deleteNote(item, v)
        );
    }

    @Override
    public void onDeleteNote(Note item) {

    }

    /**
     * Flags the note for the edge, then reloads both lists because the flag decides which query
     * returns it.
     */
    @Override
    public void onAddToEdge(Note item) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().setOnEdge(true, item.getId());
        loadEdgeNotes();
        loadNotes();
        notifyNotesChanged();
    }

    @Override
    public void onRemoveFromEdge(Note item) {

    }

    /**
     * Done-button handler. Title and body must both be non-blank after trimming. Title is checked
     * first, so only one error shows at a time. Inserts keep the untrimmed text, while updates
     * store trimmed text. New notes get a random colour, as in saveNoteWithRandomColor.
     */
    private void saveNote(View view) {
        if (existingNote == null) {
            if (binding.noteTitleInput.getText().toString().trim().isBlank()) {
                binding.noteTitleInput.requestFocus();
                binding.noteTitleInput.setError(getString(R.string.please_add_title));
                return;
            }
            if (binding.noteBodyInput.getText().toString().trim().isBlank()) {
                binding.noteBodyInput.requestFocus();
                binding.noteBodyInput.setError(getString(R.string.please_add_note));
                return;
            }
            Note note = new Note();
            note.setTitle(binding.noteTitleInput.getText().toString());
            note.setDescription(binding.noteBodyInput.getText().toString());
            String[] colors = getResources().getStringArray(R.array.color_array);
            // nextInt(colors.length) yields 0 to length-1, so with five colours the index is 0 to
            // 4; an empty color_array would make nextInt throw IllegalArgumentException.
            note.setColor(colors[new Random().nextInt(colors.length)]);
            note.setOnEdge(false);
            AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().insert(note);
            // setResult comes before finish so the caller's launcher receives RESULT_OK; finish
            // only schedules closing, so the post after it still runs.
            setResult(RESULT_OK, new Intent());
            finish();
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
        } else {
            if (binding.noteTitleInput.getText().toString().trim().isBlank()) {
                binding.noteTitleInput.requestFocus();
                binding.noteTitleInput.setError(getString(R.string.please_add_title));
                return;
            }
            if (binding.noteBodyInput.getText().toString().trim().isBlank()) {
                binding.noteBodyInput.requestFocus();
                binding.noteBodyInput.setError(getString(R.string.please_add_note));
                return;
            }

            // The update call takes only title, body and id, so the note's colour and edge flag
            // keep their stored values.
            AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().update(binding.noteTitleInput.getText().toString().trim(), binding.noteBodyInput.getText().toString().trim(), existingNote.getId());
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Same validation and writes as saveNote, except that the insert path posts UPDATE_NOTES_LIST
     * before setResult and finish. Title is checked before body, so an empty title returns before
     * any body error is set.
     */
    private void saveNoteWithRandomColor(View view) {
        if (existingNote == null) {
            if (binding.noteTitleInput.getText().toString().trim().isBlank()) {
                binding.noteTitleInput.requestFocus();
                binding.noteTitleInput.setError(getString(R.string.please_add_title));
                return;
            }
            if (binding.noteBodyInput.getText().toString().trim().isBlank()) {
                binding.noteBodyInput.requestFocus();
                binding.noteBodyInput.setError(getString(R.string.please_add_note));
                return;
            }
            String[] colors = getResources().getStringArray(R.array.color_array);
            Note note = new Note();
            note.setTitle(binding.noteTitleInput.getText().toString());
            note.setDescription(binding.noteBodyInput.getText().toString());
            note.setColor(colors[new Random().nextInt(colors.length)]);
            note.setOnEdge(false);
            AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().insert(note);
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            if (binding.noteTitleInput.getText().toString().trim().isBlank()) {
                binding.noteTitleInput.requestFocus();
                binding.noteTitleInput.setError(getString(R.string.please_add_title));
                return;
            }
            if (binding.noteBodyInput.getText().toString().trim().isBlank()) {
                binding.noteBodyInput.requestFocus();
                binding.noteBodyInput.setError(getString(R.string.please_add_note));
                return;
            }

            AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().update(binding.noteTitleInput.getText().toString().trim(), binding.noteBodyInput.getText().toString().trim(), existingNote.getId());
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void notifyNotesChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
    }

    /**
     * Loads first while edgeAdapter is null, then builds the adapter with that list; the callbacks
     * below refresh both lists through the load methods.
     */
    private void setupEdgeList() {
        // Edge notes list
        loadEdgeNotes();
        edgeAdapter = new NotesAdapter(this, this, false);
        edgeAdapter.setNotes(edgeNotes);
    }

    private void setupNotesList() {
        // Regular notes list
        loadNotes();
        noteAdapter = new NotesAdapter(this, this);
        noteAdapter.setNotes(notes);
    }

    /**
     * Replaces edgeNotes with a fresh edge query and hands it to edgeAdapter once setupEdgeList
     * has created it.
     */
    private void loadEdgeNotes() {
        edgeNotes = AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().getEdgeNotes();
        if (edgeAdapter != null) {
            edgeAdapter.setNotes(edgeNotes);
        }
    }

    private void loadNotes() {
        notes = AppDatabase.getInstance(getApplicationContext()).getDatabase().notesDao().getAllNotes();
        if (noteAdapter != null) {
            noteAdapter.setNotes(notes);
            noteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * There are two save entry points: the toolbar end icon runs saveNote and the save button runs
     * saveNoteWithRandomColor. Both give new notes a random colour from color_array.
     */
    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        binding.toolbar.ivEnd.setOnClickListener(this::saveNote);
        binding.saveButton.setOnClickListener(this::saveNoteWithRandomColor);
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(getString(R.string.notes));
    }

    /**
     * From the edge, back restarts MainActivity with CLEAR_TOP and NEW_TASK and skips every
     * unsaved-text check. Otherwise a dialog appears whenever text would be lost, and the screen
     * closes directly only when nothing changed.
     */
    @Override
    public void onBackPressed() {
        if (openedFromEdge) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (existingNote != null) {
                // The trimmed title is compared with the stored title and the body text with the
                // stored body. Only when both match does back leave without a dialog.
                if (existingNote.getTitle().equals(binding.noteTitleInput.getText().toString().trim())
                        && existingNote.getDescription().equals(binding.noteBodyInput.getText().toString())) {
                    super.onBackPressed();
                    return;
                }
                // Example: the stored title is "Shop" and the body is "milk". A typed title "Shop
                // " still matches after trimming, but a body of "milk " does not, because the body
                // is not trimmed, so this dialog appears.
                DialogHelper.showConfirmDialog(
                        this,
                        this::onDiscardEditedNote
                );
            } else {
                // At most one confirm dialog is shown, for the title when it is filled, otherwise
                // for the body. The screen is left directly only when both are blank.
                if (!binding.noteTitleInput.getText().toString().trim().isBlank()) {
                    DialogHelper.showConfirmDialog(
                            this,
                            this::onDiscardTitle
                    );
                } else if (!binding.noteBodyInput.getText().toString().trim().isBlank()) {
                    DialogHelper.showConfirmDialog(
                            this,
                            this::onDiscardBody
                    );
                }
                // Example: a blank title with body "x" shows the body dialog above and fails this
                // check, so the screen stays until the dialog's action runs.
                if (binding.noteTitleInput.getText().toString().trim().isBlank()
                        && binding.noteBodyInput.getText().toString().trim().isBlank()) {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Both flags are set before super.onResume so the base class sees isFromNotification
        // already cleared; openedFromEdge then drives onBackPressed.
        if (getIntent().hasExtra(IntentExtras.EXTRA_FROM_EDGE) && getIntent().getBooleanExtra(IntentExtras.EXTRA_FROM_EDGE, false)) {
            isFromNotification = false;
            openedFromEdge = true;
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before any helper below, since each one reads views from it.
        super.onCreate(savedInstanceState);
        binding = NotesWriteActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar();
        AppUtils.setLightStatusBar(getWindow());
        setClickListener();
        populateFromIntent();
        setupNotesList();
        setupEdgeList();
        setupTextWatchers();

        binding.noteTitleInput.requestFocus();
        // Used as a one-shot delay: the 1000 ms tick interval is longer than the 500 ms total, so
        // after about half a second onFinish calls AppUtils.toggleKeyboard on the already focused
        // title field.
        new CountDownTimer(500, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                AppUtils.toggleKeyboard(NotesWriteActivity.this, binding.noteTitleInput);
            }
        }.start();
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }
}
