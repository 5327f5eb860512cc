package app.colorwheel;

import android.graphics.Color;
import android.graphics.Paint;

import paint.PaintHelper;

public class ExpandingColorWheel extends ColorWheelBase {
    private Paint paint = PaintHelper.create().build();


    /** Array used to store color HSV values. */
    private float[] hsv = new float[3];
    /** Spread factor for swatch sizes on the edges of the color wheel. */
    private float spread = 1.2f;

    public ExpandingColorWheel() {
    }

    /**
     * Draws the color wheel to the configured {@link android.graphics.Canvas}.
     */
    @Override
    public void draw() {
        // count is the cache size before drawing. Points below it are updated in place, later ones
        // appended.
        int i = 0, count = points.size();
        float wheelRadius = state.canvas.getWidth() / 2f;
        int ringCount = state.ringCount;
        float wheelSize = state.maxRadius;
        float baseSwatchSize = state.swatchSize;
        float swatchSize = state.swatchSpacing;
        for (int r = 0; r < ringCount; r++) {
            // Rings are evenly spaced from 0 to maxRadius; e.g. 5 rings at 100 give radii 0, 25,
            // 50, 75, 100.
            float radius = (float) r / (ringCount - 1) * wheelSize;
            // Adjust the swatch size based on its ring location; swatches grow towards the edges.
            float step = r == 0 ? 0f : ((float) r - ringCount / 2f) / ringCount;
            // With 4 rings, step is 0, -0.25, 0, 0.25, so sizes are base, 0.7x, base, 1.3x at
            // spread 1.2.
            float size = baseSwatchSize + step * (spread * baseSwatchSize);
            // Keeps the drawn radius, size minus spacing, at 1.5 or more.
            size = Math.max(swatchSize + 1.5f, size);

            // When we compute the point count, add the swatch spacing to the base
            // size. This will give us a margin between swatches for a more airy look.
            int pc = computePointCount(radius, size);

            // Cap the count of the points on the circle.
            pc = Math.min(pc, ringCount * 2);
            // At radius 0, asin gets infinity and returns NaN, which casts to 0. So the centre
            // ring draws exactly one swatch.
            for (int p = 0; p < pc; p++) {
                // Rings with even r are shifted half a step (PI/pc) so swatches interleave with
                // neighbouring rings.
                double theta = ((2 * Math.PI * p / pc) + (Math.PI / pc) * ((r + 1) % 2));
                float cx = (float) (radius * Math.cos(theta)) + wheelRadius;
                float cy = (float) (radius * Math.sin(theta)) + wheelRadius;

                // Compute the HSV color.
                hsv[0] = (float) (theta * 180 / Math.PI);
                // theta stays below 2*PI, so hue stays under 360. Saturation runs from 0 at the
                // centre to 1 at the outer ring.
                hsv[1] = radius / wheelSize;
                hsv[2] = state.lightness;

                // Render the swatch.
                paint.setColor(Color.HSVToColor(hsv));
                paint.setAlpha(computeAlpha());
                state.canvas.drawCircle(cx, cy, size - swatchSize, paint);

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
