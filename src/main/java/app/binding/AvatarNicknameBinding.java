/*
 * Gives typed access to the children of an inflated layout whose root is a ConstraintLayout: an
 * avatar, an image, a Lottie animation, a title and a nickname view. Both inflate overloads funnel
 * into bind, which looks each child up by id in a fixed order and builds the binding only once all
 * five are found. A missing child stops the search and surfaces as a NullPointerException that
 * names the first id that failed.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;

public final class AvatarNicknameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final CommonTextView title;

    @NonNull
    public final TvNickname nickname;

    public AvatarNicknameBinding(@NonNull ConstraintLayout root, @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView image, @NonNull LottieAnimationView animation, @NonNull CommonTextView title, @NonNull TvNickname nickname) {
        this.root = root;
        this.avatar = avatar;
        this.image = image;
        this.animation = animation;
        this.title = title;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarNicknameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarNicknameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, because LayoutInflater.inflate
        // with true returns the parent rather than the new root, and bind needs the root. The
        // parent is still passed so the root's layout params are built for it.
        android.view.View root = inflater.inflate(2131493267, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AvatarNicknameBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // Each lookup writes its id into id first, so after a break id still names the view
            // that was not found.
            id = 2131296702;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;

            id = 2131297763;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = 2131297851;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) break missingId;

            id = 2131298912;
            CommonTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = 2131299244;
            TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) break missingId;

            return new AvatarNicknameBinding((ConstraintLayout)rootView, avatar, image, animation, title, nickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
