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
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final Group groupTabRightContainer;

  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final GiftCollectionGradeView gradeView;

  @androidx.annotation.NonNull
  public final GiftCollectRankIndicator rankOne;

  @androidx.annotation.NonNull
  public final GiftCollectRankIndicator rankTwo;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivTabRightArrow;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCollectRank21;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCollectRank22;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCollectRank31;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivCollectRank32;

  @androidx.annotation.NonNull
  public final CommonTextView textView11;

  @androidx.annotation.NonNull
  public final CommonTextView textView12;

  @androidx.annotation.NonNull
  public final CommonTextView textView21;

  @androidx.annotation.NonNull
  public final CommonTextView textView22;

  @androidx.annotation.NonNull
  public final CommonTextView tvCollectRank21;

  @androidx.annotation.NonNull
  public final CommonTextView tvCollectRank22;

  @androidx.annotation.NonNull
  public final IconTextView iconText;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final ViewPager2 pager;

  @androidx.annotation.NonNull
  public final WindowInsetPlaceView wysHeightPlace;

  public GiftCollectionBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull Group groupTabRightContainer,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull GiftCollectionGradeView gradeView,
      @androidx.annotation.NonNull GiftCollectRankIndicator rankOne,
      @androidx.annotation.NonNull GiftCollectRankIndicator rankTwo,
      @androidx.annotation.NonNull AppCompatImageView ivTabRightArrow,
      @androidx.annotation.NonNull AppCompatImageView ivCollectRank21,
      @androidx.annotation.NonNull AppCompatImageView ivCollectRank22,
      @androidx.annotation.NonNull AppCompatImageView ivCollectRank31,
      @androidx.annotation.NonNull AppCompatImageView ivCollectRank32,
      @androidx.annotation.NonNull CommonTextView textView11,
      @androidx.annotation.NonNull CommonTextView textView12,
      @androidx.annotation.NonNull CommonTextView textView21,
      @androidx.annotation.NonNull CommonTextView textView22,
      @androidx.annotation.NonNull CommonTextView tvCollectRank21,
      @androidx.annotation.NonNull CommonTextView tvCollectRank22,
      @androidx.annotation.NonNull IconTextView iconText, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull ViewPager2 pager,
      @androidx.annotation.NonNull WindowInsetPlaceView wysHeightPlace) {
    // References are stored as passed, with no null checks. Direct callers must honor the @NonNull
    // contract themselves. Many arguments share a type, so swapping two of them still compiles but
    // binds the wrong views.
    this.rootView = rootView;
    this.groupTabRightContainer = groupTabRightContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.gradeView = gradeView;
    this.rankOne = rankOne;
    this.rankTwo = rankTwo;
    this.ivTabRightArrow = ivTabRightArrow;
    this.ivCollectRank21 = ivCollectRank21;
    this.ivCollectRank22 = ivCollectRank22;
    this.ivCollectRank31 = ivCollectRank31;
    this.ivCollectRank32 = ivCollectRank32;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.tvCollectRank21 = tvCollectRank21;
    this.tvCollectRank22 = tvCollectRank22;
    this.iconText = iconText;
    this.divider = divider;
    this.pager = pager;
    this.wysHeightPlace = wysHeightPlace;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GiftCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when a parent is given. The parent
    // only supplies layout params, and the returned root is the layout's own root view rather than
    // the parent.
    View root = inflater.inflate(2131493236, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GiftCollectionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's ID.
    int id;
    // Lookups run in the order below. If several children are missing, only the first one in this
    // order is named in the exception, so reordering changes which ID is reported.
    missingId: {
      id = 2131296520;
      // The Group is looked up like any other child and is required like the others, so it must
      // appear in the layout under this ID.
      Group groupTabRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupTabRightContainer == null) {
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

      id = 2131297023;
      // The lookup result is assigned to the declared type without a check. A view of another
      // class under this ID throws ClassCastException at this assignment instead of reaching the
      // missing-view path.
      GiftCollectionGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = 2131297095;
      GiftCollectRankIndicator rankOne = ViewBindings.findChildViewById(rootView, id);
      if (rankOne == null) {
        break missingId;
      }

      id = 2131297097;
      GiftCollectRankIndicator rankTwo = ViewBindings.findChildViewById(rootView, id);
      if (rankTwo == null) {
        break missingId;
      }

      id = 2131297304;
      AppCompatImageView ivTabRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRightArrow == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView ivCollectRank21 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRank21 == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView ivCollectRank22 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRank22 == null) {
        break missingId;
      }

      id = 2131297451;
      AppCompatImageView ivCollectRank31 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRank31 == null) {
        break missingId;
      }

      id = 2131297476;
      AppCompatImageView ivCollectRank32 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRank32 == null) {
        break missingId;
      }

      id = 2131298817;
      CommonTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298818;
      CommonTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131299052;
      CommonTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = 2131299053;
      CommonTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = 2131299057;
      CommonTextView tvCollectRank21 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectRank21 == null) {
        break missingId;
      }

      id = 2131299085;
      CommonTextView tvCollectRank22 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectRank22 == null) {
        break missingId;
      }

      id = 2131299323;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131299675;
      // This field is typed as plain View, so any view class under this ID satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299838;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView wysHeightPlace = ViewBindings.findChildViewById(rootView, id);
      if (wysHeightPlace == null) {
        break missingId;
      }

      // This is reached only when all twenty-one children were found. The cast still throws
      // ClassCastException if the inflated root is not a FrameLayout.
      return new GiftCollectionBinding((FrameLayout) rootView, groupTabRightContainer,
          coordinatorLayout, contentLayout, gradeView, rankOne, rankTwo, ivTabRightArrow,
          ivCollectRank21, ivCollectRank22, ivCollectRank31, ivCollectRank32, textView11, textView12,
          textView21, textView22, tvCollectRank21, tvCollectRank22, iconText, divider, pager,
          wysHeightPlace);
    }
    // This is reached only through a break, so id always holds the ID of the first child that was
    // not found. It is turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
