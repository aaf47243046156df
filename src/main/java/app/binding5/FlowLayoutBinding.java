/*
 * Binds the flow_layout_binding5 layout, whose ConstraintLayout root is exposed both as rootView
 * and as container, plus one required Flow helper. inflate creates the tree, and bind resolves the
 * Flow or throws naming its id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Flow flow;

  public FlowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Flow flow) {
    this.rootView = rootView;
    this.container = container;
    this.flow = flow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_layout_binding5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child.
    int id;
    missingId: {
      // container is the root itself, not a looked-up child, so it can never be missing. The cast
      // throws ClassCastException before any lookup if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // rootView and container end up as the same object, so changes made through either field
      // affect one view.
      return new FlowLayoutBinding((ConstraintLayout) rootView, container, flow);
    }
    // Only R.id.flow can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
