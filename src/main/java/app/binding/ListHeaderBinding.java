package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of R.layout.list_header. bind returns only when all five children are found.
 */
public final class ListHeaderBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView icon;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final AppCompatTextView footerText;

	public ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
			@NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
		this.rootView = rootView;
		this.icon = icon;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's XML layout params are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params. attachToParent true needs a non-null parent,
		// since addView is called on it.
		View root = inflater.inflate(R.layout.list_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListHeaderBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// Views are checked in field order. If icon and footerText are both missing, only icon
			// is reported.
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
			if (icon == null) {
				id = R.id.icon;
				break missingId;
			}

			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
			if (recyclerView == null) {
				id = R.id.recycler_view;
				break missingId;
			}

			AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
			if (titleText == null) {
				id = R.id.titleText;
				break missingId;
			}

			AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
			if (subtitleText == null) {
				id = R.id.subtitleText;
				break missingId;
			}

			AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
			if (footerText == null) {
				id = R.id.footerText;
				break missingId;
			}

			// The root must be a ConstraintLayout, otherwise ClassCastException is thrown here
			// instead.
			return new ListHeaderBinding((ConstraintLayout) rootView, icon, recyclerView, titleText,
					subtitleText, footerText);
		}
		// A resource name such as "pkg:id/titleText" makes the failing id readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
