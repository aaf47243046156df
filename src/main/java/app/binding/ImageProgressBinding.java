/*
 * Binds a LinearLayout root to two image views and a progress bar, and also exposes the root as
 * contentLayout. The inflate overloads inflate one fixed layout and hand the root to bind, which
 * resolves the children in order and throws on the first absent one. A returned binding therefore
 * holds every view, and its fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftImageView;

  @NonNull
  public final AppCompatImageView rightImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * leftImageView and rightImageView share a type, so swapping them at a call site compiles and
   * silently binds each image to the other field.
   */
  public ImageProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leftImageView, @NonNull AppCompatImageView rightImageView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root; attaching then happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(2131493393, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297600;
      AppCompatImageView leftImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = 2131297708;
      AppCompatImageView rightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      // The root doubles as contentLayout, so this step needs no lookup and cannot fail.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298128;
      // The view under this id must be a ProgressBar or a subclass; any other type fails the cast
      // with ClassCastException.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ImageProgressBinding((LinearLayout) rootView, leftImageView, rightImageView,
          contentLayout, progressBar);
    }
    // With both images found but no progress bar, id holds the progress bar's id here and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
