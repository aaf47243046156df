/*
 * Binds R.layout.profile_header2 to thirty-four typed child views under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind, which finds each child by ID in a fixed
 * order. bind stops at the first child that is absent and throws a NullPointerException naming it;
 * otherwise it passes all of them to the constructor, which only stores them. Several fields have
 * names unlike their layout IDs, so the lookups in bind are the reliable map between fields and
 * layout IDs.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.AvatarAdornView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.FamilyBadgeView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.OnlineStatusViewV2;
import com.solvotec.commonbase.weight.SexAgeViewV3;
import com.solvotec.commonbase.weight.noble.NobleMedalSvgaView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.commonbase.weight.pet.PetView;
import com.solvotec.relation_export.RelationLevelView;
import com.solvotec.user.view.LangInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view is required, including the Barrier, the two Groups and the three Space views. A
 * layout variant lacking any of them cannot be bound.
 */
public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarAdornView avatarAdorn;

  /**
   * Barrier and Group are ConstraintLayout helpers that are themselves Views, so they are found by
   * ID like ordinary children.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from R.id.group_primary. A Group applies its visibility to the views it references, so
   * changing it affects those views as well.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  /**
   * Bound from R.id.imageAvatar; frameImage below is bound from R.id.imageFrame.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView frameImage;

  @NonNull
  public final OnlineStatusViewV2 onlineStatus;

  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView iconImage4;

  @NonNull
  public final AppCompatImageView iconImage5;

  @NonNull
  public final AppCompatImageView iconImage6;

  @NonNull
  public final AppCompatImageView iconImage7;

  @NonNull
  public final LangInfoView langInfo;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final PetView pet;

  @NonNull
  public final RelationLevelView relationLevel;

  @NonNull
  public final SexAgeViewV3 sexAge;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  /**
   * Bound from R.id.svgaNobleMedal.
   */
  @NonNull
  public final NobleMedalSvgaView nobleMedal;

  @NonNull
  public final CommonTextView text1;

  /**
   * Bound from R.id.tv_family_badge. In bind it is checked between text1 and text2.
   */
  @NonNull
  public final FamilyBadgeView familyBadge;

  @NonNull
  public final CommonTextView text2;

  @NonNull
  public final CommonTextView text3;

  @NonNull
  public final CommonTextView text4;

  @NonNull
  public final CommonTextView text5;

  @NonNull
  public final CommonTextView text6;

  /**
   * Bound from R.id.text7, while the field named text7 holds a different view.
   */
  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TvNickname nickname;

  /**
   * Bound from R.id.user_id_tv.
   */
  @NonNull
  public final CommonTextView text7;

  /**
   * Bound from R.id.vw_divider and typed as plain View, so any view class under that ID is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the thirty-four views as given, with no lookup or check. Only bind makes sure they come
   * from one inflated layout and are non-null.
   */
  public ProfileHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AvatarAdornView avatarAdorn, @NonNull Barrier barrier, @NonNull Group groupPrimary,
      @NonNull Group groupSecondary, @NonNull CircleImageView avatarImage,
      @NonNull CircleImageView frameImage, @NonNull OnlineStatusViewV2 onlineStatus,
      @NonNull AppCompatImageView iconImage1, @NonNull AppCompatImageView iconImage2,
      @NonNull AppCompatImageView iconImage3, @NonNull AppCompatImageView iconImage4,
      @NonNull AppCompatImageView iconImage5, @NonNull AppCompatImageView iconImage6,
      @NonNull AppCompatImageView iconImage7, @NonNull LangInfoView langInfo,
      @NonNull LottieAnimationView animation, @NonNull PetView pet,
      @NonNull RelationLevelView relationLevel, @NonNull SexAgeViewV3 sexAge,
      @NonNull Space spacer1, @NonNull Space spacer2, @NonNull Space spacer3,
      @NonNull NobleMedalSvgaView nobleMedal, @NonNull CommonTextView text1,
      @NonNull FamilyBadgeView familyBadge, @NonNull CommonTextView text2,
      @NonNull CommonTextView text3, @NonNull CommonTextView text4, @NonNull CommonTextView text5,
      @NonNull CommonTextView text6, @NonNull IconTextView iconText, @NonNull TvNickname nickname,
      @NonNull CommonTextView text7, @NonNull View divider) {
    this.rootView = rootView;
    this.avatarAdorn = avatarAdorn;
    this.barrier = barrier;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
    this.onlineStatus = onlineStatus;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.langInfo = langInfo;
    this.animation = animation;
    this.pet = pet;
    this.relationLevel = relationLevel;
    this.sexAge = sexAge;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.nobleMedal = nobleMedal;
    this.text1 = text1;
    this.familyBadge = familyBadge;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.iconText = iconText;
    this.nickname = nickname;
    this.text7 = text7;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which is the view to attach when
    // inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root rather than parent.
    // A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.profile_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    // The checks run in the order below. Example: if both spacer2 and text4 are missing, id stops
    // at R.id.spacer2 and the message names it.
    missingId: {
      id = R.id.avatarAdorn;
      // findChildViewById is generic, so a view with the right ID but another class throws
      // ClassCastException at this assignment rather than the missing-view error.
      AvatarAdornView avatarAdorn = ViewBindings.findChildViewById(rootView, id);
      if (avatarAdorn == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_primary;
      Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = R.id.group_secondary;
      Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      CircleImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      OnlineStatusViewV2 onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      // The seven icon images are checked in numeric order, from iconImage1 to iconImage7.
      id = R.id.iconImage1;
      AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.iconImage3;
      AppCompatImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.iconImage4;
      AppCompatImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.iconImage5;
      AppCompatImageView iconImage5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.iconImage6;
      AppCompatImageView iconImage6 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage6 == null) {
        break missingId;
      }

      id = R.id.iconImage7;
      AppCompatImageView iconImage7 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage7 == null) {
        break missingId;
      }

      id = R.id.langInfo;
      LangInfoView langInfo = ViewBindings.findChildViewById(rootView, id);
      if (langInfo == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.pet;
      PetView pet = ViewBindings.findChildViewById(rootView, id);
      if (pet == null) {
        break missingId;
      }

      id = R.id.relationLevel;
      RelationLevelView relationLevel = ViewBindings.findChildViewById(rootView, id);
      if (relationLevel == null) {
        break missingId;
      }

      id = R.id.sexAge;
      SexAgeViewV3 sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      // A Space draws nothing, but a missing one still fails bind like any other child.
      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.svgaNobleMedal;
      NobleMedalSvgaView nobleMedal = ViewBindings.findChildViewById(rootView, id);
      if (nobleMedal == null) {
        break missingId;
      }

      id = R.id.text1;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_family_badge;
      FamilyBadgeView familyBadge = ViewBindings.findChildViewById(rootView, id);
      if (familyBadge == null) {
        break missingId;
      }

      id = R.id.text2;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      CommonTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      CommonTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The view under ID text7 must be an IconTextView; any other class throws ClassCastException
      // at this assignment.
      id = R.id.text7;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // ID user_id_tv fills the field named text7.
      id = R.id.user_id_tv;
      CommonTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // Typed as plain View, so only the absence of this ID can fail here.
      id = R.id.vw_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several neighbouring arguments
      // share the CommonTextView type, so swapping two of them would still compile and bind the
      // wrong views.
      return new ProfileHeaderBinding2((ConstraintLayout) rootView, avatarAdorn, barrier,
          groupPrimary, groupSecondary, avatarImage, frameImage, onlineStatus, iconImage1,
          iconImage2, iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, langInfo,
          animation, pet, relationLevel, sexAge, spacer1, spacer2, spacer3, nobleMedal, text1,
          familyBadge, text2, text3, text4, text5, text6, iconText, nickname, text7, divider);
    }
    // getResourceName gives the full package:id/entry name of the first missing ID, which becomes
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
