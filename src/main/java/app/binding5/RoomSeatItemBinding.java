package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of R.layout.room_seat_item. The layout's root must be a
 * FrameLayout, and all sixteen child views are required, so bind fails if any one of them is
 * absent.
 */
public final class RoomSeatItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CommonAvatarView avatarLeft;

    @NonNull
    public final CommonAvatarView avatarRight;

    @NonNull
    public final RoomInteractPosEmoticonsView emoticonsView;

    @NonNull
    public final AppCompatImageView iconImageOne;

    @NonNull
    public final AppCompatImageView iconImageTwo;

    @NonNull
    public final AppCompatImageView iconImageThree;

    @NonNull
    public final AppCompatImageView iconImageFour;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final MemberSpeakingSagaView speakingSagaView;

    @NonNull
    public final AppCompatTextView textViewName;

    @NonNull
    public final IconTextView iconTextView;

    @NonNull
    public final CommonTextView commonTextView;

    @NonNull
    public final TvNickname nicknameView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no parent to apply its own layout_width and
        // layout_height attributes against until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomSeatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the root's layout attributes are resolved against it.
        // Attaching is done by hand below, so the returned binding's root is always the inflated
        // layout, never the parent.
        View rootView = inflater.inflate(R.layout.room_seat_item, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must be non-null, or this call throws a
            // NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RoomSeatItemBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup. When a lookup returns null, id still names that
        // view, so the exception below reports the first one missing.
        int id;
        // Each lookup nests inside the previous null check. Any null result falls out of every
        // block and reaches the throw, and only a complete set of views returns.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = R.id.avatarLeft;
                CommonAvatarView avatarLeft = ViewBindings.findChildViewById(rootView, id);
                if (avatarLeft != null) {
                    id = R.id.avatarRight;
                    CommonAvatarView avatarRight = ViewBindings.findChildViewById(rootView, id);
                    if (avatarRight != null) {
                        id = R.id.emoticonsView;
                        RoomInteractPosEmoticonsView emoticonsView = ViewBindings.findChildViewById(rootView, id);
                        if (emoticonsView != null) {
                            id = R.id.iconImageOne;
                            AppCompatImageView iconImageOne = ViewBindings.findChildViewById(rootView, id);
                            if (iconImageOne != null) {
                                id = R.id.iconImageTwo;
                                AppCompatImageView iconImageTwo = ViewBindings.findChildViewById(rootView, id);
                                if (iconImageTwo != null) {
                                    id = R.id.iconImageThree;
                                    AppCompatImageView iconImageThree = ViewBindings.findChildViewById(rootView, id);
                                    if (iconImageThree != null) {
                                        id = R.id.iconImageFour;
                                        AppCompatImageView iconImageFour = ViewBindings.findChildViewById(rootView, id);
                                        if (iconImageFour != null) {
                                            id = R.id.animationView;
                                            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                                            if (animationView != null) {
                                                id = R.id.linearLayout;
                                                LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout != null) {
                                                    id = R.id.svgaView;
                                                    SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
                                                    if (svgaView != null) {
                                                        id = R.id.speakingSagaView;
                                                        MemberSpeakingSagaView speakingSagaView = ViewBindings.findChildViewById(rootView, id);
                                                        if (speakingSagaView != null) {
                                                            id = R.id.textViewName;
                                                            AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
                                                            if (textViewName != null) {
                                                                id = R.id.iconTextView;
                                                                IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
                                                                if (iconTextView != null) {
                                                                    id = R.id.commonTextView;
                                                                    CommonTextView commonTextView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (commonTextView != null) {
                                                                        id = R.id.nicknameView;
                                                                        TvNickname nicknameView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (nicknameView != null) {
                                                                            // The cast throws a ClassCastException if the root
                                                                            // is not a FrameLayout. The arguments must follow
                                                                            // the constructor's parameter order, and several
                                                                            // share a type, so a swap would still compile.
                                                                            return new RoomSeatItemBinding((FrameLayout) rootView, constraintLayout, avatarLeft, avatarRight, emoticonsView, iconImageOne, iconImageTwo, iconImageThree, iconImageFour, animationView, linearLayout, svgaView, speakingSagaView, textViewName, iconTextView, commonTextView, nicknameView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the given views without checks. Only bind guarantees that each one is non-null and
     * was found under the root.
     */
    public RoomSeatItemBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull CommonAvatarView avatarLeft,
            @NonNull CommonAvatarView avatarRight, @NonNull RoomInteractPosEmoticonsView emoticonsView,
            @NonNull AppCompatImageView iconImageOne, @NonNull AppCompatImageView iconImageTwo,
            @NonNull AppCompatImageView iconImageThree,
            @NonNull AppCompatImageView iconImageFour,
            @NonNull LottieAnimationView animationView,
            @NonNull LinearLayoutCompat linearLayout, @NonNull SVGAImageView svgaView,
            @NonNull MemberSpeakingSagaView speakingSagaView,
            @NonNull AppCompatTextView textViewName, @NonNull IconTextView iconTextView,
            @NonNull CommonTextView commonTextView, @NonNull TvNickname nicknameView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.emoticonsView = emoticonsView;
        this.iconImageOne = iconImageOne;
        this.iconImageTwo = iconImageTwo;
        this.iconImageThree = iconImageThree;
        this.iconImageFour = iconImageFour;
        this.animationView = animationView;
        this.linearLayout = linearLayout;
        this.svgaView = svgaView;
        this.speakingSagaView = speakingSagaView;
        this.textViewName = textViewName;
        this.iconTextView = iconTextView;
        this.commonTextView = commonTextView;
        this.nicknameView = nicknameView;
    }

    /**
     * Declared after the constructor but assigned in it like every other final field. getRoot
     * returns this same FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;
}
