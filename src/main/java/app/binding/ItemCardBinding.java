/*
 * Wraps an inflated layout rooted at a LinearLayout and exposes nineteen of its descendant views
 * as typed fields: a divider, six image views, an animation view, four linear layouts, a progress
 * bar, a shadow layout and five views from clickText to captionText. inflate builds the view tree
 * from a layout resource and hands the root to bind. bind looks up every child by id in a fixed
 * order and fails on the first one it cannot find. No field refers to the root except rootView,
 * because every other view comes from a child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.ClickSpanTextView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final AppCompatImageView imageBottom;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ClickSpanTextView clickText;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  public ItemCardBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull AppCompatImageView imageTop, @NonNull AppCompatImageView imageBottom,
      @NonNull AppCompatImageView imageStart, @NonNull AppCompatImageView imageEnd,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull LinearLayout layoutFourth, @NonNull ProgressBar progressBar,
      @NonNull ShadowLayout shadowLayout, @NonNull ClickSpanTextView clickText,
      @NonNull CommonTextView titleText, @NonNull IconTextView iconText,
      @NonNull CommonTextView subtitleText, @NonNull AppCompatTextView captionText) {
    // The constructor stores the references exactly as given and checks nothing. The non-null
    // guarantee comes only from bind, which refuses to reach this call while any lookup returned
    // null.
    this.rootView = rootView;
    this.divider = divider;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.animationView = animationView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.progressBar = progressBar;
    this.shadowLayout = shadowLayout;
    this.clickText = clickText;
    this.titleText = titleText;
    this.iconText = iconText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params here. The root is added to
    // parent afterwards only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(2131493319, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in the order of the fields. findChildViewById searches the descendants of
      // rootView and returns null when rootView is not a ViewGroup, so a root of the wrong kind
      // fails at this first id.
      id = 2131296858;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297632;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131297633;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The same id value is looked up for imageCenter in ItemProgressBinding. Each lookup is
      // limited to its own root, so the two layouts do not clash.
      id = 2131297708;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = 2131297763;
      AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = 2131297764;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = 2131297765;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = 2131297841;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131297906;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131297917;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = 2131297918;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      // The progress bar id is also looked up in ItemProgressBinding, and there too the search
      // stays under that binding's own root.
      id = 2131298128;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298495;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131298912;
      ClickSpanTextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = 2131299347;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299350;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131299560;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299562;
      // This is the last of the nineteen lookups. If it fails, the eighteen views already found
      // are discarded and the exception names only this id.
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another type
      // therefore throws ClassCastException here, unless a missing child has already caused the
      // exception below.
      return new ItemCardBinding((LinearLayout) rootView, divider, imageLeft, imageRight, imageTop,
          imageBottom, imageStart, imageEnd, animationView, layoutFirst, layoutSecond, layoutThird,
          layoutFourth, progressBar, shadowLayout, clickText, titleText, iconText, subtitleText,
          captionText);
    }
    // The exception text is the fixed prefix followed by the resource name, in package:type/entry
    // form, of the first id that was not found, so a missing child can be traced back to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
