/*
 * Wraps the two_text_image layout: a ConstraintLayout root with two text views and an image.
 * inflate creates the tree and calls bind, which finds pair_text1, pair_text2 and pair_image in
 * that order. It returns the binding, or throws naming the first one missing.
 */
package app.binding;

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

public final class TwoTextImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  /**
   * The constructor takes the text views before the image, the reverse of the field declaration
   * order.
   */
  public TwoTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView text1, @NonNull CommonTextView text2,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params unless attachToParent is true, in which case the
   * root is also added to it.
   */
  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pair_text1;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.pair_text2;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The image is checked last, so its absence is reported only when both text views were
      // found.
      id = R.id.pair_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new TwoTextImageBinding((ConstraintLayout) rootView, text1, text2, image);
    }
    // Reached only by a break. If pair_text2 and pair_image are both missing, id still holds
    // pair_text2, and that is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
