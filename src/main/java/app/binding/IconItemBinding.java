/*
 * Binds a LinearLayout row made of an IconTextView and a closing image, looked up by R.id
 * constants. inflate creates the tree and passes the root to bind. bind checks the two children in
 * order and throws naming the first missing one. contentLayout is not a separate child but the
 * root itself, so it and rootView refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class IconItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconTextView itvRiskTip;

    @NonNull
    public final AppCompatImageView ivCloseRiskBehavior;

    @NonNull
    public final LinearLayout contentLayout;

    public IconItemBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvRiskTip, @NonNull AppCompatImageView ivCloseRiskBehavior, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.itvRiskTip = itvRiskTip;
        this.ivCloseRiskBehavior = ivCloseRiskBehavior;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation; attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493514, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the root's descendants, never the root itself, so a
            // view with this id that is the root would not be found.
            id = R.id.itvRiskTip;
            IconTextView itvRiskTip = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvRiskTip != null) {
                id = R.id.ivCloseRiskBehavior;
                AppCompatImageView ivCloseRiskBehavior = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCloseRiskBehavior != null) {
                    // The root is reused as contentLayout without any lookup, so no id is set for
                    // it and it can never be the cause of the exception.
                    LinearLayout contentLayout = (LinearLayout) rootView;
                    return new IconItemBinding((LinearLayout) rootView, itvRiskTip, ivCloseRiskBehavior, contentLayout);
                }
                // Reached only when ivCloseRiskBehavior is missing. A missing iconView falls out of the if
                // to the throw.
                break missingId;
            }
        }
        // A missing itvRiskTip falls out of the outer if and reaches this throw with id still
        // R.id.itvRiskTip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
