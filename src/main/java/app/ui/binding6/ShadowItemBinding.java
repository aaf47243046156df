/*
 * Binds a layout rooted at a FrameLayout that contains a ShadowLayout, an inner FrameLayout, an
 * icon text view, a close image, a tip text, a title text, a divider and a WindowInsetPlaceView.
 * bind checks all eight children in a fixed order before the constructor stores them, so a
 * returned object never holds a null view. On the first miss it throws a NullPointerException
 * naming that id. The inner frame and inset placeholder use the same id numbers as in
 * ShadowImageBinding.
 */
package app.ui.binding6;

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

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class ShadowItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CommonTextView tvTip;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  public ShadowItemBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout shadowLayout,
      @NonNull FrameLayout contentFrame, @NonNull IconTextView iconText,
      @NonNull AppCompatImageView ivClose, @NonNull CommonTextView tvTip,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.contentFrame = contentFrame;
    this.iconText = iconText;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
    this.titleText = titleText;
    this.divider = divider;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the FrameLayout itself. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(2131493234, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if the first four children
    // are found but tvTip is missing, the message names the tvTip id and the later children are
    // never searched.
    missingId: {
      id = 2131296831;
      // Here the ShadowLayout is a child found by id, while ShadowImageBinding uses the same class
      // as its root.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131296947;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131297248;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131299537;
      CommonTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131299629;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299773;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all eight lookups succeed; a root of another type
      // throws a ClassCastException.
      return new ShadowItemBinding((FrameLayout) rootView, shadowLayout, contentFrame, iconText,
          ivClose, tvTip, titleText, divider, insetPlace);
    }
    // getResourceName gives the package:type/entry form of the failing id, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
