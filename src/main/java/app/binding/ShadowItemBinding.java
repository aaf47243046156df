/*
 * Binds a LinearLayout item holding an icon image, a ShadowLayout and a CommonTextView label.
 * inflate creates the tree from a fixed layout id and passes the root to bind. bind looks up the
 * three children in order and throws naming the first missing one. contentLayout is the root
 * itself, so it and rootView refer to one object.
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

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ShadowItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final CommonTextView labelView;

    public ShadowItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView, @NonNull LinearLayout contentLayout, @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.shadowLayout = shadowLayout;
        this.labelView = labelView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131493309, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShadowItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297331;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                // Assigned from the root rather than looked up, so it sits between two lookups
                // without changing id and can never cause the throw.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = 2131298455;
                ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
                if (shadowLayout != null) {
                    id = 2131298860;
                    CommonTextView labelView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelView != null) {
                        return new ShadowItemBinding((LinearLayout) rootView, iconView, contentLayout, shadowLayout, labelView);
                    }
                }
                // Reached when shadowLayout or labelView is missing; a missing iconView skips this
                // break and falls through to the throw.
                break missingId;
            }
        }
        // For example, if the icon and shadow are found but the label is not, id is 2131298860
        // when the message is built.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
