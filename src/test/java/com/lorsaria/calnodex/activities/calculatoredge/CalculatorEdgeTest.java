/*
 * Presses keys on the calculator edge screen, through its view binding, and on the panel
 * calculator page, through view ids, then reads the info line that shows the result. Together the
 * tests show that the calculator evaluates strictly left to right. They also cover clear,
 * backspace, an operator typed on an empty entry, a lone number, a repeated equals and a lone
 * decimal point.
 */
package com.lorsaria.calnodex.activities.calculatoredge;

import android.view.View;
import android.widget.TextView;

import com.lorsaria.calnodex.Ui;
import com.lorsaria.calnodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.binding.CalculatorBinding;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalculatorEdgeTest {

    /**
     * Clicks the keys one after another in the order given.
     */
    private static void press(View... keys) {
        for (View key : keys) {
            key.performClick();
        }
    }

    @Test
    public void screenCalculatesLeftToRightClearsDeletesAndIgnoresAnOperatorOnAnEmptyEntry() {
        CalculatorBinding b = Robolectric.buildActivity(CalculatorEdgeActivity.class).setup().get().binding;
        assertEquals("", b.infoText.getText().toString());
        press(b.button1, b.button2, b.plusButton, b.button7, b.equalButton);
        // The info line shows the expression and its result as "12+7 = 19".
        assertEquals("12+7 = 19", b.infoText.getText().toString());
        press(b.clearButton);
        assertEquals("", b.infoText.getText().toString() + b.infoEditText.getText());
        // 2+3*4 is worked left to right, giving (2+3)*4 = 20. The line shows the running total 5
        // in place of 2+3.
        press(b.button2, b.plusButton, b.button3, b.multiplyButton, b.button4, b.equalButton);
        assertEquals("5*4 = 20", b.infoText.getText().toString());
        // The `*` right after `+` comes while the entry is empty, so it is ignored and the sum
        // stays 1+2.
        press(b.clearButton, b.button1, b.plusButton, b.multiplyButton, b.button2, b.equalButton);
        assertEquals("1+2 = 3", b.infoText.getText().toString());
        // After a result, new digits start a fresh entry, and backspace turns 56 into 5.
        press(b.button5, b.button6, b.backspaceButton);
        assertEquals("5", b.infoEditText.getText().toString());
    }

    @Test
    public void screenShowsALoneNumberAsTheResultKeepsTheLineOnASecondEqualsAndTakesALonePointAsZero() {
        CalculatorBinding b = Robolectric.buildActivity(CalculatorEdgeActivity.class).setup().get().binding;
        // Equals on a single number shows just that number, without an " = " part.
        press(b.button5, b.equalButton);
        assertEquals("5", b.infoText.getText().toString());
        // The second equals leaves the previous line unchanged.
        press(b.clearButton, b.button1, b.button2, b.plusButton, b.button7, b.equalButton, b.equalButton);
        assertEquals("12+7 = 19", b.infoText.getText().toString());
        press(b.button5, b.plusButton, b.dotButton, b.equalButton);
        // A point typed on its own is read as 0, so 5+. becomes 5+0.
        assertEquals("5+0 = 5", b.infoText.getText().toString());
    }

    @Test
    public void panelPageCalculatesLeftToRight() {
        // On the page the digit keys have their own ids; the 7 key is `btn7E`, and its label is
        // checked.
        View page = Ui.page("Calculator", 9);
        assertEquals("", ((TextView) page.findViewById(R.id.tvInfo)).getText().toString());
        assertEquals("7", ((TextView) page.findViewById(R.id.btn7E)).getText().toString());
        int[] keys = {R.id.btn2, R.id.btnplus, R.id.btn3, R.id.btnmulti, R.id.btn4, R.id.btnEqual};
        for (int key : keys) {
            page.findViewById(key).performClick();
        }
        assertEquals("5*4 = 20", ((TextView) page.findViewById(R.id.tvInfo)).getText().toString());
        // `btnAc` clears the info line on the page.
        page.findViewById(R.id.btnAc).performClick();
        assertEquals("", ((TextView) page.findViewById(R.id.tvInfo)).getText().toString());
        page.findViewById(R.id.btn5).performClick();
        page.findViewById(R.id.btnEqual).performClick();
        assertEquals("5", ((TextView) page.findViewById(R.id.tvInfo)).getText().toString());
    }
}
