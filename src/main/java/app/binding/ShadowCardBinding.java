/*
 * Binds the shadow_card layout to typed fields: a ConstraintLayout root, a Group, three image
 * views, a Lottie animation, two ShadowLayouts and three CommonTextViews. inflate creates the view
 * tree and passes it to bind, which looks up ten children by id in field order and fails on the
 * first absent one with a NullPointerException naming its resource. contentLayout is not looked
 * up: it is the root view itself, so rootView and contentLayout are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowCardBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Group group;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final AppCompatImageView ivBack;

	@NonNull
	public final AppCompatImageView ivPic;

	@NonNull
	public final LottieAnimationView animation;

	@NonNull
	public final ShadowLayout shadowCard;

	@NonNull
	public final ShadowLayout shadowButton;

	@NonNull
	public final CommonTextView tvFinish;

	@NonNull
	public final CommonTextView timeText;

	@NonNull
	public final CommonTextView countText;

	@NonNull
	public final AppCompatImageView closeImage;

	/**
	 * Stores every view as given. When built by bind, rootView and contentLayout hold the same
	 * ConstraintLayout.
	 */
	public ShadowCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
			@NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivBack,
			@NonNull AppCompatImageView ivPic, @NonNull LottieAnimationView animation,
			@NonNull ShadowLayout shadowCard, @NonNull ShadowLayout shadowButton,
			@NonNull CommonTextView tvFinish, @NonNull CommonTextView timeText,
			@NonNull CommonTextView countText, @NonNull AppCompatImageView closeImage) {
		this.rootView = rootView;
		this.group = group;
		this.contentLayout = contentLayout;
		this.ivBack = ivBack;
		this.ivPic = ivPic;
		this.animation = animation;
		this.shadowCard = shadowCard;
		this.shadowButton = shadowButton;
		this.tvFinish = tvFinish;
		this.timeText = timeText;
		this.countText = countText;
		this.closeImage = closeImage;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ShadowCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ShadowCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the call returns the layout root, which bind needs.
		// Attaching happens by addView below and needs a non-null parent.
		View root = inflater.inflate(R.layout.shadow_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ShadowCardBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			Group group = ViewBindings.findChildViewById(rootView, R.id.group);
			if (group == null) {
				id = R.id.group;
				break missingId;
			}

			// contentLayout is the root itself, cast rather than looked up, so it can never be
			// reported missing. A root that is not a ConstraintLayout throws ClassCastException
			// here once group has been found.
			ConstraintLayout contentLayout = (ConstraintLayout) rootView;

			AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
			if (ivBack == null) {
				id = R.id.iv_back;
				break missingId;
			}

			AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
			if (ivPic == null) {
				id = R.id.iv_pic;
				break missingId;
			}

			// animation and shadow_button are looked up under this root only, so the same ids in
			// other layouts do not affect the result.
			LottieAnimationView animation = ViewBindings.findChildViewById(rootView, R.id.animation);
			if (animation == null) {
				id = R.id.animation;
				break missingId;
			}

			ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, R.id.shadow_card);
			if (shadowCard == null) {
				id = R.id.shadow_card;
				break missingId;
			}

			ShadowLayout shadowButton = ViewBindings.findChildViewById(rootView, R.id.shadow_button);
			if (shadowButton == null) {
				id = R.id.shadow_button;
				break missingId;
			}

			CommonTextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
			if (tvFinish == null) {
				id = R.id.tv_finish;
				break missingId;
			}

			CommonTextView timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
			if (timeText == null) {
				id = R.id.time_text;
				break missingId;
			}

			CommonTextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
			if (countText == null) {
				id = R.id.count_text;
				break missingId;
			}

			AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
			if (closeImage == null) {
				id = R.id.close_image;
				break missingId;
			}

			// rootView is cast again for the rootView field, and both casts yield the same object
			// as contentLayout.
			return new ShadowCardBinding((ConstraintLayout) rootView, group, contentLayout,
					ivBack, ivPic, animation, shadowCard, shadowButton, tvFinish,
					timeText, countText, closeImage);
		}
		// If tv_finish is the first absent id, for example, the lookups for time_text, count_text
		// and close_image never run, and the message ends with the tv_finish entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
