/*
 * Binds the shadow_card layout: an icon view, an image, a ShadowLayout and two text views under a
 * ConstraintLayout root. inflate creates the layout detached, optionally adds it to a parent and
 * then calls bind, which can also run on an existing tree. bind resolves icon, image, shadow,
 * card_title and subtitle in order. It returns a holder only when all five exist and otherwise
 * throws with the first missing id's resource name.
 */
package app.binding5;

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
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class ShadowCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The ShadowLayout child found by R.id.shadow; it is a child of the root, not the root itself.
   */
  @NonNull
  public final ShadowLayout shadow;

  /**
   * Filled from R.id.card_title, while subtitle comes from R.id.subtitle.
   */
  @NonNull
  public final CommonTextView title;

  @NonNull
  public final CommonTextView subtitle;

  public ShadowCardBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView icon,
      @NonNull AppCompatImageView image, @NonNull ShadowLayout shadow,
      @NonNull CommonTextView title, @NonNull CommonTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.shadow = shadow;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.shadow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with icon and image present but shadow missing, id is R.id.shadow at the break,
    // and card_title and subtitle are not searched.
    missingId: {
      id = R.id.icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.card_title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CommonTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, only after
      // all five lookups succeed.
      return new ShadowCardBinding((ConstraintLayout) rootView, icon, image, shadow, title,
          subtitle);
    }
    // The message uses the "package:type/entry" resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
