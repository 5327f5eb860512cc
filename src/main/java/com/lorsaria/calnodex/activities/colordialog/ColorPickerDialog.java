/*
 * Shows a color picker dialog with a hue stripe and a saturation/value square, keeping the alpha
 * of the starting color. The hsv array is the shared state: touches on the stripe write the hue,
 * touches on the square write saturation and value, and both update the new-color preview and hex
 * label from getColor. updateHueThumb places the selector over the stripe from the current hue,
 * after each layout pass and each stripe touch. Done closes the dialog and reports the color;
 * callers must call show.
 */
package com.lorsaria.calnodex.activities.colordialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ui.binding.ColorPickerDialogBinding;

public class ColorPickerDialog {

    ColorPickerDialogBinding binding;
    private final Dialog dialog;

    /**
     * Hue in degrees from 0 to 360, then saturation and value from 0 to 1, in the order
     * Color.HSVToColor expects.
     */
    private final float[] hsv = new float[3];
    /**
     * Fixed from initColor; neither touch handler changes it.
     */
    private final int alpha;
    private final ColorPickedListener listener;

    public ColorPickerDialog(Context context, int initColor, ColorPickedListener listener) {


        this.listener = listener;
        Color.colorToHSV(initColor, hsv);
        alpha = Color.alpha(initColor);


        binding = ColorPickerDialogBinding.inflate(LayoutInflater.from(context));
        binding.cpSquareView.setHue(getHue());
        binding.viewOldColor.setBackgroundColor(initColor);
        binding.viewNewColor.setBackgroundColor(initColor);

        // remove alpha, apply hex
        String hex = String.format("#%06X", (0xFFFFFF & initColor));
        binding.tvColor.setText(hex);

        binding.ivColorStripe.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down, move and up all update the hue, so both a tap and a drag select it; any
                // other action is not consumed.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();

                    if (x < 0.0F) {
                        x = 0.0f;
                    }

                    if (x > binding.ivColorStripe.getMeasuredWidth()) {

                        x = binding.ivColorStripe.getMeasuredWidth();
                    }

                    // The hue falls from right to left. With a width of 300, unit is 1.2, so x=150
                    // gives 180, x=0 gives 360 and x=300 gives 0.
                    float unit = 360 / (float) binding.ivColorStripe.getMeasuredWidth();
                    float h = 360 - x * unit;

                    // 360 is folded to 0, so both ends of the stripe give the same hue.
                    if (h == 360F) {
                        h = 0;
                    }

                    setHue(h);

                    // The square is repainted so its gradient matches the new hue.
                    binding.cpSquareView.setHue(getHue());

                    updateHueThumb();
                    binding.viewNewColor.setBackgroundColor(getColor());

                    // remove alpha, apply hex
                    String hex = String.format("#%06X", (0xFFFFFF & getColor()));
                    binding.tvColor.setText(hex);

                    return true;
                }
                return false;
            }
        });

        binding.cpSquareView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {

                    float x = event.getX();
                    float y = event.getY();

                    if (x < 0.0F) {
                        x = 0.0f;
                    }

                    if (x > binding.cpSquareView.getMeasuredWidth()) {
                        x = binding.cpSquareView.getMeasuredWidth();
                    }

                    if (y < 0.0F) {
                        y = 0.0f;
                    }

                    if (y > binding.cpSquareView.getMeasuredHeight()) {
                        y = binding.cpSquareView.getMeasuredHeight();
                    }

                    // s = x/width and v = 1 - y/height. With a 200x200 square and a touch at
                    // (50,50), s is 0.25 and v is 0.75. The top-left corner is white and the
                    // bottom edge is black.
                    float s = 1 / (float) binding.cpSquareView.getMeasuredWidth() * x;
                    float v1 = 1 - 1 / (float) binding.cpSquareView.getMeasuredHeight() * y;

                    setSaturation(s);
                    setValue(v1);

                    binding.viewNewColor.setBackgroundColor(getColor());

                    // remove alpha, apply hex
                    String hex = String.format("#%06X", (0xFFFFFF & getColor()));
                    binding.tvColor.setText(hex);

                    return true;
                }
                return false;
            }
        });


        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener, Done does nothing and the dialog stays open.
                if (ColorPickerDialog.this.listener != null) {
                    dialog.cancel();
                    ColorPickerDialog.this.listener.onColorPicked(ColorPickerDialog.this, getColor());
                }
            }
        });

        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        if (window != null) {


            params.copyFrom(window.getAttributes());

            // The transparent window background lets only the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        ViewTreeObserver vto = binding.getRoot().getViewTreeObserver();
        // Measured widths are 0 until layout, so the thumb is placed here. The listener stays
        // registered and runs on every layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                updateHueThumb();
            }
        });
    }

    private float getHue() {
        return hsv[0];
    }

    private int getColor() {
        // HSVToColor returns an opaque color; its low 24 bits keep the RGB and the saved alpha
        // goes in the top byte. For example, alpha 0x80 with pure red gives 0x80FF0000.
        return (Color.HSVToColor(hsv) & 0xFFFFFF) | (alpha << 24);
    }

    private void updateHueThumb() {

        // The inverse of the stripe's touch mapping: hue 180 on a 300px stripe gives x=150, and
        // hue 0 gives x=300.
        float x = binding.ivColorStripe.getMeasuredWidth() - getHue() * binding.ivColorStripe.getMeasuredWidth() / 360F;


        if (x > binding.ivColorStripe.getMeasuredWidth())
            x = 0;

        FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) binding.ivColorSelector.getLayoutParams();

        // This centers the selector on x relative to the container: stripe left plus x, minus half
        // the selector width, minus the container's left padding. For example, 20+150-15-10 gives
        // 145. A negative margin is clamped to 0.
        if (binding.ivColorStripe.getLeft() + x - Math.floor(binding.ivColorSelector.getMeasuredWidth() / 2.0f) - binding.rlMainColorView.getPaddingLeft() < 0) {
            layoutparams.leftMargin = 0;
        } else {
            layoutparams.leftMargin = (int) (binding.ivColorStripe.getLeft() + x - Math.floor(binding.ivColorSelector.getMeasuredWidth() / 2.0f) - binding.rlMainColorView.getPaddingLeft());
        }
        binding.ivColorSelector.setLayoutParams(layoutparams);
    }

    private void setHue(float hue) {
        hsv[0] = hue;
    }

    private void setSaturation(float sat) {
        hsv[1] = sat;
    }

    private void setValue(float val) {
        hsv[2] = val;
    }

    public void show() {
        dialog.show();
    }

    public interface ColorPickedListener {
        /**
         * Called after the dialog is cancelled, with the chosen color including the original
         * alpha.
         */
        void onColorPicked(ColorPickerDialog dialog, int color);
    }
}
