/*
 * Lists launcher apps in a checkable list so the user can choose which package names are stored,
 * comma-separated, under the SELECTED_NOTIFICATION_APPS preference. On creation it loads ads, sets
 * up the toolbar and starts a background task that queries launcher activities, builds one item
 * per activity, sorts them by label and then builds the adapter on the UI thread. A first-run flag
 * decides whether all items start checked or only those found in the stored string, and the task
 * clears that flag when it finishes. Toggling a checkbox updates the item and reveals the save
 * button. Saving joins the checked package names, stores them and finishes. Back navigation
 * restarts MainActivity with an interstitial when the launching intent marked the screen as opened
 * from outside.
 */
package com.lorsaria.calnodex.activities.notificationedge;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;

import model.NotificationEntity;
import adapters.NotificationActions;
import adapters.NotificationEdgeAdapter;
import interfaces.ToolbarConfig;

import ui.binding.NotificationEdgeBinding;

public class NotificationEdgeActivity extends BaseActivity implements NotificationActions.ActionListener, NotificationEdgeAdapter.ItemListener {

    /**
     * Filled by LoadAppsTask, then indexed by adapter position in onItemCheckedChanged and read by
     * saveSelection; onPostExecute assigns it the task's result, which is this same list.
     */
    public List<NotificationAppItem> items = new ArrayList<>();
    NotificationEdgeBinding binding;
    private NotificationEdgeAdapter adapter;
    private NotificationEntity pendingEntity = new NotificationEntity();
    /**
     * Set in onResume when the launching intent carries EXTRA_OPEN_FROM_OUTSIDE as true;
     * onBackPressed then opens MainActivity instead of the default back behaviour.
     */
    private boolean openedFromMain = false;

    /**
     * Order matters: the adapter is refreshed before UPDATE_NOTIFICATION_LIST is posted.
     */
    private void refreshAll(View view) {

        clearPendingState();
        refreshAdapter();
        notifyNotificationListUpdated();
        return;
    }

    /**
     * Joins the package names of checked items with commas and no leading comma, so checking a and
     * c out of a, b, c stores "a,c". With nothing checked an empty string is stored, and the
     * loader then treats every app as unchecked.
     */
    private void saveSelection(View view) {
        boolean isFirst = true;
        StringBuilder packageName = new StringBuilder();
        for (NotificationAppItem obj : items) {
            if (obj.getSelected())
                if (isFirst) {
                    isFirst = false;
                    packageName.append(obj.packageName);
                } else {
                    packageName.append(",").append(obj.packageName);
                }
        }

        AppPref.getInstance(this).setValue("SELECTED_NOTIFICATION_APPS", packageName.toString());

        finish();

    }

    /**
     * Posts on the default EventBus so any subscriber to UPDATE_NOTIFICATION_LIST can reload.
     */
    private void notifyNotificationListUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTIFICATION_LIST));
    }

    private void refreshAdapter() {
        // The adapter is created only in LoadAppsTask.onPostExecute, so a refresh before loading
        // finishes does nothing.
        if (adapter != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void clearPendingState() {
    }

    /**
     * Must run after the binding is inflated, because the banner container and toolbar views come
     * from it; the app list then loads off the UI thread.
     */
    private void init() {

        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.ads.bannerContainer);

        setUpToolbar();
        setClickListener();
        new LoadAppsTask().execute();

        AppUtils.setLightStatusBar(getWindow());
    }

    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.toolbar.saveButton.setOnClickListener(view -> {
            saveSelection(view);
        });
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(getString(R.string.notification));
        // The save button starts hidden and only onItemCheckedChanged reveals it, so saving is
        // offered only after the user changes a checkbox.
        binding.toolbar.saveButton.setVisibility(View.GONE);
        binding.toolbar.saveButton.setImageResource(R.drawable.ic_save);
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
    public void showConfirmation(NotificationEntity notificationEntity) {
        // The notificationEntity argument is not used; the lambda passed to the rationale dialog
        // runs refreshAll with the clicked view.
        DialogHelper.showRationaleDialog(this, view -> {
            refreshAll(view);
        });
    }

    @Override
    public void onBackPressed() {
        if (openedFromMain) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP closes activities above an existing MainActivity in the task instead of
            // stacking a new one; the interstitial is requested after the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AdManager.showInterstitial(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationEdgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onResume() {
        // The extra must be present and true; a false value changes nothing. Both fields are set
        // before super.onResume, so the inherited isFromNotification is already false when the
        // base class resumes.
        if (getIntent().hasExtra(IntentExtras.EXTRA_OPEN_FROM_OUTSIDE)) {
            if (getIntent().getBooleanExtra(IntentExtras.EXTRA_OPEN_FROM_OUTSIDE, false)) {
                isFromNotification = false;
                openedFromMain = true;
            }
        }
        super.onResume();
    }

    @Override
    public void onItemCheckedChanged(int position, boolean isChecked) {
        // position indexes items in the sorted order the adapter received, so items and the
        // adapter's list must keep the same order.
        items.get(position).setSelected(isChecked);
        if (binding.toolbar.saveButton.getVisibility() == View.GONE) {
            binding.toolbar.saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the app list off the UI thread and hands it to onPostExecute. isFirst and packageName
     * join every launcher package, in query order, the same way saveSelection does, so that
     * onPostExecute can store them on the first run.
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, List<NotificationAppItem>> {

        boolean isFirst = true;
        StringBuilder packageName = new StringBuilder();

        @Override
        protected List<NotificationAppItem> doInBackground(Void... params) {

            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Returns one entry per launcher activity, so an app with several launcher activities
            // gets several items.
            List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, PackageManager.GET_META_DATA);

            for (ResolveInfo resolveInfo : pkgAppsList) {
                try {
                    PackageInfo pi;
                    // getPackageInfo throws NameNotFoundException for a package that is no longer
                    // installed, and the catch then skips that entry.
                    pi = getPackageManager().getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_PERMISSIONS);
                    if (pi == null) {
                        continue;
                    }
                    String pkgName = resolveInfo.activityInfo.packageName;
                    String appName = resolveInfo.activityInfo.applicationInfo.loadLabel(getPackageManager()).toString();

                    // Strips one leading '#', so the label "#Notes" is shown and sorted as
                    // "Notes".
                    if (appName.startsWith("#")) {
                        appName = appName.substring(1);
                    }

                    // The flag defaults to true, so a device with no stored value takes the
                    // first-run branch and every item starts checked.
                    if (AppPref.getInstance(NotificationEdgeActivity.this).getValue("IS_NOTIFICATION_APPS_PACKAGE_NAME_DATA_NOT_ADDED", true)) {
                        items.add(new NotificationAppItem(appName, pkgName, true));
                        if (isFirst) {
                            isFirst = false;
                            packageName.append(pkgName);
                        } else {
                            packageName.append(",").append(pkgName);
                        }
                    } else {
                        // The stored string is read and split again for every app, and duplicate
                        // names are dropped. For example, "a,b" checks the items for packages a
                        // and b, while an empty string leaves every item unchecked.
                        List<String> list = new ArrayList<>();
                        String packageNameFromPreferences = AppPref.getInstance(NotificationEdgeActivity.this).getValue("SELECTED_NOTIFICATION_APPS", "");
                        if (!packageNameFromPreferences.isEmpty()) {
                            for (String singlePackageName : packageNameFromPreferences.split(",")) {
                                if (!list.contains(singlePackageName))
                                    list.add(singlePackageName);
                            }
                        }
                        if (list.contains(pkgName)) {
                            items.add(new NotificationAppItem(appName, pkgName, true));
                        } else {
                            items.add(new NotificationAppItem(appName, pkgName, false));
                        }
                    }

                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }

            }

            // Case-insensitive sort by label, so "apple" and "Banana" order as apple, Banana;
            // adapter positions refer to this sorted order.
            Collections.sort(items, (o1, o2) -> o1.appName.compareToIgnoreCase(o2.appName));

            return items;
        }

        @Override
        protected void onPostExecute(List<NotificationAppItem> showTiles) {

            // Runs on the UI thread; showTiles is the items list that doInBackground filled.
            NotificationEdgeActivity.this.items = showTiles;
            NotificationEdgeActivity.this.adapter = new NotificationEdgeAdapter(NotificationEdgeActivity.this, NotificationEdgeActivity.this);
            NotificationEdgeActivity.this.adapter.setItems(NotificationEdgeActivity.this.items);
            NotificationEdgeActivity.this.binding.installedApps.setAdapter(NotificationEdgeActivity.this.adapter);
            // A zero change duration makes checkbox updates redraw without the default change
            // animation.
            NotificationEdgeActivity.this.binding.installedApps.getItemAnimator().setChangeDuration(0L);
            // The llEmptyViewMain view is shown with the "No Apps Found" data when the query
            // produced no items.
            NotificationEdgeActivity.this.binding.installedApps.setEmptyView(findViewById(R.id.llEmptyViewMain));
            NotificationEdgeActivity.this.binding.installedApps.setEmptyData("No Apps Found", R.drawable.ic_show_app_name, false);

            // On the first run every launcher app is stored as selected
            if (AppPref.getInstance(NotificationEdgeActivity.this).getValue("IS_NOTIFICATION_APPS_PACKAGE_NAME_DATA_NOT_ADDED", true)) {
                AppPref.getInstance(NotificationEdgeActivity.this).setValue("SELECTED_NOTIFICATION_APPS", packageName.toString());
            }
            // The flag is cleared after every load, so every later run restores checks from the
            // stored selection instead of checking all apps.
            AppPref.getInstance(NotificationEdgeActivity.this).setValue("IS_NOTIFICATION_APPS_PACKAGE_NAME_DATA_NOT_ADDED", false);

            AppPref.getInstance(NotificationEdgeActivity.this).getValue("SELECTED_NOTIFICATION_APPS", "appPackageName");
        }
    }
}
