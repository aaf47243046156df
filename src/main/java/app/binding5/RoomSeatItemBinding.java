/*
 * Holds typed references to the views of the room_seat_item layout, whose root is a FrameLayout.
 * inflate creates the layout unattached, adds it to a parent only on request, and passes it to
 * bind. bind looks up sixteen descendants in one fixed order, from the seat container and two
 * avatars through the apply controls, animations and text views to the nickname. It either builds
 * the binding with all of them or throws, naming the first id not found. The constructor stores
 * its arguments and does nothing else.
 */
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

public final class RoomSeatItemBinding implements ViewBinding {
    /**
     * A ConstraintLayout inside the FrameLayout root, not the root itself; findChildViewById
     * searches below the root, so the root could not be returned here.
     */
    @NonNull
    public final ConstraintLayout clPkSeatContainer;

    /**
     * commonAvatar and commonAvatarApply share the CommonAvatarView type but are filled from
     * distinct ids of the same names.
     */
    @NonNull
    public final CommonAvatarView commonAvatar;

    @NonNull
    public final CommonAvatarView commonAvatarApply;

    @NonNull
    public final RoomInteractPosEmoticonsView emoticonsView;

    @NonNull
    public final AppCompatImageView ivApply;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatImageView ivNobleTitle;

    @NonNull
    public final AppCompatImageView ivStatusTag;

    /**
     * A Lottie animation view; the binding only holds the reference and starts nothing.
     */
    @NonNull
    public final LottieAnimationView lavPkApplying;

    @NonNull
    public final LinearLayoutCompat llApply;

    /**
     * Typed as SVGAImageView directly and passed in by bind, unlike RoomNobleItemBinding, whose
     * svga fields are fetched from the root by its constructor.
     */
    @NonNull
    public final SVGAImageView svgaFailTip;

    @NonNull
    public final MemberSpeakingSagaView speakingSagaView;

    /**
     * A plain AppCompatTextView, unlike iconTextView, commonTextView and nicknameView, which use
     * the project's own classes.
     */
    @NonNull
    public final AppCompatTextView textViewName;

    @NonNull
    public final IconTextView iconTextView;

    @NonNull
    public final CommonTextView commonTextView;

    @NonNull
    public final TvNickname nicknameView;

    /**
     * Returns the FrameLayout root, not clPkSeatContainer.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflater without a container from which to build LayoutParams
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomSeatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only guides LayoutParams creation, and the false keeps the inflater from attaching,
        // so rootView is the layout's root whichever way attachToRoot is set.
        View rootView = inflater.inflate(R.layout.room_seat_item, root, false);
        if (attachToRoot) {
            // Adding happens after inflation, so bind sees the same view tree either way; with
            // attachToRoot true, root must be non-null for addView.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Only ids are checked, not classes: a view with the right id but the wrong type causes a
     * ClassCastException at its assignment, where the generic result of findChildViewById is cast
     * to the declared type.
     */
    @NonNull
    public static RoomSeatItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; when one returns null, execution leaves the labelled
        // block with id still naming that view.
        missingId: {
            id = R.id.clPkSeatContainer;
            ConstraintLayout clPkSeatContainer = ViewBindings.findChildViewById(rootView, id);
            if (clPkSeatContainer != null) {
                id = R.id.commonAvatar;
                // Each lookup runs only after the previous one succeeded, so at most one null is
                // seen per call.
                CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
                if (commonAvatar != null) {
                    id = R.id.commonAvatarApply;
                    CommonAvatarView commonAvatarApply = ViewBindings.findChildViewById(rootView, id);
                    if (commonAvatarApply != null) {
                        id = R.id.emoticonsView;
                        RoomInteractPosEmoticonsView emoticonsView = ViewBindings.findChildViewById(rootView, id);
                        if (emoticonsView != null) {
                            // The apply controls ivApply, llApply, lavPkApplying and
                            // commonAvatarApply are all required, so a layout lacking any of them
                            // cannot be bound here.
                            id = R.id.ivApply;
                            AppCompatImageView ivApply = ViewBindings.findChildViewById(rootView, id);
                            if (ivApply != null) {
                                id = R.id.ivGift;
                                AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
                                if (ivGift != null) {
                                    id = R.id.ivNobleTitle;
                                    AppCompatImageView ivNobleTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (ivNobleTitle != null) {
                                        id = R.id.ivStatusTag;
                                        AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
                                        if (ivStatusTag != null) {
                                            id = R.id.lavPkApplying;
                                            LottieAnimationView lavPkApplying = ViewBindings.findChildViewById(rootView, id);
                                            if (lavPkApplying != null) {
                                                id = R.id.llApply;
                                                LinearLayoutCompat llApply = ViewBindings.findChildViewById(rootView, id);
                                                if (llApply != null) {
                                                    id = R.id.svgaFailTip;
                                                    SVGAImageView svgaFailTip = ViewBindings.findChildViewById(rootView, id);
                                                    if (svgaFailTip != null) {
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
                                                                            // The FrameLayout cast is made only after all
                                                                            // sixteen lookups succeed, so a root of another type
                                                                            // surfaces as ClassCastException, not as a
                                                                            // missing-view error.
                                                                            return new RoomSeatItemBinding((FrameLayout) rootView, clPkSeatContainer, commonAvatar, commonAvatarApply, emoticonsView, ivApply, ivGift, ivNobleTitle, ivStatusTag, lavPkApplying, llApply, svgaFailTip, speakingSagaView, textViewName, iconTextView, commonTextView, nicknameView);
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
        // Example: if the first eleven lookups succeed and speakingSagaView is not found, id is
        // R.id.speakingSagaView and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Argument order matches the field order above, with rootView first; bind passes the views in
     * that same order.
     */
    public RoomSeatItemBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clPkSeatContainer, @NonNull CommonAvatarView commonAvatar,
            @NonNull CommonAvatarView commonAvatarApply, @NonNull RoomInteractPosEmoticonsView emoticonsView,
            @NonNull AppCompatImageView ivApply, @NonNull AppCompatImageView ivGift,
            @NonNull AppCompatImageView ivNobleTitle,
            @NonNull AppCompatImageView ivStatusTag,
            @NonNull LottieAnimationView lavPkApplying,
            @NonNull LinearLayoutCompat llApply, @NonNull SVGAImageView svgaFailTip,
            @NonNull MemberSpeakingSagaView speakingSagaView,
            @NonNull AppCompatTextView textViewName, @NonNull IconTextView iconTextView,
            @NonNull CommonTextView commonTextView, @NonNull TvNickname nicknameView) {
        this.rootView = rootView;
        this.clPkSeatContainer = clPkSeatContainer;
        this.commonAvatar = commonAvatar;
        this.commonAvatarApply = commonAvatarApply;
        this.emoticonsView = emoticonsView;
        this.ivApply = ivApply;
        this.ivGift = ivGift;
        this.ivNobleTitle = ivNobleTitle;
        this.ivStatusTag = ivStatusTag;
        this.lavPkApplying = lavPkApplying;
        this.llApply = llApply;
        this.svgaFailTip = svgaFailTip;
        this.speakingSagaView = speakingSagaView;
        this.textViewName = textViewName;
        this.iconTextView = iconTextView;
        this.commonTextView = commonTextView;
        this.nicknameView = nicknameView;
    }

    /**
     * Declared after the constructor yet assigned first in it, which Java allows for final fields
     * wherever they appear in the class.
     */
    @NonNull
    public final FrameLayout rootView;
}
