/*
 * Gives a screen direct, typed access to the five TextViews of layout toolbar_labels and to its
 * ConstraintLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * up the five labels one after another and constructs the binding only when every one is found.
 * All fields are final, so the binding is a fixed snapshot of the tree it was built from.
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

/** The views of layout toolbar_labels that its screen reads. */
public final class ToolbarLabelsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBeginning;

  @NonNull
  public final TextView tvIntermediate;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvProficient;

  @NonNull
  public final TextView tvSkilled;

  public ToolbarLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBeginning, @NonNull TextView tvIntermediate, @NonNull TextView tvPrimary, @NonNull TextView tvProficient, @NonNull TextView tvSkilled) {
    this.rootView = rootView;
    this.tvBeginning = tvBeginning;
    this.tvIntermediate = tvIntermediate;
    this.tvPrimary = tvPrimary;
    this.tvProficient = tvProficient;
    this.tvSkilled = tvSkilled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if given, only shapes the layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.toolbar_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ToolbarLabelsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. Example: if tvPrimary is absent,
    // tvBeginning and tvIntermediate are found and id is left at R.id.tvPrimary. The break then
    // jumps past the return, and the message names tvPrimary; tvProficient and tvSkilled are never
    // searched.
    missingId: {
      id = R.id.tvBeginning;
      TextView tvBeginning = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginning == null) {
        break missingId;
      }
      id = R.id.tvIntermediate;
      TextView tvIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermediate == null) {
        break missingId;
      }
      id = R.id.tvPrimary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }
      id = R.id.tvProficient;
      TextView tvProficient = ViewBindings.findChildViewById(rootView, id);
      if (tvProficient == null) {
        break missingId;
      }
      id = R.id.tvSkilled;
      TextView tvSkilled = ViewBindings.findChildViewById(rootView, id);
      if (tvSkilled == null) {
        break missingId;
      }
      return new ToolbarLabelsBinding((ConstraintLayout) rootView, tvBeginning, tvIntermediate, tvPrimary, tvProficient, tvSkilled);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
