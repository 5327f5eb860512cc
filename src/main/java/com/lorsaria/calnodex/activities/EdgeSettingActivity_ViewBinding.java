/*
 * Connects an EdgeSettingActivity to the views of its layout and later releases them. The
 * two-argument constructor looks up each view by id under a root view and stores it in the
 * matching field of the activity. For seven clickable views it also attaches a listener that
 * forwards the click to the activity's onViewClicked, and it keeps its own reference to each of
 * them. unbind uses those references to detach the listeners after clearing every activity field,
 * and it may succeed only once per binding.
 */
package com.lorsaria.calnodex.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.calnodex.R;

public class EdgeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private EdgeSettingActivity target;

    /**
     * The seven views given a click listener are held here so unbind can still reach them after
     * the activity's own fields are nulled; views without a listener need no such reference.
     */
    private View ivEndView;
    private View clLanguageView;
    private View clAppearenceView;
    private View clHandleSettingView;
    private View clEdgeManageView;
    private View clEdgeBackgroundView;
    private View clThemesView;

    @UiThread
    public EdgeSettingActivity_ViewBinding(EdgeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdgeSettingActivity_ViewBinding(final EdgeSettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found, cast into the activity field, remembered in its
        // own field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
        ivEndView = view;
        // DebouncingOnClickListener filters rapid repeat clicks; all seven clickable views share
        // onViewClicked, which receives the clicked View and has to tell them apart itself, for
        // example by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view keeps the activity reachable
                // until unbind removes the listener.
                target.onViewClicked(p0);
            }
        });
        // Views with no listener use findRequiredViewAsType, which combines the find and cast
        // steps above and keeps no reference here.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        target.clFullscreen = Utils.findRequiredViewAsType(source, R.id.clFullscreen, "field 'clFullscreen'", ConstraintLayout.class);
        target.clVibrate = Utils.findRequiredViewAsType(source, R.id.clVibrate, "field 'clVibrate'", ConstraintLayout.class);
        // Same find, cast, remember and listen sequence as ivEnd, repeated for clLanguage and the
        // five views after it.
        view = Utils.findRequiredView(source, R.id.clLanguage, "field 'clLanguage' and method 'onViewClicked'");
        target.clLanguage = Utils.castView(view, R.id.clLanguage, "field 'clLanguage'", ConstraintLayout.class);
        clLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clAppearence, "field 'clAppearence' and method 'onViewClicked'");
        target.clAppearence = Utils.castView(view, R.id.clAppearence, "field 'clAppearence'", ConstraintLayout.class);
        clAppearenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clHandleSetting, "field 'clHandleSetting' and method 'onViewClicked'");
        target.clHandleSetting = Utils.castView(view, R.id.clHandleSetting, "field 'clHandleSetting'", ConstraintLayout.class);
        clHandleSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clEdgeManage, "field 'clEdgeManage' and method 'onViewClicked'");
        target.clEdgeManage = Utils.castView(view, R.id.clEdgeManage, "field 'clEdgeManage'", ConstraintLayout.class);
        clEdgeManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clEdgeBackground, "field 'clEdgeBackground' and method 'onViewClicked'");
        target.clEdgeBackground = Utils.castView(view, R.id.clEdgeBackground, "field 'clEdgeBackground'", ConstraintLayout.class);
        clEdgeBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clThemes, "field 'clThemes' and method 'onViewClicked'");
        target.clThemes = Utils.castView(view, R.id.clThemes, "field 'clThemes'", ConstraintLayout.class);
        clThemesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two switches are bound as fields only; any change listener on them is not attached
        // here.
        target.swFullScreen = Utils.findRequiredViewAsType(source, R.id.swFullScreen, "field 'swFullScreen'", SwitchCompat.class);
        target.swVibrate = Utils.findRequiredViewAsType(source, R.id.swVibrate, "field 'swVibrate'", SwitchCompat.class);
        target.ivAppCenter = Utils.findRequiredViewAsType(source, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
        target.ivInApp = Utils.findRequiredViewAsType(source, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
        target.ivRateApp = Utils.findRequiredViewAsType(source, R.id.ivRateApp, "field 'ivRateApp'", AppCompatImageView.class);
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        // Guideline field names differ from their resource ids, for example gl_v_20_general is
        // stored in glV20General, so renaming either side needs the matching string updated too.
        target.glV20General = Utils.findRequiredViewAsType(source, R.id.gl_v_20_general, "field 'glV20General'", Guideline.class);
        target.clGeneral = Utils.findRequiredViewAsType(source, R.id.clGeneral, "field 'clGeneral'", ConstraintLayout.class);
        target.glV20 = Utils.findRequiredViewAsType(source, R.id.gl_v_20, "field 'glV20'", Guideline.class);
        target.glV80 = Utils.findRequiredViewAsType(source, R.id.gl_v_80, "field 'glV80'", Guideline.class);
        target.glH50 = Utils.findRequiredViewAsType(source, R.id.gl_h_50, "field 'glH50'", Guideline.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", AppCompatImageView.class);
        target.tvFullscreen = Utils.findRequiredViewAsType(source, R.id.tvFullscreen, "field 'tvFullscreen'", AppCompatTextView.class);
        target.glV20Vibrate = Utils.findRequiredViewAsType(source, R.id.gl_v_20_vibrate, "field 'glV20Vibrate'", Guideline.class);
        target.glV80Vibrate = Utils.findRequiredViewAsType(source, R.id.gl_v_80_vibrate, "field 'glV80Vibrate'", Guideline.class);
        target.glV20Language = Utils.findRequiredViewAsType(source, R.id.gl_v_20_language, "field 'glV20Language'", Guideline.class);
        target.glH50Language = Utils.findRequiredViewAsType(source, R.id.gl_h_50_language, "field 'glH50Language'", Guideline.class);
        target.glV20Appearence = Utils.findRequiredViewAsType(source, R.id.gl_v_20_Appearence, "field 'glV20Appearence'", Guideline.class);
        target.glV20ClHandleSetting = Utils.findRequiredViewAsType(source, R.id.gl_v_20_clHandleSetting, "field 'glV20ClHandleSetting'", Guideline.class);
        target.glH50ClHandleSetting = Utils.findRequiredViewAsType(source, R.id.gl_h_50_clHandleSetting, "field 'glH50ClHandleSetting'", Guideline.class);
        target.glV20ClEdgeManage = Utils.findRequiredViewAsType(source, R.id.gl_v_20_clEdgeManage, "field 'glV20ClEdgeManage'", Guideline.class);
        target.glH50ClEdgeManage = Utils.findRequiredViewAsType(source, R.id.gl_h_50_clEdgeManage, "field 'glH50ClEdgeManage'", Guideline.class);
        target.glV20ClEdgeBackground = Utils.findRequiredViewAsType(source, R.id.gl_v_20_clEdgeBackground, "field 'glV20ClEdgeBackground'", Guideline.class);
        target.glV20ClThemes = Utils.findRequiredViewAsType(source, R.id.gl_v_20_clThemes, "field 'glV20ClThemes'", Guideline.class);
        target.glH50ClThemes = Utils.findRequiredViewAsType(source, R.id.gl_h_50_clThemes, "field 'glH50ClThemes'", Guideline.class);
        // rlAds is the last required view; a missing rlAds still aborts the whole binding, even
        // though all earlier fields were already set.
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EdgeSettingActivity target = this.target;
        // Clearing target before anything else makes a second call throw instead of nulling fields
        // and detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor, so the activity holds no view references
        // after unbinding.
        target.ivEnd = null;
        target.tvToolbarTitle = null;
        target.clFullscreen = null;
        target.clVibrate = null;
        target.clLanguage = null;
        target.clAppearence = null;
        target.clHandleSetting = null;
        target.clEdgeManage = null;
        target.clEdgeBackground = null;
        target.clThemes = null;
        target.swFullScreen = null;
        target.swVibrate = null;
        target.ivAppCenter = null;
        target.ivInApp = null;
        target.ivRateApp = null;
        target.tbMain = null;
        target.glV20General = null;
        target.clGeneral = null;
        target.glV20 = null;
        target.glV80 = null;
        target.glH50 = null;
        target.ivFullScreen = null;
        target.tvFullscreen = null;
        target.glV20Vibrate = null;
        target.glV80Vibrate = null;
        target.glV20Language = null;
        target.glH50Language = null;
        target.glV20Appearence = null;
        target.glV20ClHandleSetting = null;
        target.glH50ClHandleSetting = null;
        target.glV20ClEdgeManage = null;
        target.glH50ClEdgeManage = null;
        target.glV20ClEdgeBackground = null;
        target.glV20ClThemes = null;
        target.glH50ClThemes = null;
        target.rlAds = null;

        // Listeners are removed through the stored views because the activity fields were just
        // cleared; without this the views would keep listeners that still hold the activity.
        ivEndView.setOnClickListener(null);
        ivEndView = null;
        clLanguageView.setOnClickListener(null);
        clLanguageView = null;
        clAppearenceView.setOnClickListener(null);
        clAppearenceView = null;
        clHandleSettingView.setOnClickListener(null);
        clHandleSettingView = null;
        clEdgeManageView.setOnClickListener(null);
        clEdgeManageView = null;
        clEdgeBackgroundView.setOnClickListener(null);
        clEdgeBackgroundView = null;
        clThemesView.setOnClickListener(null);
        clThemesView = null;
    }
}
