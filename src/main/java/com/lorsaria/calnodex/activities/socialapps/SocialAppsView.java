/*
 * Shows the stored social apps as a tappable list inside an edge panel and keeps that list current
 * through EventBus. The one-argument constructor inflates the layout, finds its views, and loads
 * the list from the database into an ApplicationEdgeAdapter. It then hooks up the edit button and
 * applies the saved background color. While the view is attached to a window, wrapper events can
 * reload the list or the background. Tapping an app or the edit button first posts a sticky HIDE
 * event and then starts an activity.
 */
package com.lorsaria.calnodex.activities.socialapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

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

/**
 * Edge panel listing the social apps stored in the database. Tapping an app launches it, the edit
 * button opens SocialAppsActivity, and EventBus events refresh the list or background.
 */
public class SocialAppsView extends ConstraintLayout implements ApplicationEdgeAdapter.OnEdgeApplicationItemClickListener {

    private Context context;
    private CustomRecyclerView rvEdgeApplication;
    /**
     * Replaced, not mutated, by updateEdgeList, which hands each new list to the adapter.
     */
    private List<AppData> lstAppEdgeData = new ArrayList<>();
    private ApplicationEdgeAdapter applicationEdgeAdapter;
    private View view;
    private RelativeLayout rlMainSocialapps;
    private AppCompatButton btnEditSocial;

    public SocialAppsView(Context context) {
        super(context);
        init(context);
    }

    public SocialAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialAppsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so findView searches within it.
        view = inflate(getContext(), R.layout.view_socialapps_edge, this);
        findView();
        // Must follow findView because it needs rvEdgeApplication; updateBackground likewise needs
        // rlMainSocialapps.
        setupAppEdgeRecycler();
        btnclickListener();
        updateBackground();
    }

    private void btnclickListener() {
        btnEditSocial.setOnClickListener(view -> {
            // Posted sticky so that a HIDE subscriber registering after this post still receives
            // it.
            EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            Intent intent = new Intent(context, SocialAppsActivity.class);
            // NEW_TASK is required because context need not be an Activity. CLEAR_TOP reuses an
            // existing SocialAppsActivity in the task by finishing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    private void findView() {
        rvEdgeApplication = view.findViewById(R.id.rvSocialEdgeApplication);
        rlMainSocialapps = view.findViewById(R.id.rlMainSocialapps);
        btnEditSocial = view.findViewById(R.id.btnEditSocial);
    }

    private void updateBackground() {

        String backgroundColor = AppPref.getInstance(context).getValue("BG_Social_Apps", "");
        // The empty default means no color was saved and the fixed fallback is used. Any saved
        // value must be a string Color.parseColor accepts, otherwise it throws
        // IllegalArgumentException.
        if (backgroundColor.equals("")) {
            rlMainSocialapps.setBackgroundColor(Color.parseColor("#5D5555"));
        } else {
            rlMainSocialapps.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }

    private void setupAppEdgeRecycler() {
        // At this point applicationEdgeAdapter is still null, so this call only loads
        // lstAppEdgeData; the next lines hand that list to the adapter.
        updateEdgeList();
        applicationEdgeAdapter = new ApplicationEdgeAdapter(context, this, true);
        applicationEdgeAdapter.setData(lstAppEdgeData);
        rvEdgeApplication.setAdapter(applicationEdgeAdapter);
    }

    private void updateEdgeList() {
        // Queries synchronously on the calling thread: the main thread during init, and whatever
        // thread posted the event in the subscriber below.
        lstAppEdgeData = AppDatabase.getInstance(context.getApplicationContext()).getDatabase().appDataDao().getSocialApps();
        if (applicationEdgeAdapter != null) applicationEdgeAdapter.setData(lstAppEdgeData);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means a detached panel receives no refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, including any posted by other components,
        // not only this view's HIDE events.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(Events.WrapperViewEvents event) {
        // Messages are matched by comparing their string form with each EventType's string form.
        // Both checks run, and messages of any other type are ignored.
        if (event.getMessage().toString().equals(Events.EventType.UPDATE_SOCIAL_LIST.toString())) {
            updateEdgeList();
        }

        if (event.getMessage().toString().equals(Events.EventType.UPDATE_Social_Apps_BG.toString())) {
            updateBackground();
        }
    }

    @Override
    public boolean isClickable() {
        // Always reports clickable, whatever was passed to setClickable.
        return true;
    }

    @Override
    public void onEdgeItemClick(AppData edgeData) {
        EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
        // The launcher entry is resolved when the app is tapped, using the stored package name.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(edgeData.getPackageName());
        // The package may have been uninstalled or have no launcher activity.
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }
}
