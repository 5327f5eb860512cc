/*
 * Shows the stored edge items in a list that the user reorders by dragging up or down, and writes
 * the new order to the database on every move. onCreate inflates the layout, loads rows from
 * edgeDao().getAll() into edgeItems and the adapter, and then attaches the drag helper. Each move
 * swaps two entries in edgeItems, deletes all rows and inserts the list again with positions 0 to
 * n-1. When the SHOW_FLOATING_VIEW preference is on, the floating service is then started 500 ms
 * later if the accessibility check passes. Leaving the screen sets RESULT_OK only if at least one
 * move happened.
 */
package com.lorsaria.calnodex.activities.reorderedge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.service.FloatingService;

import java.util.Collections;
import java.util.List;

import app.ads.AdManager;
import app.ads.AppUtils;

import database.AppDatabase;
import model.EdgeItem;
import com.lorsaria.calnodex.activities.reorderedge.list.ReorderAdapter;
import interfaces.ToolbarConfig;

import ui.binding.ReorderEdgesBinding;

public class ReorderEdgeActivity extends BaseActivity implements ReorderAdapter.OnEdgeReorderItemClickListener {

    ReorderEdgesBinding binding;
    private ReorderAdapter adapter;
    private Handler handler;
    /**
     * Set by any drag move and read in onBackPressed to decide whether to report RESULT_OK; it is
     * never reset in this class.
     */
    private Boolean orderChanged = false;
    /**
     * Loaded in loadItems and also passed to the adapter; dragCallback swaps entries here and
     * saveOrder reads them.
     */
    private List<EdgeItem> edgeItems;
    /**
     * Up and down drags only; the swipe directions are 0, so swiping is disabled and onSwiped has
     * no work to do.
     */
    ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // For example, dragging row 2 onto row 1 swaps entries 2 and 1, and notifyItemMoved
            // reports the same move, so the list and the view stay in step.
            Collections.swap(edgeItems, fromPosition, toPosition);

            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            orderChanged = true;

            // Rewrite the whole stored order after each move
            AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().deleteAll();

            saveOrder(edgeItems);
            if (AppPref.getInstance(getApplicationContext()).getValue("SHOW_FLOATING_VIEW", false)) {
                showFloatingViewIfNeeded();
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    /**
     * Returns AppUtils' accessibility-service check, which decides whether
     * showFloatingViewIfNeeded starts the floating service.
     */
    private boolean hasOverlayPermission() {
        return AppUtils.isAccessibilityServiceEnabled(this);
    }

    private void startFloatingService() {
        Intent serviceIntent = new Intent(this, FloatingService.class);
        serviceIntent.setAction("action.add.view");
        startService(serviceIntent);
    }

    /**
     * Inserts one row per entry with its index as the position, so three items get positions 0, 1
     * and 2. A single EdgeItem is refilled and passed to insert on each pass. Its fields come from
     * this.edgeItems, while the loop bound comes from the parameter, which onMove passes as that
     * same list.
     */
    private void saveOrder(List<EdgeItem> edgeItems) {
        EdgeItem inTableItem = new EdgeItem();

        for (int i = 0; i < edgeItems.size(); i++) {

            inTableItem.setPosition(i);
            inTableItem.setEdgeType(this.edgeItems.get(i).getEdgeType());
            inTableItem.setTitle(this.edgeItems.get(i).getTitle());
            inTableItem.setStatus(this.edgeItems.get(i).getStatus());
            inTableItem.setColor(this.edgeItems.get(i).getColor());
            AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().insert(inTableItem);
        }
    }

    @Override
    public void onShowBgEdgeItemClick(EdgeItem item) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReorderEdgesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBanner(this, binding.ads.bannerContainer);
        setUpToolbar();
        setClickListener();
        setUpAdapter();
        AppUtils.setLightStatusBar(getWindow());
        // Attached after setUpAdapter, so drags work on the list that is already loaded.
        new ItemTouchHelper(dragCallback).attachToRecyclerView(binding.reorderEdgesList);
    }

    private void setUpAdapter() {
        // The adapter must exist before loadItems, which hands it the list.
        adapter = new ReorderAdapter(this, this);
        loadItems();
        binding.reorderEdgesList.setAdapter(adapter);
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(R.string.reorder);
        binding.toolbar.ivEnd.setVisibility(View.GONE);
    }

    private void loadItems() {
        // getAll is called directly on the calling thread, which is the UI thread during onCreate.
        edgeItems = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().getAll();
        adapter.setData(edgeItems);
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
        binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
    }

    public void showFloatingViewIfNeeded() {

        if (hasOverlayPermission()) {
            // Each call creates a new Handler and posts another delayed start, so several moves
            // can queue several service starts.
            handler = new Handler();
            handler.postDelayed(() -> startFloatingService(), 500);
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK with an empty intent only after a move; otherwise no result is set, so
        // the caller receives RESULT_CANCELED.
        if (orderChanged) {
            Intent in = new Intent();
            setResult(RESULT_OK, in);
        }
        finish();
    }
}
