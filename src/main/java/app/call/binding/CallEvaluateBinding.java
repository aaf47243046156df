/*
 * Gives typed access to the twenty-two children of a FrameLayout-rooted layout. Among them are a
 * CallEvaluateView, two constraint Groups, two nested ConstraintLayouts, a ShadowLayout, a
 * SexAgeViewV2 and a WindowInsetPlaceView. The two inflate overloads create the layout and pass
 * its root to bind, which can also wrap a root the caller already holds. bind fetches each child
 * by id in one fixed sequence and builds the binding only after all succeed. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.call.weight.CallEvaluateView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.SexAgeViewV2;
import com.lihang.ShadowLayout;

public final class CallEvaluateBinding implements ViewBinding {

  /**
   * The same object that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CallEvaluateView evaluateView;

  /**
   * A Group is a ConstraintLayout helper rather than a container. Setting its visibility changes
   * the views it references, so cgFreeCallTip and cgMatchUpperLimit each act on several sibling
   * views at once.
   */
  @NonNull
  public final Group cgFreeCallTip;

  @NonNull
  public final Group cgMatchUpperLimit;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final AppCompatImageView ivFreeCallTip;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final SexAgeViewV2 sexAgeView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView btnOperate;

  @NonNull
  public final CommonTextView tvHomepage;

  @NonNull
  public final CommonTextView textFour;

  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final CommonTextView textFive;

  @NonNull
  public final CommonTextView textSix;

  @NonNull
  public final WindowInsetPlaceView insetPlaceView;

  /**
   * Stores the views exactly as given, without checks. Only bind ties them to lookups under one
   * root, so a direct caller must pass views from the same tree.
   */
  public CallEvaluateBinding(@NonNull FrameLayout rootView, @NonNull CommonTextView titleText,
      @NonNull CallEvaluateView evaluateView, @NonNull Group cgFreeCallTip,
      @NonNull Group cgMatchUpperLimit, @NonNull ConstraintLayout layoutFirst,
      @NonNull CommonAvatarView commonAvatar, @NonNull ConstraintLayout layoutSecond,
      @NonNull AppCompatImageView ivFreeCallTip, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull SexAgeViewV2 sexAgeView,
      @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView textOne,
      @NonNull CommonTextView btnOperate, @NonNull CommonTextView tvHomepage,
      @NonNull CommonTextView textFour, @NonNull IconTextView iconTextView,
      @NonNull CommonTextView textFive, @NonNull CommonTextView textSix,
      @NonNull WindowInsetPlaceView insetPlaceView) {
    this.root = rootView;
    this.titleText = titleText;
    this.evaluateView = evaluateView;
    this.cgFreeCallTip = cgFreeCallTip;
    this.cgMatchUpperLimit = cgMatchUpperLimit;
    this.layoutFirst = layoutFirst;
    this.commonAvatar = commonAvatar;
    this.layoutSecond = layoutSecond;
    this.ivFreeCallTip = ivFreeCallTip;
    this.iconTwo = iconTwo;
    this.ivReport = ivReport;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.sexAgeView = sexAgeView;
    this.shadowLayout = shadowLayout;
    this.textOne = textOne;
    this.btnOperate = btnOperate;
    this.tvHomepage = tvHomepage;
    this.textFour = textFour;
    this.iconTextView = iconTextView;
    this.textFive = textFive;
    this.textSix = textSix;
    this.insetPlaceView = insetPlaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams and are dropped
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root and not the parent. The
    // parent, when given, still shapes the LayoutParams before addView attaches the root.
    View root = inflater.inflate(2131493071, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallEvaluateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The twenty-two ids are checked in ascending numeric order, from 2131296466 to 2131299882,
      // which matches the constructor's parameter order. When several views are absent, only the
      // lowest one is reported. For example, if ivReport (2131297534) and textSix (2131299244) are
      // both missing, the message names only 2131297534.
      id = 2131296466;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296472;
      CallEvaluateView evaluateView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateView == null) {
        break missingId;
      }

      id = 2131296540;
      Group cgFreeCallTip = ViewBindings.findChildViewById(rootView, id);
      if (cgFreeCallTip == null) {
        break missingId;
      }

      id = 2131296551;
      Group cgMatchUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (cgMatchUpperLimit == null) {
        break missingId;
      }

      id = 2131296637;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      // AvatarFrameBinding and LinearAvatarBinding look up their avatar under this same numeric
      // id, so all three lookups target one id resource.
      id = 2131296702;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = 2131296831;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131297434;
      AppCompatImageView ivFreeCallTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCallTip == null) {
        break missingId;
      }

      id = 2131297435;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131297534;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = 2131297535;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131298420;
      SexAgeViewV2 sexAgeView = ViewBindings.findChildViewById(rootView, id);
      if (sexAgeView == null) {
        break missingId;
      }

      id = 2131298448;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131298846;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298847;
      CommonTextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = 2131299032;
      CommonTextView tvHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepage == null) {
        break missingId;
      }

      id = 2131299092;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131299171;
      IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = 2131299193;
      CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // AvatarIconBinding binds this id as textOne, so one id sits behind different field names in
      // different bindings.
      id = 2131299244;
      CommonTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (insetPlaceView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast then requires the
      // root to be a FrameLayout, otherwise it throws ClassCastException.
      return new CallEvaluateBinding((FrameLayout) rootView, titleText, evaluateView, cgFreeCallTip,
          cgMatchUpperLimit, layoutFirst, commonAvatar, layoutSecond, ivFreeCallTip, iconTwo, ivReport, iconFour,
          iconFive, sexAgeView, shadowLayout, textOne, btnOperate, tvHomepage, textFour, iconTextView,
          textFive, textSix, insetPlaceView);
    }
    // id still holds the value assigned just before the failing lookup, because each assignment
    // comes before its findChildViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
