/*
 * Binds an options_dialog layout: a RecyclerView of options, a cancel text view and a separator
 * view under a ConstraintLayout root. inflate builds the tree and bind checks it, throwing if any
 * of the three children is absent.
 */
package app.ui.binding;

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

public final class OptionsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final View viewDiver;

  public OptionsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatTextView tvCancel, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvCancel = tvCancel;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only shapes
    // LayoutParams. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Looks up rv_options, tv_cancel, then view_diver. A break leaves id set to the first one
    // missing, which the message then names.
    missingId: {
      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_diver;
      // Declared as a plain View, this lookup accepts any view type for view_diver. The other two
      // lookups cast to RecyclerView and AppCompatTextView.
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OptionsDialogBinding((ConstraintLayout) rootView, rvOptions, tvCancel, viewDiver);
    }
    // Reached only through a break, with id still holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
