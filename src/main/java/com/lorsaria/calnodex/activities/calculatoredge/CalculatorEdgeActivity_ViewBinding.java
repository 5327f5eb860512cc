/*
 * Connects a CalculatorEdgeActivity to the views in its layout and later disconnects it. The
 * constructor looks up each view by id under a source root and stores it in the activity's
 * matching field. For twenty-one of those views it also keeps the view in a private field and
 * installs a click listener that calls the activity's onViewClicked; four more views get no
 * listener. unbind reverses this once: it clears every activity field, removes each listener and
 * drops the saved views. A second call throws.
 */
package com.lorsaria.calnodex.activities.calculatoredge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.calnodex.R;

/**
 * Implementing Unbinder lets the holder of this object clear all bindings through unbind alone.
 */
public class CalculatorEdgeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private CalculatorEdgeActivity target;

    /**
     * Each of these twenty-one fields keeps one clickable view found in the constructor, so unbind
     * can detach its listener. They are read only by unbind.
     */
    private View view7f0a0273;

    private View view7f0a0112;

    private View view7f0a0205;

    private View view7f0a0064;

    private View view7f0a0077;

    private View view7f0a0075;

    private View view7f0a0074;

    private View view7f0a0078;

    private View view7f0a006f;

    private View view7f0a0060;

    private View view7f0a0062;

    private View view7f0a0063;

    private View view7f0a005d;

    private View view7f0a005e;

    private View view7f0a005f;

    private View view7f0a005a;

    private View view7f0a005b;

    private View view7f0a005c;

    private View view7f0a0076;

    private View view7f0a0059;

    private View view7f0a006e;

    /**
     * Searches under the activity window's decor view, so the activity's layout must already be in
     * its window. Otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public CalculatorEdgeActivity_ViewBinding(CalculatorEdgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalculatorEdgeActivity_ViewBinding(final CalculatorEdgeActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view. Each view is found, cast into the activity
        // field, saved in its private field, then given a listener.
        View view;
        // findRequiredView throws IllegalStateException, quoting this field-and-method
        // description, when the id is absent under source. A layout missing any of these views
        // therefore fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle' and method 'onViewClicked'");
        // castView checks the found view against the field's type. If the view under
        // tvToolbarTitle is not an AppCompatTextView, it throws IllegalStateException naming the
        // field.
        target.tvToolbarTitle = Utils.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // Saved only so unbind can remove the listener set next.
        view7f0a0273 = view;
        // This debouncing listener passes a click on to doClick only when no earlier click is
        // still waiting for its re-enable on the main thread. That gate is shared by all such
        // listeners, so two taps in the same frame, even on different views, reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twenty-one listeners call this same method with the tapped view.
                // onViewClicked must tell them apart itself, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        view7f0a0112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Toolbar gets the same handler as the views above, so taps that reach the toolbar
        // itself are routed through onViewClicked as well.
        view = Utils.findRequiredView(source, R.id.tbMain, "field 'tbMain' and method 'onViewClicked'");
        target.tbMain = Utils.castView(view, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        view7f0a0205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to btnEqual the same four steps repeat for each AppCompatButton field; only
        // the id, the activity field and the saved private field change.
        view = Utils.findRequiredView(source, R.id.btnAc, "field 'btnAc' and method 'onViewClicked'");
        target.btnAc = Utils.castView(view, R.id.btnAc, "field 'btnAc'", AppCompatButton.class);
        view7f0a0064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnmulti, "field 'btnmulti' and method 'onViewClicked'");
        target.btnmulti = Utils.castView(view, R.id.btnmulti, "field 'btnmulti'", AppCompatButton.class);
        view7f0a0077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btndivide, "field 'btndivide' and method 'onViewClicked'");
        target.btndivide = Utils.castView(view, R.id.btndivide, "field 'btndivide'", AppCompatButton.class);
        view7f0a0075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnbs, "field 'btnbs' and method 'onViewClicked'");
        target.btnbs = Utils.castView(view, R.id.btnbs, "field 'btnbs'", AppCompatButton.class);
        view7f0a0074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnplus, "field 'btnplus' and method 'onViewClicked'");
        target.btnplus = Utils.castView(view, R.id.btnplus, "field 'btnplus'", AppCompatButton.class);
        view7f0a0078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMinus, "field 'btnMinus' and method 'onViewClicked'");
        target.btnMinus = Utils.castView(view, R.id.btnMinus, "field 'btnMinus'", AppCompatButton.class);
        view7f0a006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
        target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", AppCompatButton.class);
        view7f0a0060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
        target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", AppCompatButton.class);
        view7f0a0062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
        target.btn9 = Utils.castView(view, R.id.btn9, "field 'btn9'", AppCompatButton.class);
        view7f0a0063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
        target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", AppCompatButton.class);
        view7f0a005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
        target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", AppCompatButton.class);
        view7f0a005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
        target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", AppCompatButton.class);
        view7f0a005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", AppCompatButton.class);
        view7f0a005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", AppCompatButton.class);
        view7f0a005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
        target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", AppCompatButton.class);
        view7f0a005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btndot, "field 'btndot' and method 'onViewClicked'");
        target.btndot = Utils.castView(view, R.id.btndot, "field 'btndot'", AppCompatButton.class);
        view7f0a0076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onViewClicked'");
        target.btn0 = Utils.castView(view, R.id.btn0, "field 'btn0'", AppCompatButton.class);
        view7f0a0059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable view. The four views after it are bound without a listener.
        view = Utils.findRequiredView(source, R.id.btnEqual, "field 'btnEqual' and method 'onViewClicked'");
        target.btnEqual = Utils.castView(view, R.id.btnEqual, "field 'btnEqual'", AppCompatButton.class);
        view7f0a006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call and throws the
        // same IllegalStateException on a missing id or a wrong type. No private field is kept,
        // since there is no listener to remove later.
        target.llCalculator = Utils.findRequiredViewAsType(source, R.id.llCalculator, "field 'llCalculator'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", AppCompatTextView.class);
        target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", AppCompatEditText.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is cleared, so the rest of the method still
        // reaches the activity.
        CalculatorEdgeActivity target = this.target;
        // A second call throws here. Without this check it would reach the view fields below,
        // which the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later line throws, a repeated unbind is
        // still rejected above.
        this.target = null;

        // All twenty-five activity references set by the constructor are cleared. Code in the
        // activity that runs after unbind sees null instead of views that are no longer bound.
        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.tbMain = null;
        target.btnAc = null;
        target.btnmulti = null;
        target.btndivide = null;
        target.btnbs = null;
        target.btnplus = null;
        target.btnMinus = null;
        target.btn7 = null;
        target.btn8 = null;
        target.btn9 = null;
        target.btn4 = null;
        target.btn5 = null;
        target.btn6 = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btndot = null;
        target.btn0 = null;
        target.btnEqual = null;
        target.llCalculator = null;
        target.tvInfo = null;
        target.edtInfo = null;
        target.rlAds = null;

        // Removing each listener cuts the path from the view back to the activity through the
        // anonymous listener, which captures target. Only then is the saved view dropped. These
        // pairs may run in any order, but each view field must still be non-null here, which holds
        // only on the first unbind.
        view7f0a0273.setOnClickListener(null);
        view7f0a0273 = null;
        view7f0a0112.setOnClickListener(null);
        view7f0a0112 = null;
        view7f0a0205.setOnClickListener(null);
        view7f0a0205 = null;
        view7f0a0064.setOnClickListener(null);
        view7f0a0064 = null;
        view7f0a0077.setOnClickListener(null);
        view7f0a0077 = null;
        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
        view7f0a0074.setOnClickListener(null);
        view7f0a0074 = null;
        view7f0a0078.setOnClickListener(null);
        view7f0a0078 = null;
        view7f0a006f.setOnClickListener(null);
        view7f0a006f = null;
        view7f0a0060.setOnClickListener(null);
        view7f0a0060 = null;
        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
        view7f0a0063.setOnClickListener(null);
        view7f0a0063 = null;
        view7f0a005d.setOnClickListener(null);
        view7f0a005d = null;
        view7f0a005e.setOnClickListener(null);
        view7f0a005e = null;
        view7f0a005f.setOnClickListener(null);
        view7f0a005f = null;
        view7f0a005a.setOnClickListener(null);
        view7f0a005a = null;
        view7f0a005b.setOnClickListener(null);
        view7f0a005b = null;
        view7f0a005c.setOnClickListener(null);
        view7f0a005c = null;
        view7f0a0076.setOnClickListener(null);
        view7f0a0076 = null;
        view7f0a0059.setOnClickListener(null);
        view7f0a0059 = null;
        view7f0a006e.setOnClickListener(null);
        view7f0a006e = null;
    }
}
