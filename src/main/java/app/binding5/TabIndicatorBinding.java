/*
 * Binds a ConstraintLayout root that holds a MagicIndicator, a RecyclerView and a ViewStub. All
 * three are resolved in bind, so the binding is only built when each of them is present.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabIndicatorBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final MagicIndicator indicator;

	@NonNull public final RecyclerView recycler;

	/**
	 * The reference is taken at bind time. Once a ViewStub is inflated it removes itself from its
	 * parent, so after that this field no longer points at a view in the hierarchy.
	 */
	@NonNull public final ViewStub stub;

	public TabIndicatorBinding(@NonNull ConstraintLayout rootView,
			@NonNull MagicIndicator indicator, @NonNull RecyclerView recycler,
			@NonNull ViewStub stub) {
		this.rootView = rootView;
		this.indicator = indicator;
		this.recycler = recycler;
		this.stub = stub;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated unattached and added by hand below, so root is always the
		// inflated view that bind searches.
		View root = inflater.inflate(2131493221, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TabIndicatorBinding bind(@NonNull View rootView) {
		// id holds the view being looked up, so a missing one can be reported by name.
		int id;
		missingId: {
			// The three lookups run in this order. When several views are absent, the exception
			// names the first of them: the indicator before the recycler, and the recycler before
			// the stub.
			id = 2131297096;
			MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
			if (indicator == null) {
				break missingId;
			}

			id = 2131298279;
			RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
			if (recycler == null) {
				break missingId;
			}

			id = 2131299857;
			ViewStub stub = ViewBindings.findChildViewById(rootView, id);
			if (stub == null) {
				break missingId;
			}

			return new TabIndicatorBinding((ConstraintLayout) rootView, indicator, recycler, stub);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
