/*
 * Turns a layout rooted in a ConstraintLayout into typed references to a RecyclerView, a text view
 * and a WindowInsetPlaceView. inflate inflates without attaching, adds the root to parent when
 * asked, and passes it to bind. bind looks the three children up in list, text, inset order and
 * throws NullPointerException with the resource name of the first one missing. The root is cast
 * only after all three lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

public final class ListWithInsetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final WindowInsetPlaceView insetView;

  public ListWithInsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView textView,
      @NonNull WindowInsetPlaceView insetView) {
    this.rootView = rootView;
    this.listView = listView;
    this.textView = textView;
    this.insetView = insetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithInsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root for bind; parent then only provides
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(2131493198, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithInsetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131298265;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131299068;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299882;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // instead of taking the missing-view path.
      WindowInsetPlaceView insetView = ViewBindings.findChildViewById(rootView, id);
      if (insetView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListWithInsetBinding((ConstraintLayout) rootView, listView, textView, insetView);
    }
    // getResourceName converts the id left by the break into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
