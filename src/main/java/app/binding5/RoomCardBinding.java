/*
 * Gives typed access to the views of the room_card layout. These are a ConstraintLayout root with
 * two inner ConstraintLayouts, five AppCompatImageViews, five CircleImageViews, a
 * RoomCoverAvatarListView, a PAGImageView, a ShadowLayout and three CommonTextViews. Both inflate
 * overloads inflate the layout and delegate to bind, which resolves all eighteen children by ID in
 * a fixed order. It constructs the binding only when every lookup succeeds. The first missing view
 * stops the process with a NullPointerException naming its ID, so a built instance never has a
 * null field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.room.weight.RoomCoverAvatarListView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.libpag.PAGImageView;

public final class RoomCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView coverIcon;

  @NonNull
  public final AppCompatImageView thumbIcon;

  /**
   * avatar1 to avatar5 are five separate views with their own IDs, distinct from avatarList below.
   */
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final CircleImageView avatar4;

  @NonNull
  public final CircleImageView avatar5;

  @NonNull
  public final AppCompatImageView frameIcon;

  @NonNull
  public final AppCompatImageView bgIcon;

  @NonNull
  public final RoomCoverAvatarListView avatarList;

  @NonNull
  public final PAGImageView animationView;

  /**
   * Bound to the view with ID shadow_layout_card.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * titleText and subtitleText come from room_title_text and room_subtitle_text.
   */
  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  /**
   * Bound to the view with ID tag_text. The field name and the ID differ, so a rename on either
   * side must keep this pairing.
   */
  @NonNull
  public final CommonTextView countText;

  /**
   * bind passes the arguments in the same order as its lookups, with the root first. Direct
   * callers must supply all nineteen non-null views.
   */
  public RoomCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatImageView coverIcon, @NonNull AppCompatImageView thumbIcon,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3, @NonNull CircleImageView avatar4,
      @NonNull CircleImageView avatar5, @NonNull AppCompatImageView frameIcon,
      @NonNull AppCompatImageView bgIcon, @NonNull RoomCoverAvatarListView avatarList,
      @NonNull PAGImageView animationView, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull CommonTextView countText) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, when given, only supplies layout params; attaching
    // is done below.
    View root = inflater.inflate(R.layout.room_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the first missing view. The
    // order decides what is reported: if avatar2 and avatar_list are both absent but all views
    // checked before avatar2 exist, the block stops at avatar2 and only that ID reaches the
    // message.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.cover_icon;
      AppCompatImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.thumb_icon;
      AppCompatImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      CircleImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      CircleImageView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.frame_icon;
      AppCompatImageView frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.bg_icon;
      AppCompatImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      // avatar_list is checked after the five single avatars, so a missing avatar view is reported
      // before a missing list.
      id = R.id.avatar_list;
      RoomCoverAvatarListView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      // The PAGImageView is found and stored like the other views; bind does not start or load any
      // animation on it.
      id = R.id.animation_view;
      PAGImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.shadow_layout_card;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.room_title_text;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.room_subtitle_text;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeed. The cast requires the room_card root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new RoomCardBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
          badgeIcon, coverIcon, thumbIcon, avatar1, avatar2, avatar3, avatar4, avatar5, frameIcon,
          bgIcon, avatarList, animationView, shadowLayout, titleText, subtitleText, countText);
    }
    // getResourceName converts id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
