/*
 * Wraps the root of the ads layout, a RelativeLayout with no looked-up children, and publishes it
 * under several names. bind is the only entry point, and it takes a view that is already inflated,
 * such as the include found by a parent binding.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class AdsLayoutBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final RelativeLayout adContainer;

    private AdsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        // rootLayout, bannerContainer and adContainer all refer to the root view itself, so a view
        // added to any of them lands in the same RelativeLayout.
        this.bannerContainer = rootLayout;
        this.adContainer = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        return new AdsLayoutBinding((RelativeLayout) rootView, rootLayout);
    }
}
