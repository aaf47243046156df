/*
 * Gives typed access to a ConstraintLayout-rooted layout with an avatar, a frame image, a badge,
 * two text views, three further images and a Lottie animation view. bind resolves nine children by
 * id in ascending id order. It fails fast on the first absent one and passes the rest, with the
 * root, into the constructor. The panelLayout field is not looked up: it is the root cast to
 * ConstraintLayout, so panelLayout and rootView refer to the same view. Because the fields are
 * final, a different view tree needs a new binding from bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LottieProfileBinding implements ViewBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final CircleImageView frameImage;
    /**
     * Holds the same view as rootView, since bind fills it by casting the root rather than by
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final CommonTextView titleText;
    @NonNull
    public final CommonTextView subtitleText;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final AppCompatImageView imageRight;
    @NonNull
    public final AppCompatImageView imageBottom;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout rootView;

    public LottieProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView badgeImage,
            @NonNull CircleImageView frameImage, @NonNull ConstraintLayout panelLayout,
            @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
            @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
            @NonNull AppCompatImageView imageBottom,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBottom = imageBottom;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's own root; when
        // attachToParent is true the root is added to parent afterwards, which needs parent to be
        // non-null.
        View root = inflater.inflate(2131493126, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieProfileBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131296606;
            // Lookups run in this order and stop at the first null; with the three leading images
            // found and the title missing, id holds the title's id and no later view is searched.
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131296607;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131296608;
            CircleImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            // The root is cast here, midway through the lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before the title and later views are
            // checked, instead of the missing-view NullPointerException.
            ConstraintLayout panelLayout = (ConstraintLayout) rootView;

            id = 2131296787;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296788;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131297572;
            AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = 2131297573;
            AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = 2131297574;
            AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = 2131297836;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so the rootView and panelLayout
            // parameters receive the same object.
            return new LottieProfileBinding((ConstraintLayout) rootView, avatarImage, badgeImage,
                    frameImage, panelLayout, titleText, subtitleText, imageLeft, imageRight,
                    imageBottom, animationView);
        }
        // Reached only via a break, with id naming the first child that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
