package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.weight.CommonToolbarView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Binding for a ConstraintLayout root with a required toolbar and list. bind fills both, so
 * neither is null afterward.
 */
public final class ToolbarRecyclerBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootLayout;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final RecyclerView recyclerView;

  public ToolbarRecyclerBinding(@N_2 ConstraintLayout rootLayout,
      @N_2 CommonToolbarView toolbar, @N_2 RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootLayout;
  }

  @N_2
  public static ToolbarRecyclerBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ToolbarRecyclerBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view here keeps the returned root the
    // inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131492971, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ToolbarRecyclerBinding bind(@N_2 View rootView) {
    int id;
    missingId: {
      id = 2131296702;
      CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298341;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type.
      return new ToolbarRecyclerBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
