/*
 * Wraps a LinearLayout row made of an image icon and a text view. inflate builds the row, and bind
 * checks that both children exist before constructing the binding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class TextIconItemBinding implements ViewBinding {
	@NonNull public final LinearLayout rootView;

	@NonNull public final AppCompatImageView icon;

	@NonNull public final CommonTextView text;

	public TextIconItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
			@NonNull CommonTextView text) {
		this.rootView = rootView;
		this.icon = icon;
		this.text = text;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TextIconItemBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout params from a container, and the caller must add
		// getRoot() to a view group itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextIconItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(2131493480, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextIconItemBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		missingId: {
			id = 2131297614;
			// findChildViewById searches only the root's descendants, so the root itself can never
			// satisfy this lookup.
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = 2131299318;
			CommonTextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException, even when
			// both children were found.
			return new TextIconItemBinding((LinearLayout) rootView, icon, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
