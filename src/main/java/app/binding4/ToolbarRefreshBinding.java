/*
 * Binds a ConstraintLayout layout that holds a toolbar, a RecyclerView and a SwipeRefreshLayout.
 * The inflate overloads build the tree and pass it to bind, which looks up the three children in
 * that order and throws on the first missing one. On success the constructor stores the root and
 * the three children, and the binding keeps no other state.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class ToolbarRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SwipeRefreshLayout is found under the same root as the RecyclerView; bind does not check
   * how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ToolbarRefreshBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    // Fields are set once from the arguments, with no null checks at run time.
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ToolbarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-based layout params are created for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back, and a non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(2131492968, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRefreshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out skips the return; the throw then uses whichever id was assigned last. For
    // example, if the toolbar is found but the RecyclerView is not, the message names the
    // RecyclerView's id and the refresh layout is never looked up.
    missingId: {
      id = 2131296733;
      // Casting happens before the null check, so a wrong view class under this id throws
      // ClassCastException instead.
      CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298308;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298657;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws.
      return new ToolbarRefreshBinding((ConstraintLayout) rootView, toolbar, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName renders the id as package:type/entry, or throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
