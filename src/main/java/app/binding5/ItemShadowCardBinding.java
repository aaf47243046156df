/*
 * Wraps a layout whose FrameLayout root contains a ConstraintLayout, an image, a ShadowLayout, a
 * label and a CommonTextView, and exposes each as a final field. The inflate overloads build the
 * root and pass it to bind. bind resolves the five children by id in a fixed order. It constructs
 * the binding only when all of them exist, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ItemShadowCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a child looked up by id, distinct from the root FrameLayout. The same id is used for
   * layout in ItemLinearCardBinding.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * This is found by id like the other children and stored with the ShadowLayout type.
   */
  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final CommonTextView textView;

  public ItemShadowCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
                                @NonNull AppCompatImageView imageView,
                                @NonNull ShadowLayout shadowCard, @NonNull AppCompatTextView label,
                                @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.shadowCard = shadowCard;
    this.label = label;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShadowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShadowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView step below does that, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(2131493560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShadowCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checking starts with the container. A layout without it fails on this id before the others
      // are looked up.
      id = 2131296666;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297259;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298473;
      ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, id);
      if (shadowCard == null) {
        break missingId;
      }

      id = 2131298769;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This id is the same one used for textView in ItemLinearCardBinding.
      id = 2131299237;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All five children have resolved at this point. The cast needs a FrameLayout root,
      // otherwise a ClassCastException is thrown.
      return new ItemShadowCardBinding((FrameLayout) rootView, layout, imageView, shadowCard, label,
          textView);
    }
    // If everything up to the ShadowLayout is found but 2131298769 is missing, id is 2131298769 at
    // the break and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
