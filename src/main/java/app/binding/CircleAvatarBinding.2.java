/*
 * Gives typed access to a layout with a LinearLayout root holding an avatar, a circular image, a
 * badge image and a nickname view. inflate creates the view tree and hands it to bind, which
 * resolves the children in order. It fails on the first missing one with a NullPointerException
 * that names its resource. contentLayout is not looked up: it is the root itself.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final CircleImageView circleImage;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TvNickname nickname;

    public CircleAvatarBinding(@NonNull LinearLayout root, @NonNull CommonAvatarView avatar, @NonNull CircleImageView circleImage, @NonNull AppCompatImageView badge, @NonNull LinearLayout contentLayout, @NonNull TvNickname nickname) {
        this.root = root;
        this.avatar = avatar;
        this.circleImage = circleImage;
        this.badge = badge;
        this.contentLayout = contentLayout;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // any layout_ attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(2131493268, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CircleAvatarBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = 2131296481;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;

            id = 2131296611;
            // The lookup's type comes from the assignment, so a view with this id but of another
            // class ends in ClassCastException, not in the missing-view message.
            CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
            if (circleImage == null) break missingId;

            id = 2131297339;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break missingId;

            // contentLayout and root are the same LinearLayout. This cast sits between lookups, so
            // a root of another type throws ClassCastException before nickname is checked.
            android.widget.LinearLayout contentLayout = (LinearLayout)rootView;

            id = 2131299244;
            TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) break missingId;

            return new CircleAvatarBinding((LinearLayout)rootView, avatar, circleImage, badge, contentLayout, nickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
