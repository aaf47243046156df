/*
 * Holds typed references to the views of the frame_image layout, built either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind, which
 * checks that the one required child exists and otherwise throws with the id's resource name. bind
 * passes the root twice, as rootView and as container, so a binding made by bind has both fields
 * pointing to the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView image;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root itself rather
    // than parent; parent only supplies layout params. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException first.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.frameImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      // The break skips the return and leaves id set to R.id.frameImage for the error message
      // below.
      if (image == null) {
        break missingId;
      }

      return new FrameImageBinding((FrameLayout) rootView, container, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
