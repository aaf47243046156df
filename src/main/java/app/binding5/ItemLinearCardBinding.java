/*
 * Gives typed access to a layout whose root is a FrameLayout holding a ConstraintLayout, a
 * LinearLayout and a CommonTextView. Both inflate overloads end in bind. bind resolves the three
 * children in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ItemLinearCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a child found by its own id inside the root. It is not the root itself, unlike the
   * root FrameLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CommonTextView textView;

  public ItemLinearCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
                                @NonNull LinearLayout linearLayout,
                                @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root at most once. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(2131493561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This id, and the one for textView below, are the same ids used for the matching children
      // in ItemShadowCardBinding.
      id = 2131296666;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297898;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131299237;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is reached only after all lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemLinearCardBinding((FrameLayout) rootView, layout, linearLayout, textView);
    }
    // For example, with the layout present but 2131297898 absent, id is 2131297898 and the thrown
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
