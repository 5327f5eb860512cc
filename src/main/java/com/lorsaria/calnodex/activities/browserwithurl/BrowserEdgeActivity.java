/*
 * Lets the user choose which saved links appear on the browser edge. It shows two lists from the
 * browser DAO: getUrlLinks() in a ColorListAdapter and getEdgeLinks() in a BrowserEdgeAdapter.
 * Selecting a link sets its on-edge flag and removing one clears it. After either change, and
 * after every return from AddLinkActivity, both lists are reloaded and an UPDATE_BROWSER_EDGE
 * event is posted on the default EventBus.
 */
package com.lorsaria.calnodex.activities.browserwithurl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;
import app.ui.BrowserEdgeAdapter;
import app.ui.ColorListAdapter;
import ui.binding.BrowserBinding;

import database.AppDatabase;
import app.model.BrowserLink;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import interfaces.ToolbarConfig;

public class BrowserEdgeActivity extends BaseActivity implements ColorListAdapter.ColorSelectListener, BrowserEdgeAdapter.BrowserRemoveListener {

    BrowserBinding binding;

    private ColorListAdapter linkAdapter;
    private BrowserEdgeAdapter edgeAdapter;

    private List<BrowserLink> links = new ArrayList<>();
    private List<BrowserLink> edges = new ArrayList<>();

    private BrowserLink selectedLink = new BrowserLink();

    /**
     * Set in onResume() when the launch intent carries FROM_NOTIFICATION as true, and changes what
     * back does.
     */
    private boolean fromMainActivity = false;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The callback ignores the result code, so a cancelled AddLinkActivity
     * also triggers a reload and an event.
     */
    ActivityResultLauncher<Intent> addLinkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    loadLinks();
                    loadEdges();
                    notifyEdgeUpdate();
                }
            }
    );

    /**
     * Tints the edge list's background with the hex color stored under BG_EDGE_COLOR, defaulting
     * to #E5EAF1. The background must be a GradientDrawable for the cast to succeed. mutate()
     * keeps the new color from reaching other drawables that share its constant state.
     */
    private void applyEdgeColor() {

        GradientDrawable drawable = (GradientDrawable) binding.browserWithEdgeList.getBackground();
        drawable.mutate();
        drawable.setColor(Color.parseColor(
                AppPref.getInstance(this).getValue(
                        "BG_EDGE_COLOR", "#E5EAF1")));

    }

    private void notifyEdgeUpdate() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_BROWSER_EDGE));
    }

    /**
     * Flags the chosen link as on the edge by its id, then reloads both lists so both reflect the
     * new flag.
     */
    @Override
    public void onColorSelected(BrowserLink link) {

        AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().updateOnEdge(true, link.getId());
        loadLinks();
        loadEdges();

        notifyEdgeUpdate();
    }

    /**
     * Clears the flag by id, then follows the same reload-and-post sequence as onColorSelected().
     */
    @Override
    public void onRemove(BrowserLink link) {
        selectedLink = link;
        AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().updateOnEdge(false, link.getId());
        loadLinks();
        loadEdges();

        notifyEdgeUpdate();
    }

    private void setUpEdgeAdapter() {
        loadEdges();
        edgeAdapter = new BrowserEdgeAdapter(this, this, false);
        edgeAdapter.setItems(edges);
        binding.browserWithEdgeList.setAdapter(edgeAdapter);
    }


    private void setUpLinkAdapter() {
        loadLinks();
        linkAdapter = new ColorListAdapter(this, this);
        linkAdapter.setItems(links);
        binding.browserWithUrlList.setAdapter(linkAdapter);
    }

    /**
     * Like loadLinks(), this swaps in a new list from the DAO, but here only setItems() is called
     * on the adapter.
     */
    private void loadEdges() {
        edges = AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().getEdgeLinks();
        if (edgeAdapter != null) {
            edgeAdapter.setItems(edges);
        }
    }

    private void loadLinks() {
        links = AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().getUrlLinks();
        if (linkAdapter != null) {
            linkAdapter.setItems(links);
            linkAdapter.notifyDataSetChanged();
        }
    }

    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
        binding.addYourLinkLayout.setOnClickListener((View v) -> openAddLink(v));
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(getString(R.string.browser_with_url));

    }

    private void openAddLink(View v) {
        addLinkLauncher.launch(new Intent(this, AddLinkActivity.class));
    }

    /**
     * After a launch from a notification, back opens MainActivity with CLEAR_TOP and NEW_TASK and
     * shows an interstitial; the default back handling does not run on that path.
     */
    @Override
    public void onBackPressed() {

        if (fromMainActivity) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

            AdManager.showInterstitial(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.ads.adContainer);
        setUpToolbar();
        setClickListener();

        // Each setup loads its list before creating its adapter, so the load's adapter branch is
        // skipped on this first pass.
        setUpLinkAdapter();
        setUpEdgeAdapter();

        AppUtils.setLightStatusBar(getWindow());

        applyEdgeColor();
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected void onResume() {

        // The launch intent is checked on every resume, and the flags are set before
        // super.onResume() runs.
        if (getIntent().hasExtra(IntentExtras.FROM_NOTIFICATION) && getIntent().getBooleanExtra(IntentExtras.FROM_NOTIFICATION, false)) {
            BaseActivity.isFromNotification = false;
            fromMainActivity = true;
        }

        super.onResume();
    }
}
