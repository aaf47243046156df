/*
 * Holds typed references to a layout's root ConstraintLayout and its two required children, an
 * image view and an AdornSvgaView. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks each child up by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.AdornSvgaView;

public final class AdornBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAdorn;

  @NonNull
  public final AdornSvgaView svgaAdorn;

  public AdornBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAdorn,
      @NonNull AdornSvgaView svgaAdorn) {
    this.rootView = rootView;
    this.imageAdorn = ivAdorn;
    this.svgaAdorn = svgaAdorn;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdornBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for layout
    // parameters. Attaching, when asked for, is done by the addView just below, and that path
    // needs a non-null parent.
    View root = inflater.inflate(2131493724, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdornBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131297262;
      AppCompatImageView ivAdorn = ViewBindings.findChildViewById(rootView, id);
      if (ivAdorn == null) {
        break missingId;
      }

      id = 2131298638;
      AdornSvgaView svgaAdorn = ViewBindings.findChildViewById(rootView, id);
      if (svgaAdorn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdornBinding((ConstraintLayout) rootView, ivAdorn, svgaAdorn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
