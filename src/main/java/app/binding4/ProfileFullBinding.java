package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds typed references to the root and every required child of one inflated layout. bind builds
 * an instance only after each lookup returned non-null, so no field is null after bind.
 */
public final class ProfileFullBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootLayout;

  @N_2
  public final Group cgCurrentLevel;

  @N_2
  public final Group cgToNextLevel;

  @N_2
  public final AppCompatImageView ivNextLevelHonorFg;

  @N_2
  public final View placeholderView;

  @N_2
  public final RecyclerView recyclerView;

  @N_2
  public final ShadowLayout slCanNotSeeLevelUpTip;

  @N_2
  public final ShadowLayout slNobleHonorIncrease;

  @N_2
  public final ShadowLayout thirdShadowLayout;

  @N_2
  public final ShadowLayout fourthShadowLayout;

  @N_2
  public final ShadowLayout fifthShadowLayout;

  @N_2
  public final SVGAImageView svgaNoble;

  @N_2
  public final AppCompatTextView firstTextView;

  @N_2
  public final CommonTextView commonTextView;

  @N_2
  public final AppCompatTextView secondTextView;

  @N_2
  public final AppCompatTextView thirdTextView;

  @N_2
  public final AppCompatTextView fourthTextView;

  @N_2
  public final AppCompatTextView fifthTextView;

  @N_2
  public final AppCompatTextView sixthTextView;

  @N_2
  public final AppCompatTextView sevenTextView;

  @N_2
  public final AppCompatTextView eighthTextView;

  @N_2
  public final View dividerView;

  @N_2
  public final WindowInsetPlaceView windowInsetPlaceView;

  /**
   * Stores the views as given and checks nothing. An instance built here directly skips the
   * missing-view checks done in bind.
   */
  public ProfileFullBinding(@N_2 ConstraintLayout rootLayout, @N_2 Group cgCurrentLevel,
      @N_2 Group cgToNextLevel, @N_2 AppCompatImageView ivNextLevelHonorFg,
      @N_2 View placeholderView, @N_2 RecyclerView recyclerView,
      @N_2 ShadowLayout slCanNotSeeLevelUpTip, @N_2 ShadowLayout slNobleHonorIncrease,
      @N_2 ShadowLayout thirdShadowLayout, @N_2 ShadowLayout fourthShadowLayout,
      @N_2 ShadowLayout fifthShadowLayout, @N_2 SVGAImageView svgaNoble,
      @N_2 AppCompatTextView firstTextView, @N_2 CommonTextView commonTextView,
      @N_2 AppCompatTextView secondTextView, @N_2 AppCompatTextView thirdTextView,
      @N_2 AppCompatTextView fourthTextView, @N_2 AppCompatTextView fifthTextView,
      @N_2 AppCompatTextView sixthTextView, @N_2 AppCompatTextView sevenTextView,
      @N_2 AppCompatTextView eighthTextView, @N_2 View dividerView,
      @N_2 WindowInsetPlaceView windowInsetPlaceView) {
    this.rootLayout = rootLayout;
    this.cgCurrentLevel = cgCurrentLevel;
    this.cgToNextLevel = cgToNextLevel;
    this.ivNextLevelHonorFg = ivNextLevelHonorFg;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.slCanNotSeeLevelUpTip = slCanNotSeeLevelUpTip;
    this.slNobleHonorIncrease = slNobleHonorIncrease;
    this.thirdShadowLayout = thirdShadowLayout;
    this.fourthShadowLayout = fourthShadowLayout;
    this.fifthShadowLayout = fifthShadowLayout;
    this.svgaNoble = svgaNoble;
    this.firstTextView = firstTextView;
    this.commonTextView = commonTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.sevenTextView = sevenTextView;
    this.eighthTextView = eighthTextView;
    this.dividerView = dividerView;
    this.windowInsetPlaceView = windowInsetPlaceView;
  }

  /**
   * Returns the root passed in at construction, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @N_2
  public ConstraintLayout j() {
    return rootLayout;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @N_2
  public static ProfileFullBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ProfileFullBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params. Attaching is
    // done separately below so the inflated view, not the parent, becomes the root.
    View root = inflater.inflate(2131493211, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @N_2
  public static ProfileFullBinding bind(@N_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the last id tried, so after any break it names the lookup that failed.
    missingId: {
      id = 2131296530;
      // Only a null result counts as missing. A view of the wrong type with this id throws
      // ClassCastException here instead.
      Group cgCurrentLevel = (Group) b_2.a(rootView, id);
      if (cgCurrentLevel == null) {
        break missingId;
      }

      id = 2131296573;
      Group cgToNextLevel = (Group) b_2.a(rootView, id);
      if (cgToNextLevel == null) {
        break missingId;
      }

      id = 2131297575;
      AppCompatImageView ivNextLevelHonorFg = (AppCompatImageView) b_2.a(rootView, id);
      if (ivNextLevelHonorFg == null) {
        break missingId;
      }

      id = 2131297861;
      // No cast here, so any view type with this id passes; the same holds for dividerView.
      View placeholderView = b_2.a(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131298319;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298444;
      ShadowLayout slCanNotSeeLevelUpTip = (ShadowLayout) b_2.a(rootView, id);
      if (slCanNotSeeLevelUpTip == null) {
        break missingId;
      }

      id = 2131298460;
      ShadowLayout slNobleHonorIncrease = (ShadowLayout) b_2.a(rootView, id);
      if (slNobleHonorIncrease == null) {
        break missingId;
      }

      id = 2131298461;
      ShadowLayout thirdShadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (thirdShadowLayout == null) {
        break missingId;
      }

      id = 2131298485;
      ShadowLayout fourthShadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (fourthShadowLayout == null) {
        break missingId;
      }

      id = 2131298487;
      ShadowLayout fifthShadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (fifthShadowLayout == null) {
        break missingId;
      }

      id = 2131298648;
      SVGAImageView svgaNoble = (SVGAImageView) b_2.a(rootView, id);
      if (svgaNoble == null) {
        break missingId;
      }

      id = 2131298857;
      AppCompatTextView firstTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131299259;
      CommonTextView commonTextView = (CommonTextView) b_2.a(rootView, id);
      if (commonTextView == null) {
        break missingId;
      }

      id = 2131299263;
      AppCompatTextView secondTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131299304;
      AppCompatTextView thirdTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131299332;
      AppCompatTextView fourthTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131299381;
      AppCompatTextView fifthTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131299382;
      AppCompatTextView sixthTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131299545;
      AppCompatTextView sevenTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (sevenTextView == null) {
        break missingId;
      }

      id = 2131299546;
      AppCompatTextView eighthTextView = (AppCompatTextView) b_2.a(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131299773;
      View dividerView = b_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView windowInsetPlaceView = (WindowInsetPlaceView) b_2.a(rootView, id);
      if (windowInsetPlaceView == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A root of another type then throws
      // ClassCastException, not the missing-view error.
      return new ProfileFullBinding((ConstraintLayout) rootView, cgCurrentLevel, cgToNextLevel, ivNextLevelHonorFg,
          placeholderView, recyclerView, slCanNotSeeLevelUpTip, slNobleHonorIncrease, thirdShadowLayout,
          fourthShadowLayout, fifthShadowLayout, svgaNoble, firstTextView, commonTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          sevenTextView, eighthTextView, dividerView, windowInsetPlaceView);
    }
    // Reached only through a break. The message carries the resource name rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always throws; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
