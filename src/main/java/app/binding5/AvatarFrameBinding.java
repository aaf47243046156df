/*
 * Holds typed references to a small layout: a FrameLayout root with one required avatar child.
 * inflate and inflateWithParent inflate the layout resource and pass the new view to bind. bind
 * finds the child by id and either builds the binding or throws. bind also works on a view that
 * was inflated elsewhere.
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

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonAvatarView avatarView;

    public AvatarFrameBinding(@NonNull FrameLayout frameLayout, @NonNull CommonAvatarView commonAvatarView) {
        this.rootView = frameLayout;
        this.avatarView = commonAvatarView;
    }

    @NonNull
    public static AvatarFrameBinding bind(@NonNull View view) {
        // Returns null when no view below the root carries this id, which is the only failure path
        // here.
        CommonAvatarView commonAvatarView = (CommonAvatarView) ViewBindings.findChildViewById(view, 2131296702);
        if (commonAvatarView != null) {
            // The root is cast without a check, so a view that is not a FrameLayout fails with
            // ClassCastException.
            return new AvatarFrameBinding((FrameLayout) view, commonAvatarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296702)));
    }

    @NonNull
    public static AvatarFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AvatarFrameBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493429, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
