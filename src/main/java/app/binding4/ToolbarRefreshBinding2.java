/*
 * Gives typed access to the views of one inflated layout with a ConstraintLayout root: a
 * CommonToolbarViewV2, a RecyclerView, a SwipeRefreshLayout, a title text view and a
 * WindowInsetPlaceView. inflate loads the layout and passes the root to bind. bind resolves the
 * five children by id in order and builds the binding only when all are found; otherwise it throws
 * naming the first missing one. Fields are final and set once.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class ToolbarRefreshBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WindowInsetPlaceView windowInsetPlaceView;

  public ToolbarRefreshBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView titleText,
      @NonNull WindowInsetPlaceView windowInsetPlaceView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.windowInsetPlaceView = windowInsetPlaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only provides layout params for the
    // root.
    View root = inflater.inflate(2131493009, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRefreshBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296733;
      // The found view is cast to CommonToolbarViewV2 on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298351;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298657;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131299025;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView windowInsetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetPlaceView == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast requires a ConstraintLayout root.
      return new ToolbarRefreshBinding2((ConstraintLayout) rootView, toolbar, recyclerView,
          refreshLayout, titleText, windowInsetPlaceView);
    }
    // For example, with every view found except the WindowInsetPlaceView, id is 2131299882 and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
