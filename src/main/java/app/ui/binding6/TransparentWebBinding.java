/*
 * Wraps the FrameLayout root of layout transparent_web and holds no references to child views.
 * inflate builds the tree and passes it to bind, which only casts the root and wraps it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout transparent_web that its screen reads. */
public final class TransparentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public TransparentWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no lookup, so it cannot fail on a missing view; a root that is not a FrameLayout
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static TransparentWebBinding bind(@NonNull View rootView) {
    return new TransparentWebBinding((FrameLayout) rootView);
  }
}
