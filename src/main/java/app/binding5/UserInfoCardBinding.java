/*
 * Binds the user_info_card layout, a ConstraintLayout root with thirteen children in all. They are
 * an avatar, a frame, six plain icons, a medal image, a spacer, a family badge, a nickname view
 * and a noble title view. The inflate overloads build the tree and pass its root to bind. bind
 * looks the children up in a fixed order and returns a binding only when all thirteen are present.
 * Every field is final and set once, so a held binding keeps pointing at the same views for its
 * lifetime.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.FamilyBadgeView;
import com.solvotec.commonbase.weight.noble.NobleMedalImageView;
import com.solvotec.commonbase.weight.noble.NobleTitleView;
import com.solvotec.commonbase.weight.noble.TvNickname;

public final class UserInfoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final NobleMedalImageView medal;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final AppCompatImageView iconSixth;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FamilyBadgeView familyBadge;

  @NonNull
  public final TvNickname nickname;

  @NonNull
  public final NobleTitleView nobleTitle;

  /**
   * Six of these parameters share the AppCompatImageView type, so swapping two of them still
   * compiles but quietly mislinks icons. Their order must match the call in bind, where medal sits
   * between iconThird and iconFourth in both lists.
   */
  public UserInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull NobleMedalImageView medal,
      @NonNull AppCompatImageView iconFourth, @NonNull AppCompatImageView iconFifth,
      @NonNull AppCompatImageView iconSixth, @NonNull Space spacer,
      @NonNull FamilyBadgeView familyBadge, @NonNull TvNickname nickname,
      @NonNull NobleTitleView nobleTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.medal = medal;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.spacer = spacer;
    this.familyBadge = familyBadge;
    this.nickname = nickname;
    this.nobleTitle = nobleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root, which bind needs; parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.user_info_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child.
    int id;
    missingId: {
      // The avatar field is filled from the id common_avatar, not from an id named avatar.
      id = R.id.common_avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      // The lookup order follows the constructor order, with medal after iconThird, so a layout
      // missing both medal and icon_fourth reports medal.
      id = R.id.medal;
      NobleMedalImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      AppCompatImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.family_badge;
      FamilyBadgeView familyBadge = ViewBindings.findChildViewById(rootView, id);
      if (familyBadge == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.noble_title;
      NobleTitleView nobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (nobleTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the root type; any other root throws
      // ClassCastException only after all thirteen lookups have passed.
      return new UserInfoCardBinding((ConstraintLayout) rootView, avatar, frame, iconFirst,
          iconSecond, iconThird, medal, iconFourth, iconFifth, iconSixth, spacer, familyBadge,
          nickname, nobleTitle);
    }
    // Example: with the first twelve children found but noble_title absent, id is R.id.noble_title
    // here. getResourceName turns it into a full name of the form package:id/noble_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
