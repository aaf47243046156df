/*
 * Binds the refresh_recycler layout, whose root is a SwipeRefreshLayout that holds a RecyclerView
 * with the id list. inflate builds the tree and passes it to bind. bind looks up list and throws a
 * NullPointerException naming that id if it is absent; otherwise it casts the root and stores it
 * twice.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as root, because bind passes the cast rootView for both, so refreshLayout ==
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshRecyclerBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while attaching stays off; attaching then happens
    // next, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the refresh layout, so a root of another
      // type fails with a ClassCastException instead of the missing-id message.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RefreshRecyclerBinding((SwipeRefreshLayout) rootView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
