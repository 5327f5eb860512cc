/*
 * Draws a floating touch handle as a system overlay in one of two styles, chosen by the
 * repository's touch style: a draggable icon (style 0) or a gesture bar anchored bottom-right.
 * attachToWindowManager builds the FrameLayout content and touch listener for the current style
 * and adds it to the window. updateView re-reads the settings: if the style has flipped it removes
 * and re-attaches, otherwise it refreshes layout and appearance in place. Both listeners report
 * taps through ContainerViewClickListener, and every size comes from FloatingService's static
 * screen dimensions, which must be set before attaching.
 */
package com.lorsaria.calnodex.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.settings.touch.data.TouchRepository;
import com.lorsaria.calnodex.service.FloatingService;

public class ContainerViewWrapper extends BaseContainerView {

    private Context mContext;
    private FrameLayout mContainer;
    private ImageView mTouchIcon;

    private WindowManager mWindowManager;
    private TouchRepository mRepository;
    /**
     * These icon params are mutated while dragging and re-applied by updateView, so a dragged
     * position survives updates.
     */
    private WindowManager.LayoutParams mIconParams;

    /**
     * Records the style that is currently attached, so updateView can tell when the stored style
     * has changed.
     */
    private boolean mIsIcon = false;
    private ContainerViewClickListener mListener;

    public ContainerViewWrapper(Context context, WindowManager windowManager, TouchRepository repository, ContainerViewClickListener listener) {
        this.mContext = context;
        this.mWindowManager = windowManager;
        this.mRepository = repository;
        this.mListener = listener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void attachToWindowManager() {
        // The same FrameLayout is reused across re-attaches, so an icon child added earlier
        // remains in it after a switch to bar style.
        if (mContainer == null) {
            mContainer = new FrameLayout(mContext);
        }
        mIsIcon = isIcon();
        if (isIcon()) {
            setupIconImage(mContainer);
            // Stored so the drag listener and updateView work on the same params object.
            mIconParams = initContainerViewLLP(true);
            mContainer.setOnTouchListener(mIconOnTouchListener);
        } else {
            setupGestureTouchBar(mContainer);
            mContainer.setOnTouchListener(mBarTouchListener);
        }

        mWindowManager.addView(mContainer, initContainerViewLLP(isIcon()));
    }

    private void setupIconImage(ViewGroup containerView) {
        resetBackground();
        // Transparency is stored as a percentage, so a value of 60 becomes alpha 0.6.
        containerView.setAlpha(mRepository.getIconTransparent() / 100f);
        if (mTouchIcon == null) {
            mTouchIcon = new ImageView(mContext);
            // The image view is created and added only on the first icon setup.
            containerView.addView(mTouchIcon);
        }
    }

    private void setupGestureTouchBar(View containerView) {
        resetBackground();
        // The rounded background must be set before setColorFilter, which tints mContainer's
        // current background.
        containerView.setBackground(containerView.getResources().getDrawable(R.drawable.drawable_background_rounded, null));
        // Color.parseColor throws IllegalArgumentException if the stored colour string is
        // malformed.
        setColorFilter(mContainer, mRepository.getGestureColor());
        containerView.setAlpha(mRepository.getGestureTransparent() / 100f);
    }

    private void resetBackground() {
        if (mContainer != null) {
            mContainer.setBackgroundResource(android.R.color.transparent);
        }
        if (mTouchIcon != null) {
            mTouchIcon.setImageDrawable(null);
        }
    }

    @Override
    public void updateView() {
        // Does nothing while the container is not attached to a window.
        if (mContainer.getWindowToken() == null)
            return;
        // A style switch needs a full remove and re-attach, because the content and the touch
        // listener both differ between styles.
        if (mIsIcon != isIcon()) {
            mIsIcon = isIcon();
            removeItSelf();
            attachToWindowManager();
        } else {
            // The icon style reuses mIconParams to keep its dragged position, while the bar style
            // rebuilds its params so size and location settings take effect.
            if (mIsIcon && mIconParams != null) {
                mWindowManager.updateViewLayout(mContainer, mIconParams);
                setupIconImage(mContainer);
            } else {
                mWindowManager.updateViewLayout(mContainer, initContainerViewLLP(mIsIcon));
                setupGestureTouchBar(mContainer);
            }
        }
    }

    private View.OnTouchListener mIconOnTouchListener = new View.OnTouchListener() {
        private int initialX;
        private int initialY;
        private float initialTouchX;
        private float initialTouchY;
        private long actionDownTime = 0;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Falls back to the container's current params if none were stored.
            if (mIconParams == null) {
                mIconParams = (WindowManager.LayoutParams) mContainer.getLayoutParams();
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    actionDownTime = System.currentTimeMillis();
                    initialX = mIconParams.x;
                    initialY = mIconParams.y;
                    initialTouchX = motionEvent.getRawX();
                    initialTouchY = motionEvent.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    // A press shorter than 200 ms counts as a tap. The snap below still runs after
                    // every release, tap or drag.
                    if (System.currentTimeMillis() - actionDownTime < 200L) {
                        mListener.onclick();
                    }
                    // Snap the icon to the nearest screen edge
                    if (motionEvent.getRawX() < FloatingService.screenWidth / 2) {
                        // The side is chosen by where the finger lifted, not by the icon's
                        // position. The icon moves 10 px per step, with a layout update at each
                        // step, until x passes half the screen width. For example, with width 1080
                        // and x 300 released on the left half, it takes 84 steps down to -540.
                        while (mIconParams.x > -FloatingService.screenWidth / 2) {
                            mIconParams.x -= 10;
                            mWindowManager.updateViewLayout(mContainer, mIconParams);
                        }
                    } else {
                        while (mIconParams.x < FloatingService.screenWidth / 2) {
                            mIconParams.x += 10;
                            mWindowManager.updateViewLayout(mContainer, mIconParams);
                        }
                    }
                    mWindowManager.updateViewLayout(mContainer, mIconParams);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The new position is the icon's position at press time plus the finger's raw
                    // displacement. For example, a start x of 100 with the touch moving from 500
                    // to 560 gives a new x of 160.
                    mIconParams.x = initialX + (int) (motionEvent.getRawX() - initialTouchX);
                    mIconParams.y = initialY + (int) (motionEvent.getRawY() - initialTouchY);
                    mWindowManager.updateViewLayout(mContainer, mIconParams);
                    return true;
            }
            return false;
        }
    };

    private View.OnTouchListener mBarTouchListener = new View.OnTouchListener() {
        // Taps within 200 ms of the last reported tap are dropped.
        private long DURATION_TWO_CLICK = 200L;
        private long lastTimeClick = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return false;

                case MotionEvent.ACTION_UP:
                    long currentTime = System.currentTimeMillis();
                    // lastTimeClick only advances on a reported tap. For example, taps at 1000,
                    // 1150 and 1250 ms are reported, dropped and reported, since 1250 − 1000 = 250
                    // exceeds 200.
                    if (currentTime - lastTimeClick > DURATION_TWO_CLICK) {
                        mListener.onclick();
                        lastTimeClick = currentTime;
                    }
            }
            return false;
        }
    };

    @Override
    public void removeItSelf() {
        // Removes the view only while it is attached, so a second call, or a call before
        // attaching, does nothing.
        if (mContainer != null && mContainer.getWindowToken() != null) {
            mWindowManager.removeView(mContainer);
        }
    }

    @Override
    protected WindowManager.LayoutParams initContainerViewLLP(boolean isIcon) {
        if (isIcon)
            return initIconViewLLP();
        else
            return initGestureViewLLP();
    }

    private WindowManager.LayoutParams initIconViewLLP() {
        WindowManager.LayoutParams params = initContainerViewBaseLLP();
        // The icon is a square one twelfth of the screen width (90 px at width 1080), starting at
        // x equal to half the width and y of 0.
        params.width = FloatingService.screenWidth / 12;
        params.height = FloatingService.screenWidth / 12;
        params.x = FloatingService.screenWidth / 2;
        params.y = 0;

        return params;
    }

    @SuppressLint("RtlHardcoded")
    private WindowManager.LayoutParams initGestureViewLLP() {
        WindowManager.LayoutParams params = initContainerViewBaseLLP();
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // Width is scaled by screenWidth/2000, while height and location use /100. For example, on
        // a 1080x2400 screen, width 100, height 20 and location 50 give a width of 54, a height of
        // 480, and y = 50*(2400−480)/100 = 960, offset from the bottom by the gravity.
        params.width = mRepository.getGestureWidth() * FloatingService.screenWidth / 2000;
        params.height = mRepository.getGestureHeight() * FloatingService.screenHeight / 100;

        params.y = mRepository.getGestureLocation() * (FloatingService.screenHeight - params.height) / 100;

        return params;
    }


    public void showContainerView() {
        if (mContainer != null) {
            // In icon style the image view slides in over 200 ms; in bar style the container
            // simply becomes visible.
            if (mIsIcon) {
                mContainer.setVisibility(View.VISIBLE);
                mTouchIcon.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp)
                        .duration(200)
                        .playOn(mTouchIcon);
            } else {
                mContainer.setVisibility(View.VISIBLE);
            }

        }
    }

    public void hideContainerView() {
        if (mIsIcon) {
            // Both views are hidden only once the slide-out animation ends.
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mTouchIcon.setVisibility(View.GONE);
                            mContainer.setVisibility(View.GONE);
                        }
                    }).playOn(mTouchIcon);
        } else {
            if (mContainer != null) {
                mContainer.setVisibility(View.GONE);
            }
        }
    }

    private boolean isIcon() {
        // Style 0 means icon. Without a repository, the currently recorded style is kept.
        return mRepository != null
                ? (mRepository.getTouchStyle() == 0)
                : (mIsIcon);
    }

    private void setColorFilter(View view, String color) {
        // SRC_OVER draws the parsed colour over the background drawable.
        view.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_OVER);
    }

    public interface ContainerViewClickListener {
        void onclick();
    }


}
