/*
 * Binds the pag_overlay layout, whose FrameLayout root holds a constraint Group, two image views,
 * a PAGView, four ShadowLayouts, and two plain and two gradient text views. inflate builds the
 * tree and passes its root to bind. bind either fills the thirteen final fields or throws
 * NullPointerException naming the first missing id. The binding only holds references: nothing
 * here starts the PAGView or changes visibility.
 */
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
  @NonNull
  public final FrameLayout rootView;

  /**
   * Changing this Group's visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group cgNormalFamilyUpgrade;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView imageEnd;

  /**
   * Bound from the pag_view id; the field name and the id differ, so search the layout for
   * pag_view when editing.
   */
  @NonNull
  public final PAGView pagUpgrade;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout shadowLayout2;

  /**
   * Bound from shadow_layout3, and slSeniorFamilyLevelInner from shadow_layout4. shadowLayout1 and
   * shadowLayout2 use shadow_layout1 and shadow_layout2.
   */
  @NonNull
  public final ShadowLayout slSeniorFamilyLevel;

  @NonNull
  public final ShadowLayout slSeniorFamilyLevelInner;

  @NonNull
  public final CommonTextView textTop;

  @NonNull
  public final GradientTextView gradientTextTop;

  @NonNull
  public final CommonTextView textBottom;

  @NonNull
  public final GradientTextView tvSeniorFamilyUpgrade;

  /**
   * Stores the root and the twelve child views as given, with no null checks; bind is the path
   * that ensures non-null values.
   */
  public PagOverlayBinding(@NonNull FrameLayout rootView, @NonNull Group cgNormalFamilyUpgrade,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView imageEnd,
      @NonNull PAGView pagUpgrade, @NonNull ShadowLayout shadowLayout1,
      @NonNull ShadowLayout shadowLayout2, @NonNull ShadowLayout slSeniorFamilyLevel,
      @NonNull ShadowLayout slSeniorFamilyLevelInner, @NonNull CommonTextView textTop,
      @NonNull GradientTextView gradientTextTop, @NonNull CommonTextView textBottom,
      @NonNull GradientTextView tvSeniorFamilyUpgrade) {
    this.rootView = rootView;
    this.cgNormalFamilyUpgrade = cgNormalFamilyUpgrade;
    this.ivBg = ivBg;
    this.imageEnd = imageEnd;
    this.pagUpgrade = pagUpgrade;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout2 = shadowLayout2;
    this.slSeniorFamilyLevel = slSeniorFamilyLevel;
    this.slSeniorFamilyLevelInner = slSeniorFamilyLevelInner;
    this.textTop = textTop;
    this.gradientTextTop = gradientTextTop;
    this.textBottom = textBottom;
    this.tvSeniorFamilyUpgrade = tvSeniorFamilyUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, so bind can cast it to
    // FrameLayout. parent still supplies layout params.
    View root = inflater.inflate(R.layout.pag_overlay, parent, false);
    // The root is attached after inflating. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order and stops at the first one that is absent. id is
   * set before each lookup so the exception names that view. findChildViewById searches only below
   * rootView, never rootView itself. If rootView is not a ViewGroup, every lookup misses and cgNormalFamilyUpgrade
   * is reported.
   */
  @NonNull
  public static PagOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if the first nine views are present and gradient_text_top is absent, id ends as
    // R.id.gradient_text_top. text_bottom and gradient_text_bottom are then never looked up.
    missingId: {
      id = R.id.cgNormalFamilyUpgrade;
      Group cgNormalFamilyUpgrade = ViewBindings.findChildViewById(rootView, R.id.cgNormalFamilyUpgrade);
      if (cgNormalFamilyUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.image_end;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, R.id.image_end);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagUpgrade = ViewBindings.findChildViewById(rootView, R.id.pag_view);
      if (pagUpgrade == null) {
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
      ShadowLayout slSeniorFamilyLevel = ViewBindings.findChildViewById(rootView, R.id.shadow_layout3);
      if (slSeniorFamilyLevel == null) {
        break missingId;
      }

      id = R.id.shadow_layout4;
      ShadowLayout slSeniorFamilyLevelInner = ViewBindings.findChildViewById(rootView, R.id.shadow_layout4);
      if (slSeniorFamilyLevelInner == null) {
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
      // tvSeniorFamilyUpgrade is bound from the gradient_text_bottom id.
      GradientTextView tvSeniorFamilyUpgrade = ViewBindings.findChildViewById(rootView, R.id.gradient_text_bottom);
      if (tvSeniorFamilyUpgrade == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twelve lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than a missing-id error.
      return new PagOverlayBinding((FrameLayout) rootView, cgNormalFamilyUpgrade, ivBg, imageEnd, pagUpgrade,
          shadowLayout1, shadowLayout2, slSeniorFamilyLevel, slSeniorFamilyLevelInner, textTop, gradientTextTop,
          textBottom, tvSeniorFamilyUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
