/*
 * Holds typed references to the root ConstraintLayout and the three child views of the
 * avatar_text_binding layout. Both inflate overloads funnel into bind, which looks each child up
 * by id in a fixed order and either builds the binding or throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of R.layout.avatar_text_binding. Once bind returns, no field is null.
 */
public final class AvatarTextBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final CommonAvatarView avatar;

	@NonNull
	public final CommonTextView title;

	@NonNull
	public final CommonTextView subtitle;

	/**
	 * Stores the given views as they are. Only bind checks them, so direct callers must pass
	 * non-null views themselves.
	 */
	public AvatarTextBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView avatar,
			@NonNull CommonTextView title, @NonNull CommonTextView subtitle) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for the root.
		// attachToRoot stays false and attaching is done by hand below, so attachToParent true
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.avatar_text_binding, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AvatarTextBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
			if (avatar == null) {
				id = R.id.avatar;
				break missingId;
			}

			// The title field is found under avatar_title. Lookups stop at the first miss, so with
			// avatar and subtitle both absent only avatar is named.
			CommonTextView title = ViewBindings.findChildViewById(rootView, R.id.avatar_title);
			if (title == null) {
				id = R.id.avatar_title;
				break missingId;
			}

			CommonTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
			if (subtitle == null) {
				id = R.id.subtitle;
				break missingId;
			}

			return new AvatarTextBinding((ConstraintLayout) rootView, avatar, title, subtitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
