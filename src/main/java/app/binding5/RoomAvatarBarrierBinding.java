/*
 * Binds the room_avatar_barrier layout, whose children are inflated straight into a parent the
 * caller supplies instead of into a root of their own. inflate adds those children to the parent
 * and hands the parent to bind. bind looks up six child views by id in a fixed order and stores
 * them, with the parent as root, in final fields. If any view is absent, bind stops at the first
 * gap and throws.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomAvatarBarrierBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate or bind, not a view from the layout, which is why its
     * type is plain View.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Filled from R.id.avatarStart, not from an id of the same name.
     */
    @NonNull
    public final CommonAvatarView avatarLeft;

    /**
     * Filled from R.id.avatarEnd; imageView and commonTextView likewise come from R.id.imageIcon
     * and R.id.barrierTextView.
     */
    @NonNull
    public final CommonAvatarView avatarRight;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView commonTextView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomAvatarBarrierBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are added straight into the parent, which is then bound as the root.
        inflater.inflate(R.layout.room_avatar_barrier, parent);
        return bind(parent);
    }

    @NonNull
    public static RoomAvatarBarrierBinding bind(@NonNull View rootView) {
        // id always holds the last id tried. When a lookup returns null, control falls out of the
        // labelled block and the message names that view. For example, if avatarStart is found but
        // avatarEnd is not, id is R.id.avatarEnd.
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.avatarStart;
                CommonAvatarView avatarLeft = ViewBindings.findChildViewById(rootView, id);
                if (avatarLeft != null) {
                    id = R.id.avatarEnd;
                    CommonAvatarView avatarRight = ViewBindings.findChildViewById(rootView, id);
                    if (avatarRight != null) {
                        id = R.id.imageIcon;
                        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.spacer;
                            Space spacer = ViewBindings.findChildViewById(rootView, id);
                            if (spacer != null) {
                                id = R.id.barrierTextView;
                                CommonTextView commonTextView = ViewBindings.findChildViewById(rootView, id);
                                if (commonTextView != null) {
                                    return new RoomAvatarBarrierBinding(rootView, barrier, avatarLeft, avatarRight, imageView, spacer, commonTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public RoomAvatarBarrierBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull CommonAvatarView avatarLeft, @NonNull CommonAvatarView avatarRight,
            @NonNull AppCompatImageView imageView, @NonNull Space spacer,
            @NonNull CommonTextView commonTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.imageView = imageView;
        this.spacer = spacer;
        this.commonTextView = commonTextView;
    }
}
