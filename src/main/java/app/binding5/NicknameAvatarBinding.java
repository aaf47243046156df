/*
 * Binds a ConstraintLayout-rooted layout containing an avatar, two images, a nickname view and a
 * title text. inflate creates the tree detached, optionally adds it to a parent, then calls bind.
 * bind fetches the five children by id in a fixed order. It stops at the first missing one with a
 * NullPointerException naming it. The resulting binding is immutable and only mirrors views
 * already in the tree.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;

public final class NicknameAvatarBinding implements ViewBinding {
    @NonNull
    public final CommonAvatarView avatarView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TvNickname nicknameView;
    @NonNull
    public final CommonTextView titleText;
    @NonNull
    public final ConstraintLayout rootView;

    public NicknameAvatarBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonAvatarView avatarView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView badgeImage, @NonNull TvNickname nicknameView,
            @NonNull CommonTextView titleText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.nicknameView = nicknameView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NicknameAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NicknameAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent still supplies layout params even though attachToRoot is false; attaching is done
        // separately below, only when requested.
        View root = inflater.inflate(2131493783, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NicknameAvatarBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296702;
            // Uses the same id number as avatarView in ProfileCardBinding2, so a change to that id
            // affects both bindings.
            CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131297312;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131297444;
            // Same id number that IconTextBinding resolves for its icon image; in both places the
            // view found must be an AppCompatImageView.
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131298912;
            // The found view is cast to TvNickname on assignment; a view of another class at this
            // id throws ClassCastException instead of reaching the null check.
            TvNickname nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            id = 2131299567;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new NicknameAvatarBinding((ConstraintLayout) rootView, avatarView, iconImage,
                    badgeImage, nicknameView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
