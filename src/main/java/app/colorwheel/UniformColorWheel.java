package app.colorwheel;

import android.graphics.Color;
import android.graphics.Paint;

import model.ColorPoint;
import paint.PaintHelper;

public class UniformColorWheel extends ColorWheelBase {
    private Paint paint = PaintHelper.create().build();


    /** Array used to store color HSV values. */
    private float[] hsv = new float[3];


    public UniformColorWheel() {
    }

    /**
     * Draws the color wheel to the configured {@link android.graphics.Canvas}.
     */
    @Override
    public void draw() {
        int i = 0, count = points.size();
        float wheelRadius = state.canvas.getWidth() / 2f;
        int ringCount = state.ringCount;
        float wheelSize = state.maxRadius;
        for (int r = 0; r < ringCount; r++) {
            // Rings are evenly spaced from 0 to maxRadius; e.g. 3 rings at 90 give radii 0, 45,
            // 90.
            float radius = (float) r / (ringCount - 1) * wheelSize;
            // When we compute the point count, add the swatch spacing to the base
            // size. This will give us a margin between swatches for a more airy look.
            int pc = computePointCount(radius, state.swatchSize);

            // Unlike the expanding wheel, the count is not capped per ring. The centre ring still
            // gets one swatch, as asin returns NaN there and the count falls back to 1.
            for (int p = 0; p < pc; p++) {
                // Rings with even r are shifted half a step so swatches interleave with
                // neighbouring rings.
                double theta = ((2 * Math.PI * p / pc) + (Math.PI / pc) * ((r + 1) % 2));
                float cx = (float) (radius * Math.cos(theta)) + wheelRadius;
                float cy = (float) (radius * Math.sin(theta)) + wheelRadius;

                // Compute the HSV color.
                hsv[0] = (float) (theta * 180 / Math.PI);
                hsv[1] = radius / wheelSize;
                hsv[2] = state.lightness;

                // Render the swatch.
                paint.setColor(Color.HSVToColor(hsv));
                paint.setAlpha(computeAlpha());
                // Drawn radius is swatchSize minus swatchSpacing, leaving the spacing as a gap.
                state.canvas.drawCircle(cx, cy, state.swatchSize - state.swatchSpacing, paint);
                // Cache the ColorPoint.
                if (i >= count) {
                    // The list never shrinks here; surplus entries from a larger earlier draw
                    // remain.
                    points.add(new ColorPoint(cx, cy, hsv));
                } else {
                    points.get(i).set(cx, cy, hsv);
                }
                i += 1;
            }
        }
    }
}
