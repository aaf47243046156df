/*
 * Exposes seventeen typed child views plus the ConstraintLayout root of one layout: images, two
 * constraint Groups, an avatar, a FrameLayout, a Lottie animation view, a plain divider view and
 * several text views. The two inflate methods build the tree and defer to bind. bind checks every
 * child in ascending id order and stops at the first absent one. No child is optional: the
 * constructor runs only when all seventeen lookups succeed. Otherwise a NullPointerException
 * reports the resource name of the first missing id. The binding holds references only and adds no
 * behaviour to the views.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ProfileCardBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageTop;
    @NonNull
    public final AppCompatImageView imageBottom;
    /**
     * Group is a ConstraintLayout helper found by id like any child; holding it lets callers
     * change the visibility of the views it references together.
     */
    @NonNull
    public final Group groupFirst;
    @NonNull
    public final Group groupSecond;
    @NonNull
    public final CommonAvatarView avatarView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Typed as plain View, so any view class at this id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final IconTextView iconTextView;
    @NonNull
    public final CommonTextView titleText;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes every view already resolved and performs no checks, so callers outside bind must pass
     * non-null views themselves.
     */
    public ProfileCardBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageTop, @NonNull AppCompatImageView imageBottom,
            @NonNull Group groupFirst, @NonNull Group groupSecond,
            @NonNull CommonAvatarView avatarView, @NonNull FrameLayout frameLayout,
            @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
            @NonNull LottieAnimationView animationView, @NonNull View dividerView,
            @NonNull IconTextView iconTextView, @NonNull CommonTextView titleText,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree) {
        this.rootView = rootView;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.avatarView = avatarView;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.animationView = animationView;
        this.dividerView = dividerView;
        this.iconTextView = iconTextView;
        this.titleText = titleText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root, which is the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root rather than parent, which
        // is what bind must receive; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(2131493784, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Seventeen sequential checks share this block; the first null breaks out with id left on
        // that view, so if imageThree is missing, id stays 2131297689 and the remaining eight
        // lookups are skipped.
        missingId: {
            id = 2131296437;
            AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = 2131296445;
            AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = 2131296552;
            // The assignment casts the found view to Group; a view of another class at this id
            // throws ClassCastException rather than taking the missing-view path.
            Group groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = 2131296564;
            Group groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = 2131296702;
            // Same id number as avatarView in NicknameAvatarBinding.
            CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131296982;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297378;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297555;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131297689;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131297731;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = 2131297850;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131298549;
            // A view is still required here; an absent divider fails bind like any other child.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131299055;
            IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
            if (iconTextView == null) {
                break missingId;
            }

            id = 2131299103;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299217;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131299244;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131299437;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root that is not a
            // ConstraintLayout surfaces as ClassCastException only when every child was found.
            return new ProfileCardBinding2((ConstraintLayout) rootView, imageTop, imageBottom,
                    groupFirst, groupSecond, avatarView, frameLayout, imageOne, imageTwo,
                    imageThree, imageFour, animationView, dividerView, iconTextView, titleText,
                    textOne, textTwo, textThree);
        }
        // Only reached through a break; id is the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
