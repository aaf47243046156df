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
 * Holds typed references to the seat layout's views. All of them are resolved once in bind, and
 * every field is non-null after construction.
 */
public final class RoomSeatBinding implements ViewBinding {
	@NonNull public final FrameLayout rootView;

	@NonNull public final LottieAnimationView animation;

	@NonNull public final CommonAvatarView avatarFirst;

	@NonNull public final CommonAvatarView avatarSecond;

	@NonNull public final LinearLayoutCompat container;

	@NonNull public final RoomInteractPosEmoticonsView emoticons;

	@NonNull public final AppCompatImageView icon1;

	@NonNull public final AppCompatImageView icon2;

	@NonNull public final AppCompatImageView icon3;

	@NonNull public final AppCompatImageView icon4;

	@NonNull public final AppCompatImageView icon5;

	@NonNull public final ConstraintLayout layout;

	@NonNull public final AppCompatTextView label;

	@NonNull public final CommonTextView name;

	@NonNull public final RoomNobleExhibitSvgaView nobleExhibit;

	@NonNull public final MemberSpeakingSagaView speakingSaga;

	@NonNull public final TvNickname nickname;

	/**
	 * Parameter order follows the lookup order in bind, not the field order. The two avatars and
	 * icon1 to icon5 share types, so swapping arguments still compiles but wires the wrong views.
	 */
	public RoomSeatBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
			@NonNull CommonAvatarView avatarFirst, @NonNull CommonAvatarView avatarSecond,
			@NonNull RoomInteractPosEmoticonsView emoticons, @NonNull AppCompatImageView icon1,
			@NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
			@NonNull AppCompatImageView icon4, @NonNull AppCompatImageView icon5,
			@NonNull LottieAnimationView animation, @NonNull LinearLayoutCompat container,
			@NonNull RoomNobleExhibitSvgaView nobleExhibit, @NonNull MemberSpeakingSagaView speakingSaga,
			@NonNull AppCompatTextView label, @NonNull CommonTextView name,
			@NonNull TvNickname nickname) {
		this.rootView = rootView;
		this.animation = animation;
		this.avatarFirst = avatarFirst;
		this.avatarSecond = avatarSecond;
		this.container = container;
		this.emoticons = emoticons;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
		this.icon4 = icon4;
		this.icon5 = icon5;
		this.layout = layout;
		this.label = label;
		this.name = name;
		this.nobleExhibit = nobleExhibit;
		this.speakingSaga = speakingSaga;
		this.nickname = nickname;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so layout params from the root's XML are not applied and the
	 * caller must add getRoot() to a container itself.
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
		// gets matching layout params.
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
	 * layout lacking any of them fails here instead of at first use.
	 */
	@NonNull
	public static RoomSeatBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		// Every successful path returns inside this block. Breaking out means id still holds the
		// view that was not found.
		missingId: {
			id = 2131296682;
			ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
			if (layout == null) {
				break missingId;
			}

			id = 2131296702;
			CommonAvatarView avatarFirst = ViewBindings.findChildViewById(rootView, id);
			if (avatarFirst == null) {
				break missingId;
			}

			id = 2131296714;
			CommonAvatarView avatarSecond = ViewBindings.findChildViewById(rootView, id);
			if (avatarSecond == null) {
				break missingId;
			}

			id = 2131297100;
			RoomInteractPosEmoticonsView emoticons = ViewBindings.findChildViewById(rootView, id);
			if (emoticons == null) {
				break missingId;
			}

			id = 2131297271;
			AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
			if (icon1 == null) {
				break missingId;
			}

			id = 2131297444;
			AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
			if (icon2 == null) {
				break missingId;
			}

			id = 2131297582;
			AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
			if (icon3 == null) {
				break missingId;
			}

			id = 2131297722;
			AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
			if (icon4 == null) {
				break missingId;
			}

			id = 2131297731;
			AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
			if (icon5 == null) {
				break missingId;
			}

			id = 2131297844;
			LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
			if (animation == null) {
				break missingId;
			}

			id = 2131297890;
			LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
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
			CommonTextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = 2131299244;
			TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
			if (nickname == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a FrameLayout, for example when bind is
			// handed the root of another layout.
			return new RoomSeatBinding((FrameLayout) rootView, layout, avatarFirst, avatarSecond,
					emoticons, icon1, icon2, icon3, icon4, icon5, animation, container, nobleExhibit,
					speakingSaga, label, name, nickname);
		}
		// Only reached after a break, so the resource name of id identifies the missing view in
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
