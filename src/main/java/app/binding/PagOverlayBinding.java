package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;
import com.lihang.ShadowLayout;

import org.libpag.PAGView;

/**
 * 包含PAGView与ShadowLayout的视图绑定类，用于绑定视图文件中的属性
 * */
public final class PagOverlayBinding implements ViewBinding {
  /**
   * Every field is non-null once constructed, because bind throws before building the object if
   * any required view is absent. rootView is the inflated root and is what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout shadowLayout3;

  @NonNull
  public final ShadowLayout shadowLayout4;

  @NonNull
  public final CommonTextView textTop;

  @NonNull
  public final GradientTextView gradientTextTop;

  @NonNull
  public final CommonTextView textBottom;

  @NonNull
  public final GradientTextView gradientTextBottom;

  public PagOverlayBinding(@NonNull FrameLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView imageStart, @NonNull AppCompatImageView imageEnd,
      @NonNull PAGView pagView, @NonNull ShadowLayout shadowLayout1,
      @NonNull ShadowLayout shadowLayout2, @NonNull ShadowLayout shadowLayout3,
      @NonNull ShadowLayout shadowLayout4, @NonNull CommonTextView textTop,
      @NonNull GradientTextView gradientTextTop, @NonNull CommonTextView textBottom,
      @NonNull GradientTextView gradientTextBottom) {
    this.rootView = rootView;
    this.group = group;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.pagView = pagView;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout2 = shadowLayout2;
    this.shadowLayout3 = shadowLayout3;
    this.shadowLayout4 = shadowLayout4;
    this.textTop = textTop;
    this.gradientTextTop = gradientTextTop;
    this.textBottom = textBottom;
    this.gradientTextBottom = gradientTextBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pag_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order and stops at the first one that is absent. id is
   * set before each lookup so the exception names that view. findChildViewById searches only below
   * rootView, never rootView itself. If rootView is not a ViewGroup, every lookup misses and group
   * is reported.
   */
  @NonNull
  public static PagOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_start;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, R.id.image_start);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.image_end;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, R.id.image_end);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, R.id.pag_view);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.shadow_layout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, R.id.shadow_layout1);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.shadow_layout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, R.id.shadow_layout2);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.shadow_layout3;
      ShadowLayout shadowLayout3 = ViewBindings.findChildViewById(rootView, R.id.shadow_layout3);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = R.id.shadow_layout4;
      ShadowLayout shadowLayout4 = ViewBindings.findChildViewById(rootView, R.id.shadow_layout4);
      if (shadowLayout4 == null) {
        break missingId;
      }

      id = R.id.text_top;
      CommonTextView textTop = ViewBindings.findChildViewById(rootView, R.id.text_top);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.gradient_text_top;
      GradientTextView gradientTextTop = ViewBindings.findChildViewById(rootView, R.id.gradient_text_top);
      if (gradientTextTop == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      CommonTextView textBottom = ViewBindings.findChildViewById(rootView, R.id.text_bottom);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.gradient_text_bottom;
      GradientTextView gradientTextBottom = ViewBindings.findChildViewById(rootView, R.id.gradient_text_bottom);
      if (gradientTextBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even if all
      // children were found.
      return new PagOverlayBinding((FrameLayout) rootView, group, imageStart, imageEnd, pagView,
          shadowLayout1, shadowLayout2, shadowLayout3, shadowLayout4, textTop, gradientTextTop,
          textBottom, gradientTextBottom);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
