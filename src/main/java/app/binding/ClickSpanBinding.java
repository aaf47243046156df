/*
 * Binds a layout whose LinearLayout root contains a nested LinearLayout and a ClickSpanTextView,
 * exposing each as a final field. inflate hands the new tree to bind, which finds the two children
 * by id and throws a NullPointerException naming the first one it cannot find. rootLayout is the
 * root view itself.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.ClickSpanTextView;

public final class ClickSpanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ClickSpanTextView spanText;

    public ClickSpanBinding(@NonNull LinearLayout root, @NonNull LinearLayout firstLayout, @NonNull LinearLayout rootLayout, @NonNull ClickSpanTextView spanText) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.rootLayout = rootLayout;
        this.spanText = spanText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClickSpanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClickSpanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from parent,
        // while this method keeps the root itself to pass to bind.
        android.view.View root = inflater.inflate(2131493387, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ClickSpanBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = 2131297892;
            // findChildViewById searches the root's descendants, not the root, so firstLayout is
            // always a view other than root.
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) break missingId;

            android.widget.LinearLayout rootLayout = (LinearLayout)rootView;

            id = 2131298912;
            ClickSpanTextView spanText = ViewBindings.findChildViewById(rootView, id);
            if (spanText == null) break missingId;

            return new ClickSpanBinding((LinearLayout)rootView, firstLayout, rootLayout, spanText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the package:type/name form that getResourceName
        // returns for the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
