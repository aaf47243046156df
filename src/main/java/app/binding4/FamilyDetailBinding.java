/*
 * Gives typed access to the views of the family_detail layout, whose root is a FrameLayout. The
 * two inflate methods build the tree from R.layout.family_detail, optionally add it to a parent,
 * and pass it to bind. bind looks up sixteen children by id in a fixed order and hands them, with
 * the root, to the constructor. The fields are final and set once, so a binding stays tied to the
 * tree it was built from, and getRoot returns that tree's root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.family.FamilyLevelView;
import com.lihang.ShadowLayout;

public final class FamilyDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the view it is given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Group helper found by R.id.cg_family; visibility set on it applies to the
   * views it references rather than to a view of its own.
   */
  @NonNull
  public final Group cgFamily;

  @NonNull
  public final FamilyLevelView familyLevel;

  @NonNull
  public final AppCompatImageView ivFamilyHeadUrl;

  /**
   * Filled from the view with id R.id.group, not from an id named after the field, so renaming or
   * retyping that layout id changes what this field holds.
   */
  @NonNull
  public final AppCompatImageView ivFamilyInfo;

  @NonNull
  public final AppCompatImageView ivFamilyLevel;

  @NonNull
  public final AppCompatImageView ivLevelSilhouette;

  @NonNull
  public final RecyclerView rvHobbies;

  @NonNull
  public final RecyclerView rvTravel;

  @NonNull
  public final ShadowLayout primaryShadow;

  @NonNull
  public final ShadowLayout secondaryShadow;

  @NonNull
  public final Space spacer;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView valueText;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one is
   * non-null before calling here.
   */
  public FamilyDetailBinding(@NonNull FrameLayout rootView, @NonNull Group cgFamily,
      @NonNull FamilyLevelView familyLevel, @NonNull AppCompatImageView ivFamilyHeadUrl,
      @NonNull AppCompatImageView ivFamilyInfo, @NonNull AppCompatImageView ivFamilyLevel,
      @NonNull AppCompatImageView ivLevelSilhouette, @NonNull RecyclerView rvHobbies,
      @NonNull RecyclerView rvTravel, @NonNull ShadowLayout primaryShadow,
      @NonNull ShadowLayout secondaryShadow, @NonNull Space spacer, @NonNull IconTextView iconText,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull CommonTextView nameText, @NonNull CommonTextView valueText) {
    this.rootView = rootView;
    this.cgFamily = cgFamily;
    this.familyLevel = familyLevel;
    this.ivFamilyHeadUrl = ivFamilyHeadUrl;
    this.ivFamilyInfo = ivFamilyInfo;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivLevelSilhouette = ivLevelSilhouette;
    this.rvHobbies = rvHobbies;
    this.rvTravel = rvTravel;
    this.primaryShadow = primaryShadow;
    this.secondaryShadow = secondaryShadow;
    this.spacer = spacer;
    this.iconText = iconText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. With
    // attachToRoot false, inflate returns the inflated view itself, which is what bind needs, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.family_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so it
    // skips the return and reaches the throw. findChildViewById returns a generic type, so a view
    // of the wrong class under an id fails its typed assignment with ClassCastException rather
    // than breaking out.
    missingId: {
      id = R.id.cg_family;
      Group cgFamily = ViewBindings.findChildViewById(rootView, id);
      if (cgFamily == null) {
        break missingId;
      }

      id = R.id.familyLevel;
      FamilyLevelView familyLevel = ViewBindings.findChildViewById(rootView, id);
      if (familyLevel == null) {
        break missingId;
      }

      id = R.id.ivFamilyHeadUrl;
      AppCompatImageView ivFamilyHeadUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyHeadUrl == null) {
        break missingId;
      }

      id = R.id.group;
      AppCompatImageView ivFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyInfo == null) {
        break missingId;
      }

      id = R.id.ivFamilyLevel;
      AppCompatImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.ivLevelSilhouette;
      AppCompatImageView ivLevelSilhouette = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSilhouette == null) {
        break missingId;
      }

      id = R.id.rvHobbies;
      RecyclerView rvHobbies = ViewBindings.findChildViewById(rootView, id);
      if (rvHobbies == null) {
        break missingId;
      }

      id = R.id.rvTravel;
      RecyclerView rvTravel = ViewBindings.findChildViewById(rootView, id);
      if (rvTravel == null) {
        break missingId;
      }

      id = R.id.primaryShadow;
      ShadowLayout primaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (primaryShadow == null) {
        break missingId;
      }

      id = R.id.secondaryShadow;
      ShadowLayout secondaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShadow == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.titleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nameText;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valueText;
      CommonTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all sixteen
      // lookups have succeeded.
      return new FamilyDetailBinding((FrameLayout) rootView, cgFamily, familyLevel, ivFamilyHeadUrl, ivFamilyInfo,
          ivFamilyLevel, ivLevelSilhouette, rvHobbies, rvTravel, primaryShadow, secondaryShadow, spacer,
          iconText, titleText, subtitleText, nameText, valueText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if valueText is missing, id is R.id.valueText and the message ends in id/valueText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
