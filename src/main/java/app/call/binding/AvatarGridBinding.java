/*
 * Gives typed access to a frame layout and the six avatar views inside it, so callers don't have
 * to look each one up. Both inflate overloads build the view tree from one layout resource and
 * pass its root to bind. bind finds every avatar child and builds the binding, or throws if any
 * avatar is missing. After that the fields never change, and every avatar they hold sits under the
 * root that getRoot returns.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarGridBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonAvatarView avatar1;

    @NonNull
    public final CommonAvatarView avatar2;

    @NonNull
    public final CommonAvatarView avatar3;

    @NonNull
    public final CommonAvatarView avatar4;

    @NonNull
    public final CommonAvatarView avatar5;

    @NonNull
    public final CommonAvatarView avatar6;

    /**
     * No checks are done here, so a caller that skips bind must pass avatars taken from the same
     * tree as the root.
     */
    public AvatarGridBinding(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatar1,
            @NonNull CommonAvatarView avatar2, @NonNull CommonAvatarView avatar3,
            @NonNull CommonAvatarView avatar4, @NonNull CommonAvatarView avatar5,
            @NonNull CommonAvatarView avatar6) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.avatar6 = avatar6;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the new root rather than the
        // parent. A given parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(2131493025, parent, false);
        if (attachToParent) {
            // If parent is null while attachToParent is true, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarGridBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296703;
            // findChildViewById searches only the root's descendants, never the root itself, and
            // returns null when the root is not a ViewGroup. A found view of another class throws
            // ClassCastException at this assignment.
            CommonAvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = 2131296704;
            CommonAvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = 2131296705;
            CommonAvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = 2131296706;
            CommonAvatarView avatar4 = ViewBindings.findChildViewById(rootView, id);
            if (avatar4 == null) {
                break missingId;
            }

            id = 2131296707;
            CommonAvatarView avatar5 = ViewBindings.findChildViewById(rootView, id);
            if (avatar5 == null) {
                break missingId;
            }

            id = 2131296708;
            CommonAvatarView avatar6 = ViewBindings.findChildViewById(rootView, id);
            if (avatar6 == null) {
                break missingId;
            }

            // Even when all six avatars are found, this cast throws ClassCastException if the root
            // is not a FrameLayout.
            return new AvatarGridBinding((FrameLayout) rootView, avatar1, avatar2, avatar3, avatar4,
                    avatar5, avatar6);
        }
        // id still holds the last id tried, so with avatar2 and avatar5 both absent the message
        // names avatar2's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
