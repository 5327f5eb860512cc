/*
 * onCreate inflates the layout, loads banner and interstitial ads, then runs setup in a fixed
 * order: toolbar, switches and mode buttons, seek bars with their saved values, the color swatch,
 * and finally a replay of the saved side. Handlers write straight to AppPref under string keys and
 * post WrapperViewEvents on the default EventBus. Most seek-bar changes post the container update
 * 100 ms later through a Handler. The width, height and offset listeners also resize and move the
 * preview image using MainActivity's screen size.
 */
package com.lorsaria.calnodex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;

import java.util.ArrayList;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import org.greenrobot.eventbus.EventBus;

import com.lorsaria.calnodex.activities.colordialog.ColorPickerDialog;


import interfaces.ToolbarConfig;

import database.AppDatabase;

import ui.binding.EdgeSettingBinding;

import model.EdgeItem;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;

import com.lorsaria.calnodex.activities.settings.touch.TouchViewModel;

/**
 * Edge handle settings: side, arrow or bar mode, transparency, offset, width, height, vibration,
 * app names and color. Each change is saved to AppPref, mirrored into the view model and announced
 * on the EventBus.
 */
public class EdgeSettingActivity extends BaseActivity {

    EdgeSettingBinding binding;

    /**
     * True after the Bar button is chosen and false after the Arrow button. applyModeUi reads it
     * to decide which button looks selected and whether the width and height rows may show.
     */
    private boolean isArrowMode = true;
    /**
     * Set from the intent in readIntentExtras; it decides where Back leads.
     */
    private boolean fromMainActivity = false;
    /**
     * The seek-bar listeners write every new value here. They also read gesture height and
     * location back from it to position the preview.
     */
    private TouchViewModel viewModel;

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EdgeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBanner(EdgeSettingActivity.this, binding.rlAds.rootLayout);
        AdManager.loadInterstitial(EdgeSettingActivity.this);
        AppUtils.setLightStatusBar(getWindow());
        readIntentExtras();
        setupToolbar();
        setClickListener();
        setupSeekBars();
        applyEdgeColor();

        // Replays the saved side through the click listener attached in setClickListener. That
        // listener rewrites IS_LEFT with the same value, restyles the buttons and posts a
        // container update.
        if (AppPref.getInstance(this).getValue("IS_LEFT", false)) {
            binding.tvLeft.performClick();
        } else {
            binding.tvRight.performClick();
        }
        // Created last, yet still before any listener can use it. The seek-bar listeners are
        // attached only after the initial setProgress calls, so they first run on user input.
        viewModel = new ViewModelProvider(this).get(TouchViewModel.class);
    }

    /**
     * When the screen was opened from MainActivity, Back launches MainActivity again; otherwise
     * the default back handling runs. In both cases the interstitial is shown afterwards.
     */
    @Override
    public void onBackPressed() {
        if (fromMainActivity) {
            launchActivity(new Intent(EdgeSettingActivity.this, MainActivity.class));
        }
        else {
            super.onBackPressed();
        }
        AdManager.showInterstitial(EdgeSettingActivity.this);
    }

    /**
     * Reloads the banner and interstitial on top of the base refresh, the same two loads onCreate
     * performs.
     */
    @Override
    void refreshAds() {
        super.refreshAds();
        AdManager.loadBanner(EdgeSettingActivity.this, binding.rlAds.rootLayout);
        AdManager.loadInterstitial(EdgeSettingActivity.this);
    }

    private void readIntentExtras() {
        // A missing extra defaults to false, which makes Back use the default handling.
        if (getIntent() != null) {
            fromMainActivity = getIntent().getBooleanExtra(IntentExtras.FROM_MAIN_ACTIVITY, false);
        }
    }


    /**
     * Progress is restored from AppPref before any listener is attached, so restoring writes
     * nothing back and posts no events. Each slider defaults to 50 and vibration defaults to off.
     */
    private void setupSeekBars() {

        binding.sbTransparency.setProgress(AppPref.getInstance(this).getValue("BG_EDGE_TRANSPARENCY", 50));
        binding.sbOffset.setProgress(AppPref.getInstance(this).getValue("BG_EDGE_OFFSET", 50));
        binding.sbWidth.setProgress(AppPref.getInstance(this).getValue("BG_EDGE_WIDTH", 50));
        binding.sbHeight.setProgress(AppPref.getInstance(this).getValue("BG_EDGE_HEIGHT", 50));

        binding.swVibrate.setChecked(AppPref.getInstance(this).getValue("VIBRATE_ON_TOUCH", false));

        binding.swVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> onVibrateToggled(buttonView, isChecked));

        binding.sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ViewGroup.LayoutParams params = binding.ivTouchImage.getLayoutParams();
                // Width is a fixed share of the screen width plus the raw progress in pixels. With
                // screenWidth 1080 and progress 50, 1080*40/2000 is 21 after integer division, so
                // the preview becomes 71 px wide.
                params.width = MainActivity.screenWidth * 40 / 2000 + progress;
                binding.ivTouchImage.setLayoutParams(params);

                binding.sbWidth.setProgress(progress);
                // Saved to AppPref and the view model, then the container update is posted 100 ms
                // later, the same as notifyContainerUpdateDelayed does.
                AppPref.getInstance(EdgeSettingActivity.this).setValue("BG_EDGE_WIDTH", progress);
                viewModel.setGestureWidth(progress);
                new Handler().postDelayed(() -> notifyContainerUpdate(), 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // On API 26 and up the bar itself cannot go below 20. Older versions rely on the progress
        // > 20 check in the listener instead, and that check also ignores exactly 20.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.sbHeight.setMin(20);
        }
        binding.sbHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Height is a percent of the screen height, and the bottom margin uses the current
                // offset. With screenHeight 2000, progress 30 and location 50, the handle is 600
                // px tall. The margin is 2000*70/100 = 1400, then 1400*50/100 = 700 px, and
                // integer division truncates at each step.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    ViewGroup.LayoutParams params = binding.ivTouchImage.getLayoutParams();
                    params.height = MainActivity.screenHeight * progress / 100;
                    binding.ivTouchImage.setLayoutParams(params);
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) binding.ivTouchImage.getLayoutParams();
                    // Bottom margin: offset share of the screen space not taken by the handle's height
                    int margin = MainActivity.screenHeight * (100 - progress) / 100 * viewModel.getGestureLocation().getValue() / 100;
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, margin);
                    binding.ivTouchImage.setLayoutParams(marginLayoutParams);
                    binding.sbHeight.setProgress(progress);
                    AppPref.getInstance(EdgeSettingActivity.this).setValue("BG_EDGE_HEIGHT", progress);
                    viewModel.setGestureHeight(progress);
                    notifyContainerUpdateDelayed();
                } else {
                    // Values of 20 and below are dropped without saving, so the pref and the view
                    // model keep the last value above 20.
                    if (progress > 20) {
                        ViewGroup.LayoutParams params = binding.ivTouchImage.getLayoutParams();
                        params.height = MainActivity.screenHeight * progress / 100;
                        binding.ivTouchImage.setLayoutParams(params);
                        ViewGroup.MarginLayoutParams marginLayoutParams =
                                (ViewGroup.MarginLayoutParams) binding.ivTouchImage.getLayoutParams();
                        int margin = MainActivity.screenHeight * (100 - progress) / 100 * viewModel.getGestureLocation().getValue() / 100;
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, margin);
                        binding.ivTouchImage.setLayoutParams(marginLayoutParams);
                        binding.sbHeight.setProgress(progress);
                        AppPref.getInstance(EdgeSettingActivity.this).setValue("BG_EDGE_HEIGHT", progress);
                        viewModel.setGestureHeight(progress);
                        notifyContainerUpdateDelayed();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        binding.sbTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress of 10 or less is ignored, so the preview, pref and view model keep the
                // last value above 10. Above that, the alpha is progress/100, so 60 gives 0.6. The
                // same value goes to both gesture and icon transparency.
                if (progress > 10) {
                    binding.ivTouchImage.setAlpha(progress / 100f);
                    binding.sbTransparency.setProgress(progress);
                    AppPref.getInstance(EdgeSettingActivity.this).setValue("BG_EDGE_TRANSPARENCY", progress);
                    viewModel.setGestureTransparent(progress);
                    viewModel.setIconTransparent(progress);
                    notifyContainerUpdateDelayed();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        binding.sbOffset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The preview image is picked from the saved mode and side. IS_ARROW selects the
                // arrow drawables and otherwise the rounded bar backgrounds are used, each with a
                // left and a right variant.
                if (AppPref.getInstance(EdgeSettingActivity.this).getValue("IS_ARROW", false)) {
                    if (AppPref.getInstance(EdgeSettingActivity.this).getValue("IS_LEFT", false)) {
                        binding.ivTouchImage.setImageResource(R.drawable.ic_arrow_for_left_edge_layout);
                    } else {
                        binding.ivTouchImage.setImageResource(R.drawable.ic_arrow_for_right_edge_layout);
                    }

                } else {
                    if (AppPref.getInstance(EdgeSettingActivity.this).getValue("IS_LEFT", false)) {
                        binding.ivTouchImage.setImageResource(R.drawable.drawable_background_rounded_left);
                    } else {
                        binding.ivTouchImage.setImageResource(R.drawable.drawable_background_rounded_right);
                    }
                }

                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) binding.ivTouchImage.getLayoutParams();
                // The offset is a percent of the screen space left over by the current gesture
                // height. With screenHeight 2000, height 40 and progress 25, 2000*60/100 = 1200
                // and 1200*25/100 = 300 px of bottom margin.
                int margin = MainActivity.screenHeight * (100 - viewModel.getGestureHeight().getValue()) / 100 * progress / 100;
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, margin);
                binding.ivTouchImage.setLayoutParams(marginLayoutParams);
                binding.sbOffset.setProgress(progress);
                AppPref.getInstance(EdgeSettingActivity.this).setValue("BG_EDGE_OFFSET", progress);
                viewModel.setGestureLocation(progress);
                notifyContainerUpdateDelayed();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
    }

    /**
     * Saves the switch state at once, then blocks taps on the switch for 600 ms so it cannot be
     * toggled again in that window. No event is posted for this setting.
     */
    private void onVibrateToggled(CompoundButton buttonView, boolean isChecked) {

        binding.swVibrate.setClickable(false);
        AppPref.getInstance(this).setValue("VIBRATE_ON_TOUCH", isChecked);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.swVibrate.setClickable(true);
            }
        }, 600);

    }

    /**
     * mutate gives this view its own drawable state, so recoloring does not touch other views that
     * use the same background resource. The saved string is read with Color.parseColor, which
     * throws on text it cannot parse.
     */
    private void applyEdgeColor() {

        GradientDrawable drawable = (GradientDrawable) binding.ivEdgeBackgroundColor.getBackground();
        drawable.mutate();
        drawable.setColor(Color.parseColor(AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1")));

    }

    private void setupToolbar() {

        binding.tbMain.ivBack.setVisibility(View.VISIBLE);
        binding.tbMain.ivBack.setBackgroundResource(R.drawable.ic_back);
        binding.tbMain.tvTitle.setVisibility(View.VISIBLE);
        binding.tbMain.tvTitle.setText(getResources().getString(R.string.edge_settings));
    }

    /**
     * The app-name switch is restored before its listener is attached, so restoring neither writes
     * the pref nor posts an event. The mode buttons get their listeners first, and then
     * performClick replays the saved mode. That saves IS_ARROW again, restyles the buttons and
     * posts a container update.
     */
    private void setClickListener() {
        binding.swShowAppName.setChecked(AppPref.getInstance(this).getValue("IS_APP_NAME_SHOW", true));
        binding.swShowAppName.setOnCheckedChangeListener((button, value) -> onAppNameToggled(button, value));
        binding.ivUpAndDown.setOnClickListener(view -> toggleExpanded(view));
        binding.tvBar.setOnClickListener(view -> onArrowModeOff(view));
        binding.tvArrow.setOnClickListener(view -> onArrowModeOn(view));
        binding.tvLeft.setOnClickListener(view -> onLeftSelected(view));
        binding.tvRight.setOnClickListener(view -> onRightSelected(view));

        if (AppPref.getInstance(this).getValue("IS_ARROW", false)) {
            binding.tvArrow.performClick();
        } else {
            binding.tvBar.performClick();
        }
        binding.tbMain.ivBack.setOnClickListener(view -> onBackClicked(view));
        binding.llChangeColor.setOnClickListener(view -> onColorPickClicked(view));

    }

    private void onColorPickClicked(View view) {
        showColorPicker();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The chosen side is saved, styled and announced at once, without the 100 ms delay the seek
     * bars use.
     */
    private void onRightSelected(View view) {
        AppPref.getInstance(EdgeSettingActivity.this).setValue("IS_LEFT", false);
        selectRightSide();
        notifyContainerUpdate();
    }

    private void onLeftSelected(View view) {
        AppPref.getInstance(EdgeSettingActivity.this).setValue("IS_LEFT", true);
        selectLeftSide();
        notifyContainerUpdate();
    }

    /**
     * Arrow mode saves IS_ARROW as true and sets isArrowMode to false. applyModeUi then selects
     * the Arrow button and hides the width and height rows.
     */
    private void onArrowModeOn(View view) {
        AppPref.getInstance(EdgeSettingActivity.this).setValue("IS_ARROW", true);
        isArrowMode = false;
        applyModeUi();
        notifyContainerUpdate();
    }

    /**
     * Bar mode saves IS_ARROW as false and sets isArrowMode to true. applyModeUi then selects the
     * Bar button and shows the width and height rows if the panel is expanded.
     */
    private void onArrowModeOff(View view) {
        AppPref.getInstance(EdgeSettingActivity.this).setValue("IS_ARROW", false);
        isArrowMode = true;
        applyModeUi();
        notifyContainerUpdate();
    }

    /**
     * Collapsing hides all four slider rows along with their dividers. Expanding shows them all,
     * then calls applyModeUi, which hides width and height again in arrow mode.
     */
    private void toggleExpanded(View view) {

        if (isExpanded) {
            binding.ivUpAndDown.setImageResource(R.drawable.ic_down_arrow);
            isExpanded = false;
            binding.viewOne.setVisibility(View.GONE);
            binding.tvTransparency.setVisibility(View.GONE);
            binding.sbTransparency.setVisibility(View.GONE);
            binding.viewTwo.setVisibility(View.GONE);
            binding.tvOffset.setVisibility(View.GONE);
            binding.sbOffset.setVisibility(View.GONE);
            binding.viewThree.setVisibility(View.GONE);
            binding.tvWidth.setVisibility(View.GONE);
            binding.sbWidth.setVisibility(View.GONE);
            binding.viewFour.setVisibility(View.GONE);
            binding.tvHeight.setVisibility(View.GONE);
            binding.sbHeight.setVisibility(View.GONE);
        } else {
            binding.ivUpAndDown.setImageResource(R.drawable.ic_up_arrow);
            isExpanded = true;
            binding.viewOne.setVisibility(View.VISIBLE);
            binding.tvTransparency.setVisibility(View.VISIBLE);
            binding.sbTransparency.setVisibility(View.VISIBLE);
            binding.viewTwo.setVisibility(View.VISIBLE);
            binding.tvOffset.setVisibility(View.VISIBLE);
            binding.sbOffset.setVisibility(View.VISIBLE);
            binding.viewThree.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
            binding.sbWidth.setVisibility(View.VISIBLE);
            binding.viewFour.setVisibility(View.VISIBLE);
            binding.tvHeight.setVisibility(View.VISIBLE);
            binding.sbHeight.setVisibility(View.VISIBLE);
            applyModeUi();
        }
    }

    /**
     * Unlike the other toggles, this posts UPDATE_APP_LIST rather than a container update.
     */
    private void onAppNameToggled(CompoundButton button, boolean value) {
        AppPref.getInstance(this).setValue("IS_APP_NAME_SHOW", value);
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_APP_LIST));
    }

    private void applyModeUi() {
        if (isArrowMode) {
            applyVisibleModeUi();
        } else {
            applyHiddenModeUi();
        }
    }

    /**
     * Applied when isArrowMode is false: Arrow is shown selected in white and Bar is dimmed. The
     * width and height rows are hidden whatever isExpanded holds.
     */
    private void applyHiddenModeUi() {
        binding.tvBar.setSelected(false);
        binding.tvArrow.setSelected(true);
        binding.tvBar.setTextColor(ContextCompat.getColor(this, R.color.mirage_with_50_opacity));
        binding.tvArrow.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.viewThree.setVisibility(View.GONE);
        binding.tvWidth.setVisibility(View.GONE);
        binding.sbWidth.setVisibility(View.GONE);
        binding.viewFour.setVisibility(View.GONE);
        binding.tvHeight.setVisibility(View.GONE);
        binding.sbHeight.setVisibility(View.GONE);
    }

    /**
     * Width and height are shown only while the panel is expanded, so choosing bar mode on a
     * collapsed panel keeps it collapsed.
     */
    private void applyVisibleModeUi() {
        binding.tvBar.setSelected(true);
        binding.tvArrow.setSelected(false);
        binding.tvBar.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.tvArrow.setTextColor(ContextCompat.getColor(this, R.color.mirage_with_50_opacity));
        if (isExpanded) {
            binding.viewThree.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
            binding.sbWidth.setVisibility(View.VISIBLE);
            binding.viewFour.setVisibility(View.VISIBLE);
            binding.tvHeight.setVisibility(View.VISIBLE);
            binding.sbHeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styling only. The pref write and the event are handled by the click handlers that call this
     * and selectLeftSide.
     */
    private void selectRightSide() {
        binding.tvLeft.setSelected(false);
        binding.tvRight.setSelected(true);
        binding.tvLeft.setTextColor(ContextCompat.getColor(this, R.color.mirage_with_50_opacity));
        binding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void selectLeftSide() {
        binding.tvLeft.setSelected(true);
        binding.tvRight.setSelected(false);
        binding.tvLeft.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.mirage_with_50_opacity));
    }

    /**
     * Static because it touches only the default EventBus. Callers post it directly or through the
     * 100 ms delay.
     */
    private static void notifyContainerUpdate() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_CONTAINER_VIEW));
    }


    /**
     * Starts true, so the first tap on the up/down arrow collapses the panel. toggleExpanded flips
     * it and applyVisibleModeUi checks it.
     */
    boolean isExpanded = true;


    private void showColorPicker() {
        // All edge rows are read before the dialog opens. The pick handler updates the first row,
        // so the list must not be empty by the time a color is picked.
        ArrayList<EdgeItem> edgeItems = (ArrayList<EdgeItem>) AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().getAll();

        new ColorPickerDialog(EdgeSettingActivity.this, Color.parseColor(AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1")), new ColorPickerDialog.ColorPickedListener() {
                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int selectedColor) {
                        GradientDrawable drawable = (GradientDrawable) binding.ivEdgeBackgroundColor.getBackground();
                        drawable.mutate();
                        drawable.setColor(selectedColor);
                        // The pref keeps the full ARGB value as eight hex digits, so 0xFF336699
                        // becomes "#FF336699". Color.parseColor reads that back in applyEdgeColor
                        // and as the dialog's starting color.
                        AppPref.getInstance(EdgeSettingActivity.this).setValue("BG_EDGE_COLOR", String.format("#%08X", (selectedColor)));
                        saveEdgeColor(selectedColor, edgeItems.get(0));
                        // Posts one background event per panel type, eleven in all, after the
                        // color is saved in both places.
                        notifyApplicationBgChanged();
                        notifyContactBgChanged();
                        notifyCalculatorBgChanged();
                        notifyWorldClockBgChanged();
                        notifyQuickSettingBgChanged();
                        notifyBrowserBgChanged();
                        notifyAlarmBgChanged();
                        notifySocialAppsBgChanged();
                        notifyCalendarBgChanged();
                        notifyFileBgChanged();
                        notifyNotesBgChanged();
                    }
                }).show();
    }

    private void saveEdgeColor(int selectedColor, EdgeItem edgeItem) {
        // The database keeps only RGB because the mask drops alpha. For example, 0x80336699 is
        // stored here as "#336699" while the pref keeps "#80336699".
        AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateColor(edgeItem.getId(), String.format("#%06X", (0xFFFFFF & selectedColor)));
    }

    /**
     * Each notify method below posts a single WrapperViewEvents type on the default EventBus.
     */
    private void notifyApplicationBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Application_BG));
    }

    private void notifyContactBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Contact_BG));
    }

    private void notifyCalculatorBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Calculator_BG));
    }

    private void notifyWorldClockBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_World_Clock_BG));
    }

    private void notifyQuickSettingBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Quick_setting_BG));
    }

    private void notifyBrowserBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Browser_with_url_BG));
    }

    private void notifyAlarmBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Alarm_BG));
    }

    private void notifySocialAppsBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Social_Apps_BG));
    }

    private void notifyFileBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_File_BG));
    }

    private void notifyCalendarBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Calender_BG));
    }

    private void notifyNotesBgChanged() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Notes_BG));
    }

    /**
     * new Handler() binds to the calling thread's looper and runs the post 100 ms later. Nothing
     * cancels earlier posts, so rapid slider moves queue one update per change.
     */
    private void notifyContainerUpdateDelayed() {
        new Handler().postDelayed(() -> notifyContainerUpdate(), 100);
    }
}
