/*
 * Binds a ConstraintLayout layout that holds a toolbar view and a RecyclerView, so callers can use
 * both directly. inflate builds the tree, optionally adds it to a parent, then calls bind. bind
 * looks up the toolbar first, then the list, and throws naming the first id it cannot find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class ToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public ToolbarRecyclerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonToolbarView toolbar, @NonNull RecyclerView recyclerView) {
    // The constructor assigns the fields without checks; bind is the path that guarantees both
    // children exist.
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(2131492971, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // When the toolbar is missing, id still holds the toolbar's value, so the message names the
    // toolbar even though the list was never checked.
    missingId: {
      id = 2131296702;
      // A view of another class under this id throws ClassCastException before the null check.
      CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298341;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Also casts the root, which must be a ConstraintLayout.
      return new ToolbarRecyclerBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
