/*
 * Wraps the simple_constraint layout, whose root is a ConstraintLayout, with no child lookups:
 * inflate inflates it and bind only checks and casts the root.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view and no bound children.
 */
public final class SimpleConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleConstraintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root rather than parent is what reaches bind.
    View root = inflater.inflate(R.layout.simple_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleConstraintBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored instead of
    // failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new SimpleConstraintBinding((ConstraintLayout) rootView);
  }
}
