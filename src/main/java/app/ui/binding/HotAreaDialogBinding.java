/*
 * Binds a dialog layout with a ConstraintLayout root to a close image and five text views. inflate
 * creates the tree and calls bind, which finds each child by id. bind stops at the first missing
 * child and reports its resource name, and the fields are set only once all six are found.
 */
package app.ui.binding;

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

public final class HotAreaDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first, so a layout missing it fails before any text view is checked.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final CommonTextView centerHotArea;

  @NonNull
  public final CommonTextView content;

  @NonNull
  public final CommonTextView negative;

  @NonNull
  public final CommonTextView positive;

  @NonNull
  public final CommonTextView title;

  public HotAreaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull CommonTextView centerHotArea,
      @NonNull CommonTextView content, @NonNull CommonTextView negative,
      @NonNull CommonTextView positive, @NonNull CommonTextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.centerHotArea = centerHotArea;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is a separate addView, done only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(2131493087, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotAreaDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = 2131297346;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131298861;
      CommonTextView centerHotArea = ViewBindings.findChildViewById(rootView, id);
      if (centerHotArea == null) {
        break missingId;
      }

      id = 2131298912;
      CommonTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // negative and positive use the same ids as tvNegative and tvPositive in
      // TwoButtonDialogBinding, though the classes differ: CommonTextView here, AppCompatTextView
      // there.
      id = 2131299235;
      CommonTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = 2131299322;
      CommonTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, and
      // it happens only after all children are found.
      return new HotAreaDialogBinding((ConstraintLayout) rootView, closeImage, centerHotArea,
          content, negative, positive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
