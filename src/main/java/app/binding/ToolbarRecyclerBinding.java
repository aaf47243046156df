package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a ConstraintLayout root holding a CommonToolbarViewV2 and a RecyclerView, both
 * required.
 */
public final class ToolbarRecyclerBinding implements a_2 {
  @i.N_2
  public final ConstraintLayout rootView;

  @i.N_2
  public final CommonToolbarViewV2 toolbar;

  @i.N_2
  public final RecyclerView listView;

  public ToolbarRecyclerBinding(@i.N_2 ConstraintLayout rootView,
      @i.N_2 CommonToolbarViewV2 toolbar, @i.N_2 RecyclerView listView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.listView = listView;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @i.N_2
  public static ToolbarRecyclerBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static ToolbarRecyclerBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned. Attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(2131492910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static ToolbarRecyclerBinding bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // SettingsBinding binds this same id as a CommonToolbarView. Each layout keeps its own view
      // type under it.
      id = 2131296733;
      CommonToolbarViewV2 toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298287;
      RecyclerView listView = b_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after both children
      // were found.
      return new ToolbarRecyclerBinding((ConstraintLayout) rootView, toolbar, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
