package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

/**
 * Holds typed references to the seat clSeatContainer's views. All of them are resolved once in bind, and
 * every field is non-null after construction.
 */
public final class RoomSeatBinding implements ViewBinding {
	@NonNull public final FrameLayout rootView;

	@NonNull public final LottieAnimationView lavPkApplying;

	@NonNull public final CommonAvatarView commonAvatar;

	@NonNull public final CommonAvatarView commonAvatarApply;

	@NonNull public final LinearLayoutCompat llApply;

	@NonNull public final RoomInteractPosEmoticonsView emoticons;

	@NonNull public final AppCompatImageView ivApply;

	@NonNull public final AppCompatImageView ivGift;

	@NonNull public final AppCompatImageView ivNobleTitle;

	@NonNull public final AppCompatImageView ivSinging;

	@NonNull public final AppCompatImageView ivStatusTag;

	@NonNull public final ConstraintLayout clSeatContainer;

	@NonNull public final AppCompatTextView label;

	@NonNull public final CommonTextView commonText;

	@NonNull public final RoomNobleExhibitSvgaView nobleExhibit;

	@NonNull public final MemberSpeakingSagaView speakingSaga;

	@NonNull public final TvNickname tvNickname;

	/**
	 * Parameter order follows the lookup order in bind, not the field order. The two avatars and
	 * ivApply to ivStatusTag share types, so swapping arguments still compiles but wires the wrong views.
	 */

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;
	public RoomSeatBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clSeatContainer,
			@NonNull CommonAvatarView commonAvatar, @NonNull CommonAvatarView commonAvatarApply,
			@NonNull RoomInteractPosEmoticonsView emoticons, @NonNull AppCompatImageView ivApply,
			@NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivNobleTitle,
			@NonNull AppCompatImageView ivSinging, @NonNull AppCompatImageView ivStatusTag,
			@NonNull LottieAnimationView lavPkApplying, @NonNull LinearLayoutCompat llApply,
			@NonNull RoomNobleExhibitSvgaView nobleExhibit, @NonNull MemberSpeakingSagaView speakingSaga,
			@NonNull AppCompatTextView label, @NonNull CommonTextView commonText,
			@NonNull TvNickname tvNickname) {
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_exhibit);
		if (this.svgaExhibit == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(rootView.getResources().getResourceName(R.id.svga_exhibit)));
		}
		this.rootView = rootView;
		this.lavPkApplying = lavPkApplying;
		this.commonAvatar = commonAvatar;
		this.commonAvatarApply = commonAvatarApply;
		this.llApply = llApply;
		this.emoticons = emoticons;
		this.ivApply = ivApply;
		this.ivGift = ivGift;
		this.ivNobleTitle = ivNobleTitle;
		this.ivSinging = ivSinging;
		this.ivStatusTag = ivStatusTag;
		this.clSeatContainer = clSeatContainer;
		this.label = label;
		this.commonText = commonText;
		this.nobleExhibit = nobleExhibit;
		this.speakingSaga = speakingSaga;
		this.tvNickname = tvNickname;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so clSeatContainer params from the root's XML are not applied and the
	 * caller must add getRoot() to a llApply itself.
	 */
	@NonNull
	public static RoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RoomSeatBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps inflate returning the inflated root. With true it would return the
		// parent, and bind would search the wrong view. The parent is still passed so the root
		// gets matching clSeatContainer params.
		View root = inflater.inflate(2131493765, parent, false);
		// parent must be non-null whenever attachToParent is true, otherwise addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Resolves all sixteen required children in a fixed order and stops at the first one absent. A
	 * clSeatContainer lacking any of them fails here instead of at first use.
	 */
	@NonNull
	public static RoomSeatBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by tvNickname.
		int id;
		// Every successful path returns inside this block. Breaking out means id still holds the
		// view that was not found.
		missingId: {
			id = 2131296682;
			ConstraintLayout clSeatContainer = ViewBindings.findChildViewById(rootView, id);
			if (clSeatContainer == null) {
				break missingId;
			}

			id = 2131296702;
			CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
			if (commonAvatar == null) {
				break missingId;
			}

			id = 2131296714;
			CommonAvatarView commonAvatarApply = ViewBindings.findChildViewById(rootView, id);
			if (commonAvatarApply == null) {
				break missingId;
			}

			id = 2131297100;
			RoomInteractPosEmoticonsView emoticons = ViewBindings.findChildViewById(rootView, id);
			if (emoticons == null) {
				break missingId;
			}

			id = 2131297271;
			AppCompatImageView ivApply = ViewBindings.findChildViewById(rootView, id);
			if (ivApply == null) {
				break missingId;
			}

			id = 2131297444;
			AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
			if (ivGift == null) {
				break missingId;
			}

			id = 2131297582;
			AppCompatImageView ivNobleTitle = ViewBindings.findChildViewById(rootView, id);
			if (ivNobleTitle == null) {
				break missingId;
			}

			id = 2131297722;
			AppCompatImageView ivSinging = ViewBindings.findChildViewById(rootView, id);
			if (ivSinging == null) {
				break missingId;
			}

			id = 2131297731;
			AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
			if (ivStatusTag == null) {
				break missingId;
			}

			id = 2131297844;
			LottieAnimationView lavPkApplying = ViewBindings.findChildViewById(rootView, id);
			if (lavPkApplying == null) {
				break missingId;
			}

			id = 2131297890;
			LinearLayoutCompat llApply = ViewBindings.findChildViewById(rootView, id);
			if (llApply == null) {
				break missingId;
			}

			id = 2131298644;
			RoomNobleExhibitSvgaView nobleExhibit = ViewBindings.findChildViewById(rootView, id);
			if (nobleExhibit == null) {
				break missingId;
			}

			id = 2131298655;
			MemberSpeakingSagaView speakingSaga = ViewBindings.findChildViewById(rootView, id);
			if (speakingSaga == null) {
				break missingId;
			}

			id = 2131298803;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = 2131299103;
			CommonTextView commonText = ViewBindings.findChildViewById(rootView, id);
			if (commonText == null) {
				break missingId;
			}

			id = 2131299244;
			TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
			if (tvNickname == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a FrameLayout, for example when bind is
			// handed the root of another clSeatContainer.
			return new RoomSeatBinding((FrameLayout) rootView, clSeatContainer, commonAvatar, commonAvatarApply,
					emoticons, ivApply, ivGift, ivNobleTitle, ivSinging, ivStatusTag, lavPkApplying, llApply, nobleExhibit,
					speakingSaga, label, commonText, tvNickname);
		}
		// Only reached after a break, so the resource tvNickname of id identifies the missing view in
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
