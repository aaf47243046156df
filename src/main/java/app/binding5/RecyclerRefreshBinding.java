/*
 * Binds the recycler_refresh layout: a FrameLayout root holding a ConstraintLayout, a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the view tree and calls bind. bind resolves the three
 * children by id in order and either constructs the binding or throws on the first one absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.layout_content, the same id AvatarInfoBinding stores as layoutDeviceInfo.
   * Each lookup is confined to its own rootView, so both layouts can use that id.
   */
  @NonNull
  public final ConstraintLayout layoutListWrap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  public RecyclerRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutListWrap, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.layoutListWrap = layoutListWrap;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and addView does any attaching; attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups, each assigning id first, so that a break reports the first id that yielded
    // null.
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutListWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutListWrap == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the bound root is a different view
      // type.
      return new RecyclerRefreshBinding((FrameLayout) rootView, layoutListWrap, recyclerView,
          swipeRefreshView);
    }
    // getResourceName expands the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
