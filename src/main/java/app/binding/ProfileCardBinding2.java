package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.profile_card. Every field is final and set only by the constructor.
 * Instances come from bind, which throws rather than leave a field null.
 */
public final class ProfileCardBinding2 implements a_2 {
    @N_2
    public final ConstraintLayout rootLayout;
    @N_2
    public final CircleImageView avatarOne;

    @N_2
    public final CircleImageView avatarTwo;

    @N_2
    public final CircleImageView avatarThree;

    /**
     * bind fills this with the view found under R.id.contentLayout, not with a view of its own id.
     */
    @N_2
    public final ConstraintLayout containerLayout;

    /**
     * bind fills this with the root view itself, so it is the same object as rootLayout.
     */
    @N_2
    public final ConstraintLayout contentLayout;

    @N_2
    public final CommonAvatarView departmentIcon;

    @N_2
    public final CommonAvatarView groupIcon;

    @N_2
    public final Flow flowGroup;

    @N_2
    public final AppCompatImageView officialIcon;

    @N_2
    public final AppCompatImageView verifiedIcon;

    @N_2
    public final LottieAnimationView animationView;

    @N_2
    public final CommonTextView nameText;

    @N_2
    public final CommonTextView roleText;

    @N_2
    public final CommonTextView subtitleText;

    @N_2
    public final CommonTextView statusText;

    @N_2
    public final CommonTextView friendStatusText;

    @N_2
    public final View dividerView;

    public ProfileCardBinding2(
        @N_2 ConstraintLayout rootLayout, @N_2 CircleImageView avatarOne,
        @N_2 CircleImageView avatarTwo, @N_2 CircleImageView avatarThree,
        @N_2 ConstraintLayout containerLayout, @N_2 ConstraintLayout contentLayout,
        @N_2 CommonAvatarView departmentIcon, @N_2 CommonAvatarView groupIcon,
        @N_2 Flow flowGroup, @N_2 AppCompatImageView officialIcon,
        @N_2 AppCompatImageView verifiedIcon, @N_2 LottieAnimationView animationView,
        @N_2 CommonTextView nameText, @N_2 CommonTextView roleText,
        @N_2 CommonTextView subtitleText, @N_2 CommonTextView statusText,
        @N_2 CommonTextView friendStatusText, @N_2 View dividerView) {
        this.rootLayout = rootLayout;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.departmentIcon = departmentIcon;
        this.groupIcon = groupIcon;
        this.flowGroup = flowGroup;
        this.officialIcon = officialIcon;
        this.verifiedIcon = verifiedIcon;
        this.animationView = animationView;
        this.nameText = nameText;
        this.roleText = roleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.friendStatusText = friendStatusText;
        this.dividerView = dividerView;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        // Returns the view that was passed to bind.
        return rootLayout;
    }

    @N_2
    public static ProfileCardBinding2 inflate(@N_2 LayoutInflater inflater) {
        // The result is detached: no parent is given and nothing is added.
        return inflate(inflater, null, false);
    }

    @N_2
    public static ProfileCardBinding2 inflate(@N_2 LayoutInflater inflater,
        @P_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without adding it. Any add happens below.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ProfileCardBinding2 bind(@N_2 View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.avatarOne;
            CircleImageView avatarOne = (CircleImageView) b_2.a(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = R.id.avatarTwo;
            CircleImageView avatarTwo = (CircleImageView) b_2.a(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = R.id.avatarThree;
            CircleImageView avatarThree = (CircleImageView) b_2.a(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast comes after the first four lookups. A missing avatar or contentLayout is
            // therefore reported before a root of another type throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.departmentIcon;
            CommonAvatarView departmentIcon = (CommonAvatarView) b_2.a(rootView, id);
            if (departmentIcon == null) {
                break missingId;
            }

            id = R.id.groupIcon;
            CommonAvatarView groupIcon = (CommonAvatarView) b_2.a(rootView, id);
            if (groupIcon == null) {
                break missingId;
            }

            id = R.id.flowGroup;
            Flow flowGroup = (Flow) b_2.a(rootView, id);
            if (flowGroup == null) {
                break missingId;
            }

            id = R.id.officialIcon;
            AppCompatImageView officialIcon = (AppCompatImageView) b_2.a(rootView, id);
            if (officialIcon == null) {
                break missingId;
            }

            id = R.id.verifiedIcon;
            AppCompatImageView verifiedIcon = (AppCompatImageView) b_2.a(rootView, id);
            if (verifiedIcon == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.nameText;
            CommonTextView nameText = (CommonTextView) b_2.a(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.roleText;
            CommonTextView roleText = (CommonTextView) b_2.a(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            CommonTextView subtitleText = (CommonTextView) b_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            CommonTextView statusText = (CommonTextView) b_2.a(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.friendStatusText;
            CommonTextView friendStatusText = (CommonTextView) b_2.a(rootView, id);
            if (friendStatusText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = b_2.a(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Argument order matters. The looked-up contentLayout fills containerLayout and the
            // root fills contentLayout, so rootLayout and contentLayout both refer to rootView.
            return new ProfileCardBinding2(rootLayout, avatarOne, avatarTwo, avatarThree,
                contentLayout, rootLayout, departmentIcon, groupIcon, flowGroup, officialIcon,
                verifiedIcon, animationView, nameText, roleText, subtitleText, statusText,
                friendStatusText, dividerView);
        }
        // Reached only through a break, with id still holding the lookup that returned null. The
        // message carries the full resource name, of the form package:id/nameText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
