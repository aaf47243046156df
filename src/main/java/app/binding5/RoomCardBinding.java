package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.room.weight.RoomCoverAvatarListView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import org.libpag.PAGImageView;

/**
 * Holds the views of R.layout.room_card. All nineteen fields are required and set once, so none is
 * null after bind returns.
 */
public final class RoomCardBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final ConstraintLayout contentLayout;

  @N_2
  public final ConstraintLayout footerLayout;

  @N_2
  public final AppCompatImageView badgeIcon;

  @N_2
  public final AppCompatImageView coverIcon;

  @N_2
  public final AppCompatImageView thumbIcon;

  @N_2
  public final CircleImageView avatar1;

  @N_2
  public final CircleImageView avatar2;

  @N_2
  public final CircleImageView avatar3;

  @N_2
  public final CircleImageView avatar4;

  @N_2
  public final CircleImageView avatar5;

  @N_2
  public final AppCompatImageView frameIcon;

  @N_2
  public final AppCompatImageView bgIcon;

  @N_2
  public final RoomCoverAvatarListView avatarList;

  @N_2
  public final PAGImageView animationView;

  @N_2
  public final ShadowLayout shadowLayout;

  @N_2
  public final CommonTextView titleText;

  @N_2
  public final CommonTextView subtitleText;

  @N_2
  public final CommonTextView countText;

  public RoomCardBinding(@N_2 ConstraintLayout rootView, @N_2 ConstraintLayout contentLayout,
      @N_2 ConstraintLayout footerLayout, @N_2 AppCompatImageView badgeIcon,
      @N_2 AppCompatImageView coverIcon, @N_2 AppCompatImageView thumbIcon,
      @N_2 CircleImageView avatar1, @N_2 CircleImageView avatar2,
      @N_2 CircleImageView avatar3, @N_2 CircleImageView avatar4,
      @N_2 CircleImageView avatar5, @N_2 AppCompatImageView frameIcon,
      @N_2 AppCompatImageView bgIcon, @N_2 RoomCoverAvatarListView avatarList,
      @N_2 PAGImageView animationView, @N_2 ShadowLayout shadowLayout,
      @N_2 CommonTextView titleText, @N_2 CommonTextView subtitleText,
      @N_2 CommonTextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.badgeIcon = badgeIcon;
    this.coverIcon = coverIcon;
    this.thumbIcon = thumbIcon;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.frameIcon = frameIcon;
    this.bgIcon = bgIcon;
    this.avatarList = avatarList;
    this.animationView = animationView;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  /**
   * Returns the ConstraintLayout root given to the constructor.
   */
  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static RoomCardBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static RoomCardBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Doing it by hand below keeps the returned root equal to the
    // inflated layout.
    View root = inflater.inflate(R.layout.room_card, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static RoomCardBinding bind(@N_2 View rootView) {
    int id;
    // A null lookup breaks out with id holding the failing ID, so only the first missing view in
    // this order is named.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = b_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = b_2.a(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.cover_icon;
      AppCompatImageView coverIcon = b_2.a(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.thumb_icon;
      AppCompatImageView thumbIcon = b_2.a(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      // Five separate avatar views are each required. A layout with fewer than five makes bind
      // throw.
      id = R.id.avatar1;
      CircleImageView avatar1 = b_2.a(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = b_2.a(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = b_2.a(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      CircleImageView avatar4 = b_2.a(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      CircleImageView avatar5 = b_2.a(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.frame_icon;
      AppCompatImageView frameIcon = b_2.a(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.bg_icon;
      AppCompatImageView bgIcon = b_2.a(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      RoomCoverAvatarListView avatarList = b_2.a(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.animation_view;
      PAGImageView animationView = b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The shadowLayout field is filled from shadow_layout_card. Renaming the field or the ID
      // must keep this pairing.
      id = R.id.shadow_layout_card;
      ShadowLayout shadowLayout = b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.room_title_text;
      CommonTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.room_subtitle_text;
      CommonTextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The countText field is filled from the view with ID tag_text, not from a count ID.
      id = R.id.tag_text;
      CommonTextView countText = b_2.a(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RoomCardBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
          badgeIcon, coverIcon, thumbIcon, avatar1, avatar2, avatar3, avatar4, avatar5, frameIcon,
          bgIcon, avatarList, animationView, shadowLayout, titleText, subtitleText, countText);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException for an ID
    // without a resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
