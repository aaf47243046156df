/*
 * Binds the room_seat layout, whose root is a FrameLayout, to ten typed child views plus one extra
 * view. The extra, svgaExhibit, is not a constructor argument and is fetched by the constructor.
 * The inflate overloads inflate the layout and hand it to bind. bind verifies all eleven ids, the
 * extra last, before constructing, and throws a NullPointerException naming the first missing one.
 * Fields are final and fixed to the views found at bind time.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.relation_export.RelationLevelView;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

public final class RoomSeatBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final RoomInteractPosEmoticonsView emoticonView;

  /**
   * Filled from R.id.ivGift, a camelCase id.
   */
  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivNobleTitle;

  /**
   * Filled from R.id.iv_status_tag. RoomMemberBinding fills its own ivStatusTag from
   * R.id.img_locked instead.
   */
  @NonNull
  public final AppCompatImageView ivStatusTag;

  @NonNull
  public final RelationLevelView levelView;

  @NonNull
  public final RoomNobleExhibitSvgaView nobleHeaderView;

  @NonNull
  public final MemberSpeakingSagaView sagaView;

  /**
   * An AppCompatTextView found under R.id.countText.
   */
  @NonNull
  public final AppCompatTextView countText;

  /**
   * Typed as TvNickname and found under R.id.tv_nickname. In RoomMemberBinding the same id is read
   * as a plain TextView.
   */
  @NonNull
  public final TvNickname tvNickname;


    /**
     * Not passed in; the constructor assigns it with findViewById on the rootView parameter.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;
  /**
   * Takes the ten views resolved by bind; svgaExhibit is looked up here rather than supplied.
   */
  public RoomSeatBinding2(@NonNull FrameLayout rootView, @NonNull CommonAvatarView commonAvatar,
      @NonNull RoomInteractPosEmoticonsView emoticonView, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatImageView ivNobleTitle, @NonNull AppCompatImageView ivStatusTag,
      @NonNull RelationLevelView levelView, @NonNull RoomNobleExhibitSvgaView nobleHeaderView,
      @NonNull MemberSpeakingSagaView sagaView, @NonNull AppCompatTextView countText,
      @NonNull TvNickname tvNickname) {
        // findViewById also matches the root itself. Through bind, svga_exhibit was already found
        // below rootView, so the resulting field is non-null.
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_exhibit);
    this.rootView = rootView;
    this.commonAvatar = commonAvatar;
    this.emoticonView = emoticonView;
    this.ivGift = ivGift;
    this.ivNobleTitle = ivNobleTitle;
    this.ivStatusTag = ivStatusTag;
    this.levelView = levelView;
    this.nobleHeaderView = nobleHeaderView;
    this.sagaView = sagaView;
    this.countText = countText;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSeatBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSeatBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates room_seat without attaching; with attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSeatBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break reports the first id whose view was
    // absent, and the remaining ids are skipped.
    missingId: {
      id = R.id.common_avatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = R.id.emoticon_view;
      RoomInteractPosEmoticonsView emoticonView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonView == null) {
        break missingId;
      }

      // These ids mix camelCase (ivGift, levelView, sagaView, tvNickname) with snake_case. Each
      // must match the layout exactly as written here.
      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_noble_title;
      AppCompatImageView ivNobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleTitle == null) {
        break missingId;
      }

      // R.id.img_locked is the same id that RoomMemberBinding exposes under the field name
      // ivGift. Lookups stay scoped to each rootView, so the two layouts do not clash.
      id = R.id.iv_status_tag;
      AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      id = R.id.levelView;
      RelationLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.noble_header_view;
      RoomNobleExhibitSvgaView nobleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (nobleHeaderView == null) {
        break missingId;
      }

      id = R.id.sagaView;
      MemberSpeakingSagaView sagaView = ViewBindings.findChildViewById(rootView, id);
      if (sagaView == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only confirms presence, and the result is dropped; the constructor finds this view again
      // for svgaExhibit. It runs last, so a layout missing both tv_nickname and svga_exhibit
      // reports tv_nickname.
      id = R.id.svga_exhibit;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root throws ClassCastException here even after
      // all eleven lookups succeed.
      return new RoomSeatBinding2((FrameLayout) rootView, commonAvatar, emoticonView, ivGift,
          ivNobleTitle, ivStatusTag, levelView, nobleHeaderView, sagaView, countText, tvNickname);
    }
    // Reached only through a break, so id names one of the eleven ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
