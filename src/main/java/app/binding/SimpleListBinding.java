package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

/**
 * Binding for R.layout.simple_list. It carries the root and a single list view.
 */
public final class SimpleListBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final RecyclerView recyclerView;

  public SimpleListBinding(@N_2 ConstraintLayout rootView,
      @N_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static SimpleListBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static SimpleListBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static SimpleListBinding bind(@N_2 View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is recycler even though the field is recyclerView, so the layout must use exactly
      // that id.
      id = R.id.recycler;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SimpleListBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
