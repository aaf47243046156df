/*
 * Binds the love_manor_ring layout. inflate builds it, attaching it to a parent only if asked,
 * then bind finds the ring view, RecyclerView and NestedScrollView by id and wraps them together
 * with the ConstraintLayout root. The ids are checked in the order ringView, recyclerView,
 * scrollView. bind stops at the first one that is absent and raises a NullPointerException naming
 * it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.LoveManorRingView;

public final class LoveManorRingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoveManorRingView ringView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  public LoveManorRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoveManorRingView ringView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ringView = ringView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveManorRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveManorRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own root. A parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.love_manor_ring, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveManorRingBinding bind(@NonNull View rootView) {
    int id;
    // Worked example: if ringView is present but recyclerView is not, id ends at R.id.recyclerView
    // and the exception reports that name.
    missingId: {
      id = R.id.ringView;
      LoveManorRingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new LoveManorRingBinding((ConstraintLayout) rootView, ringView, recyclerView,
          scrollView);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
