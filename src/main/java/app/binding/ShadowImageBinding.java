/*
 * Binds the shadow_image layout: a LinearLayout root with left and right icons, a ShadowLayout and
 * a label. bind resolves the children in the order iconLeft, iconRight, shadowLayout, label.
 * Between the icons and the shadow layer it casts the root to serve as container, so in a binding
 * made by bind, container and rootView are the same view. Any absent child stops bind with a
 * NullPointerException carrying that child's resource name.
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

public final class ShadowImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as the imported ShadowLayout class, so the view under R.id.shadowLayout must be of that
   * class or a subclass.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView label;

  public ShadowImageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull LinearLayout container,
      @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView label) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.container = container;
    this.shadowLayout = shadowLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; a requested attachment then goes through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.shadow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iconLeft;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // The cast, not a lookup, supplies container; a root of another type fails here with
      // ClassCastException, and only after both icons were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Last lookup; once label is found the constructor receives all six references.
      id = R.id.label;
      CommonTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ShadowImageBinding((LinearLayout) rootView, iconLeft, iconRight, container,
          shadowLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
