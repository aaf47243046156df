package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a layout whose root is a ConstraintLayout with one required RecyclerView child.
 */
public final class RecyclerListBinding3 implements a_2 {
  @i.N_2
  public final ConstraintLayout rootView;

  @i.N_2
  public final RecyclerView recyclerView;

  public RecyclerListBinding3(@i.N_2 ConstraintLayout rootView,
      @i.N_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @i.N_2
  public static RecyclerListBinding3 inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static RecyclerListBinding3 inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned, not parent. addView below attaches it
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(2131493196, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static RecyclerListBinding3 bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131298274;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RecyclerListBinding3((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
