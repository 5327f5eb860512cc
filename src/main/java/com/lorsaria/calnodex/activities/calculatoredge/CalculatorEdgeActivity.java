/*
 * Runs a four-function calculator that evaluates left to right, with no operator precedence. The
 * entry field holds the number being typed; digit and point buttons append to it, and the info
 * line shows the running expression. accumulator holds the left operand, or NaN when none has been
 * taken. An operator button folds the entry into it through accumulate() and records
 * pendingOperator, and = applies that operator, prints the whole equation and resets both. For
 * example, 12 + 3 * 2 = shows 15*2 = 30, not 18.
 */
package com.lorsaria.calnodex.activities.calculatoredge;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsaria.calnodex.R;

import java.text.DecimalFormat;
import java.util.Objects;

import app.ads.AdManager;
import app.ads.AppUtils;
import ui.binding.CalculatorBinding;

public class CalculatorEdgeActivity extends AppCompatActivity {

    CalculatorBinding binding;
    /**
     * NaN marks that no left operand has been taken yet; accumulate() and showResult() both branch
     * on it.
     */
    private double accumulator = Double.NaN;
    private double currentValue;
    private DecimalFormat decimalFormat;
    /**
     * Holds the default char until the first operator, and '0' after each result. Neither value
     * matches a case in accumulate().
     */
    private char pendingOperator;

    // Applies the pending operator to the typed value, or takes the typed value as the first operand
    private void accumulate() {

        if (!Double.isNaN(accumulator)) {

            // With an operator pending, an empty or unparsable entry counts as 0. So 7 + = gives 7,
            // and 7 / = gives infinity by double arithmetic.
            if (!Objects.requireNonNull(binding.infoEditText.getText())
                    .toString().trim().isEmpty()) {
                try {
                    currentValue = Double.parseDouble(
                            binding.infoEditText.getText().toString());
                } catch (NumberFormatException exception) {
                    currentValue = 0;
                }
            } else {
                currentValue = 0;
            }

            // The entry is cleared before the switch, so it is gone even when pendingOperator
            // matches no case.
            binding.infoEditText.setText(null);

            switch (pendingOperator) {
                case '+':
                    accumulator += currentValue;
                    break;
                case '-':
                    accumulator -= currentValue;
                    break;
                case '*':
                    accumulator *= currentValue;
                    break;
                case '/':
                    accumulator /= currentValue;
                    break;
            }
        } else {
            // With no left operand yet, the entry becomes it. If parsing fails, the exception is
            // only printed, accumulator stays NaN and the entry stays in the field.
            try {
                accumulator = Double.parseDouble(
                        Objects.requireNonNull(binding.infoEditText.getText()).toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    private boolean isInputEmpty() {
        if (binding.infoEditText.getText().toString().trim().isBlank()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the operands and both text lines but not pendingOperator. With accumulator NaN, the
     * next accumulate() ignores the operator, and the next operator button overwrites it.
     */
    private void clearAll(View view) {
        accumulator = Double.NaN;
        currentValue = Double.NaN;
        binding.infoEditText.setText("");
        binding.infoText.setText("");
    }


    /**
     * Appends a point as typed. Double.parseDouble accepts forms such as 1. or .5 when the entry
     * is later read.
     */
    private void appendDecimalPoint(View view) {
        binding.infoEditText.setText(
                String.format("%s.", binding.infoEditText.getText()));
    }

    private void appendDigit0(View view) {
        binding.infoEditText.setText(
                String.format("%s0", binding.infoEditText.getText()));
    }

    private void appendDigit1(View view) {
        binding.infoEditText.setText(
                String.format("%s1", binding.infoEditText.getText()));
    }

    private void appendDigit2(View view) {
        binding.infoEditText.setText(
                String.format("%s2", binding.infoEditText.getText()));
    }

    private void appendDigit3(View view) {
        binding.infoEditText.setText(
                String.format("%s3", binding.infoEditText.getText()));
    }

    private void appendDigit4(View view) {
        binding.infoEditText.setText(
                String.format("%s4", binding.infoEditText.getText()));
    }

    private void appendDigit5(View view) {
        binding.infoEditText.setText(
                String.format("%s5", binding.infoEditText.getText()));
    }

    private void appendDigit6(View view) {
        binding.infoEditText.setText(
                String.format("%s6", binding.infoEditText.getText()));
    }

    private void appendDigit7(View view) {
        binding.infoEditText.setText(
                String.format("%s7", binding.infoEditText.getText()));
    }

    private void appendDigit8(View view) {
        binding.infoEditText.setText(
                String.format("%s8", binding.infoEditText.getText()));
    }

    private void appendDigit9(View view) {
        binding.infoEditText.setText(
                String.format("%s9", binding.infoEditText.getText()));
    }

    private void showResult(View view) {
        // This must be read before accumulate(), which fills a NaN accumulator from the entry and
        // would then hide whether an operator was pending.
        boolean hasPendingOperand = !Double.isNaN(accumulator);
        accumulate();
        if (!hasPendingOperand) {
            // Without a pending operator the typed number is the result; an empty entry leaves
            // the line unchanged.
            if (!Double.isNaN(accumulator)) {
                binding.infoText.setText(decimalFormat.format(accumulator));
            }
            accumulator = Double.NaN;
            pendingOperator = '0';
            return;
        }
        // Appends the right operand and the result to the expression already on the line: 12+ with
        // 3 typed becomes 12+3 = 15.
        binding.infoText.setText(
                String.format("%s%s = %s",
                        binding.infoText.getText().toString(),
                        decimalFormat.format(currentValue),
                        decimalFormat.format(accumulator)));

        // Both are reset, so a result is not carried on. An operator pressed next sees an empty
        // entry and does nothing until a new number is typed.
        accumulator = Double.NaN;
        pendingOperator = '0';
    }

    private void applyMultiply(View view) {

        if (!isInputEmpty()) {
            accumulate();
            pendingOperator = '*';
            binding.infoText.setText(String.format("%s*", decimalFormat.format(accumulator)));
            binding.infoEditText.setText(null);
        }
    }

    private void applyDivide(View view) {

        if (!isInputEmpty()) {
            accumulate();
            pendingOperator = '/';
            binding.infoText.setText(String.format("%s/", decimalFormat.format(accumulator)));
            binding.infoEditText.setText(null);
        }


    }

    /**
     * Removes the last character of the entry, whatever it is; an empty entry is left alone.
     */
    private void deleteLastDigit(View view) {

        if (Objects.requireNonNull(binding.infoEditText.getText()).length() > 0) {
            CharSequence current = binding.infoEditText.getText();
            binding.infoEditText.setText(current.subSequence(0, current.length() - 1));
        }
    }

    private void applyAdd(View view) {

        if (!isInputEmpty()) {
            accumulate();
            pendingOperator = '+';
            binding.infoText.setText(String.format("%s+", decimalFormat.format(accumulator)));
            binding.infoEditText.setText(null);
        }
    }

    private void applySubtract(View view) {

        if (!isInputEmpty()) {
            accumulate();
            pendingOperator = '-';
            binding.infoText.setText(String.format("%s-", decimalFormat.format(accumulator)));
            binding.infoEditText.setText(null);
        }

    }

    /**
     * Clear, backspace, digits and point only edit the text or reset state, while the four
     * operators and = go through accumulate().
     */
    private void setClickListener() {

        binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
        binding.clearButton.setOnClickListener((View v) -> clearAll(v));
        binding.multiplyButton.setOnClickListener((View v) -> applyMultiply(v));
        binding.divideButton.setOnClickListener((View v) -> applyDivide(v));
        binding.backspaceButton.setOnClickListener((View v) -> deleteLastDigit(v));
        binding.plusButton.setOnClickListener((View v) -> applyAdd(v));
        binding.minusButton.setOnClickListener((View v) -> applySubtract(v));

        binding.button0.setOnClickListener((View v) -> appendDigit0(v));
        binding.button1.setOnClickListener((View v) -> appendDigit1(v));
        binding.button2.setOnClickListener((View v) -> appendDigit2(v));
        binding.button3.setOnClickListener((View v) -> appendDigit3(v));
        binding.button4.setOnClickListener((View v) -> appendDigit4(v));
        binding.button5.setOnClickListener((View v) -> appendDigit5(v));
        binding.button6.setOnClickListener((View v) -> appendDigit6(v));
        binding.button7.setOnClickListener((View v) -> appendDigit7(v));
        binding.button8.setOnClickListener((View v) -> appendDigit8(v));
        binding.button9.setOnClickListener((View v) -> appendDigit9(v));

        binding.dotButton.setOnClickListener((View v) -> appendDecimalPoint(v));
        binding.equalButton.setOnClickListener((View v) -> showResult(v));
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(getString(R.string.calculator));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.loadBanner(this, binding.ads.adContainer);

        setUpToolbar();
        setClickListener();

        // Created after the listeners are set but before any click can be handled. The pattern
        // prints up to ten fraction digits, drops trailing zeros and has no grouping, so 30.0
        // shows as 30 and 2/3 as 0.6666666667 with half-even rounding.
        decimalFormat = new DecimalFormat("#.##########");

        AppUtils.setLightStatusBar(getWindow());

    }

}
