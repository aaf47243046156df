/*
 * Binds the icon_card layout: an icon view, an image and a text view under a ConstraintLayout
 * root. inflate creates the layout detached, optionally adds it to a parent and passes the root to
 * bind. bind resolves icon, image and card_title in that order and returns a holder only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class IconCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Filled from R.id.card_title, not from an id named text.
   */
  @NonNull
  public final CommonTextView text;

  public IconCardBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView icon,
      @NonNull AppCompatImageView image, @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.icon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With icon present and image absent, id is R.id.image at the break, and card_title is left
    // unchecked.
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

      id = R.id.card_title;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after the
      // lookups.
      return new IconCardBinding((ConstraintLayout) rootView, icon, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
