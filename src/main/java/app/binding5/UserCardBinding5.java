/*
 * Holds typed references to a card layout with a FrameLayout root: an inner ConstraintLayout, two
 * avatar views, three images and nine text views. inflate produces the tree, and bind resolves
 * each child by id and then calls the constructor. getRoot hands back the root for the caller to
 * display. Every field is final and set once, so the binding reflects the views found at bind
 * time.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class UserCardBinding5 implements ViewBinding {
	@NonNull public final FrameLayout rootView;

	@NonNull public final CommonAvatarView avatarFirst;

	@NonNull public final CommonAvatarView avatarSecond;

	@NonNull public final ConstraintLayout layout;

	@NonNull public final AppCompatImageView imageFirst;

	@NonNull public final AppCompatImageView imageSecond;

	@NonNull public final AppCompatImageView imageThird;

	@NonNull public final AppCompatTextView textFirst;

	@NonNull public final AppCompatTextView textSecond;

	@NonNull public final AppCompatTextView textThird;

	@NonNull public final AppCompatTextView textFourth;

	@NonNull public final AppCompatTextView textFifth;

	@NonNull public final AppCompatTextView textSixth;

	@NonNull public final AppCompatTextView textSeventh;

	@NonNull public final AppCompatTextView textEighth;

	@NonNull public final AppCompatTextView textNinth;

	/**
	 * Arguments arrive in bind's lookup order, with layout ahead of the avatars, while fields are
	 * assigned in declaration order. The two avatars share a type, as do the three images and the
	 * nine text views. Swapping two of them still compiles but puts each reference on the wrong
	 * view.
	 */
	public UserCardBinding5(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
			@NonNull CommonAvatarView avatarFirst, @NonNull CommonAvatarView avatarSecond,
			@NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
			@NonNull AppCompatImageView imageThird, @NonNull AppCompatTextView textFirst,
			@NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
			@NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
			@NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textSeventh,
			@NonNull AppCompatTextView textEighth, @NonNull AppCompatTextView textNinth) {
		this.rootView = rootView;
		this.avatarFirst = avatarFirst;
		this.avatarSecond = avatarSecond;
		this.layout = layout;
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.imageThird = imageThird;
		this.textFirst = textFirst;
		this.textSecond = textSecond;
		this.textThird = textThird;
		this.textFourth = textFourth;
		this.textFifth = textFifth;
		this.textSixth = textSixth;
		this.textSeventh = textSeventh;
		this.textEighth = textEighth;
		this.textNinth = textNinth;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as the three-argument form with a null parent and no attaching. The card is not placed
	 * anywhere until the caller adds getRoot() to a view group.
	 */
	@NonNull
	public static UserCardBinding5 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UserCardBinding5 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater's third argument stays false so it returns the card itself. With a non-null
		// parent, the root still receives that parent's layout params.
		View root = inflater.inflate(2131493065, parent, false);
		// Reaching addView with a null parent throws NullPointerException, so attachToParent true
		// requires a parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UserCardBinding5 bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		missingId: {
			// Lookups go in this fixed order and end at the first absent view. If imageSecond and
			// textFifth are both missing, the break after imageSecond leaves id holding
			// imageSecond's id, and the message names only that resource.
			id = 2131296636;
			ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
			if (layout == null) {
				break missingId;
			}

			id = 2131296713;
			CommonAvatarView avatarFirst = ViewBindings.findChildViewById(rootView, id);
			if (avatarFirst == null) {
				break missingId;
			}

			id = 2131296725;
			CommonAvatarView avatarSecond = ViewBindings.findChildViewById(rootView, id);
			if (avatarSecond == null) {
				break missingId;
			}

			id = 2131297266;
			AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
			if (imageFirst == null) {
				break missingId;
			}

			id = 2131297311;
			AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
			if (imageSecond == null) {
				break missingId;
			}

			id = 2131297346;
			AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
			if (imageThird == null) {
				break missingId;
			}

			id = 2131298778;
			AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
			if (textFirst == null) {
				break missingId;
			}

			id = 2131298779;
			AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
			if (textSecond == null) {
				break missingId;
			}

			id = 2131298781;
			AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
			if (textThird == null) {
				break missingId;
			}

			id = 2131298916;
			AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
			if (textFourth == null) {
				break missingId;
			}

			id = 2131298925;
			AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
			if (textFifth == null) {
				break missingId;
			}

			id = 2131299275;
			AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
			if (textSixth == null) {
				break missingId;
			}

			id = 2131299276;
			AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
			if (textSeventh == null) {
				break missingId;
			}

			id = 2131299278;
			AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
			if (textEighth == null) {
				break missingId;
			}

			id = 2131299539;
			AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
			if (textNinth == null) {
				break missingId;
			}

			// The cast runs only after all fifteen children are found, and throws
			// ClassCastException when the root is not a FrameLayout.
			return new UserCardBinding5((FrameLayout) rootView, layout, avatarFirst, avatarSecond,
					imageFirst, imageSecond, imageThird, textFirst, textSecond, textThird, textFourth,
					textFifth, textSixth, textSeventh, textEighth, textNinth);
		}
		// Reached only through a break, so id is the last value assigned, and getResourceName
		// turns it into the resource name shown in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
