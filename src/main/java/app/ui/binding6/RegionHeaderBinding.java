/*
 * Binds a layout whose only required child is a toolbar view; inflate produces the root, and bind
 * checks for that child before wrapping both.
 */
package app.ui.binding6;

import com.solvotec.commonbase.weight.IconTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvotec.commonbase.weight.CommonToolbarView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout region_header that its screen reads. */
public final class RegionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the IconTextView type although its id is toolbar; bind assigns the lookup result
   * to this type, so the layout must place that class under that id.
   */
  @NonNull
  public final IconTextView toolbar;

  public RegionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.region_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static RegionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      IconTextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast, not checked, so a root other than ConstraintLayout throws
      // ClassCastException here.
      return new RegionHeaderBinding((ConstraintLayout) rootView, toolbar);
    }
    // With a single lookup, any exception here names R.id.toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
