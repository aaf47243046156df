/*
 * Binds a row layout whose LinearLayout root holds an avatar view and a text view. inflate builds
 * the view tree and hands it to bind. bind looks up the two children by id, avatar first. It
 * either wraps them with the root or throws a NullPointerException naming the missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonAvatarView avatarView;
    @NonNull
    public final CommonTextView textView;

    public AvatarTextRowBinding(@NonNull LinearLayout rootLayout,
            @NonNull CommonAvatarView avatarView, @NonNull CommonTextView textView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards only on request, so the root is
        // added to parent at most once.
        View root = inflater.inflate(2131493567, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTextRowBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296727;
            // findChildViewById searches the subtrees under rootView's children, not rootView
            // itself, and returns null when rootView is not a ViewGroup, which also lands in the
            // failure path.
            CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131299407;
            CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new AvatarTextRowBinding((LinearLayout) rootView, avatarView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
