/*
 * Binds the scrollable_detail layout: a FrameLayout root holding an image, a NestedScrollView, two
 * shadow containers and four text views. The inflate overloads build the tree and delegate to
 * bind. bind resolves the eight children one by one and returns a fully populated binding or
 * throws, naming the first absent id. Every lookup starts from rootView, so the order of lookups,
 * not the nesting of the views, decides which missing id is reported.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ScrollableDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowFirst;

  @NonNull
  public final ShadowLayout shadowSecond;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  @NonNull
  public final CommonTextView textFour;

  /**
   * Nine references are passed here, four of them of the same CommonTextView type. The argument
   * order must match the call in bind, or text fields will point at the wrong views without any
   * compile error.
   */
  public ScrollableDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout shadowFirst, @NonNull ShadowLayout shadowSecond,
      @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree, @NonNull CommonTextView textFour) {
    this.rootView = rootView;
    this.image = image;
    this.scrollView = scrollView;
    this.shadowFirst = shadowFirst;
    this.shadowSecond = shadowSecond;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the tree is inflated detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching, when
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.scrollable_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowFirst;
      ShadowLayout shadowFirst = ViewBindings.findChildViewById(rootView, id);
      if (shadowFirst == null) {
        break missingId;
      }

      id = R.id.shadowSecond;
      ShadowLayout shadowSecond = ViewBindings.findChildViewById(rootView, id);
      if (shadowSecond == null) {
        break missingId;
      }

      id = R.id.textOne;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout's root type; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ScrollableDetailBinding((FrameLayout) rootView, image, scrollView, shadowFirst,
          shadowSecond, textOne, textTwo, textThree, textFour);
    }
    // Example: with image, scrollView and both shadows found but textOne absent, id is
    // R.id.textOne. The message names textOne even if textTwo to textFour are also absent, because
    // those lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
