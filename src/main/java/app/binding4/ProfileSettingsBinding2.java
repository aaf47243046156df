/*
 * Inflates or wraps the profile_settings2 layout and exposes its LinearLayout root and seventeen
 * descendant views: a toolbar, nine item rows, two circular images, two small images, a language
 * view, a scroll container and a shadow container. inflate creates the tree and passes its root to
 * bind. bind resolves the seventeen ids in the order the fields are declared and fails fast on the
 * first missing one, so a layout that matches only in part never produces a binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonItemView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.lang.LanguageInfoView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unlike the other bindings here, the root is a LinearLayout, so getRoot() and the cast in bind use that
 * type.
 */
public final class ProfileSettingsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * itemOne through itemNine are bound from item_one through item_nine, in that order.
   */
  @NonNull
  public final CommonItemView itemOne;

  @NonNull
  public final CommonItemView itemTwo;

  @NonNull
  public final CommonItemView itemThree;

  @NonNull
  public final CommonItemView itemFour;

  @NonNull
  public final CommonItemView itemFive;

  @NonNull
  public final CommonItemView itemSix;

  @NonNull
  public final CommonItemView itemSeven;

  @NonNull
  public final CommonItemView itemEight;

  @NonNull
  public final CommonItemView itemNine;

  /**
   * avatar and secondAvatar are both CircleImageView, bound from avatar and second_avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final LanguageInfoView languageInfo;

  /**
   * Found by id like the other views, so it is a descendant of rootView, not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from the camelCase id shadowLayout, unlike the snake_case ids used for most other views
   * here.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Eighteen positional parameters, several of the same type in a row; swapping two CommonItemView
   * arguments would still compile, so callers must keep the declared order that bind uses.
   */
  public ProfileSettingsBinding2(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarView toolbar, @NonNull CommonItemView itemOne,
      @NonNull CommonItemView itemTwo, @NonNull CommonItemView itemThree,
      @NonNull CommonItemView itemFour, @NonNull CommonItemView itemFive,
      @NonNull CommonItemView itemSix, @NonNull CommonItemView itemSeven,
      @NonNull CommonItemView itemEight, @NonNull CommonItemView itemNine,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull CircleImageView secondAvatar,
      @NonNull LanguageInfoView languageInfo, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout shadowLayout) {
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

  /**
   * Returns LinearLayout, narrower than the View that ViewBinding declares, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.profile_settings2, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    // Example: with every id present except badge_icon, the eleven lookups from toolbar to avatar
    // succeed, then id becomes R.id.badge_icon and the block exits; arrow_icon and later ids are
    // never checked and the message names badge_icon.
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each of the nine item lookups casts to CommonItemView, so a view of another class under
      // one of these ids throws ClassCastException instead of the missing-view error.
      id = R.id.item_one;
      CommonItemView itemOne = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      CommonItemView itemTwo = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.item_three;
      CommonItemView itemThree = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_four;
      CommonItemView itemFour = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_five;
      CommonItemView itemFive = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.item_six;
      CommonItemView itemSix = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.item_seven;
      CommonItemView itemSeven = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = R.id.item_eight;
      CommonItemView itemEight = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = R.id.item_nine;
      CommonItemView itemNine = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemNine == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      CircleImageView secondAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      // The language view is cast to LanguageInfoView and fails the same way if its class differs.
      id = R.id.language_info;
      LanguageInfoView languageInfo = (LanguageInfoView) ViewBindings.findChildViewById(rootView, id);
      if (languageInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since many neighbouring parameters
      // share a type; the root cast requires a LinearLayout top element.
      return new ProfileSettingsBinding2((LinearLayout) rootView, toolbar, itemOne, itemTwo,
          itemThree, itemFour, itemFive, itemSix, itemSeven, itemEight, itemNine, avatar, badgeIcon,
          arrowIcon, secondAvatar, languageInfo, scrollView, shadowLayout);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
