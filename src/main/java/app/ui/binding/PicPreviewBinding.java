package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the pic_preview views. All five children are required, and every field is fixed once in
 * the constructor. j() returns the ConstraintLayout root.
 */
public final class PicPreviewBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatImageView ivPic1;

  @N_2
  public final AppCompatImageView ivPic2;

  @N_2
  public final AppCompatImageView ivPic3;

  @N_2
  public final AppCompatImageView ivPic4;

  @N_2
  public final AppCompatTextView tvPicNum;

  public PicPreviewBinding(@N_2 ConstraintLayout rootView, @N_2 AppCompatImageView ivPic1,
      @N_2 AppCompatImageView ivPic2, @N_2 AppCompatImageView ivPic3,
      @N_2 AppCompatImageView ivPic4, @N_2 AppCompatTextView tvPicNum) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static PicPreviewBinding inflate(@N_2 LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @N_2
  public static PicPreviewBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent's type,
    // while adding it stays optional. attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static PicPreviewBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_pic1;
      AppCompatImageView ivPic1 = b_2.a(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      AppCompatImageView ivPic2 = b_2.a(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      AppCompatImageView ivPic3 = b_2.a(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      AppCompatImageView ivPic4 = b_2.a(rootView, id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      AppCompatTextView tvPicNum = b_2.a(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PicPreviewBinding((ConstraintLayout) rootView, ivPic1, ivPic2, ivPic3, ivPic4,
          tvPicNum);
    }
    // id still holds the lookup that failed, so the message names that view. An id with no
    // resource makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
