/*
 * Binds a FrameLayout layout that holds an arrow image, a SwitchButton, two text views exposed as
 * itemTitle and subTitle, and a plain View exposed as divider. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves the five children by id in declaration order.
 * All five must exist. The first missing one ends the lookup and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final View divider;

  /**
   * Both text views are AppCompatTextView, so tvItemTitle and tvSubTitle are tied to itemTitle and
   * subTitle only by argument position. viewDiver becomes the divider field.
   */
  public SwitchItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivArrowRight,
      @NonNull SwitchButton switchButton, @NonNull AppCompatTextView tvItemTitle,
      @NonNull AppCompatTextView tvSubTitle, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.arrowRight = ivArrowRight;
    this.switchButton = switchButton;
    this.itemTitle = tvItemTitle;
    this.subTitle = tvSubTitle;
    this.divider = viewDiver;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout parameters from it without
    // attaching. The addView below does the attaching, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131493737, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131297274;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = 2131298659;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131299137;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = 2131299502;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view type under this id passes the check.
      // The toolbar bindings use the same id for their divider.
      id = 2131299773;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      return new SwitchItemBinding((FrameLayout) rootView, ivArrowRight, switchButton, tvItemTitle,
          tvSubTitle, viewDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
