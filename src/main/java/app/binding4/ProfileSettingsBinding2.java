package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.solvotec.commonbase.weight.CommonItemView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.lang.LanguageInfoView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Unlike the other bindings here, the root is a LinearLayout, so j() and the cast in bind use that
 * type.
 */
public final class ProfileSettingsBinding2 implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final CommonItemView itemOne;

  @N_2
  public final CommonItemView itemTwo;

  @N_2
  public final CommonItemView itemThree;

  @N_2
  public final CommonItemView itemFour;

  @N_2
  public final CommonItemView itemFive;

  @N_2
  public final CommonItemView itemSix;

  @N_2
  public final CommonItemView itemSeven;

  @N_2
  public final CommonItemView itemEight;

  @N_2
  public final CommonItemView itemNine;

  @N_2
  public final CircleImageView avatar;

  @N_2
  public final AppCompatImageView badgeIcon;

  @N_2
  public final AppCompatImageView arrowIcon;

  @N_2
  public final CircleImageView secondAvatar;

  @N_2
  public final LanguageInfoView languageInfo;

  @N_2
  public final NestedScrollView scrollView;

  @N_2
  public final ShadowLayout shadowLayout;

  /**
   * Argument order must match the field list. Nine parameters are CommonItemView and two are
   * CircleImageView, so swapped arguments still compile and silently bind the wrong view.
   */
  public ProfileSettingsBinding2(@N_2 LinearLayout rootView,
      @N_2 CommonToolbarView toolbar, @N_2 CommonItemView itemOne,
      @N_2 CommonItemView itemTwo, @N_2 CommonItemView itemThree,
      @N_2 CommonItemView itemFour, @N_2 CommonItemView itemFive,
      @N_2 CommonItemView itemSix, @N_2 CommonItemView itemSeven,
      @N_2 CommonItemView itemEight, @N_2 CommonItemView itemNine,
      @N_2 CircleImageView avatar, @N_2 AppCompatImageView badgeIcon,
      @N_2 AppCompatImageView arrowIcon, @N_2 CircleImageView secondAvatar,
      @N_2 LanguageInfoView languageInfo, @N_2 NestedScrollView scrollView,
      @N_2 ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.itemNine = itemNine;
    this.avatar = avatar;
    this.badgeIcon = badgeIcon;
    this.arrowIcon = arrowIcon;
    this.secondAvatar = secondAvatar;
    this.languageInfo = languageInfo;
    this.scrollView = scrollView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static ProfileSettingsBinding2 inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ProfileSettingsBinding2 inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, and the parent only provides layout params.
    // Attaching is done by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_settings2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ProfileSettingsBinding2 bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.item_one;
      CommonItemView itemOne = (CommonItemView) b_2.a(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      CommonItemView itemTwo = (CommonItemView) b_2.a(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.item_three;
      CommonItemView itemThree = (CommonItemView) b_2.a(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_four;
      CommonItemView itemFour = (CommonItemView) b_2.a(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_five;
      CommonItemView itemFive = (CommonItemView) b_2.a(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.item_six;
      CommonItemView itemSix = (CommonItemView) b_2.a(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.item_seven;
      CommonItemView itemSeven = (CommonItemView) b_2.a(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = R.id.item_eight;
      CommonItemView itemEight = (CommonItemView) b_2.a(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = R.id.item_nine;
      CommonItemView itemNine = (CommonItemView) b_2.a(rootView, id);
      if (itemNine == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      CircleImageView secondAvatar = (CircleImageView) b_2.a(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.language_info;
      LanguageInfoView languageInfo = (LanguageInfoView) b_2.a(rootView, id);
      if (languageInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a ConstraintLayout root like the other layouts here would
      // throw ClassCastException.
      return new ProfileSettingsBinding2((LinearLayout) rootView, toolbar, itemOne, itemTwo,
          itemThree, itemFour, itemFive, itemSix, itemSeven, itemEight, itemNine, avatar, badgeIcon,
          arrowIcon, secondAvatar, languageInfo, scrollView, shadowLayout);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
