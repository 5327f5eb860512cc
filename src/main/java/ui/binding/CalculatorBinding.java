/*
 * Binds the activity_calculator_edge layout. Under a RelativeLayout root it holds twenty-six
 * required views: ten digit buttons, eight function buttons, an edit field, two texts, a
 * guideline, a LinearLayout, and two nested bindings for the ads and toolbar areas. inflate
 * creates the view tree and passes it to bind. bind looks up every child in a fixed order: the
 * digits first, then the function buttons, then the remaining views. The first lookup that returns
 * null stops the search and is reported in a NullPointerException built from that resource's name.
 * A binding is returned only when every view was found and the root is a RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.lorsaria.calnodex.R;

/**
 * Binding class for view.
 */
public final class CalculatorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * button0 through button9 are bound from ids btn0 through btn9 in the same order, so buttonN
   * always comes from btnN.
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
  public final AppCompatButton button7;

  @NonNull
  public final AppCompatButton button8;

  @NonNull
  public final AppCompatButton button9;

  /**
   * Bound from id btnAc.
   */
  @NonNull
  public final AppCompatButton clearButton;

  /**
   * The function buttons map to ids as follows: equal to btnEqual, minus to btnMinus, backspace to
   * btnbs, divide to btndivide, dot to btndot, multiply to btnmulti and plus to btnplus.
   */
  @NonNull
  public final AppCompatButton equalButton;

  @NonNull
  public final AppCompatButton minusButton;

  @NonNull
  public final AppCompatButton backspaceButton;

  @NonNull
  public final AppCompatButton divideButton;

  @NonNull
  public final AppCompatButton dotButton;

  @NonNull
  public final AppCompatButton multiplyButton;

  @NonNull
  public final AppCompatButton plusButton;

  /**
   * Bound from edtInfo. infoText further down is a separate view bound from tvInfo.
   */
  @NonNull
  public final AppCompatEditText infoEditText;

  /**
   * Bound from id gl_50.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Bound from id llCalculator.
   */
  @NonNull
  public final LinearLayout calculatorLayout;

  /**
   * Built by AdsLayoutBinding.bind from the rlAds child once that child is found.
   */
  @NonNull
  public final AdsLayoutBinding ads;

  /**
   * Built by ToolbarBinding.bind from the child whose id is read from com.module rather than from
   * this app's package.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView preview;

  /**
   * Private, so a binding can only come from bind, which guarantees every argument is non-null.
   * The argument order must match the order of the call at the end of bind.
   */
  private CalculatorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button0,
      @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
      @NonNull AppCompatButton button3, @NonNull AppCompatButton button4,
      @NonNull AppCompatButton button5, @NonNull AppCompatButton button6,
      @NonNull AppCompatButton button7, @NonNull AppCompatButton button8,
      @NonNull AppCompatButton button9, @NonNull AppCompatButton clearButton,
      @NonNull AppCompatButton equalButton, @NonNull AppCompatButton minusButton,
      @NonNull AppCompatButton backspaceButton, @NonNull AppCompatButton divideButton,
      @NonNull AppCompatButton dotButton, @NonNull AppCompatButton multiplyButton,
      @NonNull AppCompatButton plusButton, @NonNull AppCompatEditText infoEditText,
      @NonNull Guideline guideline, @NonNull LinearLayout calculatorLayout,
      @NonNull AdsLayoutBinding ads, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView preview) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.clearButton = clearButton;
    this.equalButton = equalButton;
    this.minusButton = minusButton;
    this.backspaceButton = backspaceButton;
    this.divideButton = divideButton;
    this.dotButton = dotButton;
    this.multiplyButton = multiplyButton;
    this.plusButton = plusButton;
    this.infoEditText = infoEditText;
    this.guideline = guideline;
    this.calculatorLayout = calculatorLayout;
    this.ads = ads;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.preview = preview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the next line adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculator_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBinding bind(@NonNull View rootView) {
    // Every lookup below sets id before searching. After a break, id therefore names the one view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if both btn3 and btnplus were absent, only btn3
      // would be reported, because the search stops at the first null.
      id = R.id.btn0;
      AppCompatButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      AppCompatButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      AppCompatButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      AppCompatButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      AppCompatButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      AppCompatButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.btnAc;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btnEqual;
      AppCompatButton equalButton = ViewBindings.findChildViewById(rootView, id);
      if (equalButton == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      AppCompatButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.btnbs;
      AppCompatButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.btndivide;
      AppCompatButton divideButton = ViewBindings.findChildViewById(rootView, id);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.btndot;
      AppCompatButton dotButton = ViewBindings.findChildViewById(rootView, id);
      if (dotButton == null) {
        break missingId;
      }

      id = R.id.btnmulti;
      AppCompatButton multiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.btnplus;
      AppCompatButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.edtInfo;
      AppCompatEditText infoEditText = ViewBindings.findChildViewById(rootView, id);
      if (infoEditText == null) {
        break missingId;
      }

      id = R.id.gl_50;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llCalculator;
      LinearLayout calculatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatorLayout == null) {
        break missingId;
      }

      // The nested binding is created only after the null check, so AdsLayoutBinding.bind never
      // receives null.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding ads = AdsLayoutBinding.bind(rlAds);

      // Unlike the other ids, this one comes from com.module. The found view is passed to
      // ToolbarBinding.bind.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvInfo;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      AppCompatTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child has been found.
      return new CalculatorBinding((RelativeLayout) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, clearButton, equalButton,
          minusButton, backspaceButton, divideButton, dotButton, multiplyButton, plusButton,
          infoEditText, guideline, calculatorLayout, ads, toolbar, infoText, preview);
    }
    // getResourceName turns the stored int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
