/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes twenty-one of its descendants
 * as typed final fields. Either inflate overload inflates the layout resource and passes the root
 * to bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * each child by resource ID in a fixed order and calls the constructor only after every lookup has
 * succeeded, so a binding made by bind holds no null view. Apart from these references the object
 * holds no state, and after construction it only returns its root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView;
import com.solvotec.user.homepage.gift_wall.ranking.GiftCollectRankIndicator;

/**
 * View binding for a layout whose root is a FrameLayout. The child views
 * are stored as final fields so they can be accessed without findViewById.
 */
public final class GiftCollectionBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept with its FrameLayout type. bind casts it only after all
   * children are found, so a root of another class fails with ClassCastException rather than with
   * the missing-view exception.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility setting is applied to the views
   * it references.
   */
  @androidx.annotation.NonNull
  public final Group cgCollectTip;

  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final GiftCollectionGradeView gradeView;

  @androidx.annotation.NonNull
  public final GiftCollectRankIndicator indicatorGet;

  /**
   * It shares its class with indicatorGet, so the two are told apart only by the resource ID that
   * bind looks up for each.
   */
  @androidx.annotation.NonNull
  public final GiftCollectRankIndicator indicatorRank;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivBg;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivGift;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivGiftGradeSr;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivHelperTargetCollectGiftBg;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCollectRank32;

  @androidx.annotation.NonNull
  public final CommonTextView tvAwakenBtn;

  @androidx.annotation.NonNull
  public final CommonTextView tvAwakenDesc;

  @androidx.annotation.NonNull
  public final CommonTextView tvGiftName;

  @androidx.annotation.NonNull
  public final CommonTextView tvGiftNum;

  @androidx.annotation.NonNull
  public final CommonTextView tvGiftPrice;

  @androidx.annotation.NonNull
  public final CommonTextView tvGiftSource;

  @androidx.annotation.NonNull
  public final IconTextView tvHelperTargetCollectGift;

  /**
   * It is typed as plain View, so the lookup in bind accepts any view class under its ID, while
   * the other fields go through an implicit cast check.
   */
  @androidx.annotation.NonNull
  public final View vCommonBg;

  @androidx.annotation.NonNull
  public final ViewPager2 vpRank;

  @androidx.annotation.NonNull
  public final WindowInsetPlaceView wysHeightPlace;

  /**
   * The constructor only stores the references and checks none of them. The NonNull annotations
   * are not enforced at run time, so a caller who skips bind must pass views from one inflated
   * tree.
   */
  public GiftCollectionBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull Group cgCollectTip,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull GiftCollectionGradeView gradeView,
      @androidx.annotation.NonNull GiftCollectRankIndicator indicatorGet,
      @androidx.annotation.NonNull GiftCollectRankIndicator indicatorRank,
      @androidx.annotation.NonNull AppCompatImageView ivBg,
      @androidx.annotation.NonNull AppCompatImageView ivGift,
      @androidx.annotation.NonNull AppCompatImageView ivGiftGradeSr,
      @androidx.annotation.NonNull AppCompatImageView ivHelperTargetCollectGiftBg,
      @androidx.annotation.NonNull AppCompatImageView ivCollectRank32,
      @androidx.annotation.NonNull CommonTextView tvAwakenBtn,
      @androidx.annotation.NonNull CommonTextView tvAwakenDesc,
      @androidx.annotation.NonNull CommonTextView tvGiftName,
      @androidx.annotation.NonNull CommonTextView tvGiftNum,
      @androidx.annotation.NonNull CommonTextView tvGiftPrice,
      @androidx.annotation.NonNull CommonTextView tvGiftSource,
      @androidx.annotation.NonNull IconTextView tvHelperTargetCollectGift, @androidx.annotation.NonNull View vCommonBg,
      @androidx.annotation.NonNull ViewPager2 vpRank,
      @androidx.annotation.NonNull WindowInsetPlaceView wysHeightPlace) {
    this.rootView = rootView;
    this.cgCollectTip = cgCollectTip;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.gradeView = gradeView;
    this.indicatorGet = indicatorGet;
    this.indicatorRank = indicatorRank;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.ivGiftGradeSr = ivGiftGradeSr;
    this.ivHelperTargetCollectGiftBg = ivHelperTargetCollectGiftBg;
    this.ivCollectRank32 = ivCollectRank32;
    this.tvAwakenBtn = tvAwakenBtn;
    this.tvAwakenDesc = tvAwakenDesc;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftSource = tvGiftSource;
    this.tvHelperTargetCollectGift = tvHelperTargetCollectGift;
    this.vCommonBg = vCommonBg;
    this.vpRank = vpRank;
    this.wysHeightPlace = wysHeightPlace;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored at construction with its narrower type, so callers need no
    // cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and the result is never attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GiftCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind needs; parent still supplies layout params. Attaching happens by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493236, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an inflated root into a binding. Each step sets id first and breaks out of the labelled
   * block when the view is absent, so the code after the block always sees the ID of the first
   * missing child. For example, if six lookups succeed and the seventh finds nothing, the message
   * names that seventh view. Assigning a result to a typed local casts it, so a child of the wrong
   * class throws ClassCastException here.
   */
  @androidx.annotation.NonNull
  public static GiftCollectionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = 2131296520;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view under it carries the ID.
      Group cgCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (cgCollectTip == null) {
        break missingId;
      }

      id = 2131296759;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131296831;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The lookups do not depend on one another; their order only decides which view is reported
      // when several are absent.
      id = 2131297023;
      GiftCollectionGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = 2131297095;
      GiftCollectRankIndicator indicatorGet = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGet == null) {
        break missingId;
      }

      id = 2131297097;
      GiftCollectRankIndicator indicatorRank = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRank == null) {
        break missingId;
      }

      id = 2131297304;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView ivGiftGradeSr = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftGradeSr == null) {
        break missingId;
      }

      id = 2131297451;
      AppCompatImageView ivHelperTargetCollectGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHelperTargetCollectGiftBg == null) {
        break missingId;
      }

      id = 2131297476;
      AppCompatImageView ivCollectRank32 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRank32 == null) {
        break missingId;
      }

      id = 2131298817;
      CommonTextView tvAwakenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakenBtn == null) {
        break missingId;
      }

      id = 2131298818;
      CommonTextView tvAwakenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakenDesc == null) {
        break missingId;
      }

      id = 2131299052;
      CommonTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = 2131299053;
      CommonTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = 2131299057;
      CommonTextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = 2131299085;
      CommonTextView tvGiftSource = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSource == null) {
        break missingId;
      }

      id = 2131299323;
      IconTextView tvHelperTargetCollectGift = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperTargetCollectGift == null) {
        break missingId;
      }

      id = 2131299675;
      View vCommonBg = ViewBindings.findChildViewById(rootView, id);
      if (vCommonBg == null) {
        break missingId;
      }

      id = 2131299838;
      ViewPager2 vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all twenty-one children exist and
      // passed their casts.
      id = 2131299882;
      WindowInsetPlaceView wysHeightPlace = ViewBindings.findChildViewById(rootView, id);
      if (wysHeightPlace == null) {
        break missingId;
      }

      // This is the only path to the constructor in this method, so the returned binding has every
      // field set.
      return new GiftCollectionBinding((FrameLayout) rootView, cgCollectTip,
          coordinatorLayout, contentLayout, gradeView, indicatorGet, indicatorRank, ivBg,
          ivGift, ivGiftGradeSr, ivHelperTargetCollectGiftBg, ivCollectRank32, tvAwakenBtn, tvAwakenDesc,
          tvGiftName, tvGiftNum, tvGiftPrice, tvGiftSource, tvHelperTargetCollectGift, vCommonBg, vpRank,
          wysHeightPlace);
    }
    // This point is reached only through a break, with id holding the missing child's ID.
    // getResourceName turns that ID into a package:type/name string for the message, and it throws
    // Resources.NotFoundException itself if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
