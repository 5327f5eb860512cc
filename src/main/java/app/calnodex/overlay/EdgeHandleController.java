/*
 * Shows a small touch handle at the left or right screen edge as a window added through the given
 * WindowManager, and reports taps on it to an EdgeTapListener. AppPref chooses the style: with
 * IS_ARROW set, the handle is a compact square holding an arrow image; otherwise it is a taller
 * strip with a rounded background, sized and placed from EdgeSettings. IS_LEFT chooses the side,
 * the drawables and the gravity in both styles. show() must run first, because it creates and
 * attaches the container; hide() and reveal() toggle visibility, refresh() reapplies changed
 * settings, and remove() detaches the window.
 */
package app.calnodex.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.service.FloatingService;

import app.touch.EdgeSettings;

public class EdgeHandleController extends OverlayLayoutBase{
    private WindowManager windowManager;
    private FrameLayout container;
    private EdgeSettings edgeConfig;
    private Context context;
    private EdgeTapListener tapListener;
    private ImageView arrowView;
    /**
     * Parameters kept for arrow mode; while this is null, the arrow touch listener uses the
     * parameters the container was attached with.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Mode cached at the last show() or refresh(); hide(), reveal() and refresh() branch on this
     * field instead of rereading the preference.
     */
    private boolean arrowEnabled = false;

    public interface EdgeTapListener {
        void onTap();
    }

    public EdgeHandleController(Context context, WindowManager windowManager, EdgeSettings edgeConfig, EdgeTapListener tapListener) {
        this.context = context;
        this.windowManager = windowManager;
        this.edgeConfig = edgeConfig;
        this.tapListener = tapListener;
    }

    @SuppressLint("RtlHardcoded")
    private WindowManager.LayoutParams buildFullHeightParams() {
        WindowManager.LayoutParams params = createLayoutParams();
        if (AppPref.getInstance(context).getValue("IS_LEFT", false)){
            params.gravity = Gravity.START|Gravity.BOTTOM;
        }else {
            params.gravity = Gravity.END|Gravity.BOTTOM;
        }
        // Width is the configured width plus 2% of screen width, using integer math: on a
        // 1080-pixel screen 1080*40/2000 = 21 (21.6 truncated), so a width of 30 gives 51.
        params.width = edgeConfig.getWidth() + FloatingService.screenWidth * 40 / 2000 ;
        // Height is the configured percentage of two thirds of the screen, plus 30: screenHeight
        // 2000 and height 50 give (int)(50 * 1333.33 / 100) + 30 = 666 + 30 = 696.
        params.height = (int) (edgeConfig.getHeight() * (FloatingService.screenHeight / 1.5) / 100.0) + 30;
        // Location is a percentage of the free vertical travel, measured up from the bottom edge
        // because gravity is BOTTOM. With the numbers above, location 50 gives 50 * (2000 - 696) /
        // 100 = 652; 0 sits on the bottom, and 100 puts the top flush with the screen top.
        params.y = edgeConfig.getLocation() * (FloatingService.screenHeight - params.height) / 100;
        return params;
    }

    private WindowManager.LayoutParams buildCompactParams() {
        WindowManager.LayoutParams params = createLayoutParams();
        // Compact size is a twelfth of each screen dimension, for example 90 x 166 on a 1080 x
        // 2000 screen, and does not depend on the EdgeSettings width or height.
        params.width = FloatingService.screenWidth / 12;
        params.height = FloatingService.screenHeight / 12;
        // Same percentage placement as the strip, using the compact height: location 50 gives 50 *
        // (2000 - 166) / 100 = 917.
        params.y = edgeConfig.getLocation() * (FloatingService.screenHeight - params.height) / 100;

        if (AppPref.getInstance(context).getValue("IS_LEFT", false)){
            params.gravity = Gravity.START|Gravity.BOTTOM;
        }else {
            params.gravity = Gravity.END|Gravity.BOTTOM;
        }
        return params;
    }

    /**
     * Wipes the visuals of both styles so that switching modes leaves no old background or arrow
     * image behind; the null checks let it run before the container or the arrow exists.
     */
    private void clearBackground() {
        if (container != null) {
            container.setBackgroundResource(android.R.color.transparent);
        }
        if (arrowView != null) {
            arrowView.setImageDrawable(null);
        }
    }

    private void applyBackground(View view) {
        clearBackground();
        if (AppPref.getInstance(context).getValue("IS_LEFT", false)){
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.drawable_background_rounded_left));
        }else {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.drawable_background_rounded_right));
        }
        // Alpha is a percentage applied to the whole view, so a transparent value of 70 gives 0.7.
        view.setAlpha(edgeConfig.getTransparent() / 100f);
    }

    /**
     * Each call replaces the arrow view with a new one, so the container holds one arrow.
     */
    private void showArrowIcon(ViewGroup view) {
        clearBackground();
        if (arrowView != null) {
            view.removeView(arrowView);
        }
        // Alpha comes from the separate icon transparency percentage and is set on the container,
        // so it dims the arrow together with everything else inside.
        view.setAlpha((float) edgeConfig.getIconTransparent() / 100);
        arrowView = new ImageView(context);
        if (AppPref.getInstance(context).getValue("IS_LEFT", false)){
            arrowView.setImageResource(R.drawable.ic_arrow_for_left_edge_layout);
        }else {
            arrowView.setImageResource(R.drawable.ic_arrow_for_right_edge_layout);
        }
        view.addView(arrowView);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        // The container is created once and reused, so a remove() followed by show() reattaches
        // the same view.
        if (container == null) {
            container = new FrameLayout(context);
        }

        arrowEnabled = AppPref.getInstance(context).getValue("IS_ARROW", false);

        if (arrowEnabled) {
            showArrowIcon(container);
            layoutParams = buildParams(true);
            container.setOnTouchListener(arrowTouchListener);
        } else {
            applyBackground(container);
            container.setOnTouchListener(tapTouchListener);
        }
        // WindowManager refuses to add a view that is already attached, so remove() must come
        // before any second show().
        windowManager.addView(container, buildParams(arrowEnabled));
    }

    public void hide() {
        if (arrowEnabled) {
            // The arrow slides down over 200 ms, and only when the animation ends are the arrow
            // and container hidden; this depends on show() having created arrowView in arrow mode.
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            arrowView.setVisibility(View.GONE);
                            container.setVisibility(View.GONE);
                        }
                    })
                    .playOn(arrowView);
        } else {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The argument, not the field, decides the style, so callers can build either layout.
     */
    public WindowManager.LayoutParams buildParams(boolean arrowEnabled) {
        if (arrowEnabled) {
            return buildCompactParams();
        } else {
            return buildFullHeightParams();
        }
    }

    public void remove() {
        // A null window token means the container is not attached, so removeView is skipped rather
        // than called on a detached view.
        if (container != null && container.getWindowToken() != null) {
            windowManager.removeView(container);
        }
    }

    /**
     * Reverses hide(): arrow mode shows both views again and replays a 200 ms slide-in; nothing
     * happens before show() has created the container.
     */
    public void reveal() {
        if (container != null) {
            if (arrowEnabled) {
                container.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);

                YoYo.with(Techniques.SlideInUp)
                        .duration(200)
                        .playOn(arrowView);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    public void refresh() {
        // Must follow show(), because container is used here without a null check; it returns
        // early while the container is detached.
        if (container.getWindowToken() == null) {
            return;
        }
        // A mode change rebuilds the window, because the two styles differ in size, touch listener
        // and contents.
        if (arrowEnabled != AppPref.getInstance(context).getValue("IS_ARROW", false)) {
            arrowEnabled = AppPref.getInstance(context).getValue("IS_ARROW", false);
            remove();
            show();
        } else {
            // With the mode unchanged, only the layout and visuals are reapplied in place, which
            // picks up new EdgeSettings values and a side change.
            if (AppPref.getInstance(context).getValue("IS_ARROW", false)) {
                layoutParams = buildParams(true);
                windowManager.updateViewLayout(container, layoutParams);
                showArrowIcon(container);
            } else {
                windowManager.updateViewLayout(container, buildParams(arrowEnabled));
                applyBackground(container);
            }
        }
    }

    /**
     * In arrow mode, a release within 200 ms of the press counts as a tap, and every release
     * reapplies layoutParams to the window.
     */
    private View.OnTouchListener arrowTouchListener = new View.OnTouchListener() {
        private int startX, startY;
        private float rawTouchX, rawTouchY;
        private long downTime = 0;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (layoutParams == null) {
                layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    rawTouchX = event.getRawX();
                    rawTouchY = event.getRawY();
                    // Consuming the down event keeps the rest of the gesture, including the
                    // release, coming to this listener.
                    return true;
                case MotionEvent.ACTION_UP:
                    // a short press counts as a tap
                    if (System.currentTimeMillis() - downTime < 200) {
                        tapListener.onTap();
                    }
                    windowManager.updateViewLayout(container, layoutParams);
                    break;
            }
            return false;
        }
    };

    /**
     * In strip mode, each release fires a tap unless the last accepted tap was 200 ms or less
     * earlier.
     */
    private View.OnTouchListener tapTouchListener = new View.OnTouchListener() {
        private long lastTapTime = 0;
        private long debounceMs = 200;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    // Example: a tap accepted at 1000 ms means a release at 1150 is dropped (150
                    // is not over 200) and one at 1250 is accepted; dropped taps do not move
                    // lastTapTime.
                    if (now - lastTapTime > debounceMs) {
                        tapListener.onTap();
                        lastTapTime = now;
                    }
                    break;
            }
            return false;
        }
    };
}
