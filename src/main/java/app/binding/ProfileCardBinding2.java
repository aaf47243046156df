/*
 * Holds typed references to the views of the profile_card layout so callers can reach them without
 * repeated id lookups. Both inflate methods inflate the layout and hand its root to bind, and a
 * caller with an already inflated root can call bind directly. bind looks up each required child
 * by id in a fixed order, stops at the first one that is absent and throws with that view's
 * resource name, and otherwise passes all the found views to the constructor. The built object
 * only stores these references and returns the root from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding2 implements ViewBinding {
    /**
     * The root of the layout; bind gets it by casting the view it was given rather than by an id
     * lookup, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatarOne;

    @NonNull
    public final CircleImageView avatarTwo;

    @NonNull
    public final CircleImageView avatarThree;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonAvatarView departmentIcon;

    @NonNull
    public final CommonAvatarView groupIcon;

    @NonNull
    public final Flow flowGroup;

    @NonNull
    public final AppCompatImageView officialIcon;

    @NonNull
    public final AppCompatImageView verifiedIcon;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CommonTextView nameText;

    @NonNull
    public final CommonTextView roleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final CommonTextView statusText;

    @NonNull
    public final CommonTextView friendStatusText;

    @NonNull
    public final View dividerView;

    /**
     * Stores each argument as given, with no checks; bind guarantees every argument is non-null,
     * so a caller using the constructor directly must keep that promise itself.
     */
    public ProfileCardBinding2(
        @NonNull ConstraintLayout rootLayout, @NonNull CircleImageView avatarOne,
        @NonNull CircleImageView avatarTwo, @NonNull CircleImageView avatarThree,
        @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout contentLayout,
        @NonNull CommonAvatarView departmentIcon, @NonNull CommonAvatarView groupIcon,
        @NonNull Flow flowGroup, @NonNull AppCompatImageView officialIcon,
        @NonNull AppCompatImageView verifiedIcon, @NonNull LottieAnimationView animationView,
        @NonNull CommonTextView nameText, @NonNull CommonTextView roleText,
        @NonNull CommonTextView subtitleText, @NonNull CommonTextView statusText,
        @NonNull CommonTextView friendStatusText, @NonNull View dividerView) {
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

    /**
     * Returns the view that bind received, typed as ConstraintLayout, which satisfies the
     * ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent's type while leaving attachment to the step below, so the value returned is the
        // inflated root, not the parent, and that root is what bind receives.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if a required child is missing, so a layout without one of the ids fails
        // here at inflate time rather than on first use of that view.
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id always holds the resource id of the lookup in progress, so the break leaves the block
        // with exactly that id ready for the message below. For example, if avatarOne and
        // avatarTwo are found but avatarThree is not, the block exits with id equal to
        // R.id.avatarThree and no later view is searched.
        missingId: {
            id = R.id.avatarOne;
            // findChildViewById searches beneath rootView; a view with this id but of an
            // incompatible type fails at the cast with ClassCastException, which the null check
            // does not cover.
            CircleImageView avatarOne = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = R.id.avatarTwo;
            CircleImageView avatarTwo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = R.id.avatarThree;
            CircleImageView avatarThree = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast sits after the first four lookups, so if one of those children is missing,
            // that is reported before a root that is not a ConstraintLayout can fail here with
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.departmentIcon;
            CommonAvatarView departmentIcon = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (departmentIcon == null) {
                break missingId;
            }

            id = R.id.groupIcon;
            CommonAvatarView groupIcon = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (groupIcon == null) {
                break missingId;
            }

            id = R.id.flowGroup;
            Flow flowGroup = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowGroup == null) {
                break missingId;
            }

            id = R.id.officialIcon;
            AppCompatImageView officialIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (officialIcon == null) {
                break missingId;
            }

            id = R.id.verifiedIcon;
            AppCompatImageView verifiedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (verifiedIcon == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.nameText;
            CommonTextView nameText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.roleText;
            CommonTextView roleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            CommonTextView subtitleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            CommonTextView statusText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.friendStatusText;
            CommonTextView friendStatusText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (friendStatusText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            // Kept as a plain View, so no cast is applied and any view type with this id is
            // accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new ProfileCardBinding2(rootLayout, avatarOne, avatarTwo, avatarThree,
                contentLayout, rootLayout, departmentIcon, groupIcon, flowGroup, officialIcon,
                verifiedIcon, animationView, nameText, roleText, subtitleText, statusText,
                friendStatusText, dividerView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message names the missing view; Resources throws NotFoundException if the id itself is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return true; the failure surfaces
        // at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
