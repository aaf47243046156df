/*
 * Binds the recycler_list layout, whose root is a ConstraintLayout holding one RecyclerView found
 * under list_recycler_view. inflate builds the tree and bind checks for that single child,
 * throwing a NullPointerException with the id's resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	public RecyclerListBinding(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so inflate returns the layout root. With attachToParent true the
		// root is added to parent afterwards, so parent must not be null.
		View root = inflater.inflate(R.layout.recycler_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerListBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.list_recycler_view);
			if (recyclerView == null) {
				id = R.id.list_recycler_view;
				break missingId;
			}

			// The root is cast without a check, and a root that is not a ConstraintLayout ends in
			// ClassCastException.
			return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
