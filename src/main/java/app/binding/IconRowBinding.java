/*
 * Binds the icon_row layout: the root ConstraintLayout, an image, a Layer helper and six
 * IconTextViews. inflate creates the view tree and hands it to bind, which resolves each child by
 * id and fails fast with a NullPointerException naming the first absent id. Field names and ids
 * differ for most children, so a layout edit must keep the ids bind looks for.
 */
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
 * Views of R.layout.icon_row: an ivBottomArrow, a Layer and six IconTextViews, all non-null after bind.
 */
public final class IconRowBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView ivBottomArrow;

	@NonNull
	public final Layer layer;

	@NonNull
	public final IconTextView tvCopy;

	@NonNull
	public final IconTextView tvDelete;

	@NonNull
	public final IconTextView tvQuote;

	@NonNull
	public final IconTextView tvRevoke;

	@NonNull
	public final IconTextView tvSaveCustomFace;

	@NonNull
	public final IconTextView tvTranslate;

	/**
	 * Takes the views in the same order bind finds them and checks nothing itself.
	 */
	public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBottomArrow,
			@NonNull Layer layer, @NonNull IconTextView tvCopy,
			@NonNull IconTextView tvDelete, @NonNull IconTextView tvQuote,
			@NonNull IconTextView tvRevoke, @NonNull IconTextView tvSaveCustomFace,
			@NonNull IconTextView tvTranslate) {
		this.rootView = rootView;
		this.ivBottomArrow = ivBottomArrow;
		this.layer = layer;
		this.tvCopy = tvCopy;
		this.tvDelete = tvDelete;
		this.tvQuote = tvQuote;
		this.tvRevoke = tvRevoke;
		this.tvSaveCustomFace = tvSaveCustomFace;
		this.tvTranslate = tvTranslate;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout params from a container and is left unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false here even when attachToParent is true, so inflate returns the
		// layout root rather than the parent. The root is then added with addView, which needs a
		// non-null parent.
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
			// The ivBottomArrow field is found under icon_image, not ivBottomArrow.
			AppCompatImageView ivBottomArrow = ViewBindings.findChildViewById(rootView, R.id.icon_image);
			if (ivBottomArrow == null) {
				id = R.id.icon_image;
				break missingId;
			}

			Layer layer = ViewBindings.findChildViewById(rootView, R.id.layer);
			if (layer == null) {
				id = R.id.layer;
				break missingId;
			}

			// The six IconTextView fields map in order to icon_first through icon_sixth: tvCopy to
			// icon_first, tvDelete to icon_second, and so on up to tvTranslate to icon_sixth.
			IconTextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.icon_first);
			if (tvCopy == null) {
				id = R.id.icon_first;
				break missingId;
			}

			IconTextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.icon_second);
			if (tvDelete == null) {
				id = R.id.icon_second;
				break missingId;
			}

			IconTextView tvQuote = ViewBindings.findChildViewById(rootView, R.id.icon_third);
			if (tvQuote == null) {
				id = R.id.icon_third;
				break missingId;
			}

			IconTextView tvRevoke = ViewBindings.findChildViewById(rootView, R.id.icon_fourth);
			if (tvRevoke == null) {
				id = R.id.icon_fourth;
				break missingId;
			}

			IconTextView tvSaveCustomFace = ViewBindings.findChildViewById(rootView, R.id.icon_fifth);
			if (tvSaveCustomFace == null) {
				id = R.id.icon_fifth;
				break missingId;
			}

			IconTextView tvTranslate = ViewBindings.findChildViewById(rootView, R.id.icon_sixth);
			if (tvTranslate == null) {
				id = R.id.icon_sixth;
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout. Any other root type throws
			// ClassCastException here, after all lookups have passed.
			return new IconRowBinding((ConstraintLayout) rootView, ivBottomArrow, layer, tvCopy,
					tvDelete, tvQuote, tvRevoke, tvSaveCustomFace, tvTranslate);
		}
		// getResourceName turns the int id into its package:type/entry name, so the message shows
		// icon_first rather than a number. An id with no resource entry makes this call throw
		// Resources.NotFoundException instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
