package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of R.layout.icon_row: an image, a Layer and six IconTextViews, all non-null after bind.
 */
public final class IconRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final Layer layer;

	@NonNull
	public final IconTextView iconFirst;

	@NonNull
	public final IconTextView iconSecond;

	@NonNull
	public final IconTextView iconThird;

	@NonNull
	public final IconTextView iconFourth;

	@NonNull
	public final IconTextView iconFifth;

	@NonNull
	public final IconTextView iconSixth;

	public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
			@NonNull Layer layer, @NonNull IconTextView iconFirst,
			@NonNull IconTextView iconSecond, @NonNull IconTextView iconThird,
			@NonNull IconTextView iconFourth, @NonNull IconTextView iconFifth,
			@NonNull IconTextView iconSixth) {
		this.rootView = rootView;
		this.image = image;
		this.layer = layer;
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.iconFifth = iconFifth;
		this.iconSixth = iconSixth;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's XML layout params are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params. attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.icon_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IconRowBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// The image field is found under icon_image, not image.
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.icon_image);
			if (image == null) {
				id = R.id.icon_image;
				break missingId;
			}

			// Lookups stop at the first missing id, so only one id is ever named per failure.
			Layer layer = ViewBindings.findChildViewById(rootView, R.id.layer);
			if (layer == null) {
				id = R.id.layer;
				break missingId;
			}

			IconTextView iconFirst = ViewBindings.findChildViewById(rootView, R.id.icon_first);
			if (iconFirst == null) {
				id = R.id.icon_first;
				break missingId;
			}

			IconTextView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon_second);
			if (iconSecond == null) {
				id = R.id.icon_second;
				break missingId;
			}

			IconTextView iconThird = ViewBindings.findChildViewById(rootView, R.id.icon_third);
			if (iconThird == null) {
				id = R.id.icon_third;
				break missingId;
			}

			IconTextView iconFourth = ViewBindings.findChildViewById(rootView, R.id.icon_fourth);
			if (iconFourth == null) {
				id = R.id.icon_fourth;
				break missingId;
			}

			IconTextView iconFifth = ViewBindings.findChildViewById(rootView, R.id.icon_fifth);
			if (iconFifth == null) {
				id = R.id.icon_fifth;
				break missingId;
			}

			IconTextView iconSixth = ViewBindings.findChildViewById(rootView, R.id.icon_sixth);
			if (iconSixth == null) {
				id = R.id.icon_sixth;
				break missingId;
			}

			// The six IconTextView arguments share a type. Their order must match the fields, or
			// they bind to the wrong slots without a compile error.
			return new IconRowBinding((ConstraintLayout) rootView, image, layer, iconFirst,
					iconSecond, iconThird, iconFourth, iconFifth, iconSixth);
		}
		// Produces a readable name such as "pkg:id/icon_fourth" instead of an int.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
