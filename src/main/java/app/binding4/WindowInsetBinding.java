/*
 * Binds the window_inset layout: a ConstraintLayout root with a FrameLayout container, an image
 * view and two WindowInsetPlaceView children, one under id insetTopView and one under
 * insetBottomView. inflate builds the tree, and bind checks the four children in turn before the
 * constructor stores them in final fields.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

public final class WindowInsetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final WindowInsetPlaceView insetTopView;

  @NonNull
  public final WindowInsetPlaceView insetBottomView;

  /**
   * Takes the views as given; bindings built by hand skip the existence checks that bind performs.
   */
  public WindowInsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView ivBack,
      @NonNull WindowInsetPlaceView insetTopView, @NonNull WindowInsetPlaceView insetBottomView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivBack = ivBack;
    this.insetTopView = insetTopView;
    this.insetBottomView = insetBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowInsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. The parent only
    // shapes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.window_inset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowInsetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is frameContainer, ivBack, insetTopView, insetBottomView, so a layout missing both
    // inset views reports insetTopView.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.insetTopView;
      WindowInsetPlaceView insetTopView = ViewBindings.findChildViewById(rootView, id);
      if (insetTopView == null) {
        break missingId;
      }

      id = R.id.insetBottomView;
      WindowInsetPlaceView insetBottomView = ViewBindings.findChildViewById(rootView, id);
      if (insetBottomView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new WindowInsetBinding((ConstraintLayout) rootView, frameContainer, ivBack,
          insetTopView, insetBottomView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
