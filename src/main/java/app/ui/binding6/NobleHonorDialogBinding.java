/*
 * Holds the three text views of the noble_honor_dialog layout, under a ConstraintLayout root. The
 * inflate overloads create the tree and bind resolves tvCountdown, tvHonorValue and tvMultiplier
 * by id in that order. bind returns a binding only when all three resolve and otherwise throws
 * naming the first missing one.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout noble_honor_dialog that its screen reads. */
public final class NobleHonorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvHonorValue;

  @NonNull
  public final TextView tvMultiplier;

  /**
   * All three views are TextViews, so a swapped argument here compiles but binds the wrong view;
   * bind passes them in field order.
   */
  public NobleHonorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCountdown, @NonNull TextView tvHonorValue, @NonNull TextView tvMultiplier) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.tvHonorValue = tvHonorValue;
    this.tvMultiplier = tvMultiplier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleHonorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleHonorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built against parent while attaching is done by hand below; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.noble_honor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static NobleHonorDialogBinding bind(@NonNull View rootView) {
    int id;
    // If only tvMultiplier is absent, the first two lookups pass, id ends as tvMultiplier's id,
    // and the break sends control to the throw.
    missingId: {
      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }
      id = R.id.tvHonorValue;
      TextView tvHonorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorValue == null) {
        break missingId;
      }
      id = R.id.tvMultiplier;
      TextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new NobleHonorDialogBinding((ConstraintLayout) rootView, tvCountdown, tvHonorValue, tvMultiplier);
    }
    // The message uses the resource name of id, so it reports the layout id of the view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
