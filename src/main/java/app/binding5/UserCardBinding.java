/*
 * Binds a user card laid out in a ConstraintLayout: flag and avatar circles, an emoticons view,
 * three images, a spacer, adorn, noble exhibit and speaking views, a gift score, a text and a
 * nickname view. bind resolves thirteen children in a nested order and throws on the first missing
 * id. The constructor then also looks up three SVGA views by resource id and throws if any is
 * absent. The inflate methods inflate the card layout and call bind, so they run both sets of
 * checks.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.AvatarAdornView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civNationFlag;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RoomInteractPosEmoticonsView emoticonsView;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatImageView ivNobleTitle;

    @NonNull
    public final AppCompatImageView ivStatusTag;

    @NonNull
    public final Space space;

    @NonNull
    public final AvatarAdornView avatarAdornView;

    @NonNull
    public final RoomNobleExhibitSvgaView nobleExhibitSvgaView;

    @NonNull
    public final MemberSpeakingSagaView speakingSagaView;

    @NonNull
    public final IconTextView tvGiftScore;

    @NonNull
    public final CommonTextView commonTextView;

    @NonNull
    public final TvNickname tvNickname;


    /**
     * The three SVGA fields are filled by the constructor, not by bind, which searches the root
     * and everything below it.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaAdorn;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaSpeaking;
    /**
     * The constructor runs its own lookups before storing the parameters, so a missing SVGA view
     * throws even if every bind lookup succeeded.
     */
    public UserCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout constraintLayout2, @NonNull RoomInteractPosEmoticonsView roomInteractPosEmoticonsView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull Space space, @NonNull AvatarAdornView avatarAdornView, @NonNull RoomNobleExhibitSvgaView roomNobleExhibitSvgaView, @NonNull MemberSpeakingSagaView memberSpeakingSagaView, @NonNull IconTextView tvGiftScore, @NonNull CommonTextView commonTextView, @NonNull TvNickname tvNickname) {
        // findViewById returns null for an absent id, and a cast of null succeeds, so these
        // assignments alone cannot fail; the loop below does the checking.
        this.svgaAdorn = (com.opensource.svgaplayer.SVGAImageView) constraintLayout.findViewById(R.id.svga_adorn);
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) constraintLayout.findViewById(R.id.svga_exhibit);
        this.svgaSpeaking = (com.opensource.svgaplayer.SVGAImageView) constraintLayout.findViewById(R.id.svga_speaking);
        // Checks the three ids in the order adorn, exhibit, speaking and throws on the first
        // absent one, naming its resource. The exception escapes the constructor, so no binding is
        // produced.
        for (int id : new int[] {R.id.svga_adorn, R.id.svga_exhibit, R.id.svga_speaking}) {
            if (constraintLayout.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(constraintLayout.getResources().getResourceName(id)));
            }
        }
        // Reached only when all three SVGA views exist; the remaining fields are plain assignments
        // in parameter order.
        this.rootView = constraintLayout;
        this.civNationFlag = circleImageView;
        this.civAvatar = civAvatar;
        this.constraintLayout = constraintLayout2;
        this.emoticonsView = roomInteractPosEmoticonsView;
        this.ivGift = appCompatImageView;
        this.ivNobleTitle = appCompatImageView2;
        this.ivStatusTag = appCompatImageView3;
        this.space = space;
        this.avatarAdornView = avatarAdornView;
        this.nobleExhibitSvgaView = roomNobleExhibitSvgaView;
        this.speakingSagaView = memberSpeakingSagaView;
        this.tvGiftScore = tvGiftScore;
        this.commonTextView = commonTextView;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View view) {
        // Lookups run in this order: flag, avatar, emoticons, three images, space, adorn, exhibit,
        // speaking, gift score, text, nickname. id is set before each step, so the failure message
        // names the first child absent in that order.
        int id = 2131296590;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = 2131296601;
            CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (civAvatar != null) {
                // The root is cast here, between lookups, so a root that is not a ConstraintLayout
                // fails with ClassCastException only after the two circle images were found.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = 2131297100;
                RoomInteractPosEmoticonsView roomInteractPosEmoticonsView = (RoomInteractPosEmoticonsView) ViewBindings.findChildViewById(view, id);
                if (roomInteractPosEmoticonsView != null) {
                    id = 2131297444;
                    // Three AppCompatImageView lookups come in a row. Since they share a type,
                    // their order and the matching constructor arguments decide which becomes
                    // ivGift, ivNobleTitle and ivStatusTag.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = 2131297582;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView2 != null) {
                            id = 2131297731;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView3 != null) {
                                id = 2131298536;
                                // A Space view is required too: if the layout lacks it, bind
                                // throws even though the view draws nothing.
                                Space space = (Space) ViewBindings.findChildViewById(view, id);
                                if (space != null) {
                                    id = 2131298638;
                                    AvatarAdornView avatarAdornView = (AvatarAdornView) ViewBindings.findChildViewById(view, id);
                                    if (avatarAdornView != null) {
                                        id = 2131298644;
                                        RoomNobleExhibitSvgaView roomNobleExhibitSvgaView = (RoomNobleExhibitSvgaView) ViewBindings.findChildViewById(view, id);
                                        if (roomNobleExhibitSvgaView != null) {
                                            id = 2131298655;
                                            MemberSpeakingSagaView memberSpeakingSagaView = (MemberSpeakingSagaView) ViewBindings.findChildViewById(view, id);
                                            if (memberSpeakingSagaView != null) {
                                                id = 2131299055;
                                                IconTextView tvGiftScore = (IconTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvGiftScore != null) {
                                                    id = 2131299103;
                                                    CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (commonTextView != null) {
                                                        id = 2131299244;
                                                        TvNickname tvNickname = (TvNickname) ViewBindings.findChildViewById(view, id);
                                                        if (tvNickname != null) {
                                                            // constraintLayout is passed twice, once as the root
                                                            // and once for the nested layout parameter, so both
                                                            // fields refer to the root view.
                                                            return new UserCardBinding(constraintLayout, circleImageView, civAvatar, constraintLayout, roomInteractPosEmoticonsView, appCompatImageView, appCompatImageView2, appCompatImageView3, space, avatarAdornView, roomNobleExhibitSvgaView, memberSpeakingSagaView, tvGiftScore, commonTextView, tvNickname);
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
        // Example: if the avatar circle is missing, id was set to the second value. The message
        // names that resource, and no later lookup runs, nor do the constructor's SVGA checks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static UserCardBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate always routes here with a null parent, so the card has no parent until the
        // caller adds getRoot() somewhere.
        View inflate = layoutInflater.inflate(2131493785, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that the constructor searched for the SVGA views.
        return this.rootView;
    }
}
