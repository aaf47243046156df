package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds a header LinearLayout and a RecyclerView under a FrameLayout root. Both are required and
 * never null once built.
 */
public final class ListBinding implements a_2 {
  @N_2
  public final FrameLayout rootView;

  @N_2
  public final LinearLayout headerLayout;

  @N_2
  public final RecyclerView recyclerView;

  public ListBinding(@N_2 FrameLayout rootView, @N_2 LinearLayout headerLayout,
      @N_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @N_2
  public FrameLayout j() {
    return rootView;
  }

  @N_2
  public static ListBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ListBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is the inflated layout, not the
    // parent.
    View root = inflater.inflate(R.layout.list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ListBinding bind(@N_2 View rootView) {
    int id;
    // A null lookup breaks out with id set to the missing view. The header is checked and reported
    // before the list.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ListBinding((FrameLayout) rootView, headerLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
