/*
 * Shows the edge panels stored in the app database as a list, lets the user switch each one on or
 * off, and opens the matching screen when an edge is tapped for use. reloadEdges fills the edges
 * list and the adapter from the database. onItemSelected changes the enabled flag in the list, the
 * adapter and the database together. onItemRemoved starts a screen chosen by the edge's name.
 * Calendar, contacts and notification-listener access are checked first, and the permission and
 * settings callbacks finish the action after the user responds. When the SHOW_FLOATING_VIEW
 * preference is on, changes post a delayed container-update event or restart the floating service.
 */
package com.lorsaria.calnodex.activities.displatedge;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.alarm.AlarmEdgeActivity;
import com.lorsaria.calnodex.activities.applicationedge.EdgeApplicationEdgeActivity;
import com.lorsaria.calnodex.activities.browserwithurl.BrowserEdgeActivity;
import com.lorsaria.calnodex.activities.calculatoredge.CalculatorEdgeActivity;
import com.lorsaria.calnodex.activities.calender.CalenderEdgeActivity;
import com.lorsaria.calnodex.activities.contactedge.ContactsEdgeActivity;
import com.lorsaria.calnodex.activities.fileedge.FileEdgeActivity;
import com.lorsaria.calnodex.activities.notes.NotesEdgeActivity;
import com.lorsaria.calnodex.activities.notificationedge.NotificationEdgeActivity;
import com.lorsaria.calnodex.activities.reorderedge.ReorderEdgeActivity;
import com.lorsaria.calnodex.activities.socialapps.SocialAppsActivity;
import com.lorsaria.calnodex.activities.worldclock.WorldClockActivity;
import com.lorsaria.calnodex.service.FloatingService;

import java.util.ArrayList;
import java.util.List;

import app.calvovo.EdgeItemAdapter;
import interfaces.ToolbarConfig;
import database.AppDatabase;
import ui.binding.DisplayEdgeActivityBinding;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import model.EdgeItem;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;
import app.ads.PermissionHelper;

/**
 * Receives item taps from EdgeItemAdapter and the user's choice in DialogHelper's permission
 * dialog through the two implemented listener interfaces.
 */
public class DisplayEdgeActivity extends BaseActivity implements EdgeItemAdapter.EdgeItemListener, DialogHelper.PermissionDialogListener {

    /**
     * Read again from the database on every tap, before any change, and used to refuse disabling
     * the last enabled edge.
     */
    private int edgeCount;
    DisplayEdgeActivityBinding binding;
    private EdgeItemAdapter adapter;
    private Handler handler;
    /**
     * Adapter positions are used directly as indexes into this list, so it must hold the same
     * items in the same order as the adapter; reloadEdges replaces the list object instead of
     * filling it.
     */
    private List<EdgeItem> edges = new ArrayList<>();
    /**
     * Set on every tap so onNotificationAccessResult knows which edge to enable after the user
     * returns from listener settings.
     */
    int selectedEdgeId;
    /**
     * -1 means no calendar toggle is waiting; it is set and cleared together with pendingEdge.
     */
    private int pendingPosition = -1;

    EdgeItem pendingEdge; // Edge waiting for the calendar permission grant

    private final String[] callPermissions = {Manifest.permission.CALL_PHONE};
    private final String[] calendarPermissions = {Manifest.permission.READ_CALENDAR};
    private final String[] contactPermissions = {Manifest.permission.READ_CONTACTS};



    /**
     * The launchers are created in field initializers because registerForActivityResult must be
     * called before the activity reaches the started state.
     */
    ActivityResultLauncher<Intent> reorderLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onReorderResult
            );

    /**
     * Used when the user wants to open the notification edge's screen; on return it opens that
     * screen if listener access is now on.
     */
    ActivityResultLauncher<Intent> notificationLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onNotificationResult
            );

    /**
     * Used when the user wants to enable the notification edge; on return it enables the edge
     * recorded in selectedEdgeId.
     */
    ActivityResultLauncher<Intent> notificationAccessLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onNotificationAccessResult
            );


    /**
     * Sends FloatingService an intent with action "action.add.view" and the ADD_VIEW extra set to
     * true; startService delivers the intent again even when the service is already running.
     */
    private void startFloatingService() {
        Intent intent = new Intent(this, FloatingService.class);
        intent.setAction("action.add.view");
        intent.putExtra(IntentExtras.ADD_VIEW, true);
        startService(intent);
    }

    /**
     * Only RESULT_OK reloads; a cancelled reorder leaves the list and adapter as they were. The
     * full reload picks up the new order, and the floating view is restarted when the preference
     * is on.
     */
    private void onReorderResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            edges.clear();
            reloadEdges();
            // A full rebind is used because the order of every row may have changed.
            adapter.notifyDataSetChanged();
            if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false)) {
                startFloatingViewIfPermitted();
            }
        }
    }

    /**
     * The result code is not read; the listener's current state decides. If access is still off,
     * the dialog is shown again with true, so the next attempt returns here; otherwise the
     * notification screen opens.
     */
    private void onNotificationResult(ActivityResult result) {
        if (AppUtils.isNotificationListenerDisabled(this)) {
            showNotificationDialog(true);
        } else {
            startActivity(new Intent(this, NotificationEdgeActivity.class));
        }
    }

    /**
     * If access is still off, the dialog is shown again with false, so the retry comes back to
     * this handler.
     */
    private void onNotificationAccessResult(ActivityResult result) {
        if (AppUtils.isNotificationListenerDisabled(this)) {
            showNotificationDialog(false);
        } else {
            // The enable is written before reloading because reloadEdges would otherwise keep the
            // Notification edge disabled while access is off.
            AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(true, selectedEdgeId);
            edges.clear();
            reloadEdges();
            adapter.notifyDataSetChanged();
            if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false)) {
                startFloatingViewIfPermitted();
            }
        }
    }

    /**
     * Goes through the access launcher, so returning from settings enables the selected edge
     * rather than opening the notification screen.
     */
    private void openNotificationSettings(View view) {
        notificationAccessLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    /**
     * true routes the return to onNotificationResult (open the screen); false routes it to
     * onNotificationAccessResult (enable the edge).
     */
    private void openNotificationListener(Boolean flag, View view) {
        if (flag) {
            notificationLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } else {
            notificationAccessLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }

    private void openReorderScreen(View view) {
        reorderLauncher.launch(new Intent(this, ReorderEdgeActivity.class));
    }

    /**
     * Static so it can be passed as a method reference without holding the activity; it posts
     * UPDATE_CONTAINER_VIEW on the default EventBus.
     */
    private static void postUpdateContainerEvent() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_CONTAINER_VIEW));
    }

    /**
     * The dialog's click forwards the same flag, so the retry returns to the handler that opened
     * the dialog.
     */
    private void showNotificationDialog(Boolean flag) {
        DialogHelper.showInfoDialog(this, view -> openNotificationListener(flag , view));
    }

    /**
     * The adapter must exist before reloadEdges runs, because reloadEdges calls adapter.setItems.
     */
    private void setUpRecyclerView() {
        adapter = new EdgeItemAdapter(this, this);
        reloadEdges();
        binding.edgesList.setAdapter(adapter);
        // A change duration of 0 makes the row updates from setItemSelected apply instantly, with
        // no cross-fade.
        binding.edgesList.getItemAnimator().setChangeDuration(0L);
    }

    /**
     * Reads every edge. While notification-listener access is off, any entry named "Notification"
     * is written as disabled and the whole list is read again. For example, if three edges are
     * stored, Notification is enabled and access was revoked, there is one database write and one
     * re-read, and Notification comes back disabled.
     */
    private void reloadEdges() {
        edges = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().getAll();
        for (EdgeItem item : edges) {
            if (item.getName().equals("Notification")) {
                if (AppUtils.isNotificationListenerDisabled(this)) {
                    AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(false, item.getId());
                    // The for-each keeps walking the list it started with; only the field is
                    // replaced, so no ConcurrentModificationException arises.
                    edges = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().getAll();
                }
            }
        }
        // An empty result leaves the adapter's previous items in place.
        if (!edges.isEmpty()){
            adapter.setItems(edges);
        }
    }


    /**
     * The no-argument Handler binds to the calling thread's looper; this runs on the main thread,
     * and the event is posted 100 ms later.
     */
    private void postContainerUpdate() {
        new Handler().postDelayed(DisplayEdgeActivity::postUpdateContainerEvent, 100);
    }

    /**
     * binding must already be inflated, since every step except the status-bar call reads views
     * from it.
     */
    private void init() {
        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.adsBinding.adContainer);
        setUpToolbar();
        setClickListener();
        setUpRecyclerView();
        AppUtils.setLightStatusBar(getWindow());
    }

    private void setClickListener() {
        binding.toolbar.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.toolbar.ivEnd.setOnClickListener(view -> openReorderScreen(view));
    }

    private void setUpToolbar() {
        binding.toolbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back);
        binding.toolbar.tvTitle.setText(R.string.edge);
        binding.toolbar.ivEnd.setVisibility(View.VISIBLE);
        binding.toolbar.ivEnd.setImageResource(R.drawable.ic_reorder_main);
    }

    /**
     * Does nothing unless the accessibility service is enabled; the service start is delayed by
     * 500 ms, and the handler field is replaced on each call.
     */
    public void startFloatingViewIfPermitted() {
        if (AppUtils.isAccessibilityServiceEnabled(this)) {
            handler = new Handler();
            handler.postDelayed(this::startFloatingService, 500);
        }
    }

    /**
     * An enabled edge is disabled unless it is the only enabled one. For example, if
     * getEnabledCount returns 1, a message is shown and the early return also skips the container
     * update. A disabled edge is enabled, but Notification and Calendar first pass their access
     * checks.
     */
    @Override
    public void onItemSelected(EdgeItem edge, int position) {
        selectedEdgeId = edge.getId();
        edgeCount = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().getEnabledCount();
        if (edge.isEnabled()) {
            if (edgeCount == 1) {
                showMessage("Can't remove all edges", true);
                return;
            } else {
                edges.get(position).setEnabled(false);
                adapter.setItemSelected(position, false);
                AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(false, edge.getId());
            }
        } else {
            // Names are matched against string resources here, but against literal names in
            // reloadEdges and onItemRemoved.
            if (edge.getName().equals(getString(R.string.notification))) {
                if (AppUtils.isNotificationListenerDisabled(this)) {
                    DialogHelper.showInfoDialog(this, view -> openNotificationSettings(view));
                } else {
                    edges.get(position).setEnabled(true);
                    adapter.setItemSelected(position, true);
                    AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(true, edge.getId());
                }
            } else if (edge.getName().equals(getString(R.string.calender))) {
                // Before API 23, permissions are granted at install time, so the edge is enabled
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionHelper.hasPermissions(this, calendarPermissions)) {
                        // The edge stays disabled for now; the stored position and edge let the
                        // 1002 result finish this toggle after a grant.
                        ActivityCompat.requestPermissions(this, calendarPermissions, 1002);
                        pendingPosition = position;
                        pendingEdge = edge;
                    } else {
                        edges.get(position).setEnabled(true);
                        adapter.setItemSelected(position, true);
                        AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(true, edge.getId());
                    }
                } else {
                    edges.get(position).setEnabled(true);
                    adapter.setItemSelected(position, true);
                    AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(true, edge.getId());
                }
            }else {

                edges.get(position).setEnabled(true);
                adapter.setItemSelected(position, true);
                AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(true, edge.getId());

            }
        }
        // Runs for every non-returning path, including those that only showed a dialog or
        // requested a permission.
        if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false)) {
            postContainerUpdate();
        }
    }

    /**
     * Despite the callback's name, this opens the screen that matches the edge's name; names
     * without a case do nothing.
     */
    @Override
    public void onItemRemoved(EdgeItem edge) {
        String str = edge.getName();
        switch (str) {
            case "Files":
                startActivity(new Intent(this, FileEdgeActivity.class));
                break;
            case "World Clock":
                startActivity(new Intent(this, WorldClockActivity.class));
                break;
            case "Notes":
                startActivity(new Intent(this, NotesEdgeActivity.class));
                break;
            // This request also uses code 1002 but clears the pending state first, so the result
            // handler opens the calendar screen instead of enabling an edge.
            case "Calendar":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionHelper.hasPermissions(this, calendarPermissions)) {
                        pendingPosition = -1;
                        pendingEdge = null;
                        ActivityCompat.requestPermissions(this, calendarPermissions, 1002);
                    } else {
                        startActivity(new Intent(this, CalenderEdgeActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, CalenderEdgeActivity.class));
                }
                break;
            case "Alarm":
                startActivity(new Intent(this, AlarmEdgeActivity.class));
                break;
            case "Application":
                startActivity(new Intent(this, EdgeApplicationEdgeActivity.class));
                break;
            case "Contact":
                // Contacts uses request code 1001 and stores no pending state, because a grant
                // only opens the contacts screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionHelper.hasPermissions(this, contactPermissions)) {
                        ActivityCompat.requestPermissions(this, contactPermissions, 1001);
                    } else {
                        startActivity(new Intent(this, ContactsEdgeActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, ContactsEdgeActivity.class));
                }
                break;
            case "Calculator":
                startActivity(new Intent(this, CalculatorEdgeActivity.class));
                break;
            case "Social Apps":
                startActivity(new Intent(this, SocialAppsActivity.class));
                break;
            case "Browser with URL":
                startActivity(new Intent(this, BrowserEdgeActivity.class));
                break;
            case "Notification":
                if (AppUtils.isNotificationListenerDisabled(this)) {
                    showNotificationDialog(true);
                } else {
                    startActivity(new Intent(this, NotificationEdgeActivity.class));
                }
                break;
            // This edge has no screen of its own, so only a message is shown.
            case "Quick setting":
                showMessage(getString(R.string.no_modification_allow), true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the activity finishes through the default back
        // handling.
        AdManager.showInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set before init, because init reads views from it.
        binding = DisplayEdgeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1001: // Contacts permission
                // grantResults is empty when the request was interrupted, so its length is checked
                // before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ContactsEdgeActivity.class));
                } else {
                    // A denial shows the permission dialog keyed "contact"; its positive choice
                    // comes back through onGrant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                            DialogHelper.showPermissionDialog(this, this, "contact");
                        } else {
                            DialogHelper.showPermissionDialog(this, this, "contact");
                        }
                    }
                }
                break;

            case 1002: // Calendar permission
                // On a grant, a null pendingEdge means the request came from onItemRemoved, so the
                // calendar screen opens. Otherwise the stored toggle finishes. For example,
                // tapping the disabled Calendar edge at position 3 and granting enables edges[3],
                // selects adapter row 3, updates the database and resets the pending fields to -1
                // and null.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Enable the edge stored when the permission was requested
                    if (!PermissionHelper.hasPermissions(this, calendarPermissions)) {
                        ActivityCompat.requestPermissions(this, calendarPermissions, 1002);
                    } else if (pendingEdge == null) {
                        startActivity(new Intent(this, CalenderEdgeActivity.class));
                    } else {
                        edges.get(pendingPosition).setEnabled(true);
                        adapter.setItemSelected(pendingPosition, true);
                        AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateEnabled(true, pendingEdge.getId());
                        pendingPosition = -1;
                        pendingEdge = null;

                        if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false)) {
                            postContainerUpdate();
                        }

                    }
                } else {
                    // A denial shows the dialog keyed "calender", which matches the case label in
                    // onGrant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                            DialogHelper.showPermissionDialog(this, this, "calender");
                        } else {
                            DialogHelper.showPermissionDialog(this, this, "calender");
                        }
                    }
                }
                break;

            // A grant opens the contacts screen; a denial shows the dialog keyed "phone".
            case 1004: // Phone/Call permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ContactsEdgeActivity.class));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                            DialogHelper.showPermissionDialog(this, this, "phone");
                        } else {
                            DialogHelper.showPermissionDialog(this, this, "phone");
                        }
                    }
                }
                break;
        }
    }


    /**
     * If the system will not show a rationale, this opens the app's details settings page with
     * request code 2000; otherwise it asks for the permission again with the same code used
     * before. Before API 23 nothing happens.
     */
    @Override
    public void onGrant(String callingPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            switch (callingPermission) {
                case "calender":
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" scheme URI points the system details screen at this app.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 2000);
                    } else {
                        ActivityCompat.requestPermissions(this, calendarPermissions, 1002);
                    }
                    break;

                case "contact":
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 2000);
                    } else {
                        ActivityCompat.requestPermissions(this, contactPermissions, 1001);
                    }
                    break;
            }
        }
    }

    /**
     * Dismissing the dialog takes no action, so the edge keeps its current state.
     */
    @Override
    public void onNegative() {

    }

    /**
     * Both overrides return null; the toolbar's icons and title are set directly in setUpToolbar.
     */
    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }
}
