package app.colorwheel;

import java.util.ArrayList;
import java.util.List;

import model.ColorPoint;

/**
 * Subclasses reuse points across draws and grow the list only when a draw yields more points than
 * before.
 */
public abstract class ColorWheelBase implements ColorWheel {
    protected List<ColorPoint> points = new ArrayList<>();
    protected RenderState state;


    /**
     * Sets the {@link RenderState}.
     */
    @Override
    public void setState(RenderState state) {
        // A new state clears the cached points so the next draw rebuilds them.
        this.state = state;
        this.points.clear();
    }

    /**
     * Returns the {@link RenderState}.
     */
    @Override
    public RenderState getState() {
        // Created lazily so callers never get null.
        if (state == null) {
            state = new RenderState();
        }
        return state;
    }

    /**
     * Returns the {@link ColorPoint}s.
     */
    @Override
    public List<ColorPoint> getPoints() {
        return points;
    }

    /**
     * Computes the count of color points for the specified radius position for color wheels with
     * uniform distribution.
     */
    protected int computePointCount(float radius, float swatchSize) {
        // Compute the point count for a full circle, then downscale based on the ratio between the
        // target circumference and swatchSize x 2 (the space needed for each swatch). This will
        // give the point positions a relatively equal distribution.
        // Note: 3.063052912151454 == PI * 0.975f
        return Math.max(1, (int) (3.063052912151454 / Math.asin(swatchSize / radius) + 0.5));
    }

    /**
     * Computes the color wheel swatch alpha value.
     */
    protected int computeAlpha() {
        // alpha is expected in 0..1; e.g. 0.5 gives Math.round(127.5) = 128.
        return Math.round(255 * state.alpha);
    }
}
