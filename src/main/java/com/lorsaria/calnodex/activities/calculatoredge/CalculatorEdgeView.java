/*
 * A calculator panel that inflates its own layout and turns key presses into arithmetic on
 * doubles. Digit and dot keys append text to the input field. Each operator key first calls
 * computeCalculation, which either takes the input as the left operand or applies the pending
 * operator to it, and then stores the new operator. Three fields carry the state between presses:
 * valueOne (the running result, NaN when there is none), valueTwo (the last right operand) and
 * CURRENT_ACTION (the pending operator). The background colour comes from a stored preference and
 * is reloaded when an event-bus message asks for it; the view listens to the bus only while it is
 * attached to a window.
 */
package com.lorsaria.calnodex.activities.calculatoredge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

public class CalculatorEdgeView extends ConstraintLayout {
    private static final char ADDITION = '+';
    private static final char SUBTRACTION = '-';
    private static final char MULTIPLICATION = '*';
    private static final char DIVISION = '/';
    /**
     * NaN means "no left operand yet". computeCalculation and the equals handler test it with
     * isNaN to decide whether to take the input as the first number or to apply an operator.
     */
    private double valueOne = Double.NaN;
    private double valueTwo;
    /**
     * The pending operator is compared with the four constants above. Any other value, such as the
     * default '\0' or the '0' set after equals, makes computeCalculation do no arithmetic.
     */
    private char CURRENT_ACTION;
    private View view;
    private DecimalFormat decimalFormat;

    AppCompatButton btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7E, btn8, btn9, btnAc, btndivide, btnmulti, btnMinus, btnplus,
            btnEqual, btndot, btnbs;
    AppCompatEditText edtInfo;
    AppCompatTextView tvInfo;
    LinearLayout llMainCalculator;
    private Context mContext;

    public CalculatorEdgeView(Context context) {
        super(context);
        init(context);
    }

    public CalculatorEdgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public CalculatorEdgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void init(Context context) {
        mContext = context;
        view = inflate(getContext(), R.layout.view_calculator_edge, this);
        findviews();
        // Shows at most ten fraction digits and drops trailing zeros, so 2.50 prints as "2.5" and
        // 1/3 prints as "0.3333333333".
        decimalFormat = new DecimalFormat("#.##########");
        btn1.setOnClickListener((view) -> {
            // The digit is appended to whatever is already typed, so "12" becomes "123".
            edtInfo.setText(String.format("%s1", edtInfo.getText()));


        });
        btn2.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s2", edtInfo.getText()));

        });
        btn3.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s3", edtInfo.getText()));

        });
        btn4.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s4", edtInfo.getText()));

        });
        btn5.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s5", edtInfo.getText()));

        });
        btn6.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s6", edtInfo.getText()));

        });
        btn7E.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s7", edtInfo.getText()));

        });
        btn8.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s8", edtInfo.getText()));

        });
        btn9.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s9", edtInfo.getText()));

        });
        btn0.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s0", edtInfo.getText()));

        });
        // Folding the input with the previous operator before storing the new one is what chains
        // operations. For example, type 2 and press +: valueOne is NaN, so it becomes 2 and the
        // history shows "2+". Then type 3 and press *: valueOne becomes 2+3=5 and the history
        // shows "5*".
        btnplus.setOnClickListener((view) -> {
            computeCalculation();
            CURRENT_ACTION = ADDITION;
            tvInfo.setText(String.format("%s+", decimalFormat.format(valueOne)));
            // The input is cleared so that the next digits start the right operand.
            edtInfo.setText(null);
        });
        btnmulti.setOnClickListener((view) -> {
            computeCalculation();
            CURRENT_ACTION = MULTIPLICATION;
            tvInfo.setText(String.format("%s*", decimalFormat.format(valueOne)));
            edtInfo.setText(null);
        });
        btnMinus.setOnClickListener((view) -> {
            computeCalculation();
            CURRENT_ACTION = SUBTRACTION;
            tvInfo.setText(String.format("%s-", decimalFormat.format(valueOne)));
            edtInfo.setText(null);
        });
        btnEqual.setOnClickListener((view) -> {
            // The flag is read before computeCalculation, because that call can change valueOne
            // from NaN to a number. For example, with the history "5*" and input 4, valueOne
            // becomes 20 and the history becomes "5*4 = 20".
            boolean hasLeftOperand = !Double.isNaN(valueOne);
            computeCalculation();
            if (hasLeftOperand) {
                tvInfo.setText(String.format("%s%s = %s", tvInfo.getText().toString(), decimalFormat.format(valueTwo), decimalFormat.format(valueOne)));
            } else if (!Double.isNaN(valueOne)) {
                tvInfo.setText(decimalFormat.format(valueOne));
            }
            // After equals there is no left operand, so the next operator press starts from the
            // new input instead of the shown result. The value '0' matches none of the operators.
            valueOne = Double.NaN;
            CURRENT_ACTION = '0';
        });
        btndot.setOnClickListener((view) -> {
            edtInfo.setText(String.format("%s.", edtInfo.getText()));

        });
        btndivide.setOnClickListener((view) -> {
            computeCalculation();
            CURRENT_ACTION = DIVISION;
            tvInfo.setText(String.format("%s/", decimalFormat.format(valueOne)));
            edtInfo.setText(null);
        });
        btnbs.setOnClickListener((view) -> {
            // The length check stops subSequence(0, -1) from being called on empty text.
            if (edtInfo.getText().length() > 0) {
                CharSequence charSequence = edtInfo.getText();
                edtInfo.setText(charSequence.subSequence(0, charSequence.length() - 1));
            }
        });
        btnAc.setOnClickListener((view) -> {
            // CURRENT_ACTION is not reset here. Because valueOne is NaN, the next
            // computeCalculation takes the input as a fresh first number and ignores the stale
            // operator.
            valueOne = Double.NaN;
            valueTwo = Double.NaN;
            edtInfo.setText("");
            tvInfo.setText("");
        });
        updateBackground();

    }


    /**
     * This needs the inflated layout in view, so init calls it after inflate and before any
     * listener is attached.
     */
    private void findviews() {
        btn0 = view.findViewById(R.id.btn0);
        btn1 = view.findViewById(R.id.btn1);
        btn2 = view.findViewById(R.id.btn2);
        btn3 = view.findViewById(R.id.btn3);
        btn4 = view.findViewById(R.id.btn4);
        btn5 = view.findViewById(R.id.btn5);
        btn6 = view.findViewById(R.id.btn6);
        btn7E = view.findViewById(R.id.btn7E);
        btn8 = view.findViewById(R.id.btn8);
        btn9 = view.findViewById(R.id.btn9);
        btnAc = view.findViewById(R.id.btnAc);
        btnmulti = view.findViewById(R.id.btnmulti);
        btndivide = view.findViewById(R.id.btndivide);
        btnmulti = view.findViewById(R.id.btnmulti);
        btnbs = view.findViewById(R.id.btnbs);
        btnplus = view.findViewById(R.id.btnplus);
        btnMinus = view.findViewById(R.id.btnMinus);
        btndot = view.findViewById(R.id.btndot);
        btnEqual = view.findViewById(R.id.btnEqual);
        tvInfo = view.findViewById(R.id.tvInfo);
        llMainCalculator = view.findViewById(R.id.llMainCalculator);
        edtInfo = view.findViewById(R.id.edtInfo);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means onEventBus gets messages only
        // while the view is on screen.
        EventBus.getDefault().register(this);
    }

    private void updateBackground() {
        // An empty preference means no colour has been stored, so a fixed default is used. A
        // stored string goes through Color.parseColor, which throws IllegalArgumentException if it
        // cannot parse it.
        String strBG_Colour = AppPref.getInstance(mContext).getValue("BG_Calculator", "");
        if (strBG_Colour.equals("")) {
            llMainCalculator.setBackgroundColor(Color.parseColor("#5D5555"));

        } else {
            llMainCalculator.setBackgroundColor(Color.parseColor(strBG_Colour));

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not only those this view posted.
        EventBus.getDefault().removeAllStickyEvents();
    }


    @Subscribe
    public void onEventBus(Events.WrapperViewEvents message) {
        // The message is matched by comparing its toString with the enum constant's name.
        if (message.getMessage().toString().equals(Events.EventType.UPDATE_Calculator_BG.toString())) {

            updateBackground();
        }
    }


    /**
     * Blank or unparseable input, such as ".", counts as 0 for the right operand. So "8 /"
     * followed by "=" with no input computes 8/0, which gives Infinity because double division
     * does not throw.
     */
    private void computeCalculation() {
        if (!Double.isNaN(valueOne)) {
            if (!edtInfo.getText().toString().trim().equals("")) {
                try {
                    valueTwo = Double.parseDouble(edtInfo.getText().toString());
                } catch (NumberFormatException e) {
                    // input such as "." is not a number
                    valueTwo = 0;
                }

            } else {
                valueTwo = 0;
            }

            edtInfo.setText(null);

            if (CURRENT_ACTION == ADDITION) {
                valueOne = this.valueOne + valueTwo;
            } else if (CURRENT_ACTION == SUBTRACTION) {
                valueOne = this.valueOne - valueTwo;
            } else if (CURRENT_ACTION == MULTIPLICATION) {
                valueOne = this.valueOne * valueTwo;
            } else if (CURRENT_ACTION == DIVISION) {
                valueOne = this.valueOne / valueTwo;
            }
        } else {
            // If the input cannot be parsed, for example because it is empty, valueOne stays NaN.
            // The operator handlers then format NaN, and equals shows nothing new.
            try {
                valueOne = Double.parseDouble(edtInfo.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always reports clickable, whatever the view's clickable flag says.
     */
    @Override
    public boolean isClickable() {
        return true;
    }
}
