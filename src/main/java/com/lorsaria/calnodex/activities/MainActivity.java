/*
 * Runs the main screen, whose switch turns a floating edge view on and off by sending add and
 * remove actions to FloatingService. Every gate on that service goes through hasOverlayPermission,
 * which checks that the app's accessibility service is enabled, and the switch state is mirrored
 * in the SHOW_FLOATING_VIEW preference. init seeds preferences and database defaults and schedules
 * notification work. It then requests ads, restores the switch and loads launcher apps on a
 * background task. restoreServiceState sets the switch before attaching its listener, so restoring
 * does not run the toggle logic. Permission dialogs open accessibility settings, MIUI permission
 * editors or a settings component, and the launcher callbacks re-check access when the user
 * returns.
 */
package com.lorsaria.calnodex.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtils;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.displatedge.DisplayEdgeActivity;
import com.lorsaria.calnodex.datalayers.serverad.OnAdLoaded;
import com.lorsaria.calnodex.notification.workmanager.NotificationWorkStart;
import com.lorsaria.calnodex.service.FloatingService;
import com.module.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import data.apps.AppData;
import database.AppDatabase;
import ui.binding.MainActivityBinding;
import model.EdgeItem;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import interfaces.ToolbarConfig;
import app.model.BrowserLink;
import notifications.NotificationLog;
import app.ads.AdManager;
import app.ads.AppConstants;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.MiuiUtils;
import app.ads.PermissionHelper;

public class MainActivity extends BaseActivity implements ToolbarConfig, OnAdLoaded, DialogHelper.PermissionDialogListener {

    /**
     * Pixel width of the default display, rewritten by readScreenMetrics on each refreshUi and
     * readable from other classes without an instance.
     */
    public static int screenWidth;

    public static int screenHeight;

    /**
     * Replaced with a new Handler by every delayed start or stop; onDestroy clears pending posts
     * only on the handler held at that moment.
     */
    private Handler handler;

    /**
     * Shared scratch value written by both addDefaultEdges and addDefaultBrowserLinks.
     */
    private int rowCount;

    MainActivityBinding binding;
    /**
     * Filled in loadSocialApps before the saveAppInfo loop reads it, so saveAppInfo depends on
     * that call order.
     */
    private String[] socialPackages;
    private String[] colorArray;

    /**
     * Reloaded from packageDao at the start of each saveAppInfo call and then scanned by
     * isTrackedApp.
     */
    private List<NotificationLog> installedApps = new ArrayList<>();

    private final String[] calendarPermissions = {Manifest.permission.READ_CALENDAR};

    private final String[] notificationPermissions = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    /**
     * True when the launching intent carries "comeFromDemo"; adLoad then skips the redirect to
     * DemoActivity.
     */
    boolean fromDemo = false;

    /**
     * The three launchers are field initializers, so they are registered during construction;
     * AndroidX requires registration before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> accessibilityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onAccessibilityResult(result)
    );

    ActivityResultLauncher<Intent> permissionEditorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPermissionEditorResult(result)
    );

    /**
     * Shared by the two settings-component buttons, so returning from that screen always runs
     * onAppDetailsResult.
     */
    ActivityResultLauncher<Intent> componentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onAppDetailsResult(result)
    );

    @Override
    protected ToolbarConfig getPresenter() {
        return this;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Back opens ExitActivity instead of finishing, so this activity stays in the back stack
     * beneath it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    private void onRemoveAdsClick(View v) {
        showRemoveAdsDialog();
    }

    private void onRemoveAdsConfirmed(View v) {
        startAdFreePurchase();
    }

    private void onSettingsClick(View v) {
        openSettings();
    }

    private void onRateAppClick(View v) {
        Utils.showRateAppDialog(this, this::onRateAppConfirmed);
    }

    private void onDisplayEdgeClick(View v) {
        openDisplayEdge();
    }

    private void onEdgeSettingClick(View v) {
        openEdgeSettings();
    }

    /**
     * Clicking the row goes through performClick on the switch, so the change reaches
     * onServiceToggled like a direct tap does.
     */
    private void onServiceToggleClick(View v) {
        binding.swOnOff.performClick();
    }

    private void onPermissionEditorClick(View v) {
        openPermissionEditor();
    }

    private static void onNoOpClick(View v) {
    }

    private void onPermissionEditorDialogClick(View v) {
        openPermissionEditor();
    }

    /**
     * Opens the same component as the two handlers below, but through launchActivity, so no result
     * callback runs when the user comes back.
     */
    private void openSettingsFromDialog(View v) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(
                AppConstants.SETTINGS_PACKAGE,
                AppConstants.SETTINGS_CLASS
        ));
        launchActivity(i);
    }

    private void onEditorDialogClick(View v) {
        openPermissionEditor();
    }

    private void onAutoStartSettingsClick(View v) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(
                AppConstants.SETTINGS_PACKAGE,
                AppConstants.SETTINGS_CLASS
        ));
        componentLauncher.launch(i);
    }

    private void openComponentSettings(View v) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(
                AppConstants.SETTINGS_PACKAGE,
                AppConstants.SETTINGS_CLASS
        ));
        componentLauncher.launch(i);
    }

    private void onRetryDialogClick(View v) {
        if (!hasOverlayPermission()) {
            showPermissionRequiredDialog();
        }
    }

    private void onPermissionRetryClick(View v) {
        if (!hasOverlayPermission()) {
            showPermissionRequiredDialog();
        }
    }


    /**
     * On a check, Xiaomi devices running MIUI show the permission dialog when access is missing,
     * and otherwise start the service only if it is not already visible. On non-MIUI Xiaomi
     * devices the switch is unchecked and the auto-start dialog shown only when the service is off
     * and access is missing. Every other device shows the dialog or starts the service. Exceptions
     * on this path are swallowed.
     */
    private void onServiceToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            try {
                if (Objects.equals(Build.MANUFACTURER, getString(R.string.xiaomi))) {
                    if (MiuiUtils.isMiui(this)) {
                        if (!hasOverlayPermission()) {
                            showPermissionRequiredDialog();
                        } else if (!isFloatingServiceRunning()) {
                            startFloatingServiceIfPermitted();
                        }
                    } else {
                        if (!isFloatingServiceRunning() && !hasOverlayPermission()) {
                            // Calling setChecked(false) here runs this listener again with false;
                            // with access missing, that branch does nothing.
                            binding.swOnOff.setChecked(false);
                            DialogHelper.showAutoStartPermissionDialog(
                                    this,
                                    this::onPermissionEditorDialogClick,
                                    this::openComponentSettings,
                                    this::onRetryDialogClick
                            );
                        } else if (hasOverlayPermission()) {
                            startFloatingServiceIfPermitted();
                        }
                    }
                } else {
                    if (!hasOverlayPermission()) {
                        showPermissionRequiredDialog();
                    } else {
                        startFloatingServiceIfPermitted();
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // Unchecking stops the service and clears the preference only while access is enabled;
            // otherwise SHOW_FLOATING_VIEW keeps its old value.
            if (hasOverlayPermission()) {
                stopFloatingServiceDelayed();
                AppPref.getInstance(this).setValue("SHOW_FLOATING_VIEW", isChecked);
            }
        }
    }

    private void onAccessibilityDeniedClick(View v) {
        showMessage(
                getString(R.string.accessibility_permission_denied_msg),
                true
        );
    }

    private void openAccessibilitySettings(View v) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        accessibilityLauncher.launch(intent);
    }

    /**
     * Runs on return from accessibility settings. setChecked fires the listener only when the
     * state changes. An unchecked switch therefore starts the service through onServiceToggled,
     * while an already checked one needs the explicit start below.
     */
    private void onAccessibilityResult(ActivityResult result) {
        BaseActivity.isFromNotification = false;
        if (hasOverlayPermission()) {
            boolean wasChecked = binding.swOnOff.isChecked();
            binding.swOnOff.setChecked(true);
            if (wasChecked && hasOverlayPermission()) {
                startFloatingServiceIfPermitted();
            }
            AppPref.getInstance(this).setValue("SHOW_FLOATING_VIEW", true);
        } else {
            showPermissionRequiredDialog();
            binding.swOnOff.setChecked(false);
            AppPref.getInstance(this).setValue("SHOW_FLOATING_VIEW", false);
        }
    }

    private void onPermissionEditorResult(ActivityResult result) {
        BaseActivity.isFromNotification = false;
        if (!hasOverlayPermission()) {
            showPermissionRequiredDialog();
        }
    }


    /**
     * Returning from the settings component with access missing shows the auto-start dialog if the
     * service is off, or the permission dialog if it is still visible. With access enabled nothing
     * happens.
     */
    private void onAppDetailsResult(ActivityResult result) {
        if (!isFloatingServiceRunning() && !hasOverlayPermission()) {
            showAccessibilityDialog();
        } else if (!hasOverlayPermission()) {
            showPermissionRequiredDialog();
        }
    }

    private void showAccessibilityDialog() {
        try {
            binding.swOnOff.setChecked(false);
            DialogHelper.showAutoStartPermissionDialog(
                    this,
                    this::onEditorDialogClick,
                    this::onAutoStartSettingsClick,
                    this::onPermissionRetryClick
            );
        } catch (Exception e) {
        }
    }

    /**
     * Example: with the preference true, access enabled and the service not visible, the add
     * action is posted 500 ms later and the switch is checked. With the preference false, a stop
     * is posted whenever access is enabled, and the switch ends unchecked.
     */
    private void restoreServiceState() {
        if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false)) {
            if (!isFloatingServiceRunning() && hasOverlayPermission()) {
                handler = new Handler();
                handler.postDelayed(this::startFloatingServiceDelayed, 500);
            }
        } else {
            if (hasOverlayPermission()) {
                stopFloatingServiceDelayed();
            }
        }

        if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false) && hasOverlayPermission()) {
            binding.swOnOff.setChecked(true);
        } else {
            binding.swOnOff.setChecked(false);
        }

        // Attached last, so the setChecked calls above do not run onServiceToggled.
        setToggleListener();
    }

    private void setToggleListener() {
        binding.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> onServiceToggled(buttonView, isChecked));
    }

    private void checkPendingPurchase() {
        if (AppPref.getInstance(this).getValue("IS_PURCHASE_PENDING", false)) {
            DialogHelper.showAdFreePendingDialog(this);
        }
    }

    /**
     * The 500 ms post goes through the shared handler; startFloatingService also stores
     * SHOW_FLOATING_VIEW as true.
     */
    public void startFloatingServiceIfPermitted() {
        if (hasOverlayPermission()) {
            handler = new Handler();
            handler.postDelayed(this::startFloatingService, 500);
        } else {
            showPermissionRequiredDialog();
        }
    }

    private void stopFloatingService() {
        Intent stopIntent = new Intent(this, FloatingService.class);
        // The action string tells FloatingService to remove its view; the same service receives
        // "action.add.view" to show it.
        stopIntent.setAction("action.remove.view");
        startService(stopIntent);
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        launchActivity(intent);
    }

    private void openDisplayEdge() {
        // Both edge screens open only while the switch is checked; otherwise a message asks the
        // user to turn the service on.
        if (binding.swOnOff.isChecked()) {
            startActivity(new Intent(MainActivity.this, DisplayEdgeActivity.class));

        } else {
            showMessage(getString(R.string.turn_service_on_msg), true);
        }
    }

    private void showRemoveAdsDialog() {
        if (AppUtils.isNetworkConnected(this)) {
            Utils.showDialogBuyAdFree(this, this::onRemoveAdsConfirmed);
        } else {
            DialogHelper.showInternetConnectionDialog(this);
        }
    }

    private void onRateAppConfirmed(View v) {
        AppUtils.openPlayStoreListing(this);
    }

    private void openEdgeSettings() {
        if (binding.swOnOff.isChecked()) {
            startActivity(new Intent(MainActivity.this, EdgeSettingActivity.class));

        } else {
            showMessage(getString(R.string.turn_service_on_msg), true);
        }
    }

    // Tries the MIUI permission editors first, then falls back to the app details screen
    private void openPermissionEditor() {
        // Any exception from building or launching one target moves on to the next fallback; the
        // final app-details fallback has no handler of its own.
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (permissionEditorLauncher != null) {
                permissionEditorLauncher.launch(intent);
            }
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (permissionEditorLauncher != null) {
                    permissionEditorLauncher.launch(intent);
                }
            } catch (Exception e1) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                if (permissionEditorLauncher != null) {
                    permissionEditorLauncher.launch(intent);
                }
            }
        }
    }

    /**
     * colorArray must load before addDefaultBrowserLinks, which picks random entries from it.
     */
    private void init() {
        colorArray = getResources().getStringArray(R.array.color_array);

        fromDemo = getIntent().hasExtra("comeFromDemo");
        // Stores the default backdrop color only while none is stored, so a picked one stays.
        AppPref.getInstance(this).setValue("BG_left", AppPref.getInstance(this).getValue("BG_left", ContextCompat.getColor(this, R.color.edgeBackground)));

        AppUtils.setLightStatusBar(getWindow());

        setUpToolbar();
        setClickListener();
        scheduleNotificationWork();

        initAds();
        restoreServiceState();
        addDefaultEdges();
        addDefaultBrowserLinks();
        // The app scan and database writes run off the main thread. onPostExecute then posts
        // UPDATE_APP_LIST on the main thread once the list is stored.
        new LoadAppListTask().execute();
        checkPendingPurchase();
        requestNotificationPermission();
    }

    /**
     * Being a non-static inner class, the task holds a reference to this activity until it
     * finishes.
     */
    private final class LoadAppListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            loadSocialApps();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_APP_LIST));
        }
    }

    private void loadAds() {
        requestForServerAd(this);
    }

    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Request code 1234 is not
        // checked, because onRequestPermissionsResult only delegates to super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(this, notificationPermissions)) {
                PermissionHelper.requestPermissions(
                        this,
                        notificationPermissions,
                        1234
                );
            }
        }
    }

    private void initAds() {
        loadAds();
    }



    // Picks the rectangle banner when enough vertical space is left, else the normal banner
    private void setupBannerAdLayout() {
        binding.rlRoot.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                // Removing the listener on its first call means each registration
                                // measures and loads one banner.
                                binding.rlRoot
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);

                                int screenHeight = CommonUtils.SCREEN_HEIGHT;

                                int usedHeight =
                                        binding.toolbar.tbMain.getHeight()
                                                + binding.clMain.getHeight()
                                                + MainActivity.this.getStatusBarHeight()
                                                + MainActivity.this.getNavigationBarHeight(MainActivity.this);

                                // Example: 2000 px screen, toolbar 150 + content 1200 + status bar
                                // 60 + navigation bar 90 leaves 500 px. This exceeds a 400 px
                                // rectangleBannerHeight, so the rectangle banner loads.
                                int remaining = screenHeight - usedHeight;

                                int rectThreshold =
                                        getResources().getDimensionPixelSize(
                                                R.dimen.rectangleBannerHeight
                                        );

                                if (remaining > rectThreshold) {

                                    AdManager.loadRectangleBanner(
                                            getApplicationContext(),
                                            binding.rlAds.bannerContainer
                                    );

                                } else {

                                    AdManager.loadBanner(
                                            getApplicationContext(),
                                            binding.rlAds.bannerContainer
                                    );

                                }

                            }
                        }
                );
    }

    /**
     * The service counts as running only when its static instance exists and reports its view
     * visible.
     */
    public boolean isFloatingServiceRunning() {
        return FloatingService.instance != null && FloatingService.getInstance().isVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private boolean hasOverlayPermission() {
        // Access here means the app's accessibility service is enabled; the switch and service
        // gates in this class all rely on it.
        return AppUtils.isAccessibilityServiceEnabled(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (AdManager.canShowAds) {

            setupBannerAdLayout();

        } else {

            binding.rlAds.bannerContainer.setVisibility(View.GONE);

        }

        // The remove-ads icon stays hidden when ads are already removed or when IS_FROM_PLAY_STORE
        // is false. refreshUi repeats these checks and also refreshes the toolbar and screen
        // metrics.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            binding.toolbar.ivRemoveAds.setVisibility(View.GONE);
        }

        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            binding.toolbar.ivRemoveAds.setVisibility(View.GONE);
        }

        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false) || !AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            binding.toolbar.ivRemoveAds.setVisibility(View.GONE);
        }

        refreshUi();
    }

    private void refreshUi() {
        setUpToolbar();
        if (AdManager.canShowAds) {
            setupBannerAdLayout();
        } else {
            binding.rlAds.bannerContainer.setVisibility(View.GONE);
        }
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            binding.toolbar.ivRemoveAds.setVisibility(View.GONE);
        }

        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            binding.toolbar.ivRemoveAds.setVisibility(View.GONE);
        }

        readScreenMetrics();
    }

    private void readScreenMetrics() {
        // widthPixels and heightPixels are already whole pixels, so the rounding below leaves them
        // unchanged.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = Math.round(displayMetrics.widthPixels);
        screenHeight = Math.round(displayMetrics.heightPixels);
    }

    private void setClickListener() {
        binding.toolbar.ivEnd.setOnClickListener(this::onAutoStartClick);
        binding.toolbar.ivRemoveAds.setOnClickListener(this::onRemoveAdsClick);
        binding.toolbar.ivSettings.setOnClickListener(this::onSettingsClick);
        binding.toolbar.ivRateApp.setOnClickListener(this::onRateAppClick);
        binding.rlEdge.setOnClickListener(this::onDisplayEdgeClick);
        binding.rlEdgeSettings.setOnClickListener(this::onEdgeSettingClick);
        binding.rlEdgeService.setOnClickListener(this::onServiceToggleClick);
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
    }

    private void startFloatingService() {
        Intent serviceIntent = new Intent(this, FloatingService.class);
        serviceIntent.setAction("action.add.view");
        startService(serviceIntent);
        AppPref.getInstance(this).setValue("SHOW_FLOATING_VIEW", true);
    }

    /**
     * Same as startFloatingService; this is the method restoreServiceState posts with its 500 ms
     * delay.
     */
    private void startFloatingServiceDelayed() {
        Intent serviceIntent = new Intent(this, FloatingService.class);
        serviceIntent.setAction("action.add.view");
        startService(serviceIntent);
        AppPref.getInstance(this).setValue("SHOW_FLOATING_VIEW", true);
    }

    /**
     * Public so callers outside this class can post the stop; it replaces handler like the start
     * methods do.
     */
    public void stopFloatingServiceDelayed() {
        handler = new Handler();
        handler.postDelayed(this::stopFloatingService, 500);
    }

    @Override
    public void adLoad(boolean isLoaded) {
        if (!fromDemo) {
            if (AppPref.getInstance(this).getValue("isStatusChanged", false)) {
                startActivity(new Intent(this, DemoActivity.class));
                finish();
            }
        }
    }

    /**
     * Refreshes the toolbar, banner and metrics, and re-checks for a pending purchase after the
     * completion callback.
     */
    @Override
    public void onComplete() {
        refreshUi();
        checkPendingPurchase();
    }

    public void loadSocialApps() {
        socialPackages = getResources().getStringArray(R.array.social_package_name);

        // The stored row count is cached in AppConstants.installedAppCount, which other classes
        // can read.
        AppConstants.installedAppCount = AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().countApps();
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        final List<ResolveInfo> activityList = getApplicationContext()
                .getPackageManager().queryIntentActivities(intent, 0);
        // Counts launcher activities, not packages, so a package with two launcher entries counts
        // twice.
        int listSize = activityList.size();
        // Rebuild the stored app list only when the launcher app count changed
        if (listSize - 1 != AppConstants.installedAppCount) {
            AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().deleteAll();

            for (int i = 0; i < activityList.size(); i++) {
                saveAppInfo(i, activityList, pm);
            }
        }
    }

    private void saveAppInfo(int position, List<ResolveInfo> activityList, PackageManager pm) {

        // The tracked list is fetched once for each launcher entry, so the scan below always sees
        // the current package table.
        installedApps = AppDatabase.getInstance(getApplicationContext()).getDatabase().packageDao().getAll();

        final ActivityInfo app = activityList.get(position).activityInfo;
        if (!(getApplicationContext().getPackageName().equalsIgnoreCase(app.applicationInfo.packageName))) {

            String apkname = "";
            apkname = app.applicationInfo.packageName;


            AppData data = new AppData();
            // When the label lookup fails, the name is left unset.
            data.setPackageName(apkname);
            // The show flag is true only when the package appears in the NotificationLog rows from
            // packageDao.
            if (isTrackedApp(apkname)) {
                data.setShow(true);
            } else {
                data.setShow(false);
            }
            try {
                data.setName(pm.getApplicationLabel(pm.getApplicationInfo(apkname, PackageManager.GET_META_DATA)).toString());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The flag is set false on each mismatch and true with a break on a match; an empty
            // social array leaves it unset.
            for (int i = 0; i < socialPackages.length; i++) {
                if (socialPackages[i].equals(apkname)) {
                    data.setSocial(true);
                    break;
                } else {
                    data.setSocial(false);
                }
            }

            AppDatabase.getInstance(getApplicationContext()).getDatabase().appDataDao().insert(data);

        }
    }

    /**
     * Linear scan comparing package names exactly; an empty list returns false.
     */
    private boolean isTrackedApp(String packageName) {
        boolean tracked = false;
        if (installedApps.size() > 0) {

            for (int i = 0; i < installedApps.size(); i++) {
                if (installedApps.get(i).getPackageName().equals(packageName)) {
                    tracked = true;
                    break;
                }
            }
        }
        return tracked;
    }

    /**
     * The third button is wired to onNoOpClick, so it only closes or ignores, with no action of
     * its own.
     */
    void showAutoStartDialog() {
        DialogHelper.showAutoStartPermissionDialog(
                this,
                this::onPermissionEditorClick,
                this::openSettingsFromDialog,
                MainActivity::onNoOpClick
        );
    }

    private void onAutoStartClick(View v) {
        showAutoStartDialog();
    }

    private void setUpToolbar() {
        binding.toolbar.ivSettings.setVisibility(View.VISIBLE);
        binding.toolbar.ivSettings.setImageResource(R.drawable.ic_setting_main);
        binding.toolbar.ivSettings.setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(
                        this,
                        R.color.mirage)));

        binding.toolbar.ivSettings.setImageResource(R.drawable.ic_setting_main);
        binding.toolbar.ivRemoveAds.setVisibility(View.VISIBLE);
        binding.toolbar.ivRateApp.setVisibility(View.VISIBLE);

        // The auto-start icon appears only when Build.MANUFACTURER equals the xiaomi string
        // resource; otherwise its visibility is left as the layout sets it.
        if (Objects.equals(Build.MANUFACTURER, getString(R.string.xiaomi))) {
            binding.toolbar.ivEnd.setVisibility(View.VISIBLE);
        }
    }

    private void showPermissionRequiredDialog() {
        DialogHelper.showTwoButtonDialog(
                this,
                this::onAccessibilityDeniedClick,
                this::openAccessibilitySettings
        );
        // Clearing the preference and the switch here means each caller that shows this dialog
        // also turns the service off in the UI state.
        AppPref.getInstance(this).setValue("SHOW_FLOATING_VIEW", false);
        binding.swOnOff.setChecked(false);
    }

    private void addDefaultBrowserLinks() {

        // Once ALL_LINK_CLEARED is set, defaults are never reseeded. Otherwise they are inserted
        // only into an empty table, pairing titles and URLs by index, so the URL array must be at
        // least as long.
        if (!AppPref.getInstance(this).getValue("ALL_LINK_CLEARED", false)) {
            String[] BrowserLink = getResources().getStringArray(R.array.Browser_data);
            String[] BrowserUrl = getResources().getStringArray(R.array.Browser_url);

            rowCount = AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().count();

            if (rowCount < 1) {

                for (int j = 0; j < BrowserLink.length; j++) {
                    BrowserLink link = new BrowserLink();
                    // Each link gets a random entry from color_array, which must not be empty.
                    link.setColor(colorArray[new Random().nextInt(colorArray.length)]);
                    link.setTitle(BrowserLink[j]);
                    link.setUrl(BrowserUrl[j]);
                    link.setEnabled(true);
                    AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().insert(link);
                }
            }
        }
    }

    private void scheduleNotificationWork() {
        // The delay comes from AppUtils in minutes. A new one-time request is enqueued on each
        // call, which happens once per onCreate.
        long delay = AppUtils.minutesUntilDailyWindow();

        OneTimeWorkRequest helloWorldWork = new OneTimeWorkRequest.Builder(NotificationWorkStart.class).setInitialDelay(delay, TimeUnit.MINUTES).build();

        WorkManager
                .getInstance(getApplicationContext())
                .enqueue(helloWorldWork);
    }

    /**
     * Only names missing from the table are inserted, with position and page type taken from the
     * array index. Existing rows keep their order.
     */
    private void addDefaultEdges() {

        String[] edgeNames = getResources().getStringArray(R.array.Edges_data);

        rowCount = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().count();

        for (int i = 0; i < edgeNames.length; i++) {

            EdgeItem item = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().findByName(edgeNames[i]);

            if (item == null) {
                EdgeItem edgeItem = new EdgeItem();
                edgeItem.setName(edgeNames[i]);
                edgeItem.setPosition(i);
                edgeItem.setEdgeType(i);

                // New Notification and Calendar edges start disabled when their listener or
                // READ_CALENDAR access is missing; all other new edges start enabled.
                if (edgeItem.getName().equals(getString(R.string.notification)) && AppUtils.isNotificationListenerDisabled(this)) {
                    edgeItem.setEnabled(false);
                } else if (edgeItem.getName().equals(getString(R.string.calender)) && !PermissionHelper.hasPermissions(this, calendarPermissions)) {
                    edgeItem.setEnabled(false);
                } else {
                    edgeItem.setEnabled(true);
                }

                // Every new edge gets the same fixed color string.
                edgeItem.setColor("#E5EAF1");

                AppDatabase.getInstance(getApplicationContext())
                        .getDatabase()
                        .edgeDao()
                        .insert(edgeItem);
            }
            // Matches the literal "Calendar" rather than the string resource. An existing row is
            // only disabled here when access is missing and is never re-enabled by this method.
            if (Objects.equals(edgeNames[i], "Calendar")) {
                if (!PermissionHelper.hasPermissions(this, calendarPermissions)) {
                    if (item != null) {
                        AppDatabase.getInstance(this).getDatabase().edgeDao().updateEnabled(false, item.getId());
                    }

                }
            }
        }
    }

    /**
     * Both permission-dialog callbacks are empty, so choosing either option changes nothing in
     * this activity.
     */
    @Override
    public void onNegative() {
    }

    @Override
    public void onGrant(String message) {
    }

}
