/*
 * Binds the gift_wall_list layout, whose root must be a ConstraintLayout holding one
 * VerticalNestedRecyclerView with id nestedRecyclerView. inflate turns the layout into views and
 * passes the root to bind, which finds the child and builds the binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.user.homepage.gift_wall.detail.list.VerticalNestedRecyclerView;

public final class PrinoLiaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalNestedRecyclerView nestedRecyclerView;

  public PrinoLiaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalNestedRecyclerView nestedRecyclerView) {
    this.rootView = rootView;
    this.nestedRecyclerView = nestedRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is gift_wall_list. The parent, if any, only gives layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.gift_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinoLiaListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.nestedRecyclerView;
      VerticalNestedRecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      // With only one lookup, the error path below can only name nestedRecyclerView; a root that
      // is not a ConstraintLayout throws ClassCastException here instead.
      return new PrinoLiaListBinding((ConstraintLayout) rootView, nestedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
