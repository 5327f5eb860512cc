/*
 * A ConstraintLayout for the edge panel that lists the browser links returned by getEdgeLinks and
 * opens a link in whatever app handles ACTION_VIEW when it is tapped. Only the one-argument
 * constructor runs init, which inflates the layout, loads the links from AppDatabase into
 * BrowserEdgeAdapter, wires the edit button and applies the stored background colour. While the
 * view is attached to a window, it listens on the default EventBus for WrapperViewEvents that ask
 * it to reload the list or recolour its background. Opening a link or the editor first posts a
 * sticky HIDE event.
 */
package com.lorsaria.calnodex.activities.browserwithurl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.browserwithurl.list.BrowserEdgeAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import database.AppDatabase;
import app.model.BrowserLink;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BrowserEdgeView extends ConstraintLayout implements BrowserEdgeAdapter.OnEdgeBrowserItemClickListener {

    private View view;
    private RecyclerView rvEdgeBrowser;
    private AppCompatButton btnEditBrowser;
    /**
     * updateEdgeList replaces this list rather than changing it, and hands each new list to the
     * adapter.
     */
    private List<BrowserLink> lstBrowserEdgeData = new ArrayList<>();
    private BrowserEdgeAdapter browserEdgeAdapter;

    private Context context;
    private RelativeLayout rlMainBrowser;

    public BrowserEdgeView(Context context) {
        super(context);
        init(context);
    }

    public BrowserEdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowserEdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        this.context = context;
        // Because this view is passed as the root, the layout is attached to it and inflate
        // returns this same view, so findviews searches this view's own children.
        view = inflate(getContext(), R.layout.view_browserurl_edge, this);
        findviews();

        setupAppEdgeRecycler();

        btnEditBrowser.setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            Intent intent = new Intent(context, BrowserEdgeActivity.class);
            // When context is not an Activity, starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP brings an existing BrowserEdgeActivity in the task
            // to the front instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });


        updateBackground();
    }

    private void findviews() {
        rvEdgeBrowser = view.findViewById(R.id.rvEdgeBrowser);
        rlMainBrowser = view.findViewById(R.id.rlMainBrowser);
        btnEditBrowser = view.findViewById(R.id.btnEditBrowser);
    }

    private void updateBackground() {
        // An empty string means no colour was saved, so the fallback #5D5555 is used. A stored
        // value must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or
        // parseColor throws IllegalArgumentException.
        String storeBGColor = AppPref.getInstance(context).getValue("BG_Browser_with_url", "");
        if (storeBGColor.equals("")) {
            rlMainBrowser.setBackgroundColor(Color.parseColor("#5D5555"));
        } else {
            rlMainBrowser.setBackgroundColor(Color.parseColor(storeBGColor));
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view registers on attach and unregisters on detach, so events reach it only while it
        // is in a window and the bus does not hold it after detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, including HIDE events posted here and
        // any sticky events posted by other code.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(Events.WrapperViewEvents event) {

        // Event types are matched by comparing their string forms, and any other type is ignored.
        if (event.getMessage().toString().equals(Events.EventType.UPDATE_BROWSER_EDGE.toString())) {
            updateEdgeList();
        }
        if (event.getMessage().toString().equals(Events.EventType.UPDATE_Browser_with_url_BG.toString())) {
            updateBackground();
        }

    }

    private void setupAppEdgeRecycler() {
        // updateEdgeList runs before the adapter exists, so its null check skips the adapter; the
        // list is handed to the adapter two lines below instead.
        updateEdgeList();
        browserEdgeAdapter = new BrowserEdgeAdapter(context, this, true);
        browserEdgeAdapter.setData(lstBrowserEdgeData);
        rvEdgeBrowser.setAdapter(browserEdgeAdapter);

    }

    private void updateEdgeList() {
        // Each call runs the query again instead of editing the current list, so the adapter shows
        // what getEdgeLinks returns at that moment.
        lstBrowserEdgeData = AppDatabase.getInstance(context).getDatabase().browserDao().getEdgeLinks();
        if (browserEdgeAdapter != null) {
            browserEdgeAdapter.setData(lstBrowserEdgeData);
        }

    }

    @Override
    public void onEdgeItemClick(BrowserLink browseredge) {
        EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
        Intent openUrl = new Intent(Intent.ACTION_VIEW);
        // Uri.parse accepts any string; if no installed app can handle ACTION_VIEW for the URL,
        // startActivity throws ActivityNotFoundException.
        openUrl.setData(Uri.parse(browseredge.getUrl()));
        openUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openUrl);
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
