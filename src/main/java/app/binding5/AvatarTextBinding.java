/*
 * Inflates a layout and binds its ConstraintLayout root together with five required descendants:
 * an avatar view and four text views. inflate creates the tree and passes it to bind. bind looks
 * up the views in order and builds the binding only when all five are present; otherwise it throws
 * with the name of the first missing one.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarTextBinding implements ViewBinding {
    @NonNull
    public final CommonAvatarView avatar;
    @NonNull
    public final CommonTextView badge;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonTextView subtitle;
    @NonNull
    public final CommonTextView tag;
    @NonNull
    public final CommonTextView title;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees they
     * exist.
     */
    public AvatarTextBinding(@NonNull ConstraintLayout root, @NonNull CommonAvatarView avatar, @NonNull CommonTextView title, @NonNull CommonTextView subtitle, @NonNull CommonTextView badge, @NonNull CommonTextView tag) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.tag = tag;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is this layout's own root, which
        // bind requires; attaching is done by hand below.
        View root = inflater.inflate(2131493102, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTextBinding bind(@NonNull View rootView) {
        // Lookups run in the order avatar, title, subtitle, badge, tag. missingId advances before
        // each one, so the exception names the first view that returns null, even if later ones
        // are also absent.
        int missingId = 2131296481;
        CommonAvatarView avatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, 2131296481);
        if (avatar != null) {
            missingId = 2131298858;
            CommonTextView title = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298858);
            if (title != null) {
                missingId = 2131298899;
                CommonTextView subtitle = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298899);
                if (subtitle != null) {
                    missingId = 2131299244;
                    CommonTextView badge = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299244);
                    if (badge != null) {
                        missingId = 2131299539;
                        CommonTextView tag = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299539);
                        if (tag != null) {
                            // Casting the root to ConstraintLayout throws ClassCastException if
                            // the layout's top-level view is of another class.
                            return new AvatarTextBinding((ConstraintLayout) rootView, avatar, title, subtitle, badge, tag);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
