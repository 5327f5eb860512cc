/*
 * Stacks pages instead of sliding them: pages left of centre are held in place and fade out, and
 * pages at or right of centre fade in.
 */
package com.lorsaria.calnodex.activities.viewpagger;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class StackTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        onPreTransform(view, position);
        if (position < 0) {
            view.setAlpha(1 - -1f * position);
            view.setClickable(false);
        }
        if (position >= 0) {
            view.setClickable(true);
            // This replaces the translation set in onPreTransform. At position 0.5 the page gets
            // translationX of half its width and alpha 0.5.
            view.setTranslationX(view.getWidth()* position);
            view.setAlpha(1 - position);
        }
    }

    protected void onPreTransform(View view, float position) {
        float width = view.getWidth();
        view.setTranslationX(-width * position);
    }
}
