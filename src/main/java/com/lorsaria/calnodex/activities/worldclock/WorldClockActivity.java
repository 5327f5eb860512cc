/*
 * World clock screen. It builds a searchable list of every TimeZone ID, each given a random color
 * from a resource array, next to an edge list of the zones stored through worldClockDao. Tapping a
 * zone in the search list inserts it unless a row with that zone name already exists. Selecting a
 * zone in the edge list deletes it. Either change reloads the stored list and posts an
 * UPDATE_WORLDCLOCK event. At startup it reads the saved default zone, runs a time computation
 * from it and writes the zone ID back. Back navigation first handles a notification launch, then
 * search focus.
 */
package com.lorsaria.calnodex.activities.worldclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.IntentExtras;

import app.ui.zone.ClockAdapter;
import app.ui.zone.ZoneSearchAdapter;

import ui.binding.WorldClockBinding;

import worldclock.data.WorldClockData;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import org.greenrobot.eventbus.EventBus;

import database.AppDatabase;

import interfaces.ToolbarConfig;

public class WorldClockActivity extends BaseActivity implements ToolbarConfig,
        ZoneSearchAdapter.OnZoneClickListener, ClockAdapter.OnZoneSelectedListener {

    WorldClockBinding binding;

    // Time Manager
    private Date currentDate;
    /**
     * Time state shared by resetToCurrentTime and switchTimeZone. resetToCurrentTime fills
     * timeMillis, switchTimeZone consumes it, and timeFormat must exist before switchTimeZone
     * runs.
     */
    private Calendar calendar;
    private long timeMillis;
    private SimpleDateFormat timeFormat;

    // list
    private ZoneSearchAdapter allZonesAdapter;
    private ClockAdapter selectedZonesAdapter;

    private List<WorldClockData> allZones = new ArrayList<>();
    private List<WorldClockData> selectedZones = new ArrayList<>();
    private WorldClockData selectedZone;

    /**
     * Set in onResume when the launching intent carries a true notification extra. Read first in
     * onBackPressed.
     */
    private boolean returnToMain = false;

    /**
     * Takes a View so it can be wired as a click listener by method reference.
     */
    private void clearSearch(View view) {
        binding.searchEdit.getText().clear();
    }

    private void applyBackgroundColor() {
        Drawable drawable = binding.rvWorldClockEdge.getBackground();
        // The edge list's background must be a GradientDrawable, and mutate() keeps the color
        // change from spreading to other users of that resource.
        GradientDrawable shapeEdge = (GradientDrawable) drawable;
        String color = AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1");
        shapeEdge.mutate();
        shapeEdge.setColor(Color.parseColor(color));
    }

    private void saveDefaultTimeZone(String timeZoneId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                this.getBaseContext());

        // Uses the same key that getSavedTimeZone reads. apply() writes in the background.
        prefs.edit().putString("defaultTimeZone", timeZoneId).apply();
    }

    private void setUpSearch() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (allZonesAdapter != null && allZonesAdapter.getFilter() != null) {
                    // Filter.filter runs asynchronously, so the visible list updates after this
                    // callback returns.
                    allZonesAdapter.getFilter().filter(charSequence.toString());
                }

                // Whitespace-only text counts as empty here: for "  ", the clear icon is hidden
                // even though the filter received "  ". INVISIBLE keeps the icon's layout space.
                if (binding.searchEdit.getText().toString().trim().isBlank()) {
                    binding.ivClearSearch.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivClearSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void postClockUpdate() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_WORLDCLOCK));
    }

    private void switchTimeZone(TimeZone timeZone) {
        // Adds only the raw offset and never the daylight-saving amount. Example: a value from
        // resetToCurrentTime plus a +5:30 raw offset grows by 19,800,000 ms. TimeZone.getTimeZone
        // returns GMT for an unknown ID, giving offset 0.
        timeMillis = timeMillis + (long) timeZone.getRawOffset();
        currentDate = new Date(timeMillis);
        String date = timeFormat.format(currentDate);
        System.out.println(date);
        saveDefaultTimeZone(timeZone.getID());
        // Zeroed after use, so resetToCurrentTime must run again before the next call. Otherwise
        // the offset would be added to 0.
        timeMillis = 0;
    }

    private void setUpSelectedZones() {
        // The zones are loaded before the adapter is built, so this first call only fills the
        // field.
        loadSelectedZones();
        selectedZonesAdapter = new ClockAdapter(this, this, false);
        selectedZonesAdapter.setZones(selectedZones);
        binding.rvWorldClockEdge.setAdapter(selectedZonesAdapter);
    }

    private void setUpAllZones() {
        allZonesAdapter = new ZoneSearchAdapter(this, this);
        // allZones must already be filled, because init adds every zone before calling this.
        allZonesAdapter.setZones(allZones);
        binding.rvWorldClock.setAdapter(allZonesAdapter);
        binding.rvWorldClock.setEmptyView(findViewById(R.id.llEmptyViewMain));
        binding.rvWorldClock.setEmptyData(getString(R.string.no_data_found), false);
        // findViewById works here because onCreate set the content view before init runs.
        TextView tvEmptyTitle = findViewById(R.id.tvEmptyTitle);
        tvEmptyTitle.setTextColor(ContextCompat.getColor(this, R.color.mirage));

    }

    private void setUpToolbar() {
        binding.tbMain.backButton.setVisibility(View.VISIBLE);
        binding.tbMain.backButton.setImageResource(R.drawable.ic_back);
        binding.tbMain.tvToolbarTitle.setText(R.string.worldclock);
    }

    private void loadSelectedZones() {
        selectedZones = AppDatabase.getInstance(getApplicationContext()).getDatabase().worldClockDao().getAll();
        // The null check is needed because setUpSelectedZones calls this before it creates the
        // adapter.
        if (selectedZonesAdapter != null) {
            selectedZonesAdapter.setZones(selectedZones);
        }
    }

    private void init() {
        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.rlAds.adContainer);
        String[] ids = TimeZone.getAvailableIDs();

        String[] colors = getResources().getStringArray(R.array.color_array);

        // A new Random is made for each zone and picks a uniform index. With a 5-color array,
        // nextInt(5) gives 0 to 4, so colors can differ on each launch.
        for (int i = 0; i < ids.length; i++) {
            WorldClockData data = new WorldClockData();
            data.setTimeZoneName(ids[i]);
            data.setColor(colors[new Random().nextInt(colors.length)]);
            allZones.add(data);
        }
        setUpToolbar();
        setClickListener();
        setUpAllZones();
        setUpSelectedZones();
        // Created after the lists but before switchTimeZone, which formats with it.
        timeFormat = new SimpleDateFormat(getString(R.string.Time_Format));
        setUpSearch();
        String saveTimeZone = getSavedTimeZone();
        // Must run before switchTimeZone, which builds on the timeMillis value set here.
        resetToCurrentTime();
        switchTimeZone(TimeZone.getTimeZone(saveTimeZone));
        AppUtils.setLightStatusBar(getWindow());
        applyBackgroundColor();
    }

    private void setClickListener() {
        binding.tbMain.backButton.setOnClickListener(view -> onBackPressed());
        binding.ivClearSearch.setOnClickListener(this::clearSearch);
    }

    private void resetToCurrentTime() {
        calendar = Calendar.getInstance();
        timeMillis = calendar.getTimeInMillis();
        TimeZone timeZone = calendar.getTimeZone();

        // subtract the device's UTC offset, including daylight saving
        int offsetFromUTC = timeZone.getRawOffset();
        // Daylight time is checked for the present instant only.
        if (timeZone.inDaylightTime(new Date())) {
            offsetFromUTC = offsetFromUTC + timeZone.getDSTSavings();
        }
        timeMillis = timeMillis - (long) offsetFromUTC;
        currentDate = new Date(timeMillis);
    }

    private String getSavedTimeZone() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                this.getBaseContext());

        // With no saved value, it falls back to the zone ID in the TimeZone_IST string resource.
        return prefs.getString("defaultTimeZone", getString(R.string.TimeZone_IST));
    }

    @Override
    public void onZoneSelected(WorldClockData zoneInfo) {
        this.selectedZone = zoneInfo;
        // The row is deleted before the reload so the edge list drops the zone at once. The event
        // then tells other views to refresh.
        AppDatabase.getInstance(getApplicationContext()).getDatabase().worldClockDao().delete(zoneInfo);
        loadSelectedZones();
        postClockUpdate();
    }

    @Override
    public void onBackPressed() {
        prepareForBack();
        // A notification launch takes priority over clearing search focus. prepareForBack() runs
        // before either branch.
        if (returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AdManager.showInterstitial(this);
        } else if (binding.searchEdit.isFocused()) {
            // Focusable is turned off to force the focus loss. setFocusableInTouchMode(true) then
            // makes the field focusable again, so the user can tap it later.
            binding.searchEdit.setFocusable(false);
            binding.searchEdit.clearFocus();
            binding.searchEdit.setFocusableInTouchMode(true);
            AppUtils.hideKeyboard(this, binding.searchEdit);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WorldClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Repeated on every resume because the intent keeps its extras. The flags change before
        // super.onResume() runs.
        if (getIntent().hasExtra(IntentExtras.EXTRA_FROM_NOTIFICATION)) {
            if (getIntent().getBooleanExtra(IntentExtras.EXTRA_FROM_NOTIFICATION, false)) {
                isFromNotification = false;
                returnToMain = true;
            }
        }
        super.onResume();
    }

    @Override
    public void onZoneClick(WorldClockData zoneInfo) {
        // The duplicate check compares by zone name. Objects.equals treats a null lookup result as
        // not equal, so the zone is inserted.
        if (Objects.equals(AppDatabase.getInstance(getApplicationContext()).getDatabase().worldClockDao().findTimeZoneName(zoneInfo.getTimeZoneName()), zoneInfo.getTimeZoneName())) {
            showMessage(getString(R.string.world_clock_already_exist), true);
        } else {
            AppDatabase.getInstance(getApplicationContext()).getDatabase().worldClockDao().insert(zoneInfo);
            loadSelectedZones();
            postClockUpdate();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected ToolbarConfig getPresenter() {
        // Hands this activity to the base class as its ToolbarConfig.
        return this;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }
}
