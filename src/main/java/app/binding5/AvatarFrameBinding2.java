/*
 * Wraps the avatar_frame layout in a typed holder. inflate builds the view tree and hands its root
 * to bind, which finds the avatar and image children by ID and keeps them, with the root, in final
 * fields. Code that already has the inflated root can call bind directly. Both paths end in the
 * same lookup and fail the same way when a child is missing.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarFrameBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final AppCompatImageView imageView;

    public AvatarFrameBinding2(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatar,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarFrameBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent without attaching it, so attaching is left to the addView below and happens only
        // when asked.
        View root = inflater.inflate(R.layout.avatar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarFrameBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new AvatarFrameBinding2((FrameLayout) rootView, avatar, imageView);
        }
        // Reached only through a break, so id still holds the first ID that was not found; a
        // missing image_view yields a message ending in ":id/image_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
