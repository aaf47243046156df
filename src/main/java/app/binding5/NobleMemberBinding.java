/*
 * Binds a ConstraintLayout-rooted layout whose required views are checked in two places. bind
 * looks up seven descendants (an avatar, an emoticons view, a status image, an exhibit view, a
 * speaking view, a title and a nickname) and passes them to the constructor. The constructor then
 * looks up three more views through R.id on the root, and throws before assigning the passed-in
 * fields if any of them is absent. Both paths throw NullPointerException with the same message
 * format naming the missing view.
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

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

/**
 * Binding for a layout with ten required child views. bind fails unless all ten are found.
 */
public final class NobleMemberBinding implements ViewBinding {
    @NonNull
    public final CommonAvatarView commonAvatar;
    @NonNull
    public final RoomInteractPosEmoticonsView emoticons;
    @NonNull
    public final AppCompatImageView ivStatusTag;
    @NonNull
    public final RoomNobleExhibitSvgaView nobleExhibit;
    @NonNull
    public final TvNickname nickname;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MemberSpeakingSagaView speakingSaga;
    @NonNull
    public final CommonTextView title;


    /**
     * Looked up by the constructor from the root rather than passed in, as are svgaSpeaking and
     * tvNickname.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaSpeaking;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvNickname;
    public NobleMemberBinding(@NonNull ConstraintLayout root, @NonNull CommonAvatarView commonAvatar, @NonNull RoomInteractPosEmoticonsView emoticons, @NonNull AppCompatImageView ivStatusTag, @NonNull RoomNobleExhibitSvgaView nobleExhibit, @NonNull MemberSpeakingSagaView speakingSaga, @NonNull CommonTextView title, @NonNull TvNickname nickname) {
        // These three are assigned before the check below, but if any of them is null the
        // constructor throws, so no instance exists with one of them missing. A view of another
        // class under one of these IDs throws ClassCastException here instead.
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) root.findViewById(R.id.svga_exhibit);
        this.svgaSpeaking = (com.opensource.svgaplayer.SVGAImageView) root.findViewById(R.id.svga_speaking);
        this.tvNickname = (android.widget.TextView) root.findViewById(R.id.tv_nickname);
        // Each ID is looked up a second time here, and the array order decides which name is
        // reported. For example, if svga_speaking and tv_nickname are both absent, the message
        // names svga_speaking.
        for (int id : new int[] {R.id.svga_exhibit, R.id.svga_speaking, R.id.tv_nickname}) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
        }
        // The passed-in views are stored only after the extra three are confirmed, and they are
        // not checked again here; their presence is ensured by bind.
        this.root = root;
        this.commonAvatar = commonAvatar;
        this.emoticons = emoticons;
        this.ivStatusTag = ivStatusTag;
        this.nobleExhibit = nobleExhibit;
        this.speakingSaga = speakingSaga;
        this.title = title;
        this.nickname = nickname;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NobleMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NobleMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root rather than the parent; attaching is done
        // below, and it needs a non-null parent.
        View root = inflater.inflate(2131493775, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NobleMemberBinding bind(@NonNull View rootView) {
        // missingId moves through the seven IDs in lookup order, so the throw at the end names the
        // first one that returned null. The constructor's own three checks run only after all
        // seven lookups succeed.
        int missingId = 2131296702;
        CommonAvatarView commonAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, 2131296702);
        if (commonAvatar != null) {
            missingId = 2131297100;
            RoomInteractPosEmoticonsView emoticons = (RoomInteractPosEmoticonsView) ViewBindings.findChildViewById(rootView, 2131297100);
            if (emoticons != null) {
                missingId = 2131297731;
                AppCompatImageView ivStatusTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297731);
                if (ivStatusTag != null) {
                    missingId = 2131298644;
                    RoomNobleExhibitSvgaView nobleExhibit = (RoomNobleExhibitSvgaView) ViewBindings.findChildViewById(rootView, 2131298644);
                    if (nobleExhibit != null) {
                        missingId = 2131298655;
                        MemberSpeakingSagaView speakingSaga = (MemberSpeakingSagaView) ViewBindings.findChildViewById(rootView, 2131298655);
                        if (speakingSaga != null) {
                            missingId = 2131299103;
                            CommonTextView title = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299103);
                            if (title != null) {
                                missingId = 2131299244;
                                TvNickname nickname = (TvNickname) ViewBindings.findChildViewById(rootView, 2131299244);
                                if (nickname != null) {
                                    // The ConstraintLayout cast of rootView throws
                                    // ClassCastException for a root of another class, and the
                                    // constructor may still throw NullPointerException for its own
                                    // three views.
                                    return new NobleMemberBinding((ConstraintLayout) rootView, commonAvatar, emoticons, ivStatusTag, nobleExhibit, speakingSaga, title, nickname);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
