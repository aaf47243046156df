/*
 * Binds a ConstraintLayout profile header with eleven required children: a Barrier, two
 * CommonAvatarView avatars, a FrameLayout container, several CommonTextView and AppCompatTextView
 * texts, and a divider. inflate creates the tree from a fixed layout id and passes the root to
 * bind. bind looks the children up one by one, in the order of the constructor's parameters, and
 * builds the holder only when every lookup succeeds. The first lookup that returns null stops the
 * chain, and its id is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a field even though a Barrier only positions other views, because bind requires it
     * and fails when it is absent.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CommonAvatarView leftAvatar;

    @NonNull
    public final CommonAvatarView rightAvatar;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final CommonTextView nameView;

    @NonNull
    public final CommonTextView titleView;

    @NonNull
    public final AppCompatTextView tagView;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final CommonTextView countView;

    @NonNull
    public final CommonTextView hintView;

    @NonNull
    public final View dividerView;

    public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull CommonAvatarView leftAvatar, @NonNull CommonAvatarView rightAvatar, @NonNull FrameLayout avatarContainer, @NonNull CommonTextView nameView, @NonNull CommonTextView titleView, @NonNull AppCompatTextView tagView, @NonNull AppCompatTextView statusView, @NonNull CommonTextView countView, @NonNull CommonTextView hintView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.avatarContainer = avatarContainer;
        this.nameView = nameView;
        this.titleView = titleView;
        this.tagView = tagView;
        this.statusView = statusView;
        this.countView = countView;
        this.hintView = hintView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added to parent afterwards only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(2131493310, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the eleven lookups, so when control leaves this block it holds
        // the id that was not found.
        missingId: {
            id = 2131296408;
            // A Barrier is a view in the hierarchy, so it is found by id the same way as visible
            // children.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = 2131296716;
                CommonAvatarView leftAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
                if (leftAvatar != null) {
                    id = 2131296731;
                    CommonAvatarView rightAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
                    if (rightAvatar != null) {
                        // This id value is also looked up as imageContainer in CardBinding; each
                        // binding finds it only within its own root.
                        id = 2131296965;
                        FrameLayout avatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (avatarContainer != null) {
                            id = 2131299077;
                            CommonTextView nameView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (nameView != null) {
                                id = 2131299078;
                                CommonTextView titleView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    id = 2131299220;
                                    AppCompatTextView tagView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tagView != null) {
                                        // CardBinding looks up titleView with this same id value;
                                        // here it binds statusView.
                                        id = 2131299221;
                                        AppCompatTextView statusView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusView != null) {
                                            id = 2131299250;
                                            CommonTextView countView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (countView != null) {
                                                id = 2131299251;
                                                CommonTextView hintView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (hintView != null) {
                                                    id = 2131299781;
                                                    // The divider is held as a plain View, so no cast
                                                    // can fail at this step.
                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerView != null) {
                                                        // Reached only after all eleven lookups have
                                                        // returned non-null; the root cast to
                                                        // ConstraintLayout is the last step that can still
                                                        // fail.
                                                        return new ProfileHeaderBinding((ConstraintLayout) rootView, barrier, leftAvatar, rightAvatar, avatarContainer, nameView, titleView, tagView, statusView, countView, hintView, dividerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failure after the Barrier lookup comes through the nested ifs to this break.
                break missingId;
            }
        }
        // For example, if the chain stops at countView, id is 2131299250 and its resource name
        // ends up in the message; a missing Barrier reaches here with id 2131296408.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
