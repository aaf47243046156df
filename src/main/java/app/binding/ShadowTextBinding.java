/*
 * Gives typed access to the views of the shadow_text layout through final fields: an image, a
 * shadow layout and a text view under a LinearLayout root. It uses the same image, shadow_layout
 * and text ids as the avatar row binding. inflate builds the tree, optionally adds it to the
 * parent, and passes the root to bind. bind fills the fields in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ShadowTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The same object as root, because bind fills it from the root view instead of a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView text;

  public ShadowTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull LinearLayout container, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView text) {
    this.root = rootView;
    this.image = image;
    this.container = container;
    this.shadowLayout = shadowLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShadowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.shadow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // This step sets no id because it casts the root. A non-LinearLayout root throws
      // ClassCastException here, after image is found but before shadow_layout and text are
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, R.id.shadow_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ShadowTextBinding((LinearLayout) rootView, image, container, shadowLayout, text);
    }
    // For example, if image and shadow_layout are found but text is not, the exception names text
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
