/*
 * Binds the banner_indicator layout, whose ConstraintLayout root holds a Banner, a MagicIndicator,
 * three image views and a text view. inflate builds the tree and hands its root to bind. bind
 * looks the six children up in field order and throws NullPointerException naming the first
 * missing id. Otherwise it returns a binding whose final fields do not change afterwards.
 */
package app.binding;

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
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 包含Banner、MagicIndicator组件的视图绑定类，用于绑定视图资源
 * */
public final class BannerIndicatorBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the six view fields all lie below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final CommonTextView textView;

  /**
   * Assigns without checks, so callers other than bind must pass non-null views themselves.
   */
  public BannerIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs to cast; parent only supplies
    // layout params. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.banner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the view being looked up, so the first failure decides the message. For example,
    // if banner and indicator are found but image_view1 is not, the later ids are never checked
    // and image_view1 is reported.
    missingId: {
      id = R.id.indicator_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, R.id.indicator_banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.image_view1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.image_view1);
      if (imageView1 == null) {
        break missingId;
      }

      // imageView2 is bound to the image_start id, unlike its numbered neighbours. Renaming that
      // id in the layout makes this lookup fail.
      id = R.id.image_start;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.image_start);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.image_view3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.text_view;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      return new BannerIndicatorBinding((ConstraintLayout) rootView, banner, indicator, imageView1,
          imageView2, imageView3, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
