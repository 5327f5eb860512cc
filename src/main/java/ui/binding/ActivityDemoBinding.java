/*
 * Wraps the activity_demo layout, a logo image and four text views under a RelativeLayout root,
 * and exposes them as typed final fields. inflate creates the tree and passes its root to bind,
 * which looks up the five children in a fixed order. If any child is missing, bind fails with that
 * child's id, and only the first one missing is named.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDemoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the tree. It is cast from the view handed to bind, so the layout's top element must
     * be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNavigate;

    @NonNull
    public final AppCompatTextView tvSkip;

    private ActivityDemoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNavigate,
            @NonNull AppCompatTextView tvSkip) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvNavigate = tvNavigate;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root; attaching happens
        // separately below. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDemoBinding bind(@NonNull View rootView) {
        // Tracks the id being checked, so the throw after the block can name whichever child was
        // not found.
        int id;
        missingId: {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo != null) {
                id = R.id.tvDescription;
                AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvDescription != null) {
                    id = R.id.tvName;
                    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        id = R.id.tvNavigate;
                        AppCompatTextView tvNavigate = ViewBindings.findChildViewById(rootView, id);
                        if (tvNavigate != null) {
                            id = R.id.tvSkip;
                            AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
                            if (tvSkip != null) {
                                // Reached only when all five children exist. A root that is not a
                                // RelativeLayout makes this cast throw ClassCastException.
                                return new ActivityDemoBinding((RelativeLayout) rootView, ivLogo, tvDescription, tvName, tvNavigate, tvSkip);
                            }
                        }
                    }
                }
            }
        }
        // For example, with tvNavigate missing, the checks for ivLogo, tvDescription and tvName
        // pass, id is left at R.id.tvNavigate, and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
