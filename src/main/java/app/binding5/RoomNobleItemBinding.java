/*
 * Holds typed references to the views of the room_noble_item layout, rooted at a ConstraintLayout.
 * inflate creates the layout unattached, adds it to a parent when asked, and calls bind. bind
 * fetches nine descendants by id in order, then checks that svga_exhibit and svga_speaking exist
 * without keeping them. The constructor stores the nine views passed to it and fetches those two
 * itself from the root with findViewById. Any view not found makes bind throw with that view's id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomNobleItemBinding implements ViewBinding {
    /**
     * Always the view bind was given, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonAvatarView commonAvatar;

    @NonNull
    public final RoomInteractPosEmoticonsView emoticonsView;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatImageView ivStatusTag;

    /**
     * nobleSvgaView and speakingSagaView use custom room view classes and are separate from the
     * svgaExhibit and svgaSpeaking fields, which come from other ids.
     */
    @NonNull
    public final RoomNobleExhibitSvgaView nobleSvgaView;

    @NonNull
    public final MemberSpeakingSagaView speakingSagaView;

    @NonNull
    public final IconTextView tvGiftScore;

    @NonNull
    public final CommonTextView commonTextView;

    @NonNull
    public final TvNickname nicknameView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomNobleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no LayoutParams for the layout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomNobleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only so the inflater can build LayoutParams. Attaching is done by addView
        // below, so bind gets the layout's own root and not the parent.
        View rootView = inflater.inflate(R.layout.room_noble_item, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RoomNobleItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so whichever lookup fails, the throw below names
        // it.
        int id;
        missingId: {
            // Field names differ from the XML ids: avatarLeft fills commonAvatar, iconImageTwo fills
            // ivGift, and iconImageFour fills ivStatusTag. The same ids are also looked up
            // in RoomSeatItemBinding.
            id = R.id.avatarLeft;
            CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatar != null) {
                id = R.id.emoticonsView;
                RoomInteractPosEmoticonsView emoticonsView = ViewBindings.findChildViewById(rootView, id);
                if (emoticonsView != null) {
                    id = R.id.iconImageTwo;
                    AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
                    if (ivGift != null) {
                        id = R.id.iconImageFour;
                        AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
                        if (ivStatusTag != null) {
                            id = R.id.nobleSvgaView;
                            RoomNobleExhibitSvgaView nobleSvgaView = ViewBindings.findChildViewById(rootView, id);
                            if (nobleSvgaView != null) {
                                id = R.id.speakingSagaView;
                                MemberSpeakingSagaView speakingSagaView = ViewBindings.findChildViewById(rootView, id);
                                if (speakingSagaView != null) {
                                    id = R.id.tvGiftScore;
                                    IconTextView tvGiftScore = ViewBindings.findChildViewById(rootView, id);
                                    if (tvGiftScore != null) {
                                        id = R.id.commonTextView;
                                        CommonTextView commonTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (commonTextView != null) {
                                            id = R.id.nicknameView;
                                            TvNickname nicknameView = ViewBindings.findChildViewById(rootView, id);
                                            if (nicknameView != null) {
                                                id = R.id.svga_exhibit;
                                                // These two lookups keep no result, so they reach
                                                // the throw with an explicit break instead of
                                                // wrapping the return in further ifs. A null here
                                                // leaves id at the svga id being checked.
                                                if (ViewBindings.findChildViewById(rootView, id) == null) {
                                                    break missingId;
                                                }

                                                id = R.id.svga_speaking;
                                                if (ViewBindings.findChildViewById(rootView, id) == null) {
                                                    break missingId;
                                                }

                                                // The cast makes a root other than a
                                                // ConstraintLayout fail with ClassCastException, and
                                                // only after every id check has passed.
                                                return new RoomNobleItemBinding((ConstraintLayout) rootView, commonAvatar, emoticonsView, ivGift, ivStatusTag, nobleSvgaView, speakingSagaView, tvGiftScore, commonTextView, nicknameView);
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
        // Example: if every view up to nicknameView is found but svga_speaking is not, the break
        // leaves id at R.id.svga_speaking and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Not a constructor parameter: the constructor sets it from
     * rootView.findViewById(R.id.svga_exhibit), the same id bind checks.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;

    /**
     * Filled the same way from R.id.svga_speaking.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaSpeaking;
    public RoomNobleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonAvatarView commonAvatar,
            @NonNull RoomInteractPosEmoticonsView emoticonsView,
            @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivStatusTag,
            @NonNull RoomNobleExhibitSvgaView nobleSvgaView,
            @NonNull MemberSpeakingSagaView speakingSagaView, @NonNull IconTextView tvGiftScore,
            @NonNull CommonTextView commonTextView, @NonNull TvNickname nicknameView) {
        // These lookups use findViewById on the root, which also matches the root itself. bind's
        // presence checks use findChildViewById, which searches only below the root. The casts
        // require both views to be SVGAImageView or a subclass of it.
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_exhibit);
        this.svgaSpeaking = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_speaking);
        this.rootView = rootView;
        this.commonAvatar = commonAvatar;
        this.emoticonsView = emoticonsView;
        this.ivGift = ivGift;
        this.ivStatusTag = ivStatusTag;
        this.nobleSvgaView = nobleSvgaView;
        this.speakingSagaView = speakingSagaView;
        this.tvGiftScore = tvGiftScore;
        this.commonTextView = commonTextView;
        this.nicknameView = nicknameView;
    }
}
