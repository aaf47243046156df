/*
 * Builds a typed holder for one inflated scrolling layout, giving callers direct access to the
 * root and 23 child views without repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and passes it to bind. bind finds each required child by id. It stops
 * at the first one that is absent and throws with that view's resource name; otherwise it hands
 * the root and all children to the constructor. The root must be a NestedScrollView, because bind
 * casts it to that type, and the finished object only holds references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.family.FamilyLevelView;
import com.lihang.ShadowLayout;

/**
 * Every field is final, so a binding keeps pointing at the same view objects for its whole life;
 * to get new views, build a new binding.
 */
public final class FamilyScrollBinding implements ViewBinding {
  /**
   * The root of the tree that bind received; getRoot returns it, and it is the view inflate adds
   * to a parent.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * ConstraintLayout Group helper: setting visibility on a Group applies it to every view it
   * references, so one call here can show or hide several views at once.
   */
  @NonNull
  public final Group cgFamily;

  /**
   * Also a Group, so its visibility likewise carries over to each view it references.
   */
  @NonNull
  public final Group cgIpAttribution;

  /**
   * Two nested ConstraintLayouts inside the scrolling root; bind found both under the same root,
   * so both always exist in the bound tree.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FamilyLevelView familyLevelView;

  @NonNull
  public final AppCompatImageView ivFamilyHeadUrl;

  @NonNull
  public final AppCompatImageView ivFamilyInfo;

  @NonNull
  public final AppCompatImageView ivFamilyLevel;

  @NonNull
  public final AppCompatImageView ivLevelSilhouette;

  @NonNull
  public final AppCompatImageView fifthImage;

  /**
   * Both RecyclerViews show nothing until the caller gives them a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final ShadowLayout firstShadow;

  @NonNull
  public final ShadowLayout secondShadow;

  /**
   * Space views only take up room in the layout and draw nothing.
   */
  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final IconTextView firstIconText;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView tvHobbiesTitle;

  @NonNull
  public final CommonTextView tvIpAttribution;

  @NonNull
  public final IconTextView tvTravelTitle;

  @NonNull
  public final CommonTextView fourthText;

  @NonNull
  public final CommonTextView fifthText;

  public FamilyScrollBinding(@NonNull NestedScrollView rootView, @NonNull Group cgFamily,
      @NonNull Group cgIpAttribution, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clEmpty, @NonNull FamilyLevelView familyLevelView,
      @NonNull AppCompatImageView ivFamilyHeadUrl, @NonNull AppCompatImageView ivFamilyInfo,
      @NonNull AppCompatImageView ivFamilyLevel, @NonNull AppCompatImageView ivLevelSilhouette,
      @NonNull AppCompatImageView fifthImage, @NonNull RecyclerView firstRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull ShadowLayout firstShadow,
      @NonNull ShadowLayout secondShadow, @NonNull Space firstSpace, @NonNull Space secondSpace,
      @NonNull IconTextView firstIconText, @NonNull CommonTextView firstText,
      @NonNull CommonTextView tvHobbiesTitle, @NonNull CommonTextView tvIpAttribution,
      @NonNull IconTextView tvTravelTitle, @NonNull CommonTextView fourthText,
      @NonNull CommonTextView fifthText) {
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
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so the root's
    // layout_ attributes that depend on a parent have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params, and the call returns the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(2131493213, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // The attach happens before bind, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere, provided its root is this layout's
   * NestedScrollView.
   */
  @NonNull
  public static FamilyScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // break missingId skips the return and lands on the throw; id still holds the last value
    // assigned. For example, if the first two lookups succeed and clContent's returns null, id
    // equals the clContent id when the throw runs.
    missingId: {
      id = 2131296536;
      // The cast runs before the null check: a null result passes the cast, but a view of another
      // class under this id throws ClassCastException instead of the missing-view exception.
      Group cgFamily = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cgFamily == null) {
        break missingId;
      }

      id = 2131296545;
      Group cgIpAttribution = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cgIpAttribution == null) {
        break missingId;
      }

      id = 2131296637;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = 2131296643;
      ConstraintLayout clEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = 2131297009;
      FamilyLevelView familyLevelView = (FamilyLevelView) ViewBindings.findChildViewById(rootView, id);
      if (familyLevelView == null) {
        break missingId;
      }

      id = 2131297403;
      AppCompatImageView ivFamilyHeadUrl = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyHeadUrl == null) {
        break missingId;
      }

      // R.id constants and literal values are both plain int resource ids, and each lookup treats
      // them the same way.
      id = R.id.ivFamilyInfo;
      AppCompatImageView ivFamilyInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyInfo == null) {
        break missingId;
      }

      id = 2131297422;
      AppCompatImageView ivFamilyLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = 2131297423;
      AppCompatImageView ivLevelSilhouette = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSilhouette == null) {
        break missingId;
      }

      id = 2131297516;
      AppCompatImageView fifthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131298291;
      RecyclerView firstRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = 2131298348;
      RecyclerView secondRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = 2131298463;
      ShadowLayout firstShadow = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstShadow == null) {
        break missingId;
      }

      id = 2131298464;
      ShadowLayout secondShadow = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondShadow == null) {
        break missingId;
      }

      id = 2131298552;
      Space firstSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = 2131298560;
      Space secondSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      id = 2131299005;
      IconTextView firstIconText = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstIconText == null) {
        break missingId;
      }

      id = 2131299006;
      CommonTextView firstText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299007;
      CommonTextView tvHobbiesTitle = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHobbiesTitle == null) {
        break missingId;
      }

      id = R.id.tvIpAttribution;
      CommonTextView tvIpAttribution = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIpAttribution == null) {
        break missingId;
      }

      id = 2131299134;
      IconTextView tvTravelTitle = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTitle == null) {
        break missingId;
      }

      id = 2131299135;
      CommonTextView fourthText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131299565;
      CommonTextView fifthText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only once all 23 lookups are non-null; a root of any other class throws
      // ClassCastException here.
      return new FamilyScrollBinding((NestedScrollView) rootView, cgFamily, cgIpAttribution,
          clContent, clEmpty, familyLevelView, ivFamilyHeadUrl, ivFamilyInfo, ivFamilyLevel,
          ivLevelSilhouette, fifthImage, firstRecycler, secondRecycler, firstShadow, secondShadow,
          firstSpace, secondSpace, firstIconText, firstText, tvHobbiesTitle, tvIpAttribution, tvTravelTitle,
          fourthText, fifthText);
    }
    // getResourceName gives the id in package:type/entry form, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; the message joins the fixed prefix with
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
