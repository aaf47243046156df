package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvotec.commonbase.weight.CommonAvatarView;

import i.N_2;
import i.P_2;

/**
 * Both fields always refer to the same object, because bind passes the root for both.
 */
public final class AvatarPairBinding implements m1.a_2 {

    @N_2
    public final CommonAvatarView rootView;

    @N_2
    public final CommonAvatarView avatarView;

    public AvatarPairBinding(@N_2 CommonAvatarView rootView,
            @N_2 CommonAvatarView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    @Override
    @N_2
    public CommonAvatarView j() {
        return rootView;
    }

    @N_2
    public static AvatarPairBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static AvatarPairBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493269, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static AvatarPairBinding bind(@N_2 View rootView) {
        // Unlike the other bindings, bind checks for a null root itself and names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the avatar view.
        CommonAvatarView avatarView = (CommonAvatarView) rootView;

        // A root of any type other than CommonAvatarView fails at the cast above with
        // ClassCastException.
        return new AvatarPairBinding(avatarView, avatarView);
    }
}
