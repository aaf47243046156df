package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.family.FamilyLevelView;
import com.lihang.ShadowLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Unlike the other bindings here, the root is a NestedScrollView. j returns that root, not a
 * ConstraintLayout.
 */
public final class FamilyScrollBinding implements a_2 {
  @N_2
  public final NestedScrollView rootView;

  @N_2
  public final Group cgFamily;

  @N_2
  public final Group cgIpAttribution;

  @N_2
  public final ConstraintLayout clContent;

  @N_2
  public final ConstraintLayout clEmpty;

  @N_2
  public final FamilyLevelView familyLevelView;

  @N_2
  public final AppCompatImageView ivFamilyHeadUrl;

  @N_2
  public final AppCompatImageView ivFamilyInfo;

  @N_2
  public final AppCompatImageView ivFamilyLevel;

  @N_2
  public final AppCompatImageView ivLevelSilhouette;

  @N_2
  public final AppCompatImageView fifthImage;

  @N_2
  public final RecyclerView firstRecycler;

  @N_2
  public final RecyclerView secondRecycler;

  @N_2
  public final ShadowLayout firstShadow;

  @N_2
  public final ShadowLayout secondShadow;

  @N_2
  public final Space firstSpace;

  @N_2
  public final Space secondSpace;

  @N_2
  public final IconTextView firstIconText;

  @N_2
  public final CommonTextView firstText;

  @N_2
  public final CommonTextView tvHobbiesTitle;

  @N_2
  public final CommonTextView tvIpAttribution;

  @N_2
  public final IconTextView tvTravelTitle;

  @N_2
  public final CommonTextView fourthText;

  @N_2
  public final CommonTextView fifthText;

  /**
   * Stores the views unchecked; only bind guarantees that every field is non-null.
   */
  public FamilyScrollBinding(@N_2 NestedScrollView rootView, @N_2 Group cgFamily,
      @N_2 Group cgIpAttribution, @N_2 ConstraintLayout clContent,
      @N_2 ConstraintLayout clEmpty, @N_2 FamilyLevelView familyLevelView,
      @N_2 AppCompatImageView ivFamilyHeadUrl, @N_2 AppCompatImageView ivFamilyInfo,
      @N_2 AppCompatImageView ivFamilyLevel, @N_2 AppCompatImageView ivLevelSilhouette,
      @N_2 AppCompatImageView fifthImage, @N_2 RecyclerView firstRecycler,
      @N_2 RecyclerView secondRecycler, @N_2 ShadowLayout firstShadow,
      @N_2 ShadowLayout secondShadow, @N_2 Space firstSpace, @N_2 Space secondSpace,
      @N_2 IconTextView firstIconText, @N_2 CommonTextView firstText,
      @N_2 CommonTextView tvHobbiesTitle, @N_2 CommonTextView tvIpAttribution,
      @N_2 IconTextView tvTravelTitle, @N_2 CommonTextView fourthText,
      @N_2 CommonTextView fifthText) {
    this.rootView = rootView;
    this.cgFamily = cgFamily;
    this.cgIpAttribution = cgIpAttribution;
    this.clContent = clContent;
    this.clEmpty = clEmpty;
    this.familyLevelView = familyLevelView;
    this.ivFamilyHeadUrl = ivFamilyHeadUrl;
    this.ivFamilyInfo = ivFamilyInfo;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivLevelSilhouette = ivLevelSilhouette;
    this.fifthImage = fifthImage;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.firstShadow = firstShadow;
    this.secondShadow = secondShadow;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.firstIconText = firstIconText;
    this.firstText = firstText;
    this.tvHobbiesTitle = tvHobbiesTitle;
    this.tvIpAttribution = tvIpAttribution;
    this.tvTravelTitle = tvTravelTitle;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @N_2
  public NestedScrollView j() {
    return rootView;
  }

  /**
   * Inflates without a parent: no layout params from a container, and nothing is attached.
   */
  @N_2
  public static FamilyScrollBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static FamilyScrollBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; attaching, if asked,
    // happens next.
    View root = inflater.inflate(2131493213, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @N_2
  public static FamilyScrollBinding bind(@N_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first child
    // not found.
    missingId: {
      id = 2131296536;
      // Only null counts as missing. A view of another type with this id throws ClassCastException
      // instead.
      Group cgFamily = (Group) b_2.a(rootView, id);
      if (cgFamily == null) {
        break missingId;
      }

      id = 2131296545;
      Group cgIpAttribution = (Group) b_2.a(rootView, id);
      if (cgIpAttribution == null) {
        break missingId;
      }

      // These ConstraintLayouts are children looked up by id, separate from the scroll-view root.
      id = 2131296637;
      ConstraintLayout clContent = (ConstraintLayout) b_2.a(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = 2131296643;
      ConstraintLayout clEmpty = (ConstraintLayout) b_2.a(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = 2131297009;
      FamilyLevelView familyLevelView = (FamilyLevelView) b_2.a(rootView, id);
      if (familyLevelView == null) {
        break missingId;
      }

      id = 2131297403;
      AppCompatImageView ivFamilyHeadUrl = (AppCompatImageView) b_2.a(rootView, id);
      if (ivFamilyHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivFamilyInfo;
      AppCompatImageView ivFamilyInfo = (AppCompatImageView) b_2.a(rootView, id);
      if (ivFamilyInfo == null) {
        break missingId;
      }

      id = 2131297422;
      AppCompatImageView ivFamilyLevel = (AppCompatImageView) b_2.a(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = 2131297423;
      AppCompatImageView ivLevelSilhouette = (AppCompatImageView) b_2.a(rootView, id);
      if (ivLevelSilhouette == null) {
        break missingId;
      }

      id = 2131297516;
      AppCompatImageView fifthImage = (AppCompatImageView) b_2.a(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131298291;
      RecyclerView firstRecycler = (RecyclerView) b_2.a(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = 2131298348;
      RecyclerView secondRecycler = (RecyclerView) b_2.a(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = 2131298463;
      ShadowLayout firstShadow = (ShadowLayout) b_2.a(rootView, id);
      if (firstShadow == null) {
        break missingId;
      }

      id = 2131298464;
      ShadowLayout secondShadow = (ShadowLayout) b_2.a(rootView, id);
      if (secondShadow == null) {
        break missingId;
      }

      // Space views are also required; removing one from the layout makes bind throw.
      id = 2131298552;
      Space firstSpace = (Space) b_2.a(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = 2131298560;
      Space secondSpace = (Space) b_2.a(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      id = 2131299005;
      IconTextView firstIconText = (IconTextView) b_2.a(rootView, id);
      if (firstIconText == null) {
        break missingId;
      }

      id = 2131299006;
      CommonTextView firstText = (CommonTextView) b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299007;
      CommonTextView tvHobbiesTitle = (CommonTextView) b_2.a(rootView, id);
      if (tvHobbiesTitle == null) {
        break missingId;
      }

      id = R.id.tvIpAttribution;
      CommonTextView tvIpAttribution = (CommonTextView) b_2.a(rootView, id);
      if (tvIpAttribution == null) {
        break missingId;
      }

      id = 2131299134;
      IconTextView tvTravelTitle = (IconTextView) b_2.a(rootView, id);
      if (tvTravelTitle == null) {
        break missingId;
      }

      id = 2131299135;
      CommonTextView fourthText = (CommonTextView) b_2.a(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131299565;
      CommonTextView fifthText = (CommonTextView) b_2.a(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all children are found. A root of another type
      // throws ClassCastException, not the missing-view error.
      return new FamilyScrollBinding((NestedScrollView) rootView, cgFamily, cgIpAttribution,
          clContent, clEmpty, familyLevelView, ivFamilyHeadUrl, ivFamilyInfo, ivFamilyLevel,
          ivLevelSilhouette, fifthImage, firstRecycler, secondRecycler, firstShadow, secondShadow,
          firstSpace, secondSpace, firstIconText, firstText, tvHobbiesTitle, tvIpAttribution, tvTravelTitle,
          fourthText, fifthText);
    }
    // Reached only through a break. The message gives the resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always throws, so callers never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
