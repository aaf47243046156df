/*
 * Binds profile_fragment, a ConstraintLayout root with sixteen typed child views plus a TextView
 * under tv_family_name. The sixteen are five image views, an IconTextView, a CircleImageView, a
 * ShadowLayout, a MagicIndicator, a FamilyBadgeView, a CommonTextView, two dividers, a
 * SafeViewPager and two WindowInsetPlaceView insets. bind resolves these sixteen through
 * ViewBindings, then only checks that tv_family_name exists; the constructor later fetches that
 * view itself instead of taking it as a parameter. Any absent id ends in a NullPointerException
 * naming it, and both inflate overloads finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.FamilyBadgeView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.SafeViewPager;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFamilyBadge;

  @NonNull
  public final IconTextView itvFamilyMember;

  @NonNull
  public final AppCompatImageView ivFamilyHeadUrl;

  @NonNull
  public final AppCompatImageView ivUnreadApply;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final FamilyBadgeView badgeView;

  @NonNull
  public final CommonTextView tvFamilyBadge;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final SafeViewPager pager;

  @NonNull
  public final WindowInsetPlaceView insetTop;

  @NonNull
  public final WindowInsetPlaceView insetBottom;


    /**
     * Unlike every other field, tvFamilyName is not a constructor parameter; the constructor looks
     * it up on rootView and casts it to TextView.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFamilyName;
  public ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFamilyBadge, @NonNull IconTextView itvFamilyMember,
      @NonNull AppCompatImageView ivFamilyHeadUrl, @NonNull AppCompatImageView ivUnreadApply,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetting,
      @NonNull CircleImageView avatar, @NonNull ShadowLayout shadowLayout,
      @NonNull MagicIndicator indicator, @NonNull FamilyBadgeView badgeView,
      @NonNull CommonTextView tvFamilyBadge, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull SafeViewPager pager, @NonNull WindowInsetPlaceView insetTop,
      @NonNull WindowInsetPlaceView insetBottom) {
        // findViewById searches rootView and all its descendants. A direct constructor call must
        // pass a root containing a tv_family_name view of a TextView type, because bind checks
        // only that the id exists.
        this.tvFamilyName = (android.widget.TextView) rootView.findViewById(R.id.tv_family_name);
    this.rootView = rootView;
    this.ivFamilyBadge = ivFamilyBadge;
    this.itvFamilyMember = itvFamilyMember;
    this.ivFamilyHeadUrl = ivFamilyHeadUrl;
    this.ivUnreadApply = ivUnreadApply;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.avatar = avatar;
    this.shadowLayout = shadowLayout;
    this.indicator = indicator;
    this.badgeView = badgeView;
    this.tvFamilyBadge = tvFamilyBadge;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.pager = pager;
    this.insetTop = insetTop;
    this.insetBottom = insetBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the profile root itself; the manual addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seventeen lookups run in field order. The first missing view breaks out with id set to it, so
    // only that one is reported even when several are absent.
    missingId: {
      // ivFamilyBadge and tvFamilyBadge are distinct views, an image and a text, each read from an
      // id of the same name.
      id = R.id.ivFamilyBadge;
      AppCompatImageView ivFamilyBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyBadge == null) {
        break missingId;
      }

      // Here itvFamilyMember is looked up under profile_icon_text, and badgeView below under
      // family_badge_view. Renaming either id in the layout needs the matching change here.
      id = R.id.profile_icon_text;
      IconTextView itvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (itvFamilyMember == null) {
        break missingId;
      }

      id = R.id.ivFamilyHeadUrl;
      AppCompatImageView ivFamilyHeadUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivUnreadApply;
      AppCompatImageView ivUnreadApply = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadApply == null) {
        break missingId;
      }

      // Field and id names differ here too: ivBack reads back, and ivSetting below reads imageE.
      id = R.id.back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.imageE;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.family_badge_view;
      FamilyBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.tvFamilyBadge;
      CommonTextView tvFamilyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyBadge == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.pager;
      // findChildViewById is generic, so its result is cast at this assignment. A view of another
      // class under pager throws ClassCastException rather than the missing-view exception.
      SafeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.inset_top;
      WindowInsetPlaceView insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.inset_bottom;
      WindowInsetPlaceView insetBottom = ViewBindings.findChildViewById(rootView, id);
      if (insetBottom == null) {
        break missingId;
      }

      // An existence check only: the found view is dropped. rootView.findViewById also matches the
      // root itself, unlike findChildViewById, which starts at the root's children.
      id = R.id.tv_family_name;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      // tvFamilyName is not passed; the constructor derives it from the cast root, which must be a
      // ConstraintLayout.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, ivFamilyBadge, itvFamilyMember, ivFamilyHeadUrl,
          ivUnreadApply, ivBack, ivSetting, avatar, shadowLayout, indicator, badgeView, tvFamilyBadge, dividerTop,
          dividerBottom, pager, insetTop, insetBottom);
    }
    // Example: with pager and inset_top both absent, the pager break fires first, and the insets
    // and tv_family_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
