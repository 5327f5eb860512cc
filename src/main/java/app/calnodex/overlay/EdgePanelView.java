/*
 * Shows a floating overlay panel whose pages are edge items loaded from the app database. Each
 * page is shown in a ViewPager, with a title, prev/next arrows, an edit icon, a settings icon and
 * a clear-all-notifications icon. The constructor builds everything in initView, which ends by
 * calling refreshEdges. refreshEdges reloads the items for the docked side chosen in AppPref,
 * rebuilds the adapter and posts update events for the feature pages. While attached to a window,
 * the panel listens on the default EventBus and on a system dialog monitor. Those events reapply
 * colours, reload the pages or sync the notification icon. Closing is left to the OnCloseListener,
 * and visibility changes are animated.
 */
package app.calnodex.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.common.module.storage.AppPref;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorsaria.calnodex.activities.EdgeSettingActivity;
import com.lorsaria.calnodex.activities.alarm.AlarmEdgeActivity;
import com.lorsaria.calnodex.activities.applicationedge.EdgeApplicationEdgeActivity;
import com.lorsaria.calnodex.activities.browserwithurl.BrowserEdgeActivity;
import com.lorsaria.calnodex.activities.calculatoredge.CalculatorEdgeActivity;
import com.lorsaria.calnodex.activities.calender.CalenderEdgeActivity;
import com.lorsaria.calnodex.activities.contactedge.ContactsEdgeActivity;
import com.lorsaria.calnodex.activities.fileedge.FileEdgeActivity;
import com.lorsaria.calnodex.activities.notes.NotesEdgeActivity;
import com.lorsaria.calnodex.activities.notificationedge.NotificationEdgeActivity;
import com.lorsaria.calnodex.activities.socialapps.SocialAppsActivity;
import com.lorsaria.calnodex.activities.worldclock.WorldClockActivity;
import com.module.R;

import database.AppDatabase;

import model.EdgeItem;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;

import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;

import com.lorsaria.calnodex.activities.viewpagger.StackTransformer;

import ui.binding.EdgeFloatingLayoutBinding;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EdgePanelView extends LinearLayout {
    public static final String TAG = EdgePanelView.class.getSimpleName();
    /**
     * Backs the pager adapter and is indexed by pager position everywhere in this class, so it
     * must stay in step with the adapter's page count.
     */
    private List<EdgeItem> edgeItems = new ArrayList<>();
    private EdgeFloatingLayoutBinding binding;
    private Context context;
    private View currentView;
    private OnCloseListener listener;
    FeaturePagerAdapter pagerAdapter;
    /**
     * Created in initView, but only registered while the view is attached to a window; it turns
     * Home and Recents presses into HIDE events.
     */
    private SystemDialogMonitor systemDialogMonitor;

    public EdgePanelView(Context context, OnCloseListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void applyBackgroundColor() {
        // An empty stored value means no custom colour was chosen, so a fixed default is used. A
        // non-empty value goes through Color.parseColor, which throws IllegalArgumentException if
        // the string is not a colour it can parse.
        String bg = AppPref.getInstance(context).getValue("BG_EDGE_COLOR",
                "");
        if (bg.equals("")) {
            binding.edgeViewPager.setBackgroundColor(Color.parseColor("#E5EAF1"));
        } else {
            binding.edgeViewPager.setBackgroundColor(Color.parseColor(bg));
        }

    }

    /**
     * Sets the arrows only when there are two or more pages. The 1-page case is set
     * inline where it is called. The left arrow is dimmed to 0.5 and disabled on the first page,
     * and the right arrow on the last.
     */
    private void updateArrowVisibility() {

        // With 0 or 1 pages nothing here runs. For 5 pages at item 4, the first branch enables
        // left and dims right; at item 0, left is dimmed; at item 2, both are enabled.
        if (binding.edgeViewPager.getAdapter().getCount() >= 2) {
            if (binding.edgeViewPager.getAdapter().getCount() - 1 == binding.edgeViewPager.getCurrentItem()) {
                binding.ivSwipeLeft.setVisibility(View.VISIBLE);
                binding.ivSwipeLeft.setAlpha(1f);
                binding.ivSwipeLeft.setEnabled(true);
                binding.ivSwipeRight.setAlpha(0.5f);
                binding.ivSwipeRight.setEnabled(false);
            } else if (binding.edgeViewPager.getCurrentItem() == 0) {
                binding.ivSwipeLeft.setAlpha(0.5f);
                binding.ivSwipeLeft.setEnabled(false);
                binding.ivSwipeRight.setAlpha(1f);
                binding.ivSwipeRight.setEnabled(true);
            } else {
                binding.ivSwipeLeft.setAlpha(1f);
                binding.ivSwipeLeft.setEnabled(true);
                binding.ivSwipeRight.setAlpha(1f);
                binding.ivSwipeRight.setEnabled(true);
            }
        }

    }

    private void updateEditIcon(int position) {
        // Titles are compared with localized string resources. INVISIBLE rather than GONE keeps
        // the icon's space, so the layout does not shift between pages.
        if (Objects.equals(edgeItems.get(position).getTitle(), context.getString(com.lorsaria.calnodex.R.string.calculator))) {
            binding.ivEdgeEdit.setVisibility(View.INVISIBLE);
        } else if (Objects.equals(edgeItems.get(position).getTitle(), context.getString(com.lorsaria.calnodex.R.string.quick_settings))) {
            binding.ivEdgeEdit.setVisibility(View.INVISIBLE);
        } else if (Objects.equals(edgeItems.get(position).getTitle(), context.getString(com.lorsaria.calnodex.R.string.calender))) {
            binding.ivEdgeEdit.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEdgeEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs at least one edge item for the chosen side; with an empty list, edgeItems.get in
     * either branch throws IndexOutOfBoundsException.
     */
    private void refreshEdges() {
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.floating_pager_width);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        final ConstraintLayout.LayoutParams panelParams;
        // Panel docked to the left edge: items in left-side order, starting at the last page
        if (AppPref.getInstance(context).getValue("IS_LEFT", false)) {
            binding.rlEdgeFloating.setBackground(ContextCompat.getDrawable(context, com.lorsaria.calnodex.R.drawable.background_edges_for_left_side));
            binding.llNavigationManage.setBackground(ContextCompat.getDrawable(context, com.lorsaria.calnodex.R.drawable.background_edge_preview_recyclerview_for_left_side));
            edgeItems.clear();
            // Refills the existing list in place, so any holder of this list reference sees the
            // new contents.
            edgeItems.addAll(AppDatabase.getInstance(getContext().getApplicationContext()).getDatabase().edgeDao().getEdgesForLeftSide());
            pagerAdapter = null;
            pagerAdapter = new FeaturePagerAdapter(context, edgeItems);
            binding.edgeViewPager.setAdapter(pagerAdapter);
            // Left-side panels open on the last page, e.g. 4 items start at page 3, while
            // right-side panels open on page 0.
            binding.edgeViewPager.setCurrentItem(edgeItems.size() - 1);
            binding.tvPageTitle.setText(edgeItems.get(binding.edgeViewPager.getCurrentItem()).getTitle());

            panelParams = (ConstraintLayout.LayoutParams) binding.rlEdgeFloating.getLayoutParams();
            // Anchors the panel to the parent's start and releases the end constraint; the
            // right-side branch does the reverse.
            panelParams.startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
            panelParams.endToEnd = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET;
            binding.rlEdgeFloating.setLayoutParams(panelParams);
        } else {
            binding.rlEdgeFloating.setBackground(ContextCompat.getDrawable(context, com.lorsaria.calnodex.R.drawable.background_edges));
            binding.llNavigationManage.setBackground(ContextCompat.getDrawable(context, com.lorsaria.calnodex.R.drawable.background_edge_preview_recyclerview));
            edgeItems.clear();
            edgeItems.addAll(AppDatabase.getInstance(getContext().getApplicationContext()).getDatabase().edgeDao().getEdges());
            pagerAdapter = null;
            // Detaching the old adapter first makes the ViewPager drop its old pages before the
            // new adapter is installed.
            binding.edgeViewPager.setAdapter(null);
            pagerAdapter = new FeaturePagerAdapter(context, edgeItems);
            binding.edgeViewPager.setAdapter(pagerAdapter);
            binding.edgeViewPager.setCurrentItem(0);
            binding.tvPageTitle.setText(edgeItems.get(binding.edgeViewPager.getCurrentItem()).getTitle());
            // The arrows are updated here for the right side only; initView updates them again for
            // both sides after this call.
            updateArrowVisibility();

            panelParams = (ConstraintLayout.LayoutParams) binding.rlEdgeFloating.getLayoutParams();
            panelParams.startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET;
            panelParams.endToEnd = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;
            binding.rlEdgeFloating.setLayoutParams(panelParams);

        }
        // Runs after either branch, so the edit icon matches whichever page the pager opened on.
        updateEditIcon(binding.edgeViewPager.getCurrentItem());
        // Tells each feature page's subscribers to reload, since their pages were just rebuilt by
        // the new adapter.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_APP_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_PEOPLE_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_PEOPLE_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_WORLDCLOCK));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_BROWSER_EDGE));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_ALARM_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_SOCIAL_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_FILE_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTIFICATION_LIST));
    }

    @Override
    public void setVisibility(int visibility) {
        animateVisibility(visibility);
    }

    /**
     * For VISIBLE, the view is shown before the animations start, so they can be seen. For GONE,
     * it is hidden only when the title animation ends, so the slide-out plays fully. Any other
     * value plays the out animations but leaves visibility unchanged.
     */
    private void animateVisibility(final int visibility) {
        Techniques panel = visibility == VISIBLE ? Techniques.SlideInRight : Techniques.SlideOutRight;
        Techniques label = visibility == VISIBLE ? Techniques.ZoomIn : Techniques.ZoomOut;

        if (visibility == VISIBLE) {
            super.setVisibility(visibility);
        }
        // Both animations last 100 ms, so the pager and title finish at about the same time.
        YoYo.with(panel).duration(100).playOn(binding.edgeViewPager);
        YoYo.with(label).duration(100).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (visibility == GONE) {
                    EdgePanelView.super.setVisibility(visibility);
                }
            }
        }).playOn(binding.tvPageTitle);
    }

    private void initView() {
        // Inflated without attaching; the root is added at the end of initView with MATCH_PARENT
        // in both directions.
        binding = EdgeFloatingLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        binding.tvPageTitle.setSelected(true);

        // Sets the clear-all icon's first state from whether any stored notifications exist.
        if (AppDatabase.getInstance(context).getDatabase().notificationDao().getAll().isEmpty()) {
            binding.ivClearAllNotification.setVisibility(GONE);
        } else {
            binding.ivClearAllNotification.setVisibility(VISIBLE);
        }

        binding.ivClearAllNotification.setOnClickListener(this::onClearNotificationsClick);


        // Calls the superclass directly so the panel starts hidden without playing the slide-out
        // animation.
        super.setVisibility(GONE);
        systemDialogMonitor = new SystemDialogMonitor(context);
        systemDialogMonitor.setListener(new SystemDialogMonitor.SystemDialogListener() {
            @Override
            public void onRecentAppsPressed() {
                EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
            }

            @Override
            public void onHomeKeyPressed() {
                EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
            }
        });
        binding.tvPageTitle.setText(context.getString(com.lorsaria.calnodex.R.string.application));
        applyLeftBackground();
        applyBackgroundColor();
        edgeItems.clear();
        // Replaces the field with the list the DAO returns. refreshEdges then clears and refills
        // that same list, so it must support clear and addAll.
        edgeItems = AppDatabase.getInstance(getContext().getApplicationContext()).getDatabase().edgeDao().getEdges();
        AppPref.getInstance(context).getValue("FULLSCREEN", true);
        pagerAdapter = new FeaturePagerAdapter(context, edgeItems);
        binding.edgeViewPager.setAdapter(pagerAdapter);
        binding.edgeViewPager.setPageTransformer(false, new StackTransformer());
        // Keeps up to 12 pages on each side of the current one alive, so pages keep their state
        // while the user swipes.
        binding.edgeViewPager.setOffscreenPageLimit(12);
        // Builds the adapter again for the docked side, so the adapter set just above is replaced
        // at once.
        refreshEdges();
        // Covers the 1-page and 2-page cases that updateArrowVisibility skips or shares. With 1
        // page both arrows are dimmed and disabled; with 2 pages the arrow pointing off the end is
        // dimmed.
        if (binding.edgeViewPager.getAdapter().getCount() == 1) {
            binding.ivSwipeLeft.setAlpha(0.5f);
            binding.ivSwipeLeft.setEnabled(false);
            binding.ivSwipeRight.setAlpha(0.5f);
            binding.ivSwipeRight.setEnabled(false);
        }
        if (binding.edgeViewPager.getAdapter().getCount() == 2) {
            if (binding.edgeViewPager.getCurrentItem() == 0) {
                binding.ivSwipeLeft.setAlpha(0.5f);
                binding.ivSwipeLeft.setEnabled(false);
                binding.ivSwipeRight.setAlpha(1f);
                binding.ivSwipeRight.setEnabled(true);
            } else {
                binding.ivSwipeLeft.setAlpha(1f);
                binding.ivSwipeLeft.setEnabled(true);
                binding.ivSwipeRight.setAlpha(0.5f);
                binding.ivSwipeRight.setEnabled(false);
            }
        }
        updateArrowVisibility();
        binding.edgeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The clear-all icon is shown only on the Notification page and only when stored
                // notifications exist; every other page hides it.
                if (Objects.equals(edgeItems.get(position).getTitle(), context.getString(com.lorsaria.calnodex.R.string.notification))) {
                    if (AppDatabase.getInstance(context).getDatabase().notificationDao().getAll().isEmpty()) {
                        binding.ivClearAllNotification.setVisibility(GONE);
                    } else {
                        binding.ivClearAllNotification.setVisibility(VISIBLE);
                    }
                } else {
                    binding.ivClearAllNotification.setVisibility(GONE);
                }
                updateEditIcon(position);
                binding.tvPageTitle.setText(edgeItems.get(position).getTitle());
                // The returned object is cast to View, so the adapter must return a View from
                // instantiateItem.
                currentView = (View) pagerAdapter.instantiateItem(binding.edgeViewPager, position);
                if (binding.edgeViewPager.getAdapter().getCount() == 1) {
                    binding.ivSwipeLeft.setAlpha(0.5f);
                    binding.ivSwipeLeft.setEnabled(false);
                    binding.ivSwipeRight.setAlpha(0.5f);
                    binding.ivSwipeRight.setEnabled(false);
                }
                if (binding.edgeViewPager.getAdapter().getCount() == 2) {
                    if (position == 0) {
                        binding.ivSwipeLeft.setAlpha(0.5f);
                        binding.ivSwipeLeft.setEnabled(false);
                        binding.ivSwipeRight.setAlpha(1f);
                        binding.ivSwipeRight.setEnabled(true);
                    } else {
                        binding.ivSwipeLeft.setAlpha(1f);
                        binding.ivSwipeLeft.setEnabled(true);
                        binding.ivSwipeRight.setAlpha(0.5f);
                        binding.ivSwipeRight.setEnabled(false);
                    }
                }
                // Repeats the three-way rule of updateArrowVisibility, but using the selected
                // position passed in rather than the pager's current item.
                if (binding.edgeViewPager.getAdapter().getCount() > 2) {
                    if (binding.edgeViewPager.getAdapter().getCount() - 1 == position) {
                        binding.ivSwipeLeft.setAlpha(1f);
                        binding.ivSwipeLeft.setEnabled(true);
                        binding.ivSwipeRight.setAlpha(0.5f);
                        binding.ivSwipeRight.setEnabled(false);
                    } else if (position == 0) {
                        binding.ivSwipeLeft.setAlpha(0.5f);
                        binding.ivSwipeLeft.setEnabled(false);
                        binding.ivSwipeRight.setAlpha(1f);
                        binding.ivSwipeRight.setEnabled(true);
                    } else {
                        binding.ivSwipeLeft.setAlpha(1f);
                        binding.ivSwipeLeft.setEnabled(true);
                        binding.ivSwipeRight.setAlpha(1f);
                        binding.ivSwipeRight.setEnabled(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping the pager background or the root container closes the panel through the
        // listener.
        binding.edgeViewPager.setOnClickListener(this::onBackgroundClick);
        binding.ivSwipeLeft.setOnClickListener(this::onPrevClick);
        binding.ivSwipeRight.setOnClickListener(this::onNextClick);
        binding.rootContainer.setOnClickListener(this::onCloseClick);
        binding.ivEdgeEdit.setOnClickListener(this::openSelectedEdge);
        binding.ivEdgeOverlaySettings.setOnClickListener(this::openSettings);


        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onClearNotificationsClick(View view) {
        binding.ivClearAllNotification.setVisibility(GONE);
        // Hides the icon at once, deletes every stored notification, then lets notification
        // subscribers, including onEventBus here, refresh from the now empty table.
        AppDatabase.getInstance(context).getDatabase().notificationDao().deleteAll();
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTIFICATION_LIST));

    }

    private void onBackgroundClick(View view) {
        listener.onClose();
    }

    private void onPrevClick(View view) {
        // No bounds check is needed here, because ViewPager clamps out-of-range items; the arrows
        // are also disabled at the ends.
        binding.edgeViewPager.setCurrentItem(binding.edgeViewPager.getCurrentItem() - 1);
    }

    private void onNextClick(View view) {
        binding.edgeViewPager.setCurrentItem(binding.edgeViewPager.getCurrentItem() + 1);
    }

    private void onCloseClick(View view) {
        listener.onClose();
    }

    /**
     * HIDE is posted before the title is matched. A title not among these cases, or Notification
     * without listener access, hides the panel but starts no activity.
     */
    private void openSelectedEdge(View view) {


        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        Intent intent = null;
        // Matches exact literal titles, unlike updateEditIcon and onPageSelected, which compare
        // with string resources.
        switch (edgeItems.get(binding.edgeViewPager.getCurrentItem()).getTitle()) {
            case "Application":
                intent = new Intent(context, EdgeApplicationEdgeActivity.class);
                break;
            case "Contact":
                intent = new Intent(context, ContactsEdgeActivity.class);
                break;
            case "Social Apps":
                intent = new Intent(context, SocialAppsActivity.class);
                break;
            case "Alarm":
                intent = new Intent(context, AlarmEdgeActivity.class);
                break;
            case "World Clock":
                intent = new Intent(context, WorldClockActivity.class);
                break;
            case "Browser with URL":
                intent = new Intent(context, BrowserEdgeActivity.class);
                break;
            case "Notes":
                intent = new Intent(context, NotesEdgeActivity.class);
                break;
            case "Files":
                intent = new Intent(context, FileEdgeActivity.class);
                break;
            case "Calculator":
                intent = new Intent(context, CalculatorEdgeActivity.class);
                break;
            case "Calendar":
                intent = new Intent(context, CalenderEdgeActivity.class);
                break;
            case "Notification":
                // Without notification listener access, a dialog is shown whose action opens the
                // system listener settings instead of the notification page.
                if (AppUtils.isNotificationListenerDisabled(context)) {
                    requestNotificationAccess();
                } else {
                    intent = new Intent(context, NotificationEdgeActivity.class);
                }

                break;
        }

        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an Activity, such as this overlay.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(IntentExtras.FROM_MAIN_ACTIVITY, true);
            context.startActivity(intent);
        }
    }

    private void openSettings(View view) {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        Intent intent = new Intent(context, EdgeSettingActivity.class);
        intent.putExtra(IntentExtras.OPEN_FROM_SETTINGS, true);
        // With NEW_TASK, CLEAR_TASK clears any existing task for the settings activity before it
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openNotificationSettings(View view) {
        // Opens the system screen where the user grants notification listener access; NEW_TASK is
        // added for the same non-Activity context reason.
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void requestNotificationAccess() {
        DialogHelper.showInfoDialog(context, this::openNotificationSettings);
    }

    private void applyLeftBackground() {
        // Reads an int colour preference, falling back to the edgeBackground colour resource when
        // none is stored.
        binding.rootContainer.setBackground(new ColorDrawable(AppPref.getInstance(context).getValue("BG_left", ContextCompat.getColor(context, com.lorsaria.calnodex.R.color.edgeBackground))));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Closes only on ACTION_UP, so one Back press closes once. The event still goes to super,
        // so normal key handling continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                listener.onClose();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Looks up the platform's navigation bar dimension by name for the current orientation.
     * getIdentifier returns 0 when no such resource exists, and this method then returns 0.
     */
    public int getNavigationBarsHeight() {
        Resources resources = getResources();
        int orientation = resources.getConfiguration().orientation;
        int resourceId;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        } else {
            resourceId = resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
        }
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, so events are received only while the panel is in a
        // window; detaching undoes both registrations.
        EventBus.getDefault().register(this);
        systemDialogMonitor.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        systemDialogMonitor.unregister();
        // Removes every sticky event on the default bus, not just those this view used.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents event) {
        // Event types are compared through their string forms. UPDATE_CONTAINER_VIEW does a full
        // refreshEdges, which again posts the page update events.
        if (event.getType().toString().equals(EventType.UPDATE_Application_BG.toString())) {
            applyBackgroundColor();
        } else if (event.getType().toString().equals(EventType.UPDATE_BACKGROUND_MIAN.toString())) {
            applyLeftBackground();
        } else if (event.getType().toString().equals(EventType.UPDATE_CONTAINER_VIEW.toString())) {
            refreshEdges();
        } else if (event.getType().toString().equals(EventType.UPDATE_NOTIFICATION_LIST.toString())) {
            // The clear-all icon follows the page on screen.
            EdgeItem s = edgeItems.get(binding.edgeViewPager.getCurrentItem());
            if (Objects.equals(s.getTitle(), context.getString(com.lorsaria.calnodex.R.string.notification))) {
                if (AppDatabase.getInstance(context).getDatabase().notificationDao().getAll().isEmpty()) {
                    binding.ivClearAllNotification.setVisibility(GONE);
                } else {
                    binding.ivClearAllNotification.setVisibility(VISIBLE);
                }
            } else {
                binding.ivClearAllNotification.setVisibility(GONE);
            }
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Called when the pager or root container is tapped and when Back is released; the owner
     * decides how to dismiss the panel.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
