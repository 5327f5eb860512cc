/*
 * Edits the touch-handle appearance through a TouchViewModel scoped to HandleSettingActivity, and
 * draws a live preview in ivTouchImage. User input takes two paths. A seek bar listener resizes or
 * moves the preview and then stores the value through a TouchSettingAction method. A LiveData
 * observer reacts to each stored value by redrawing the preview and syncing the controls. Every
 * change ends in updateTouchView, which posts a sticky event so the overlay is rebuilt.
 * onCreateView wires the widgets, and onActivityCreated then obtains the view model and registers
 * the observers. That order is needed because the listeners read mViewModel.
 */
package com.lorsaria.calnodex.activities.settings.touch;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.HandleSettingActivity;
import com.lorsaria.calnodex.activities.MainActivity;
import com.lorsaria.calnodex.activities.colordialog.ColorPickerDialog;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.utils.StaticData;

public class TouchSettingsFragment extends Fragment implements TouchSettingAction {


    AppCompatRadioButton rbTouchGestureRadio, rbTouchIconRadio;
    AppCompatTextView tvTouchIconGroupTitle, tvToolbarTitle, TvTouchSizeGroupTitle, tvTouchBackgroundGroupTitle;

    ConstraintLayout clTouchIconSettings, clTouchSizeSetting, clTouchBackgroundSetting;
    AppCompatImageView ivTouchImage, ivImageTouchAreaIcon, ivTouchGestureColor, ivBack;

    SeekBar sbTouchAreaIconTransparentSeekBar, sbTouchWidthSeekBar, sbTouchHeightSeekBar, sbTouchLocationSeekBar, sbTouchAreaBackgroundTransparentSeekBar;

    /**
     * Set in onActivityCreated; used for back navigation and as the color dialog's context.
     */
    private HandleSettingActivity mActivity;
    /**
     * Shared with any other component that asks HandleSettingActivity's ViewModelProvider for
     * TouchViewModel, so its values outlive this fragment's view.
     */
    private TouchViewModel mViewModel;

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_touch_area_settings, container, false);

        // Define Controls Fields here
        rbTouchGestureRadio = view.findViewById(R.id.rbTouchGestureRadio);
        rbTouchIconRadio = view.findViewById(R.id.rbTouchIconRadio);

        tvTouchIconGroupTitle = view.findViewById(R.id.tvTouchIconGroupTitle);
        TvTouchSizeGroupTitle = view.findViewById(R.id.TvTouchSizeGroupTitle);
        tvTouchBackgroundGroupTitle = view.findViewById(R.id.tvTouchBackgroundGroupTitle);

        clTouchIconSettings = view.findViewById(R.id.clTouchIconSettings);
        clTouchSizeSetting = view.findViewById(R.id.clTouchSizeSetting);
        clTouchBackgroundSetting = view.findViewById(R.id.clTouchBackgroundSetting);

        ivTouchImage = view.findViewById(R.id.ivTouchImage);
        ivTouchGestureColor = view.findViewById(R.id.ivTouchGestureColor);
        ivImageTouchAreaIcon = view.findViewById(R.id.ivImageTouchAreaIcon);

        sbTouchAreaIconTransparentSeekBar = view.findViewById(R.id.sbTouchAreaIconTransparentSeekBar);
        sbTouchWidthSeekBar = view.findViewById(R.id.sbTouchWidthSeekBar);
        sbTouchHeightSeekBar = view.findViewById(R.id.sbTouchHeightSeekBar);
        sbTouchLocationSeekBar = view.findViewById(R.id.sbTouchLocationSeekBar);
        ivBack = view.findViewById(R.id.ivBack);
        tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
        sbTouchAreaBackgroundTransparentSeekBar = view.findViewById(R.id.sbTouchAreaBackgroundTransparentSeekBar);

        // Seeds the shared default color with colorPrimary each time the view is built, so the
        // color picker opens on that color.
        StaticData.DefaultColor = getActivity().getResources().getColor(R.color.colorPrimary);
        setColorFilterDialog(ivTouchImage, StaticData.DefaultColor);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        tvToolbarTitle.setText(getResources().getString(R.string.handle_setting));
        ivTouchGestureColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openColorPickerDialog();
            }
        });

        // A radio click stores the style and switches the visible groups at once; the style
        // observer repeats the same switch when the stored value arrives.
        rbTouchGestureRadio.setOnClickListener(v -> changeTouchStyle(STYLE_GESTURE));
        rbTouchIconRadio.setOnClickListener(v -> changeTouchStyle(STYLE_ICON));
        sbTouchAreaIconTransparentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeIconTrans(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Height is a percent of screen height: with screenHeight 2000 and progress 30, the
        // preview is 600 px tall.
        sbTouchHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ViewGroup.LayoutParams params = ivTouchImage.getLayoutParams();
                params.height = (MainActivity.screenHeight * progress) / 100;
                ivTouchImage.setLayoutParams(params);

                ViewGroup.MarginLayoutParams params_location = (ViewGroup.MarginLayoutParams) ivTouchImage.getLayoutParams();
                // Bottom margin is location percent of the space the handle leaves free,
                // (screenHeight × (100 − height) / 100) × location / 100. Example: 2000 px screen,
                // height 30 and location 50 give 1400 × 50 / 100 = 700 px. The height used here is
                // the one already stored in the view model, because changeGestureHeight stores
                // progress only afterwards.
                int shiftBottomMargin = ((MainActivity.screenHeight * (100 - mViewModel.getGestureHeight().getValue())) / 100) * mViewModel.getGestureLocation().getValue() / 100;
                // set margin for new location  based on current height
                params_location.setMargins(
                        params_location.leftMargin,
                        params_location.topMargin,
                        params_location.rightMargin,
                        shiftBottomMargin);
                ivTouchImage.setLayoutParams(params_location);

                // Setting the progress a seek bar already has does not fire onProgressChanged
                // again.
                sbTouchHeightSeekBar.setProgress(progress);

                changeGestureHeight(seekBar, progress, fromUser);
                updateTouchView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        sbTouchWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ViewGroup.LayoutParams params = ivTouchImage.getLayoutParams();
                // Width uses a 2000 divisor instead of 100: with screenWidth 1080 and progress 100
                // the preview is 54 px wide.
                params.width = (MainActivity.screenWidth * progress) / 2000;
                ivTouchImage.setLayoutParams(params);

                sbTouchWidthSeekBar.setProgress(progress);
                changeGestureWidth(seekBar, progress, fromUser);
                updateTouchView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        sbTouchAreaBackgroundTransparentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is mapped to alpha, so 40 gives 0.4 and 0 makes the preview fully
                // transparent.
                ivTouchImage.setAlpha(progress / 100.f);

                sbTouchAreaBackgroundTransparentSeekBar.setProgress(progress);
                changeGestureTrans(seekBar, progress, fromUser);
                updateTouchView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sbTouchLocationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivTouchImage.getLayoutParams();
                // Same bottom-margin rule as the height listener, with this seek bar's progress as
                // the location and the stored height: 2000 px screen, height 20 and progress 25
                // give 1600 × 25 / 100 = 400 px.
                int shiftBottomMargin = ((MainActivity.screenHeight * (100 - mViewModel.getGestureHeight().getValue())) / 100) * progress / 100;
                // set margin for new location  based on current height
                params.setMargins(
                        params.leftMargin,
                        params.topMargin,
                        params.rightMargin,
                        shiftBottomMargin);
                ivTouchImage.setLayoutParams(params);

                sbTouchLocationSeekBar.setProgress(progress);

                changeGestureLocation(seekBar, progress, fromUser);
                updateTouchView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (HandleSettingActivity) getActivity();
        // Scoping the provider to the activity, not the fragment, returns the same TouchViewModel
        // across fragment recreations within that activity.
        mViewModel = ViewModelProviders.of(mActivity).get(TouchViewModel.class);
        // Must run after mViewModel is assigned, because every observer reads it.
        registerObserver();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void registerObserver() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and a
        // rebuilt view registers fresh ones. The style observer treats only 1 as gesture; any
        // other value shows the icon settings.
        mViewModel.getTouchStyle().observe(getViewLifecycleOwner(), state -> {
            rbTouchGestureRadio.setChecked(state == 1);
            rbTouchIconRadio.setChecked(state == 0);
            if (state == 1) showSettingGesture();
            else showSettingIcon();
            updateTouchView();
        });
        // The icon transparency drives ivImageTouchAreaIcon only, while the gesture transparency
        // observer drives ivTouchImage.
        mViewModel.getIconTransparent().observe(getViewLifecycleOwner(), state -> {
            ivImageTouchAreaIcon.setAlpha(state / 100.f);
            sbTouchAreaIconTransparentSeekBar.setProgress(state);
            updateTouchView();
        });
        mViewModel.getGestureWidth().observe(getViewLifecycleOwner(), state -> {
            ViewGroup.LayoutParams params = ivTouchImage.getLayoutParams();
            params.width = (MainActivity.screenWidth * state) / 2000;
            ivTouchImage.setLayoutParams(params);
            sbTouchWidthSeekBar.setProgress(state);
            updateTouchView();
        });
        mViewModel.getGestureHeight().observe(getViewLifecycleOwner(), state -> {
            ViewGroup.LayoutParams params = ivTouchImage.getLayoutParams();
            params.height = (MainActivity.screenHeight * state) / 100;
            ivTouchImage.setLayoutParams(params);

            ViewGroup.MarginLayoutParams params_location = (ViewGroup.MarginLayoutParams) ivTouchImage.getLayoutParams();
            // Reads the new height back from the view model instead of using state, and applies
            // the same margin rule as the seek bar listeners.
            int shiftBottomMargin = ((MainActivity.screenHeight * (100 - mViewModel.getGestureHeight().getValue()) / 100) * mViewModel.getGestureLocation().getValue()) / 100;
            // set margin for new location  based on current height
            params_location.setMargins(
                    params_location.leftMargin,
                    params_location.topMargin,
                    params_location.rightMargin,
                    shiftBottomMargin);
            ivTouchImage.setLayoutParams(params_location);

            sbTouchHeightSeekBar.setProgress(state);
            updateTouchView();
        });
        mViewModel.getGestureLocation().observe(getViewLifecycleOwner(), state -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivTouchImage.getLayoutParams();
            // Recomputes the bottom margin from the stored height, so location always stays
            // relative to the current handle height.
            int shiftBottomMargin = ((MainActivity.screenHeight * (100 - mViewModel.getGestureHeight().getValue())) / 100) * state / 100;
            // set margin for new location  based on current height
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    shiftBottomMargin);
            ivTouchImage.setLayoutParams(params);

            sbTouchLocationSeekBar.setProgress(state);
            updateTouchView();
        });
        // The stored color is a "#RRGGBB" string; it tints the preview background and fills the
        // color swatch.
        mViewModel.getGestureColor().observe(getViewLifecycleOwner(), state -> {
            setColorFilter(ivTouchImage, state);
            ivTouchGestureColor.setBackgroundColor(Color.parseColor(state));
            updateTouchView();
        });

        mViewModel.getGestureTransparent().observe(getViewLifecycleOwner(), state -> {
            ivTouchImage.setAlpha(state / 100.f);
            sbTouchAreaBackgroundTransparentSeekBar.setProgress(state);
            updateTouchView();
        });
    }

    @Override
    public void changeIcon(View view) {

    }

    @Override
    public void changeTouchStyle(int touchStyle) {
        // Stores the style first, then switches groups; values other than STYLE_GESTURE and
        // STYLE_ICON are stored but change no visibility here.
        mViewModel.setTouchStyle(touchStyle);
        if (touchStyle == STYLE_GESTURE) {
            showSettingGesture();
        } else if (touchStyle == STYLE_ICON) {
            showSettingIcon();
        }
    }

    /**
     * Gesture mode shows the size and background groups and the preview and hides the icon group;
     * showSettingIcon is its exact inverse.
     */
    private void showSettingGesture() {

        clTouchIconSettings.setVisibility(View.GONE);
        clTouchSizeSetting.setVisibility(View.VISIBLE);
        clTouchBackgroundSetting.setVisibility(View.VISIBLE);

        tvTouchIconGroupTitle.setVisibility(View.GONE);
        TvTouchSizeGroupTitle.setVisibility(View.VISIBLE);
        tvTouchBackgroundGroupTitle.setVisibility(View.VISIBLE);
        ivTouchImage.setVisibility(View.VISIBLE);

    }

    private void showSettingIcon() {

        clTouchIconSettings.setVisibility(View.VISIBLE);
        clTouchSizeSetting.setVisibility(View.GONE);
        clTouchBackgroundSetting.setVisibility(View.GONE);

        tvTouchIconGroupTitle.setVisibility(View.VISIBLE);
        TvTouchSizeGroupTitle.setVisibility(View.GONE);
        tvTouchBackgroundGroupTitle.setVisibility(View.GONE);
        ivTouchImage.setVisibility(View.GONE);

    }

    @Override
    public void changeIconTrans(SeekBar seekBar, int progress, boolean fromUser) {
        mViewModel.setIconTransparent(progress);
    }

    @Override
    public void changeGestureWidth(SeekBar seekBar, int progress, boolean fromUser) {
        mViewModel.setGestureWidth(progress);
    }

    @Override
    public void changeGestureHeight(SeekBar seekBar, int progress, boolean fromUser) {
        mViewModel.setGestureHeight(progress);
    }

    @Override
    public void changeGestureLocation(SeekBar seekBar, int progress, boolean fromUser) {
        mViewModel.setGestureLocation(progress);
    }

    @Override
    public void changeGestureBgColor(View view) {
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC becomes "#3366CC". It reads
        // StaticData.CurrentColor, so that field must be set before this is called.
        mViewModel.setGestureColor(String.format("#%06X", 0xFFFFFF & StaticData.CurrentColor));
        updateTouchView();
    }

    @Override
    public void changeGestureTrans(SeekBar seekBar, int progress, boolean fromUser) {
        mViewModel.setGestureTransparent(progress);
    }

    /**
     * The 100 ms delay runs on the Looper of the calling thread, here the main thread. postSticky
     * keeps the latest event in EventBus, so a subscriber that registers later still receives the
     * last update.
     */
    private void updateTouchView() {
        new Handler().postDelayed(() -> EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.UPDATE_CONTAINER_VIEW)), 100);

    }

    private void openColorPickerDialog() {

        // The dialog opens on StaticData.DefaultColor, which this fragment sets to colorPrimary
        // and then to each picked color.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(mActivity, StaticData.DefaultColor, new ColorPickerDialog.ColorPickedListener() {
            @Override
            public void onColorPicked(ColorPickerDialog dialog, int color) {
                // Both shared colors are set before changeGestureBgColor, which reads CurrentColor
                // to build the stored hex string.
                StaticData.DefaultColor = color;
                StaticData.CurrentColor = color;
                Log.d("color", "" + color);
                setColorFilterDialog(ivTouchImage, color);
                changeGestureBgColor(ivTouchImage);
                setColorFilterDialog(ivTouchGestureColor, color);
            }
        });

        colorPickerDialog.show();

    }

    /**
     * The view must have a background drawable; SRC_OVER draws the opaque color over it, so an
     * opaque pick hides the original background.
     */
    private void setColorFilter(View view, String colorPrefs) {
        view.getBackground().setColorFilter(Color.parseColor(colorPrefs), PorterDuff.Mode.SRC_OVER);
    }

    /**
     * Same tint as setColorFilter, but it takes a packed int color instead of a color string.
     */
    private void setColorFilterDialog(View view, int colorPrefs) {
        view.getBackground().setColorFilter(colorPrefs, PorterDuff.Mode.SRC_OVER);
    }

    private ColorFilter setColorFilterDialogGet(View view) {
        return view.getBackground().getColorFilter();
    }

}
