package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binds eleven required children under a ConstraintLayout root. The Barrier is checked like any
 * other view, so removing it from the layout makes bind throw.
 */
public final class ProfileHeaderBinding implements m1.a_2 {

    @i.N_2
    public final ConstraintLayout rootView;

    @i.N_2
    public final Barrier barrier;

    @i.N_2
    public final CommonAvatarView leftAvatar;

    @i.N_2
    public final CommonAvatarView rightAvatar;

    @i.N_2
    public final FrameLayout avatarContainer;

    @i.N_2
    public final CommonTextView nameView;

    @i.N_2
    public final CommonTextView titleView;

    @i.N_2
    public final AppCompatTextView tagView;

    @i.N_2
    public final AppCompatTextView statusView;

    @i.N_2
    public final CommonTextView countView;

    @i.N_2
    public final CommonTextView hintView;

    @i.N_2
    public final View dividerView;

    public ProfileHeaderBinding(@i.N_2 ConstraintLayout rootView, @i.N_2 Barrier barrier, @i.N_2 CommonAvatarView leftAvatar, @i.N_2 CommonAvatarView rightAvatar, @i.N_2 FrameLayout avatarContainer, @i.N_2 CommonTextView nameView, @i.N_2 CommonTextView titleView, @i.N_2 AppCompatTextView tagView, @i.N_2 AppCompatTextView statusView, @i.N_2 CommonTextView countView, @i.N_2 CommonTextView hintView, @i.N_2 View dividerView) {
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

    @i.N_2
    @Override
    public ConstraintLayout j() {
        return rootView;
    }

    @i.N_2
    public static ProfileHeaderBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static ProfileHeaderBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131493310, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static ProfileHeaderBinding bind(@i.N_2 View rootView) {
        // Set before each lookup so the message below names the first missing view in field order,
        // from barrier first to dividerView last.
        int id;
        missingId: {
            id = 2131296408;
            Barrier barrier = (Barrier) m1.b_2.a(rootView, id);
            if (barrier != null) {
                id = 2131296716;
                CommonAvatarView leftAvatar = (CommonAvatarView) m1.b_2.a(rootView, id);
                if (leftAvatar != null) {
                    id = 2131296731;
                    CommonAvatarView rightAvatar = (CommonAvatarView) m1.b_2.a(rootView, id);
                    if (rightAvatar != null) {
                        // CardBinding also binds this id, as its imageContainer, and likewise
                        // casts it to FrameLayout.
                        id = 2131296965;
                        FrameLayout avatarContainer = (FrameLayout) m1.b_2.a(rootView, id);
                        if (avatarContainer != null) {
                            id = 2131299077;
                            CommonTextView nameView = (CommonTextView) m1.b_2.a(rootView, id);
                            if (nameView != null) {
                                id = 2131299078;
                                CommonTextView titleView = (CommonTextView) m1.b_2.a(rootView, id);
                                if (titleView != null) {
                                    id = 2131299220;
                                    AppCompatTextView tagView = (AppCompatTextView) m1.b_2.a(rootView, id);
                                    if (tagView != null) {
                                        // CardBinding also binds this id, as its titleView; both
                                        // bindings cast it to AppCompatTextView.
                                        id = 2131299221;
                                        AppCompatTextView statusView = (AppCompatTextView) m1.b_2.a(rootView, id);
                                        if (statusView != null) {
                                            id = 2131299250;
                                            CommonTextView countView = (CommonTextView) m1.b_2.a(rootView, id);
                                            if (countView != null) {
                                                id = 2131299251;
                                                CommonTextView hintView = (CommonTextView) m1.b_2.a(rootView, id);
                                                if (hintView != null) {
                                                    id = 2131299781;
                                                    // No cast, so dividerView may be any View type.
                                                    View dividerView = m1.b_2.a(rootView, id);
                                                    if (dividerView != null) {
                                                        // Throws ClassCastException if the root is not a
                                                        // ConstraintLayout. This is raised only after all
                                                        // eleven children are found.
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
                // Any null after barrier ends here. A missing barrier falls out of the if
                // directly.
                break missingId;
            }
        }
        // If the id has no name in the current resources, getResourceName throws
        // Resources.NotFoundException instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
