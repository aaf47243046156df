/*
 * Gives typed access to the single RecyclerView of the recycler_panel layout, which sits under a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it by hand, and passes the
 * root to bind. bind finds the list by id and throws a NullPointerException naming that id when it
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under panel_recycler_view, which differs from the id used by the plain recycler binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.panel_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.panel_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root. Any other root throws
      // ClassCastException after the lookup has passed.
      return new RecyclerPanelBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With one lookup, the message can only name panel_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
