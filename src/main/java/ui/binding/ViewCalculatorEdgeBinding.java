/*
 * Wraps the view_calculator_edge layout, a keypad of eighteen buttons plus an edit field, a text
 * view, two LinearLayouts and a ScrollView, under a RelativeLayout root. inflate builds the tree,
 * optionally attaches it, and passes the root to bind. bind looks up twenty-three children one
 * after another, each lookup nested inside the success of the one before. Only if every child is
 * found does it call the private constructor, which copies the views into final fields. Several
 * field names differ from their layout ids, so the id-to-field pairing in bind is what links the
 * two.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor; the class keeps no other state.
 */
public final class ViewCalculatorEdgeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the tree, taken from the view passed to bind and cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names do not match id names exactly: button0 to button9 are found through btn0 to
     * btn9, with button7E coming from btn7E.
     */
    @NonNull
    public final AppCompatButton button0;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final AppCompatButton button3;

    @NonNull
    public final AppCompatButton button4;

    @NonNull
    public final AppCompatButton button5;

    @NonNull
    public final AppCompatButton button6;

    @NonNull
    public final AppCompatButton button7E;

    @NonNull
    public final AppCompatButton button8;

    @NonNull
    public final AppCompatButton button9;

    /**
     * buttonAc, buttonEqual and buttonMinus are found through btnAc, btnEqual and btnMinus.
     */
    @NonNull
    public final AppCompatButton buttonAc;

    @NonNull
    public final AppCompatButton buttonEqual;

    @NonNull
    public final AppCompatButton buttonMinus;

    /**
     * From here to buttonPlus the ids are lower case after btn: buttonBs comes from btnbs,
     * buttonDivide from btndivide, buttonDot from btndot, buttonMulti from btnmulti and buttonPlus
     * from btnplus. Renaming one of these ids in the layout means editing the matching line in
     * bind.
     */
    @NonNull
    public final AppCompatButton buttonBs;

    @NonNull
    public final AppCompatButton buttonDivide;

    @NonNull
    public final AppCompatButton buttonDot;

    @NonNull
    public final AppCompatButton buttonMulti;

    @NonNull
    public final AppCompatButton buttonPlus;

    /**
     * An editable field, separate from the tvInfo text view below; both must exist for bind to
     * succeed.
     */
    @NonNull
    public final AppCompatEditText edtInfo;

    /**
     * llCalculator and llMainCalculator are two distinct LinearLayouts, each found by its own id.
     */
    @NonNull
    public final LinearLayout llCalculator;

    @NonNull
    public final LinearLayout llMainCalculator;

    /**
     * Found by id as a ScrollView, so the element with that id must be a ScrollView or a subclass.
     */
    @NonNull
    public final ScrollView svMainCalculator;

    @NonNull
    public final AppCompatTextView tvInfo;

    /**
     * Private, so the only way to get an instance is bind, called directly or through inflate.
     * Each parameter is stored in the field of the same name.
     */
    private ViewCalculatorEdgeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button0,
            @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
            @NonNull AppCompatButton button3, @NonNull AppCompatButton button4,
            @NonNull AppCompatButton button5, @NonNull AppCompatButton button6,
            @NonNull AppCompatButton button7E, @NonNull AppCompatButton button8,
            @NonNull AppCompatButton button9, @NonNull AppCompatButton buttonAc,
            @NonNull AppCompatButton buttonEqual, @NonNull AppCompatButton buttonMinus,
            @NonNull AppCompatButton buttonBs, @NonNull AppCompatButton buttonDivide,
            @NonNull AppCompatButton buttonDot, @NonNull AppCompatButton buttonMulti,
            @NonNull AppCompatButton buttonPlus, @NonNull AppCompatEditText edtInfo,
            @NonNull LinearLayout llCalculator, @NonNull LinearLayout llMainCalculator,
            @NonNull ScrollView svMainCalculator, @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7E = button7E;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonAc = buttonAc;
        this.buttonEqual = buttonEqual;
        this.buttonMinus = buttonMinus;
        this.buttonBs = buttonBs;
        this.buttonDivide = buttonDivide;
        this.buttonDot = buttonDot;
        this.buttonMulti = buttonMulti;
        this.buttonPlus = buttonPlus;
        this.edtInfo = edtInfo;
        this.llCalculator = llCalculator;
        this.llMainCalculator = llMainCalculator;
        this.svMainCalculator = svMainCalculator;
        this.tvInfo = tvInfo;
    }

    /**
     * Returns the root this binding was built from, which ViewBinding requires.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalculatorEdgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, while
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.view_calculator_edge, parent, false);
        if (attachToParent) {
            // Only runs when asked, and then needs a non-null parent, since addView is called on
            // it.
            parent.addView(root);
        }
        // The new root goes through the same checks as any other root handed to bind.
        return bind(root);
    }

    @NonNull
    public static ViewCalculatorEdgeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a failure it still names the view that was
        // not found.
        int id;
        // No break targets this label. A failed null check simply leaves the nested ifs and
        // reaches the throw after the block.
        missingId: {
            // Lookups run in the order the fields are declared, twenty-three in all, each nested
            // inside the previous success.
            id = R.id.btn0;
            AppCompatButton button0 = ViewBindings.findChildViewById(rootView, id);
            if (button0 != null) {
                id = R.id.btn1;
                AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
                if (button1 != null) {
                    id = R.id.btn2;
                    AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.btn3;
                        AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
                        if (button3 != null) {
                            id = R.id.btn4;
                            AppCompatButton button4 = ViewBindings.findChildViewById(rootView, id);
                            if (button4 != null) {
                                id = R.id.btn5;
                                AppCompatButton button5 = ViewBindings.findChildViewById(rootView, id);
                                if (button5 != null) {
                                    id = R.id.btn6;
                                    AppCompatButton button6 = ViewBindings.findChildViewById(rootView, id);
                                    if (button6 != null) {
                                        // Field button7E is filled from the btn7E id, keeping the
                                        // 7E in both names.
                                        id = R.id.btn7E;
                                        AppCompatButton button7E = ViewBindings.findChildViewById(rootView, id);
                                        if (button7E != null) {
                                            id = R.id.btn8;
                                            AppCompatButton button8 = ViewBindings.findChildViewById(rootView, id);
                                            if (button8 != null) {
                                                id = R.id.btn9;
                                                AppCompatButton button9 = ViewBindings.findChildViewById(rootView, id);
                                                if (button9 != null) {
                                                    id = R.id.btnAc;
                                                    AppCompatButton buttonAc = ViewBindings.findChildViewById(rootView, id);
                                                    if (buttonAc != null) {
                                                        id = R.id.btnEqual;
                                                        AppCompatButton buttonEqual = ViewBindings.findChildViewById(rootView, id);
                                                        if (buttonEqual != null) {
                                                            id = R.id.btnMinus;
                                                            AppCompatButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
                                                            if (buttonMinus != null) {
                                                                // The id here is lower-case btnbs while the field is
                                                                // buttonBs.
                                                                id = R.id.btnbs;
                                                                AppCompatButton buttonBs = ViewBindings.findChildViewById(rootView, id);
                                                                if (buttonBs != null) {
                                                                    id = R.id.btndivide;
                                                                    AppCompatButton buttonDivide = ViewBindings.findChildViewById(rootView, id);
                                                                    if (buttonDivide != null) {
                                                                        id = R.id.btndot;
                                                                        AppCompatButton buttonDot = ViewBindings.findChildViewById(rootView, id);
                                                                        if (buttonDot != null) {
                                                                            id = R.id.btnmulti;
                                                                            AppCompatButton buttonMulti = ViewBindings.findChildViewById(rootView, id);
                                                                            if (buttonMulti != null) {
                                                                                id = R.id.btnplus;
                                                                                AppCompatButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
                                                                                if (buttonPlus != null) {
                                                                                    // The edit field is checked only after all eighteen
                                                                                    // buttons, so a missing button is reported even when
                                                                                    // edtInfo is missing too.
                                                                                    id = R.id.edtInfo;
                                                                                    AppCompatEditText edtInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (edtInfo != null) {
                                                                                        id = R.id.llCalculator;
                                                                                        LinearLayout llCalculator = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (llCalculator != null) {
                                                                                            id = R.id.llMainCalculator;
                                                                                            LinearLayout llMainCalculator = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (llMainCalculator != null) {
                                                                                                // Third-last lookup; only tvInfo remains after it.
                                                                                                id = R.id.svMainCalculator;
                                                                                                ScrollView svMainCalculator = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (svMainCalculator != null) {
                                                                                                    id = R.id.tvInfo;
                                                                                                    AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvInfo != null) {
                                                                                                        // Reached only with all twenty-three views non-null.
                                                                                                        // The cast throws ClassCastException if the root is
                                                                                                        // not a RelativeLayout.
                                                                                                        return new ViewCalculatorEdgeBinding((RelativeLayout) rootView, button0, button1, button2, button3, button4, button5, button6, button7E, button8, button9, buttonAc, buttonEqual, buttonMinus, buttonBs, buttonDivide, buttonDot, buttonMulti, buttonPlus, edtInfo, llCalculator, llMainCalculator, svMainCalculator, tvInfo);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both btnAc and tvInfo were missing, only btnAc is named, because its
        // check fails first and leaves id at R.id.btnAc.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
