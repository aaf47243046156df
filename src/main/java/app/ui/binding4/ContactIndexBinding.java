/*
 * Binds a ConstraintLayout-rooted layout to its toolbar, letter bar and recycler view. The
 * one-argument inflate delegates to the three-argument form, which inflates layout 2131492911 and
 * hands the root to bind. bind either returns a binding with every field set or throws, naming the
 * first child it could not find. The child ids match ContactIndexAltBinding's exactly; only the
 * inflated layout differs.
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

public final class ContactIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Callers of this constructor bypass bind's lookups, so they must supply the non-null views
   * themselves.
   */
  public ContactIndexBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarView toolbar,
      @NonNull LetterBar letterBar, @NonNull RecyclerView recyclerView) {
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
  public static ContactIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a null parent with attachToParent
    // set to true fails at addView.
    View root = inflater.inflate(2131492911, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactIndexBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Searched in order toolbar, letterBar, recyclerView. A missing toolbar ends the search at
    // once with id 2131296733, and neither later view is looked up.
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

      // The root is cast without a type check, so a layout with a different root class throws
      // ClassCastException here.
      return new ContactIndexBinding((ConstraintLayout) rootView, toolbar, letterBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
