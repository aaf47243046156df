/*
 * Binds a layout in a FrameLayout root holding an image, a RecyclerView, an IconTextView and seven
 * CommonTextViews. inflate loads one fixed layout resource and hands the root to bind. bind looks
 * up all nine children by id in a fixed order and throws NullPointerException naming the first
 * missing id. The object only holds references; callers fill the list and texts through the public
 * final fields.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  @NonNull
  public final CommonTextView textFour;

  @NonNull
  public final CommonTextView textFive;

  @NonNull
  public final CommonTextView textSix;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView textSeven;

  public ListPageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull RecyclerView list, @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree, @NonNull CommonTextView textFour,
      @NonNull CommonTextView textFive, @NonNull CommonTextView textSix,
      @NonNull IconTextView iconText, @NonNull CommonTextView textSeven) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.iconText = iconText;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; actual attachment happens through addView below, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131493142, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = 2131297431;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298344;
      // The list must be a RecyclerView; a view with this id of another type throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298879;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298932;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298933;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298934;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298935;
      CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298964;
      CommonTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // Lookups run in ascending id order. If textSix and iconText were both missing, textSix's id
      // 2131298964 would be reported, because it is checked before 2131299019.
      id = 2131299019;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine children are found, so a wrong root
      // type shows up as ClassCastException only when no child is missing.
      return new ListPageBinding((FrameLayout) rootView, image, list, textOne, textTwo, textThree,
          textFour, textFive, textSix, iconText, textSeven);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // an id the resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
