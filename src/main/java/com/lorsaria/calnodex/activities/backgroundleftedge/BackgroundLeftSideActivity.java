/*
 * Lets the user pick the left edge background colour. onCreate loads the stored "BG_left" int,
 * defaulting to the edgeBackground colour, into the static IntentExtras.backgroundColor and paints
 * rlColor with it. Tapping rlColor opens ColorPickerDialog seeded with that value. The picked
 * colour is written to both static fields, saved under "BG_left", and announced with an
 * UPDATE_BACKGROUND_MIAN event.
 */
package com.lorsaria.calnodex.activities.backgroundleftedge;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.colordialog.ColorPickerDialog;

import ui.binding.BackgroundLeftSideBinding;
import interfaces.ToolbarConfig;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;

public class BackgroundLeftSideActivity extends AppCompatActivity implements ToolbarConfig {

    BackgroundLeftSideBinding binding;

    /**
     * A native ad is loaded in onCreate regardless of canShowAds; this callback loads it again
     * only when AdManager.canShowAds is true.
     */
    @Override
    public void onComplete() {
        if (AdManager.canShowAds) {
            initToolbar();

        }
    }

    private void onColorClick(View view) {
        showColorPicker();
    }

    private void initToolbar() {
        AdManager.loadNativeAd(binding.flNativeAd, true, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackgroundLeftSideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        setClickListener();
        AppUtils.setLightStatusBar(getWindow());
        // A static field shared through IntentExtras, so the dialog seed and other screens read
        // the same value; it must be set here before the first tap opens the picker.
        IntentExtras.backgroundColor = AppPref.getInstance(this).getValue("BG_left", ContextCompat.getColor(this, R.color.edgeBackground));
        binding.rlColor.setBackgroundColor(IntentExtras.backgroundColor);

    }


    private void showColorPicker() {
        new ColorPickerDialog(this, IntentExtras.backgroundColor, new ColorPickerDialog.ColorPickedListener() {
            @Override
            public void onColorPicked(ColorPickerDialog layer, int color) {
                // The preference is saved before the event is posted, so any listener that reads
                // "BG_left" on the event already gets the new colour.
                IntentExtras.backgroundColor = color;
                IntentExtras.selectedColor = color;
                binding.rlColor.setBackgroundColor(IntentExtras.backgroundColor);
                AppPref.getInstance(BackgroundLeftSideActivity.this).setValue("BG_left", IntentExtras.selectedColor);
                notifyBackgroundUpdate();
            }
        }).show();
    }

    private void notifyBackgroundUpdate() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_BACKGROUND_MIAN));
    }


    private void setClickListener() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.rlColor.setOnClickListener(this::onColorClick);
    }

}
