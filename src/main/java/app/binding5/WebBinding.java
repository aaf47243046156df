/*
 * Binds a layout with a FrameLayout root holding one web view child. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind, which looks up the web view by id
 * and throws a NullPointerException naming that id when it is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.web.CommonWebView;

public final class WebBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CommonWebView webView;

    public WebBinding(@NonNull FrameLayout root, @NonNull CommonWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup searches below the root only, so an id placed on the FrameLayout itself
            // would not be found here.
            id = 2131299877;
            CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast, after the
            // child was found.
            return new WebBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(2131493583, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
