/*
 * Lets the user choose which installed apps count as social apps, with two lists backed by the app
 * database. The picker list shows apps whose social flag is off, and the edge list shows apps
 * whose flag is on. Tapping an app in either list flips its flag in the database, reloads both
 * lists from the DAO queries, and posts an update event on the EventBus. Back navigation goes to
 * MainActivity instead when the screen was opened from a notification.
 */
package com.lorsaria.calnodex.activities.socialapps;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;

import data.apps.AppData;

import calnodex.adapter.AppPickerAdapter;
import calnodex.adapter.EdgeAppAdapter;

import ui.binding.SocialAppsBinding;

import database.AppDatabase;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import org.greenrobot.eventbus.EventBus;

import interfaces.ToolbarConfig;

public class SocialAppsActivity extends BaseActivity implements
        AppPickerAdapter.OnAppClickListener,
        EdgeAppAdapter.EdgeAppSelectListener {

    SocialAppsBinding binding;
    private AppPickerAdapter appListAdapter;
    private EdgeAppAdapter selectedAppAdapter;

    private List<AppData> appList = new ArrayList<>();
    private List<AppData> selectedAppList = new ArrayList<>();
    private AppData selectedApp = new AppData();
    /**
     * Set in onResume when the launching intent carries a true notification extra. Read by
     * onBackPressed.
     */
    private boolean returnToMain = false;

    /**
     * Replaces the field with a fresh query result. The adapter is only updated if it exists,
     * because setUpSelectedApps calls this before it creates the adapter.
     */
    private void loadSelectedApps() {
        selectedAppList = AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().getSocialApps();
        if (selectedAppAdapter != null) {
            selectedAppAdapter.setApps(selectedAppList);
        }
    }

    /**
     * Same pattern as loadSelectedApps. On the first call from setUpAppList the adapter is still
     * null, so only the field is filled.
     */
    private void loadAppList() {
        appList = AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().getNonSocialApps();
        if (appListAdapter != null) {
            appListAdapter.setApps(appList);
        }
    }

    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.tvToolbarTitle.setText(getString(R.string.socialapps));
    }

    private void applyBackgroundColor() {

        // The edge list's background must be a GradientDrawable, or the cast throws
        // ClassCastException.
        Drawable drawable = binding.socialApplicationEdgeList.getBackground();
        GradientDrawable shapeEdge = (GradientDrawable) drawable;
        String color = AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1");
        // mutate() gives this view its own drawable state, so the new color does not spread to
        // other views that share the same background resource.
        shapeEdge.mutate();
        // An unset preference falls back to "#E5EAF1". A stored string that parseColor cannot read
        // throws IllegalArgumentException.
        shapeEdge.setColor(Color.parseColor(color));
    }

    private void postSocialListUpdate() {
        // Lets subscribers elsewhere refresh their copy of the social list after any change made
        // here.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_SOCIAL_LIST));
    }

    private void setUpSelectedApps() {
        loadSelectedApps();
        selectedAppAdapter = new EdgeAppAdapter(this, this, false);
        selectedAppAdapter.setApps(selectedAppList);
        binding.socialApplicationEdgeList.setAdapter(selectedAppAdapter);
    }
   
    private void setUpAppList() {
        loadAppList();
        appListAdapter = new AppPickerAdapter(this, this);
        appListAdapter.setApps(appList);
        binding.socialApplicationList.setAdapter(appListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content view before any helper touches binding
        // fields.
        super.onCreate(savedInstanceState);
        binding = SocialAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.ads.adContainer);
        setUpToolbar();
        setClickListener();
        setUpAppList();
        setUpSelectedApps();
        AppUtils.setLightStatusBar(getWindow());
        applyBackgroundColor();
    }

    @Override
    public void onAppSelected(AppData app) {
        selectedApp = app;
        AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().updateSocial(false, app.getId());
        loadSelectedApps();
        loadAppList();
        postSocialListUpdate();
    }

    @Override
    public void onAppClick(AppData app) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().updateSocial(true, app.getId());
        loadSelectedApps();
        loadAppList();
        postSocialListUpdate();
    }

    @Override
    protected void onResume() {
        // The intent keeps its extras, so every resume repeats this check. The flags change before
        // super.onResume() runs, so the base class sees isFromNotification already cleared.
        if (getIntent().hasExtra(IntentExtras.EXTRA_FROM_NOTIFICATION)) {
            if (getIntent().getBooleanExtra(IntentExtras.EXTRA_FROM_NOTIFICATION, false)) {
                isFromNotification = false;
                returnToMain = true;
            }
        }
        super.onResume();
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // With the notification flag set, back starts MainActivity with CLEAR_TOP and NEW_TASK and
        // shows an interstitial ad instead of just finishing this screen.
        if (returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AdManager.showInterstitial(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }
}
