/*
 * Binds the room_avatar layout: a ConstraintLayout root with a Lottie animation view, a
 * RoomSimpleAvatarView and two ShadowLayouts. inflate creates the view tree and bind looks each
 * child up by id in field order, returning the binding only when all four exist. The first missing
 * id is turned into its resource name and thrown in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.RoomSimpleAvatarView;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomAvatarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final RoomSimpleAvatarView avatar;

    @NonNull
    public final ShadowLayout shadowCard;

    @NonNull
    public final ShadowLayout shadowButton;

    /**
     * Takes the views bind has already found and checked, and keeps them without checks of its
     * own.
     */
    public RoomAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation,
            @NonNull RoomSimpleAvatarView avatar, @NonNull ShadowLayout shadowCard,
            @NonNull ShadowLayout shadowButton) {
        this.rootView = rootView;
        this.animation = animation;
        this.avatar = avatar;
        this.shadowCard = shadowCard;
        this.shadowButton = shadowButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself. When attachToParent is
        // true the root is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.room_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomAvatarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, R.id.animation);
            if (animation == null) {
                id = R.id.animation;
                break missingId;
            }

            // The avatar field is found under room_avatar, and shadowCard below it under
            // shadow_avatar, so renaming those ids breaks bind at run time.
            RoomSimpleAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.room_avatar);
            if (avatar == null) {
                id = R.id.room_avatar;
                break missingId;
            }

            ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, R.id.shadow_avatar);
            if (shadowCard == null) {
                id = R.id.shadow_avatar;
                break missingId;
            }

            // Lookups run in field order, so with both animation and shadowButton absent the
            // message names animation.
            ShadowLayout shadowButton = ViewBindings.findChildViewById(rootView, R.id.shadow_button);
            if (shadowButton == null) {
                id = R.id.shadow_button;
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new RoomAvatarBinding((ConstraintLayout) rootView, animation, avatar, shadowCard,
                    shadowButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
