package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import m1.a_2;
import m1.b_2;

/**
 * Binds the refresh_recycler layout. Its SwipeRefreshLayout root is also exposed as refreshLayout,
 * the same object.
 */
public final class RefreshRecyclerBinding implements a_2 {
  @i.N_2
  public final SwipeRefreshLayout root;

  @i.N_2
  public final RecyclerView list;

  @i.N_2
  public final SwipeRefreshLayout refreshLayout;

  public RefreshRecyclerBinding(@i.N_2 SwipeRefreshLayout root,
      @i.N_2 RecyclerView list, @i.N_2 SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @i.N_2
  public SwipeRefreshLayout j() {
    return root;
  }

  @i.N_2
  public static RefreshRecyclerBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @i.N_2
  public static RefreshRecyclerBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static RefreshRecyclerBinding bind(@i.N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = b_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast comes after the list lookup, so a missing list is reported before a wrong root
      // type throws ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RefreshRecyclerBinding((SwipeRefreshLayout) rootView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
