/*
 * Lets the user move apps between two lists stored in appDataDao: the picker (rvApplication) shows
 * getHiddenApps and the edge list (rvApplicationEdge) shows getVisibleApps. Tapping an app in
 * either adapter flips its show flag with updateShow, reloads both lists from the database, sorted
 * by name, and rebuilds the packageDao table with one row per visible app. It then posts
 * UPDATE_APP_LIST on EventBus. The search box filters only the picker. Back first clears a focused
 * search, and when opened from the main screen it relaunches MainActivity and shows an
 * interstitial.
 */
package com.lorsaria.calnodex.activities.applicationedge;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import calnodex.adapter.AppPickerAdapter;
import calnodex.adapter.EdgeAppAdapter;
import data.apps.AppData;
import ui.binding.ApplicationEdgeBinding;
import interfaces.ToolbarConfig;
import database.AppDatabase;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import notifications.NotificationLog;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;

public class EdgeApplicationEdgeActivity extends BaseActivity implements AppPickerAdapter.OnAppClickListener, EdgeAppAdapter.EdgeAppSelectListener {

    /**
     * Both lists are replaced by fresh database reads on every change rather than edited in place;
     * appList holds the picker's apps and selectedList the edge apps.
     */
    private List<AppData> appList = new ArrayList<>();
    private List<AppData> selectedList = new ArrayList<>();
    private AppPickerAdapter appAdapter;
    private EdgeAppAdapter selectedAdapter;
    /**
     * Set to true only in onResume, from the launching intent's extra; it decides where back
     * navigation goes.
     */
    private boolean openedFromMain = false;
    private AppData selectedItem = new AppData();

    ApplicationEdgeBinding binding;

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    private void clearSearch(View view) {
        binding.searchEditText.getText().clear();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * The cast assumes the list background is a GradientDrawable; mutate() gives this view its own
     * drawable state, so the colour change does not reach other views built from the same
     * resource. A malformed stored "BG_EDGE_COLOR" string makes Color.parseColor throw.
     */
    private void applyBackgroundColor() {
        GradientDrawable background = (GradientDrawable) binding.rvApplicationEdge.getBackground();
        background.mutate();
        background.setColor(Color.parseColor(AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1")));
    }


    private void setupSearchWatcher() {
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the picker adapter with the full current text; the
                // edge list is not filtered.
                if (appAdapter != null && appAdapter.getFilter() != null) {
                    appAdapter.getFilter().filter(s.toString());
                }
                // Text made only of whitespace counts as empty, so " " hides the clear icon;
                // INVISIBLE keeps the icon's layout space.
                if (binding.searchEditText.getText().toString().trim().isBlank()) {
                    binding.ivClearSearch.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivClearSearch.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void notifyAppListUpdate() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_APP_LIST));
    }

    /**
     * On the first call selectedAdapter is still null, so refreshSelectedList only loads and sorts
     * the list; the new adapter then receives it.
     */
    private void setUpSelectedList() {
        refreshSelectedList();
        selectedAdapter = new EdgeAppAdapter(this, this, false);
        selectedAdapter.setApps(selectedList);
        binding.rvApplicationEdge.setAdapter(selectedAdapter);
    }

    private void setUpAppList() {
        refreshAppList();
        appAdapter = new AppPickerAdapter(this, this);
        appAdapter.setApps(appList);
        binding.rvApplication.setAdapter(appAdapter);
        binding.rvApplication.setEmptyView(findViewById(R.id.llEmptyViewMain));
        binding.rvApplication.setEmptyData(getString(R.string.no_apps_found), false);

        // tvEmptyTitle is looked up through the activity because it sits inside the empty view,
        // outside the binding fields used here.
        TextView message = findViewById(R.id.tvEmptyTitle);
        message.setTextColor(ContextCompat.getColor(this, R.color.mirage));
    }

    /**
     * Deletes every log row, then inserts one row per current edge app carrying only its package
     * name.
     * Afterwards the table has exactly one row per edge app.
     */
    private void resetAppTable() {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().packageDao().deleteAll();
        // Read again after updateShow, so callers must change the show flag before calling this or
        // the table will mirror the old edge set.
        List<AppData> edgeApps = AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().getVisibleApps();
        for (int i = 0; i < edgeApps.size(); i++) {
            NotificationLog notificationLog = new NotificationLog();
            notificationLog.setPackageName(edgeApps.get(i).getPackageName());
            AppDatabase.getInstance(getApplicationContext()).getDatabase().packageDao().insert(notificationLog);
        }
    }

    /**
     * Sorted case-insensitively by label, e.g. "CAMERA" comes before "clock".
     */
    private void refreshSelectedList() {
        selectedList = AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().getVisibleApps();

        Collections.sort(selectedList, EdgeApplicationEdgeActivity::compareAppsByName);
        if (selectedAdapter != null) {
            selectedAdapter.setApps(selectedList);
        }
    }

    /**
     * compareToIgnoreCase returns a negative value for "alarm" against "Browser"; an app with a
     * null name would throw a NullPointerException while sorting.
     */
    private static int compareAppsByName(AppData first, AppData second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }

    /**
     * Same ordering as compareAppsByName, so both lists share one alphabetical order.
     */
    private static int compareAppsByLabel(AppData first, AppData second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }

    private void refreshAppList() {
        appList = AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().getHiddenApps();
        Collections.sort(appList, EdgeApplicationEdgeActivity::compareAppsByLabel);
        if (appAdapter != null) {
            appAdapter.setApps(appList);
            // Unlike refreshSelectedList, this refresh also calls notifyDataSetChanged itself.
            appAdapter.notifyDataSetChanged();
        }
    }


    private void setClickListener() {
        binding.ivClearSearch.setOnClickListener(this::clearSearch);
        binding.tbMain.backButton.setOnClickListener(this::goBack);
    }

    private void setUpToolbar() {
        binding.tbMain.backButton.setVisibility(View.VISIBLE);
        binding.tbMain.backButton.setImageResource(R.drawable.ic_back);
        binding.tbMain.titleText.setText(getString(R.string.application));
    }


    /**
     * Clearing the search first resets the picker filter, so the reloaded list is shown
     * unfiltered. The order matters: write the flag, reload both lists, rebuild the log table from
     * the new state, and only then notify listeners, so they read the finished state.
     */
    @Override
    public void onAppClick(AppData clickedApp) {
        binding.searchEditText.getText().clear();
        AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().updateShow(true, clickedApp.getId());
        refreshSelectedList();
        refreshAppList();
        resetAppTable();
        notifyAppListUpdate();
    }

    @Override
    public void onBackPressed() {
        // requireNonNull throws if the field's Editable is null; blank text here means whitespace
        // only.
        if (Objects.requireNonNull(binding.searchEditText.getText()).toString().trim().isBlank()) {
            // CLEAR_TOP removes any activities stacked above an existing MainActivity in the task,
            // and NEW_TASK allows starting it with these flags; the interstitial is requested
            // after the launch.
            if (openedFromMain) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AdManager.showInterstitial(this);
            } else {
                super.onBackPressed();
            }

        } else {
            // With text present and the field focused, back only clears the text, drops focus and
            // hides the keyboard, and the screen stays open; with text but no focus it behaves as
            // a normal back.
            if (binding.searchEditText.isFocused()) {
                binding.searchEditText.getText().clear();
                binding.searchEditText.clearFocus();
                AppUtils.hideKeyboard(this, binding.searchEditText);
            } else {
                super.onBackPressed();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ApplicationEdgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar();
        setClickListener();
        AdManager.loadBanner(this, binding.rlAds.rootLayout);
        // The picker adapter is created before setupSearchWatcher runs, so typing filters it from
        // the start; the null check in the watcher still guards the earlier window.
        setUpAppList();
        setUpSelectedList();
        setupSearchWatcher();
        AppUtils.setLightStatusBar(getWindow());
        applyBackgroundColor();
    }


    @Override
    protected void onResume() {
        // isFromNotification is reset before super.onResume runs, so BaseActivity's onResume
        // already sees false; openedFromMain is never reset to false once set.
        if (getIntent().hasExtra(IntentExtras.openedFromMain)) {
            if (getIntent().getBooleanExtra(IntentExtras.openedFromMain, false)) {
                BaseActivity.isFromNotification = false;
                openedFromMain = true;
            }
        }
        super.onResume();
    }

    /**
     * The reverse of onAppClick: setting show to false moves the app from the edge list back to
     * the picker, in the same update order, without clearing the search.
     */
    @Override
    public void onAppSelected(AppData appData) {
        selectedItem = appData;
        AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().updateShow(false, appData.getId());
        refreshSelectedList();
        refreshAppList();
        resetAppTable();
        notifyAppListUpdate();
    }


}
