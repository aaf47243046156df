/*
 * Wraps an inflated layout whose root is a ShadowLayout, holding typed references to two circular
 * images, a Lottie animation view and two text views. Both inflate overloads build the tree from a
 * fixed layout id and pass the root to bind. bind finds five children by id in a set order and
 * throws, naming the first one missing. The shadowLayout field is the root itself, cast a second
 * time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootLayout;

    @NonNull
    public final CircleImageView avatarFirst;

    @NonNull
    public final CircleImageView avatarSecond;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    /**
     * Stores the views unchecked. bind passes the root as both rootLayout and shadowLayout.
     */
    public CircleAvatarBinding(@NonNull ShadowLayout rootLayout, @NonNull CircleImageView avatarFirst,
            @NonNull CircleImageView avatarSecond, @NonNull LottieAnimationView animationView,
            @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView titleText,
            @NonNull CommonTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.animationView = animationView;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no parent layout params apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // A non-null parent supplies layout params even though attachToRoot is false. The manual
        // addView below then attaches the root itself.
        View root = inflater.inflate(2131493771, parent, false);
        // attachToParent true with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleAvatarBinding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Failed lookups break here with id left at the value that was not found.
        missingId: {
            id = 2131296590;
            CircleImageView avatarFirst = ViewBindings.findChildViewById(rootView, id);
            if (avatarFirst == null) {
                break missingId;
            }

            id = 2131297567;
            CircleImageView avatarSecond = ViewBindings.findChildViewById(rootView, id);
            if (avatarSecond == null) {
                break missingId;
            }

            id = 2131297837;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The root is cast after three lookups have succeeded. If one of those views is
            // missing, bind reports its id; otherwise a root that is not a ShadowLayout fails here
            // with a ClassCastException.
            ShadowLayout shadowLayout = (ShadowLayout) rootView;

            id = 2131298964;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // rootLayout and shadowLayout receive the same object.
            return new CircleAvatarBinding((ShadowLayout) rootView, avatarFirst, avatarSecond,
                    animationView, shadowLayout, titleText, subtitleText);
        }
        // The numeric id becomes a full resource name for the message; getResourceName throws if
        // the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
