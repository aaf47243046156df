package app.binding4;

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
 * Binding for a ConstraintLayout root holding one required RecyclerView.
 */
public final class RecyclerOnlyBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootLayout;

  @N_2
  public final RecyclerView recyclerView;

  public RecyclerOnlyBinding(@N_2 ConstraintLayout rootLayout,
      @N_2 RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootLayout;
  }

  @N_2
  public static RecyclerOnlyBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static RecyclerOnlyBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static RecyclerOnlyBinding bind(@N_2 View rootView) {
    int id;
    // With one lookup, id always names the RecyclerView when the error is thrown.
    missingId: {
      id = 2131298307;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only once the child is found; any other root type throws
      // ClassCastException.
      return new RecyclerOnlyBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
