/*
 * Binds a ConstraintLayout-rooted layout with two AppCompatImageView children, left and right.
 * inflate makes the tree and passes its root to bind, which looks up the left icon and then the
 * right icon by id. A missing icon ends in a NullPointerException naming its id; on success the
 * binding wraps the cast root with both icons.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconPairBinding implements ViewBinding {

    /**
     * Holds the same object that getRoot returns, typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    public IconPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
        this.rootLayout = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflated root as the returned view while the parent provides
        // layout params. Attaching is done separately, and only when requested.
        View root = inflater.inflate(2131493110, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconPairBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131297346;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131297600;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            return new IconPairBinding((ConstraintLayout) rootView, leftIcon, rightIcon);
        }
        // If the left icon is absent, the right icon's id is never searched, so the message names
        // only 2131297346. getResourceName throws Resources.NotFoundException if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
