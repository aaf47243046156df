/*
 * Binds a layout whose root view is itself a CommonAvatarView. inflate creates the view and hands
 * it to bind, which casts the root and stores that one object in both fields. No child lookup
 * happens, so the only ways to fail are a null root or a root of another type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarPairBinding implements ViewBinding {

    @NonNull
    public final CommonAvatarView rootView;

    @NonNull
    public final CommonAvatarView avatarView;

    public AvatarPairBinding(@NonNull CommonAvatarView rootView,
            @NonNull CommonAvatarView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public CommonAvatarView getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root that bind
        // casts. The parent still supplies layout params, and addView attaches afterwards only
        // when asked, so a true flag needs a non-null parent.
        View root = inflater.inflate(2131493269, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarPairBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the avatar view.
        CommonAvatarView avatarView = (CommonAvatarView) rootView;

        return new AvatarPairBinding(avatarView, avatarView);
    }
}
