/*
 * Swaps a RecyclerView with a separate empty view by the adapter's item count, and fills that
 * empty view's optional parts. setAdapter moves one data observer from the old adapter to the new
 * one. The observer, setAdapter and setEmptyView all lead to checkIfEmpty, which sets the two
 * visibilities as a pair. setEmptyData writes only into the view that setEmptyView was last given.
 */
package com.common.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.R;

/**
 * A RecyclerView that shows its empty view (llEmptyViewMain) instead of itself while the adapter
 * holds no items. The empty view holds tvEmptyTitle and, as the screen needs them, pbEmptyLoader,
 * ivEmptyImage, tvEmptyDescription and tvEmptyButton.
 */
public class CustomRecyclerView extends RecyclerView {
    /**
     * Null until setEmptyView is called; while null, checkIfEmpty and setEmptyData do nothing and
     * this view keeps its own visibility.
     */
    private View emptyView;

    /**
     * Overrides only the callbacks that can change getItemCount; item changes and moves leave the
     * count as it is.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering first stops a replaced adapter from still toggling the empty view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // A null adapter counts as empty, so clearing the adapter shows the empty view.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setEmptyData(String title, boolean isLoading) {
        setEmptyData(title, null, null, 0, isLoading, null);
    }

    public void setEmptyData(String title, int drawable, boolean isLoading) {
        setEmptyData(title, null, null, drawable, isLoading, null);
    }

    /**
     * Fills the empty view: a null or empty text hides its view, drawable 0 hides the image and
     * the button calls onClickListener.
     */
    public void setEmptyData(String title, String description, String buttonText, int drawable,
                             boolean isLoading, View.OnClickListener onClickListener) {
        // Needs setEmptyView first; called before it, nothing is filled and no later call replays
        // these values.
        if (emptyView == null) {
            return;
        }
        setText(R.id.tvEmptyTitle, title);
        setText(R.id.tvEmptyDescription, description);
        // The listener is set even when a null or empty buttonText hides the button, so a null
        // onClickListener replaces an earlier one.
        TextView tvButton = setText(R.id.tvEmptyButton, buttonText);
        if (tvButton != null) {
            tvButton.setOnClickListener(onClickListener);
        }
        ImageView ivImage = emptyView.findViewById(R.id.ivEmptyImage);
        if (ivImage != null) {
            // Example: setEmptyData(title, 0, false) hides the image and the loader, and its null
            // description and button text leave only the title shown.
            ivImage.setVisibility(drawable == 0 ? GONE : VISIBLE);
            if (drawable != 0) {
                ivImage.setImageResource(drawable);
            }
        }
        View pbLoader = emptyView.findViewById(R.id.pbEmptyLoader);
        if (pbLoader != null) {
            pbLoader.setVisibility(isLoading ? VISIBLE : GONE);
        }
    }

    /**
     * Returns null when the empty view has no view with that id; null or empty text is still
     * written but hides the view.
     */
    private TextView setText(int id, String text) {
        TextView textView = emptyView.findViewById(id);
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        }
        return textView;
    }

    private void checkIfEmpty() {
        if (emptyView != null) {
            // Both visibilities are set on every call, so once an empty view exists the two are
            // never shown together.
            boolean isEmpty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
            setVisibility(isEmpty ? GONE : VISIBLE);
        }
    }
}
