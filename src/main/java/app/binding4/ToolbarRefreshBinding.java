package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Binding for a layout with a toolbar, a list and a swipe-refresh container. bind fills every
 * field, so none is null afterward.
 */
public final class ToolbarRefreshBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootLayout;

  @N_2
  public final CommonToolbarViewV2 toolbar;

  @N_2
  public final RecyclerView recyclerView;

  @N_2
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ToolbarRefreshBinding(@N_2 ConstraintLayout rootLayout,
      @N_2 CommonToolbarViewV2 toolbar, @N_2 RecyclerView recyclerView,
      @N_2 SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootLayout;
  }

  @N_2
  public static ToolbarRefreshBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ToolbarRefreshBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below, so parent only supplies layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131492968, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ToolbarRefreshBinding bind(@N_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the last id tried, so the error names the first child that was not found.
    missingId: {
      id = 2131296733;
      CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298308;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298657;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a non-ConstraintLayout root
      // throws ClassCastException.
      return new ToolbarRefreshBinding((ConstraintLayout) rootView, toolbar, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
