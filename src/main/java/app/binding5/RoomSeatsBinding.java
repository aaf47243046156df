/*
 * Binds the room_seats layout: a ConstraintLayout root with one avatar, eight badge images, eight
 * RoomKaraokeSeatView seats, and assorted overlay, list and label views, 27 children in all.
 * inflate builds the tree and delegates to bind. bind resolves every child in field order and
 * either returns an instance holding all 27 references or throws a NullPointerException naming the
 * first ID it could not find. When built through bind, every field is non-null, so callers can use
 * any view without further checks.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomKaraokeSeatView;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 直播间卡拉ok麦位
 */
public final class RoomSeatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references. It
   * is still looked up and required like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final RoomInteractPosEmoticonsView emoticonsView;

  @NonNull
  public final IconTextView giftIcon;

  /**
   * The badges are eight separate fields rather than an array, so code touching every badge must
   * name each one. Their numbering follows the lookup order in bind.
   */
  @NonNull
  public final AppCompatImageView badge1;

  @NonNull
  public final AppCompatImageView badge2;

  @NonNull
  public final AppCompatImageView badge3;

  @NonNull
  public final AppCompatImageView badge4;

  @NonNull
  public final AppCompatImageView badge5;

  @NonNull
  public final AppCompatImageView badge6;

  @NonNull
  public final AppCompatImageView badge7;

  @NonNull
  public final AppCompatImageView badge8;

  /**
   * The seats are likewise individual fields, and the digits 1 to 8 in their names match
   * R.id.seat1 to R.id.seat8 one for one.
   */
  @NonNull
  public final RoomKaraokeSeatView seat1;

  @NonNull
  public final RoomKaraokeSeatView seat2;

  @NonNull
  public final RoomKaraokeSeatView seat3;

  @NonNull
  public final RoomKaraokeSeatView seat4;

  @NonNull
  public final RoomKaraokeSeatView seat5;

  @NonNull
  public final RoomKaraokeSeatView seat6;

  @NonNull
  public final RoomKaraokeSeatView seat7;

  @NonNull
  public final RoomKaraokeSeatView seat8;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * shadowFrame and shadowBackground share the ShadowLayout type and differ only in the ID used to
   * find them, R.id.shadow_frame and R.id.shadowBackground.
   */
  @NonNull
  public final ShadowLayout shadowFrame;

  @NonNull
  public final ShadowLayout shadowBackground;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final MemberSpeakingSagaView speakingSagaView;

  @NonNull
  public final IconTextView micIcon;

  @NonNull
  public final TvNickname nickname;

  /**
   * Assigns each argument to the field of the same name and performs no lookup or null check. Many
   * parameters share a type (eight badges, eight seats, two ShadowLayouts, two IconTextViews), so
   * a reordered call still compiles but binds the wrong views.
   */
  public RoomSeatsBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull CommonAvatarView avatar, @NonNull RoomInteractPosEmoticonsView emoticonsView,
      @NonNull IconTextView giftIcon, @NonNull AppCompatImageView badge1,
      @NonNull AppCompatImageView badge2, @NonNull AppCompatImageView badge3,
      @NonNull AppCompatImageView badge4, @NonNull AppCompatImageView badge5,
      @NonNull AppCompatImageView badge6, @NonNull AppCompatImageView badge7,
      @NonNull AppCompatImageView badge8, @NonNull RoomKaraokeSeatView seat1,
      @NonNull RoomKaraokeSeatView seat2, @NonNull RoomKaraokeSeatView seat3,
      @NonNull RoomKaraokeSeatView seat4, @NonNull RoomKaraokeSeatView seat5,
      @NonNull RoomKaraokeSeatView seat6, @NonNull RoomKaraokeSeatView seat7,
      @NonNull RoomKaraokeSeatView seat8, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowFrame, @NonNull ShadowLayout shadowBackground,
      @NonNull SVGAImageView svgaView, @NonNull MemberSpeakingSagaView speakingSagaView,
      @NonNull IconTextView micIcon, @NonNull TvNickname nickname) {
    this.rootView = rootView;
    this.group = group;
    this.avatar = avatar;
    this.emoticonsView = emoticonsView;
    this.giftIcon = giftIcon;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.badge6 = badge6;
    this.badge7 = badge7;
    this.badge8 = badge8;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.recyclerView = recyclerView;
    this.shadowFrame = shadowFrame;
    this.shadowBackground = shadowBackground;
    this.svgaView = svgaView;
    this.speakingSagaView = speakingSagaView;
    this.micIcon = micIcon;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching is left to the addView
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.room_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSeatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so the error path reports
      // exactly the first missing view. Later views are not searched once one fails.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131296730;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.emoticonsView;
      RoomInteractPosEmoticonsView emoticonsView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsView == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      IconTextView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.badge1;
      AppCompatImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      // badge2, badge3 and badge8 are found through the underscore IDs badge_2, badge_3 and
      // badge_8, while the other badges use IDs like badge1. Each constant must match what the
      // layout declares.
      id = R.id.badge_2;
      AppCompatImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.badge_3;
      AppCompatImageView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.id.badge4;
      AppCompatImageView badge4 = ViewBindings.findChildViewById(rootView, id);
      if (badge4 == null) {
        break missingId;
      }

      id = R.id.badge5;
      AppCompatImageView badge5 = ViewBindings.findChildViewById(rootView, id);
      if (badge5 == null) {
        break missingId;
      }

      id = R.id.badge6;
      AppCompatImageView badge6 = ViewBindings.findChildViewById(rootView, id);
      if (badge6 == null) {
        break missingId;
      }

      id = R.id.badge7;
      AppCompatImageView badge7 = ViewBindings.findChildViewById(rootView, id);
      if (badge7 == null) {
        break missingId;
      }

      id = R.id.badge_8;
      AppCompatImageView badge8 = ViewBindings.findChildViewById(rootView, id);
      if (badge8 == null) {
        break missingId;
      }

      // The seat lookups follow all eight badges. If seat5 is missing, the message names seat5,
      // and seats 6 to 8 are never checked.
      id = R.id.seat1;
      RoomKaraokeSeatView seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.seat2;
      RoomKaraokeSeatView seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      id = R.id.seat3;
      RoomKaraokeSeatView seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }

      id = R.id.seat4;
      RoomKaraokeSeatView seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }

      id = R.id.seat5;
      RoomKaraokeSeatView seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      id = R.id.seat6;
      RoomKaraokeSeatView seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }

      id = R.id.seat7;
      RoomKaraokeSeatView seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }

      id = R.id.seat8;
      RoomKaraokeSeatView seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here; no adapter or layout manager is set by this
      // class.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_frame;
      ShadowLayout shadowFrame = ViewBindings.findChildViewById(rootView, id);
      if (shadowFrame == null) {
        break missingId;
      }

      id = R.id.shadowBackground;
      ShadowLayout shadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (shadowBackground == null) {
        break missingId;
      }

      // svgaView is looked up through R.id.svga_view, so the error message uses that layout name
      // rather than the field name.
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.speakingSagaView;
      MemberSpeakingSagaView speakingSagaView = ViewBindings.findChildViewById(rootView, id);
      if (speakingSagaView == null) {
        break missingId;
      }

      id = R.id.micIcon;
      IconTextView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131299483;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root cast happens only after all 27 lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      return new RoomSeatsBinding((ConstraintLayout) rootView, group, avatar, emoticonsView,
          giftIcon, badge1, badge2, badge3, badge4, badge5, badge6, badge7, badge8, seat1, seat2,
          seat3, seat4, seat5, seat6, seat7, seat8, recyclerView, shadowFrame, shadowBackground,
          svgaView, speakingSagaView, micIcon, nickname);
    }
    // For example, a missing micIcon leaves id set to R.id.micIcon, and the message ends in
    // id/micIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
