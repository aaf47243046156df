/*
 * Turns a pic_preview layout into a typed holder for four image views and a count text view. The
 * inflate overloads create the view tree and pass its root to bind. bind checks the children in a
 * fixed order and either builds the binding or throws. Callers then read the public final fields
 * and show the tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the pic_preview views. All five children are required, and every field is fixed once in
 * the constructor. getRoot() returns the ConstraintLayout root.
 */
public final class PicPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic1;

  @NonNull
  public final AppCompatImageView ivPic2;

  @NonNull
  public final AppCompatImageView ivPic3;

  @NonNull
  public final AppCompatImageView ivPic4;

  @NonNull
  public final AppCompatTextView tvPicNum;

  public PicPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPic1,
      @NonNull AppCompatImageView ivPic2, @NonNull AppCompatImageView ivPic3,
      @NonNull AppCompatImageView ivPic4, @NonNull AppCompatTextView tvPicNum) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and bind gets that root; the parent
    // contributes only LayoutParams. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The order is iv_pic1 to iv_pic4, then tv_pic_num. If iv_pic3 and tv_pic_num are both
    // missing, id is R.id.iv_pic3 at the break and only that name is reported.
    missingId: {
      id = R.id.iv_pic1;
      AppCompatImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      AppCompatImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      AppCompatImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      AppCompatImageView ivPic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      // The generic lookup casts to AppCompatTextView, so a view of another type under tv_pic_num
      // throws ClassCastException instead of returning null.
      AppCompatTextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // The four image views are passed in id order, so ivPic1 always comes from R.id.iv_pic1, and
      // so on through ivPic4.
      return new PicPreviewBinding((ConstraintLayout) rootView, ivPic1, ivPic2, ivPic3, ivPic4,
          tvPicNum);
    }
    // Resolves the missing id to a readable name such as package:id/iv_pic3 for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
