/*
 * Inflates or wraps the image_text2 layout and keeps typed references to its ConstraintLayout
 * root, an image and a text view. bind checks the image first, then the text, and throws
 * NullPointerException naming whichever is missing first.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Bound from image_text, not from an id named text.
   */
  @NonNull
  public final CommonTextView text;

  /**
   * Stores the views without checks; bind is the path that ensures both are non-null.
   */
  public ImageTextBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.image_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only if image was found; when both are missing, only image is reported.
      id = R.id.image_text;
      CommonTextView text = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextBinding2((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
