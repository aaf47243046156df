/*
 * Holds typed references to the seven child views of the R.layout.item_user_gift tree, whose root
 * is a ConstraintLayout, so callers need no findViewById calls of their own. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout and hands the new
 * root to bind. bind resolves every child by ID and calls the constructor only after all seven are
 * found, so a returned instance has no null field. Code that already holds an inflated tree can
 * call bind directly.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the tree it
 * was bound to and is never re-pointed at other views.
 */
public final class AvatarNicknameBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TvNickname nickname;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Performs no lookups or null checks of its own; the non-null guarantee on the fields comes
     * from bind, which calls this only after every view is found.
     */
    public AvatarNicknameBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull CommonAvatarView avatar,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull View divider,
            @NonNull AppCompatTextView nameText,
            @NonNull TvNickname nickname,
            @NonNull AppCompatTextView infoText,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.nameText = nameText;
        this.nickname = nickname;
        this.infoText = infoText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarNicknameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarNicknameBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the view; the addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarNicknameBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, when one returns null, it still holds the
        // failing ID; for example, if iv_header is found but iv_male is not, the exception below
        // names iv_male. The chain stops at the first null, so with several views missing only the
        // first in this order is reported.
        id = R.id.iv_header;
        // findChildViewById searches the views below rootView, not rootView itself, and the result
        // is cast to the declared type, so a view of an unrelated class under this ID fails with
        // ClassCastException rather than returning null.
        CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.iv_male;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon != null) {
                id = R.id.liveAudienceDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.tv_user_name;
                    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = R.id.tv_user_name2;
                        TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
                        if (nickname != null) {
                            id = R.id.tv_user_name3;
                            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
                            if (infoText != null) {
                                id = R.id.tv_user_name4;
                                AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // The root cast throws ClassCastException if bind is given a
                                    // tree whose root is not a ConstraintLayout.
                                    return new AvatarNicknameBinding2(
                                            (ConstraintLayout) rootView,
                                            avatar,
                                            badgeIcon,
                                            divider,
                                            nameText,
                                            nickname,
                                            infoText,
                                            footerText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
