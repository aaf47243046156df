/*
 * Gives typed access to the love_manor layout: inflate builds the tree from R.layout.love_manor,
 * and bind finds the ring view, the RecyclerView and the NestedScrollView by id and passes them
 * with the ConstraintLayout root to the constructor.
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

public final class LoveManorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoveManorRingView ringView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  public LoveManorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoveManorRingView ringView, @NonNull RecyclerView list,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ringView = ringView;
    this.list = list;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveManorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveManorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; with attachToRoot false, inflate returns the new view. It
    // is attached below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.love_manor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveManorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The three lookups run in order, and the first null breaks out with id naming that view, so a
    // layout missing both list and scrollView is reported as list.
    missingId: {
      id = R.id.ringView;
      LoveManorRingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoveManorBinding((ConstraintLayout) rootView, ringView, list, scrollView);
    }
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
