/*
 * Binds the activity_webview_all screen, a ConstraintLayout root with a toolbar wrapped in
 * ToolbarBinding and a WebView, to final fields. inflate builds the tree and passes it to bind.
 * bind looks up the toolbar, then the WebView, and either returns the binding or throws naming the
 * first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.R;

public final class WebViewAllBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ToolbarBinding toolbar;

    @androidx.annotation.NonNull
    public final WebView webView;

    private WebViewAllBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ToolbarBinding toolbar, @androidx.annotation.NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WebViewAllBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WebViewAllBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's R, named in full because the imported R here is
        // com.module.R. Attach is false so the inflated root is returned; a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(com.lorsaria.calnodex.R.layout.activity_webview_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WebViewAllBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // Both ids in bind, tbMain and wvAll, resolve against com.module.R through the import.
            id = R.id.tbMain;
            View tbMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tbMain != null) {
                ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);
                id = R.id.wvAll;
                WebView wvAll = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (wvAll != null) {
                    // Both views were found. The root must be a ConstraintLayout for this cast.
                    return new WebViewAllBinding((ConstraintLayout) rootView, binding_toolbar, wvAll);
                }
            }
        }
        // The failing id is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
