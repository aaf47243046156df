/*
 * Binds the simple_recycler layout: a ConstraintLayout root and one RecyclerView with id
 * simple_recycler_view. Both inflate overloads create the tree and pass it to bind, which either
 * returns the binding or throws a NullPointerException naming the missing id.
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

public final class SimpleRecyclerBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	public SimpleRecyclerBinding(@NonNull ConstraintLayout rootView,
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
	public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root's own layout attributes have no container to turn them into
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the returned view is the layout root. attachToParent true then
		// needs a non-null parent for addView.
		View root = inflater.inflate(R.layout.simple_recycler, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SimpleRecyclerBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.simple_recycler_view);
			if (recyclerView == null) {
				id = R.id.simple_recycler_view;
				break missingId;
			}

			// Needs a ConstraintLayout root, and the cast throws ClassCastException otherwise.
			return new SimpleRecyclerBinding((ConstraintLayout) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
