/*
 * Shows one note received as a serialized EXTRA_NOTE: its title and description, plus its colour
 * as the card background when the note has one; the close icon calls onBackPressed.
 */
package com.lorsaria.calnodex.activities.notes;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import com.lorsaria.calnodex.activities.BaseActivity;

import notes.Note;
import app.ads.IntentExtras;
import ui.binding.NotesEdgePreviewActivityBinding;
import interfaces.ToolbarConfig;

public class NotesEdgePreviewActivity extends BaseActivity {

    NotesEdgePreviewActivityBinding binding;
    Note note;

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    private void setClickListener() {
        binding.ivCloseNote.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Returns early when there is no intent or no note, leaving the layout's default texts.
     * mutate() keeps the colour change local to this view, and Color.parseColor throws on a colour
     * string it cannot read.
     */
    private void loadNoteFromIntent() {
        if (getIntent() == null) {
            return;
        }
        note = (Note) getIntent().getSerializableExtra(IntentExtras.EXTRA_NOTE);
        if (note == null) {
            return;
        }
        if (note.getColor() != null) {
            GradientDrawable background = (GradientDrawable) binding.rlNotesEdgeView.getBackground();
            background.mutate();
            background.setColor(Color.parseColor(note.getColor()));
        }
        binding.tvNotesTitle.setText(note.getTitle());
        binding.tvNotesDescription.setText(note.getDescription());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotesEdgePreviewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The close listener is attached before the note loads, so close works even when the extra
        // is missing.
        setClickListener();
        loadNoteFromIntent();
    }
}
