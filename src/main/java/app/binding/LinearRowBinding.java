/*
 * Binds the linear_row layout. inflate builds it and passes the root to bind, which looks up an
 * image view, a ShadowLayout and two text views by id. bind throws NullPointerException naming the
 * first of these that is missing. contentLayout is not looked up: it is the root LinearLayout
 * itself, so rootView and contentLayout refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

/**
 * 以LinearLayout为根布局的视图绑定类，用于绑定视图文件中的属性
 * */
public final class LinearRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView textFirst;

  @NonNull
  public final CommonTextView textSecond;

  public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecond) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.shadowLayout = shadowLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent gives layout params. The root is
    // attached below only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.linear_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order decides the message. image_view is checked before shadow_layout, text_first and
    // text_second, so if image_view is absent the error names it even when the others are absent
    // too.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout passes the image_view
      // check, then throws ClassCastException here before shadow_layout is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, R.id.shadow_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text_first;
      CommonTextView textFirst = ViewBindings.findChildViewById(rootView, R.id.text_first);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      CommonTextView textSecond = ViewBindings.findChildViewById(rootView, R.id.text_second);
      if (textSecond == null) {
        break missingId;
      }

      return new LinearRowBinding((LinearLayout) rootView, imageView, contentLayout, shadowLayout,
          textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
