/*
 * Binds the recycler_root layout: a ConstraintLayout root and one RecyclerView with id
 * recycler_view. Both inflate overloads end in bind, the only place the child is looked up and
 * checked.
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

public final class RecyclerRootBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Stores both views unchecked. bind is the path that guarantees they are non-null.
	 */
	public RecyclerRootBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerRootBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecyclerRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params for the root while attachToRoot stays false. Attaching
		// by addView afterwards needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.recycler_root, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerRootBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
			if (recyclerView == null) {
				id = R.id.recycler_view;
				break missingId;
			}

			// Reached only after the lookup succeeded. The cast needs the root to be a
			// ConstraintLayout.
			return new RecyclerRootBinding((ConstraintLayout) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
