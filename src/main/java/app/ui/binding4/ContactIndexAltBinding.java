/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes its toolbar, letter bar
 * and list as final fields. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order and throws if one is absent, so a returned binding holds all three views. The
 * child ids are the same three that ContactIndexBinding uses; the two classes differ only in the
 * layout resource they inflate.
 */
package app.ui.binding4;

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
import com.solvotec.commonbase.weight.LetterBar;

public final class ContactIndexAltBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given without checks, so a caller that skips bind is responsible for the
   * non-null contract.
   */
  public ContactIndexAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarView toolbar, @NonNull LetterBar letterBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.letterBar = letterBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactIndexAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactIndexAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent without attaching the
    // view. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131492912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactIndexAltBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run toolbar, letterBar, recyclerView. The first null breaks out, so if the letter
    // bar is missing, id still holds 2131297876 and the recycler view is never searched.
    missingId: {
      id = 2131296733;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297876;
      LetterBar letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = 2131298328;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException, not the missing-view exception.
      return new ContactIndexAltBinding((ConstraintLayout) rootView, toolbar, letterBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
