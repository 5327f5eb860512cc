/*
 * Shows the visible apps from the app database as a tappable list on a coloured panel, and keeps
 * the list and the colour in step with events on the default EventBus. The single-argument
 * constructor does the setup in order: it inflates the layout, finds the views, fills the list and
 * applies the stored background. The view is subscribed to the bus only while attached to a
 * window. An UPDATE_APP_LIST event reloads the list from the database, and an
 * UPDATE_Application_BG event re-reads the colour. Tapping an app launches it, and both that tap
 * and the edit button post a sticky HIDE event.
 */
package com.lorsaria.calnodex.activities.applicationedge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.module.storage.AppPref;
import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.applicationedge.list.ApplicationEdgeAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import database.AppDatabase;
import data.apps.AppData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ApplicationEdgeView extends ConstraintLayout implements ApplicationEdgeAdapter.OnEdgeApplicationItemClickListener {

    private View view;
    private Context context;
    private CustomRecyclerView rvEdgeApplication;
    private AppCompatButton btnEditApp;
    private RelativeLayout rlApplicationMain;
    private ApplicationEdgeAdapter applicationEdgeAdapter;
    /**
     * Each reload replaces this list rather than refilling it, and the new list is handed to the
     * adapter.
     */
    private List<AppData> lstAppEdgeData = new ArrayList<>();

    public ApplicationEdgeView(Context context) {
        super(context);
        init(context);
    }

    public ApplicationEdgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplicationEdgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        this.context = context;
        view = inflate(getContext(), R.layout.view_application_edge, this);
        // The views must be found first, because the setup steps below use rvEdgeApplication,
        // btnEditApp and rlApplicationMain.
        findview();
        setupAppEdgeRecycler();
        editbtnclicklistener();
        updateBackground();
    }

    private void editbtnclicklistener() {
        btnEditApp.setOnClickListener(view -> {
            // HIDE is posted as sticky, so a subscriber that registers after this post still
            // receives it.
            EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            Intent intent = new Intent(context, EdgeApplicationEdgeActivity.class);
            // NEW_TASK lets startActivity run from a context that is not an Activity. CLEAR_TOP
            // closes anything above an existing instance of the edit screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    private void findview() {
        rvEdgeApplication = view.findViewById(R.id.rvEdgeApplication);
        btnEditApp = view.findViewById(R.id.btnEditApp);
        rlApplicationMain = view.findViewById(R.id.rlApplicationMain);
    }

    private void updateBackground() {
        String storeColor = AppPref.getInstance(context).getValue("BG_Application", "");
        // An empty stored value means no colour was chosen, so a fixed grey is used instead.
        if (storeColor.equals("")) {
            rlApplicationMain.setBackgroundColor(Color.parseColor("#5D5555"));
        } else {
            rlApplicationMain.setBackgroundColor(Color.parseColor(storeColor));
        }
    }

    private void setupAppEdgeRecycler() {
        // The list loads before the adapter exists, so updateEdgeList skips its setData call here
        // and the line after the constructor hands the list over.
        updateEdgeList();
        applicationEdgeAdapter = new ApplicationEdgeAdapter(context, this, true);
        applicationEdgeAdapter.setData(lstAppEdgeData);
        rvEdgeApplication.setAdapter(applicationEdgeAdapter);
    }

    private void updateEdgeList() {
        // The database singleton is reached through the application context, not this view's
        // context.
        lstAppEdgeData = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().appDataDao().getVisibleApps();
        if (applicationEdgeAdapter != null) {
            applicationEdgeAdapter.setData(lstAppEdgeData);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view registers only while attached, so events do not reach it while it is off the
        // window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // This clears sticky events of every type from the default bus, including the HIDE events
        // this view posts.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe()
    public void onEventBus(Events.WrapperViewEvents wrapperViewEvents) {
        // Types are compared by their string form. The two checks are independent, so each event
        // is tested against both.
        if (wrapperViewEvents.getMessage().toString().equals(Events.EventType.UPDATE_APP_LIST.toString())) {
            updateEdgeList();
        }
        if (wrapperViewEvents.getMessage().toString().equals(Events.EventType.UPDATE_Application_BG.toString())) {
            updateBackground();
        }
    }

    @Override
    public void onEdgeItemClick(AppData appData) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appData.getPackageName());
        // The package may have been uninstalled or have no launcher activity
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
        // HIDE is posted even when no launch intent was found, so the panel hides either way.
        EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
