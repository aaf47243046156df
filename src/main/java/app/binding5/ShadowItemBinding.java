/*
 * Binds the shadow_item layout: three images, a ShadowLayout and a text view under a
 * ConstraintLayout root. Both inflate overloads build the tree and delegate to bind. bind resolves
 * the five children in order and throws a NullPointerException for the first missing id. The
 * resolved views are kept in final fields set by the constructor.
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
import com.lihang.ShadowLayout;

public final class ShadowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three image fields share one type and differ only by their ids, first_image, second_image
   * and third_image.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView textView;

  /**
   * Takes the views in the order bind resolves them, first_image through textView.
   */
  public ShadowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.shadowLayout = shadowLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are built from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. The explicit addView below attaches the
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shadow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared exception. A later view is never checked once an
    // earlier one is missing.
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // A view with the shadow_layout id must be a com.lihang ShadowLayout, or the assignment
      // throws ClassCastException.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // This id is spelled textView, in camel case, unlike the snake_case ids above it.
      id = R.id.textView;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ShadowItemBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, shadowLayout, textView);
    }
    // Reports only the id of the first failed lookup. For example, if only third_image is absent,
    // the message names it after first_image and second_image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
