/*
 * Builds a full-window overlay that pages through the edge entries marked for display and animates
 * it in and out. Setup runs only from the listener constructor: it inflates the layout, loads
 * entries from the Room database, configures the pager, title and indicator, and applies the saved
 * fullscreen and background preferences. Visibility changes are intercepted so showing and hiding
 * slide and fade, with GONE applied only once the animations end. While attached, the view
 * subscribes to the global event bus and re-reads the background color on UPDATE_BACKGROUND_MIAN,
 * and home-button presses post a sticky HIDE event to that bus.
 */
package com.lorsaria.calnodex.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.common.module.storage.AppPref;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.eventbus.Events;
import com.lorsaria.calnodex.activities.eventbus.GlobalBus;
import com.lorsaria.calnodex.activities.viewpagger.EdgeViewPager;
import com.lorsaria.calnodex.activities.viewpagger.InfiniteEdgePagerAdapter;
import com.lorsaria.calnodex.activities.viewpagger.StackTransformer;
import com.lorsaria.calnodex.room.DatabaseClient;
import com.lorsaria.calnodex.room.edge.EdgeData;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Floating wrapper view hosting the pager of edge pages.
 */
public class EdgeWrapperView extends LinearLayout implements EdgeWrapperAction.ViewAction {


    public static final String TAG = "EdgeWrapperView";
    private LinearLayout llEdgeFooter;
    private LinearLayout llToolPageControl;
    private EdgeViewPager edgeViewPager;
    /**
     * Replaced by the database query in init; the pager adapter and indicator count are built from
     * it.
     */
    private List<EdgeData> lstEdgeData = new ArrayList<>();
    /**
     * Receives hide and settings requests; only the listener constructor sets it.
     */
    private EdgeWrapperViewListener mListener;
    private Context mContext;
    private View backgroundView;
    private PageIndicatorView pageIndicatorView;
    private View mSelectedPage;
    private AppCompatTextView tvPagetitle;
    private AppCompatTextView tvCompassView;
    private AppCompatTextView tvSurfaceLevel;
    /**
     * Root inflated from edge_floating_layout; child views are looked up in it before it is added
     * to this layout.
     */
    View view;
    private RelativeLayout rlPageControlLayout;

    /**
     * The attribute-based constructors do not call init, so a view built this way has no content,
     * listener or home watcher.
     */
    public EdgeWrapperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EdgeWrapperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EdgeWrapperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The only constructor that runs init; context is kept for preferences, the home watcher and
     * the adapter.
     */
    public EdgeWrapperView(Context context, EdgeWrapperViewListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        init();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacting only to ACTION_UP gives one hide request per back press rather than one on
        // press and one on release; the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            mListener.hideWrapperView();
        }
        return super.dispatchKeyEvent(event);
    }

    private void init() {
        // Inflated without a parent; its size comes from the MATCH_PARENT params passed to addView
        // at the end of init.
        view = inflate(getContext(), R.layout.edge_floating_layout, null);
        // Calls super directly so the overlay starts hidden without running the overridden,
        // animated setVisibility.
        super.setVisibility(GONE);
        HomeWatcher mHomeWatcher = new HomeWatcher(mContext);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                // Both short and long home presses post the same sticky HIDE event, so it is
                // delivered even to a subscriber that registers after the press.
                GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            }

            @Override
            public void onHomeLongPressed() {
                GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            }
        });
        mHomeWatcher.startWatch();

        pageIndicatorView = view.findViewById(R.id.pageIndicatorView);
        edgeViewPager = view.findViewById(R.id.edge_viewpager);
        tvPagetitle = view.findViewById(R.id.tvPagetitle);
        llToolPageControl = view.findViewById(R.id.llToolPageControl);
        tvCompassView = view.findViewById(R.id.tvCompassView);
        tvSurfaceLevel = view.findViewById(R.id.tvSurfaceLevel);
        backgroundView = view.findViewById(R.id.background_view);
        llEdgeFooter = view.findViewById(R.id.llEdgeFooter);
        rlPageControlLayout=(RelativeLayout)findViewById(R.id.rlPageControlLayout);

        // Reads backgroundView, so it has to follow the lookups above.
        setBackgroundcolor();

        lstEdgeData.clear();
        // Replaces the list with the entries returned by getAllShow; the clear above only empties
        // the list being discarded.
        lstEdgeData = DatabaseClient.getInstance(getContext().getApplicationContext()).getApplicationDB()
                .edgeDataDAO().getAllShow();
        // FULLSCREEN defaults to true, so without a stored value the background, title, indicator
        // and footer are shown; when false those four are hidden and the pager stays visible.
        if (AppPref.getInstance(mContext).getValue("FULLSCREEN", true)) {
            backgroundView.setVisibility(VISIBLE);
            tvPagetitle.setVisibility(VISIBLE);
            pageIndicatorView.setVisibility(VISIBLE);
            llEdgeFooter.setVisibility(VISIBLE);
        } else {
            backgroundView.setVisibility(GONE);
            tvPagetitle.setVisibility(GONE);
            pageIndicatorView.setVisibility(GONE);
            llEdgeFooter.setVisibility(GONE);
        }

        // The indicator count and the pager both use the plain adapter; the infinite wrapper is
        // used here only to read page titles.
        EdgePagerAdapter mEdgePagerAdapter = new EdgePagerAdapter(mContext, lstEdgeData);
        InfiniteEdgePagerAdapter infiniteEdgePagerAdapter = new InfiniteEdgePagerAdapter(mEdgePagerAdapter);
        pageIndicatorView.setCount(mEdgePagerAdapter.getCount());
        edgeViewPager.setAdapter(mEdgePagerAdapter);
        edgeViewPager.setPageTransformer(false, new StackTransformer());
        // ViewPager keeps up to 9 pages on each side of the current one alive, so pages within
        // that range are not recreated while swiping.
        edgeViewPager.setOffscreenPageLimit(9);

        setViewPagerPadding();
        // onPageSelected does not fire for the first page, so the title for position 0 is set
        // here.
        tvPagetitle.setText(String.format("%s", infiniteEdgePagerAdapter.getPageTitle(0)));
        edgeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvPagetitle.setText(infiniteEdgePagerAdapter.getPageTitle(position));
                pageIndicatorView.setSelection(position);
                // instantiateItem returns the adapter's object for position, and the cast assumes
                // that object is a View.
                mSelectedPage = (View) mEdgePagerAdapter.instantiateItem(edgeViewPager, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        edgeViewPager.setOnClickListener((view) -> mListener.hideWrapperView());

        // Adding the inflated tree last means it appears only after all views inside it are
        // configured.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


    }

    @Override
    public void onSettingsButtonClick(View view) {
        mListener.openSettingsScreen();

    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override
    public void setVisibility(int visibility) {
        // Every call goes through the animation: any value other than VISIBLE plays the hide
        // animations, but only GONE is applied to the view afterwards.
        animationLayout(visibility);
    }

    private void animationLayout(final int visibility) {
        Techniques pagerTechnique = visibility == View.VISIBLE ? Techniques.SlideInRight : Techniques.SlideOutRight;
        Techniques zoomTechnique = visibility == View.VISIBLE ? Techniques.ZoomIn : Techniques.ZoomOut;

        // When showing, the view is made visible first so the entrance animations can be seen.
        if (visibility == View.VISIBLE) {
            super.setVisibility(visibility);
            YoYo.with(Techniques.FadeIn)
                    .duration(400)
                    .playOn(backgroundView);
        } else {
            YoYo.with(Techniques.FadeOut)
                    .duration(400)
                    .playOn(backgroundView);
        }

        // Pager slides in or out from the right, while footer and title zoom, all over the same
        // 400 ms.
        YoYo.with(pagerTechnique)
                .duration(400)
                .playOn(edgeViewPager);
        YoYo.with(zoomTechnique)
                .duration(400)
                .playOn(llEdgeFooter);
        // Hiding is applied only once the title animation has finished
        YoYo.with(zoomTechnique)
                .duration(400)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (visibility == View.GONE) {
                            // EdgeWrapperView.super skips the override; calling this.setVisibility
                            // here would start another hide animation instead of hiding.
                            EdgeWrapperView.super.setVisibility(visibility);
                        }
                    }
                })
                .playOn(tvPagetitle);

    }

    private void setViewPagerPadding() {
        int pagerWidth = getContext().getResources().getDimensionPixelSize(R.dimen.floating_pager_width);
        int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Left padding pushes the pages to the right edge: with a 1080 px display and a 300 px
        // floating_pager_width, offset is 780 and the pages fill the rightmost 300 px.
        int offset = windowWidth - pagerWidth;
        edgeViewPager.setPadding(offset, 0, 0, 0);
    }

    private void setBackgroundcolor() {
        // Above API level M the saved color is set as a foreground drawable; on M and below it
        // becomes the background color. Both fall back to edgeBackground when BG_left is unset.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ColorDrawable cd = new ColorDrawable(AppPref.getInstance(mContext).getValue("BG_left", ContextCompat.getColor(mContext, R.color.edgeBackground)));
            backgroundView.setForeground(cd);

        } else {
            backgroundView.setBackgroundColor(AppPref.getInstance(mContext).getValue("BG_left", ContextCompat.getColor(mContext, R.color.edgeBackground)));

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing only while attached keeps bus events from reaching a view that is not on
        // screen.
        GlobalBus.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GlobalBus.getBus().unregister(this);
        // Clears every sticky event on the shared bus, including a pending HIDE, so none is
        // delivered again to the next subscriber that registers.
        GlobalBus.getBus().removeAllStickyEvents();
    }

    @Override
    public void onShowPageDialog(View view) {

    }


    @Subscribe
    public void onEventBus(Events.WrapperViewEvents viewEvents) {
        // Events are matched by their string form; only UPDATE_BACKGROUND_MIAN is handled here,
        // and HIDE and other types are ignored.
        if (viewEvents.getMessage().toString().equals(Events.EventType.UPDATE_BACKGROUND_MIAN.toString())) {
            setBackgroundcolor();
        }
    }


    /**
     * Implemented by the owner of the overlay; hideWrapperView is called on back release and pager
     * clicks, openSettingsScreen from the settings button.
     */
    public interface EdgeWrapperViewListener {

        void hideWrapperView();


        void openSettingsScreen();


    }
}
