/*
 * Lets the user change the background color of each edge item stored in the edge table. The list
 * is filled from that table. Tapping a row stores it in selectedItem and opens a color picker that
 * starts at the row's saved color. When a color is picked, it is saved as a #RRGGBB string to a
 * preference key chosen by the row's name and to the row itself. An EventBus event for that item
 * is posted where the switch has one, and the list is then re-read from the table so the new color
 * shows.
 */
package com.lorsaria.calnodex.activities.edgebackground;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.colordialog.ColorPickerDialog;

import java.util.ArrayList;
import java.util.List;

import database.AppDatabase;
import model.EdgeItem;
import com.lorsaria.calnodex.activities.edgebackground.list.DisplayEdgeBgAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;
import ui.binding.EdgeBackgroundColorActivityBinding;
import interfaces.ToolbarConfig;

public class EdgeBackgroundColorActivity extends BaseActivity implements DisplayEdgeBgAdapter.OnEdgeBgItemClickListener {

    EdgeBackgroundColorActivityBinding binding;
    private DisplayEdgeBgAdapter colorAdapter;
    /**
     * Each loadColorItems call replaces this with a fresh list from the table, so the initial
     * empty list only lasts until setUpRecycler runs.
     */
    private List<EdgeItem> items = new ArrayList<EdgeItem>();
    /**
     * Set by a row tap just before the picker opens. The picker callback reads this field when a
     * color is chosen, not when the dialog was built.
     */
    EdgeItem selectedItem;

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
        // The binding must be inflated and set as content first, because the ad banner and every
        // setup method below reach views through it.
        binding = EdgeBackgroundColorActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBanner(this, binding.adsBinding.adContainer);

        setUpToolbar();
        setClickListener();
        setUpRecycler();
        AppUtils.setLightStatusBar(getWindow());
    }

    private void setUpToolbar() {
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        binding.toolbarBinding.tvTitle.setText(R.string.edgebgcolor);
    }

    private void setClickListener() {
        binding.toolbarBinding.ivBack.setOnClickListener(view -> onBackPressed());
    }

    private void setUpRecycler() {
        // The adapter must exist before loadColorItems, which calls setData on it. Swapping these
        // two lines would dereference null.
        colorAdapter = new DisplayEdgeBgAdapter(this, this);
        loadColorItems();
        binding.bgColorList.setAdapter(colorAdapter);
    }

    private void loadColorItems() {
        // The DAO query runs synchronously on the calling thread, both from onCreate and from the
        // picker callback.
        items = AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().getAll();
        colorAdapter.setData(items);
    }

    @Override
    public void onShowBgEdgeItemClick(EdgeItem colorItems) {
        // Must be stored before showColorPicker, which reads selectedItem to seed the dialog.
        this.selectedItem = colorItems;
        showColorPicker();
    }


    private void showColorPicker() {
        // The row's stored color must be a string Color.parseColor accepts, such as #3366CC, or
        // this throws IllegalArgumentException before any dialog shows.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, Color.parseColor(selectedItem.getColor()), new ColorPickerDialog.ColorPickedListener() {
            @Override
            public void onColorPicked(ColorPickerDialog dialog, int selectedColor) {
                // Both static fields get the picked color before the name dispatch, so they change
                // even when the name matches no case.
                IntentExtras.pickedColor = selectedColor;
                IntentExtras.lastPickedColor = selectedColor;
                // The String switch matches names exactly and case-sensitively. A null name throws
                // NullPointerException, and an unmatched name writes nothing but still reaches the
                // reload below.
                switch (selectedItem.getName()) {
                    case "Social Apps":
                        // Masking with 0xFFFFFF drops the alpha byte: 0xFF3366CC becomes 0x3366CC
                        // and is formatted as "#3366CC". %06X pads with zeros, so 0x0000FF gives
                        // "#0000FF".
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Social_Apps", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        // saveBgColor formats the color the same way, so the preference and the
                        // table row hold the same string.
                        saveBgColor(selectedColor, selectedItem);
                        // The event is posted only after both the preference and the row have been
                        // written.
                        notifySocialAppsBgUpdated();
                        break;
                    case "Quick setting":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Quick_setting", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyQuickSettingBgUpdated();
                        break;
                    case "Contact":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Contact", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyContactBgUpdated();
                        break;
                    case "Application":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Application", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyApplicationBgUpdated();
                        break;
                    case "Files":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Color_Files", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyFileBgUpdated();
                        break;
                    case "Calendar":

                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Calender", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyCalendarBgUpdated();
                        break;
                    case "Alarm":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Alarm", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyAlarmBgUpdated();
                        break;
                    case "Notes":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Color_Notes", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyNotesBgUpdated();
                        break;
                    case "World Clock":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_World_Clock", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyWorldClockBgUpdated();
                        break;
                    case "Calculator":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Calculator", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyCalculatorBgUpdated();
                        break;
                    case "Browser with URL":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Browser_with_url", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        notifyBrowserBgUpdated();
                        break;
                    // For this name the preference and the row are written, but no event is
                    // posted.
                    case "Notification":
                        AppPref.getInstance(EdgeBackgroundColorActivity.this).setValue("BG_Color_Notifications", String.format("#%06X", (0xFFFFFF & selectedColor)));
                        saveBgColor(selectedColor, selectedItem);
                        break;
                }

                // Re-reading the whole table hands the adapter a new list that includes the
                // updated color string.
                loadColorItems();
            }

        });
        colorPickerDialog.show();
    }

    /**
     * Each notify method posts one WrapperViewEvents carrying a single EventType on the default
     * EventBus. Only subscribers registered there at that moment receive it.
     */
    private void notifySocialAppsBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Social_Apps_BG));
    }

    private void notifyQuickSettingBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Quick_setting_BG));
    }

    private void notifyContactBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Contact_BG));
    }

    private void notifyApplicationBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Application_BG));
    }

    private void notifyFileBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_File_BG));
    }

    private void notifyCalendarBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Calender_BG));
    }

    private void notifyAlarmBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Alarm_BG));
    }

    private void notifyNotesBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Notes_BG));
    }

    private void notifyCalculatorBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Calculator_BG));
    }

    private void notifyWorldClockBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_World_Clock_BG));
    }

    private void notifyBrowserBgUpdated() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Browser_with_url_BG));
    }

    /**
     * Updates only the color column of the row with this id, using the same alpha-free #RRGGBB
     * format as the preference.
     */
    private void saveBgColor(int selectedColor, EdgeItem item) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().edgeDao().updateColor(item.getId(), String.format("#%06X", (0xFFFFFF & selectedColor)));
    }

}
