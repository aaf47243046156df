package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

import m1.a_2;
import m1.b_2;

/**
 * Binds the noble_room layout. The FrameLayout root is held only in root, while clLoveSeatContainer is a
 * separate child found by id.
 */
public final class NobleRoomBinding implements a_2 {
  @i.N_2
  public final FrameLayout root;

  @i.N_2
  public final ConstraintLayout clLoveSeatContainer;

  @i.N_2
  public final CommonAvatarView commonAvatar;

  @i.N_2
  public final CommonAvatarView commonAvatarApply;

  @i.N_2
  public final RoomInteractPosEmoticonsView posEmoticons;

  @i.N_2
  public final AppCompatImageView ivApply;

  @i.N_2
  public final AppCompatImageView ivGift;

  @i.N_2
  public final AppCompatImageView ivNobleTitle;

  @i.N_2
  public final AppCompatImageView ivStatusTag;

  @i.N_2
  public final LottieAnimationView lavPkApplying;

  @i.N_2
  public final LinearLayoutCompat llApply;

  @i.N_2
  public final RoomNobleExhibitSvgaView svgaView;

  @i.N_2
  public final MemberSpeakingSagaView speakingSagaView;

  @i.N_2
  public final AppCompatTextView nameText;

  @i.N_2
  public final CommonTextView textView;

  @i.N_2
  public final TvNickname nickname;

  /**
   * Stores the sixteen views as given, with no checks; only bind ensures none is null.
   */

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvNickname;
  public NobleRoomBinding(@i.N_2 FrameLayout root, @i.N_2 ConstraintLayout clLoveSeatContainer,
      @i.N_2 CommonAvatarView commonAvatar, @i.N_2 CommonAvatarView commonAvatarApply,
      @i.N_2 RoomInteractPosEmoticonsView posEmoticons, @i.N_2 AppCompatImageView ivApply,
      @i.N_2 AppCompatImageView ivGift, @i.N_2 AppCompatImageView ivNobleTitle,
      @i.N_2 AppCompatImageView ivStatusTag, @i.N_2 LottieAnimationView lavPkApplying,
      @i.N_2 LinearLayoutCompat llApply, @i.N_2 RoomNobleExhibitSvgaView svgaView,
      @i.N_2 MemberSpeakingSagaView speakingSagaView, @i.N_2 AppCompatTextView nameText,
      @i.N_2 CommonTextView textView, @i.N_2 TvNickname nickname) {
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) root.findViewById(R.id.svga_exhibit);
        this.tvNickname = (android.widget.TextView) root.findViewById(R.id.tv_nickname);
    this.root = root;
    this.clLoveSeatContainer = clLoveSeatContainer;
    this.commonAvatar = commonAvatar;
    this.commonAvatarApply = commonAvatarApply;
    this.posEmoticons = posEmoticons;
    this.ivApply = ivApply;
    this.ivGift = ivGift;
    this.ivNobleTitle = ivNobleTitle;
    this.ivStatusTag = ivStatusTag;
    this.lavPkApplying = lavPkApplying;
    this.llApply = llApply;
    this.svgaView = svgaView;
    this.speakingSagaView = speakingSagaView;
    this.nameText = nameText;
    this.textView = textView;
    this.nickname = nickname;
  }

  @Override
  @i.N_2
  public FrameLayout j() {
    return root;
  }

  @i.N_2
  public static NobleRoomBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Passing it with attachToRoot false still
   * gives the root layout params for parent's type.
   */
  @i.N_2
  public static NobleRoomBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noble_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires seventeen child ids. The first one missing, in lookup order, stops binding with a
   * NullPointerException naming it.
   */
  @i.N_2
  public static NobleRoomBinding bind(@i.N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_love_seat_container;
      ConstraintLayout clLoveSeatContainer = b_2.a(rootView, id);
      if (clLoveSeatContainer == null) {
        break missingId;
      }

      // Fields drop the noble_ prefix their ids carry. Binding depends only on the ids, so
      // renaming a field leaves lookups unchanged.
      id = R.id.noble_avatar_first;
      CommonAvatarView commonAvatar = b_2.a(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = R.id.noble_avatar_second;
      CommonAvatarView commonAvatarApply = b_2.a(rootView, id);
      if (commonAvatarApply == null) {
        break missingId;
      }

      id = R.id.pos_emoticons;
      RoomInteractPosEmoticonsView posEmoticons = b_2.a(rootView, id);
      if (posEmoticons == null) {
        break missingId;
      }

      id = R.id.noble_image_first;
      AppCompatImageView ivApply = b_2.a(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.noble_image_second;
      AppCompatImageView ivGift = b_2.a(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_noble_title;
      AppCompatImageView ivNobleTitle = b_2.a(rootView, id);
      if (ivNobleTitle == null) {
        break missingId;
      }

      id = R.id.iv_status_tag;
      AppCompatImageView ivStatusTag = b_2.a(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      id = R.id.lav_pk_applying;
      LottieAnimationView lavPkApplying = b_2.a(rootView, id);
      if (lavPkApplying == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayoutCompat llApply = b_2.a(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.svga_view;
      RoomNobleExhibitSvgaView svgaView = b_2.a(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.speaking_saga_view;
      MemberSpeakingSagaView speakingSagaView = b_2.a(rootView, id);
      if (speakingSagaView == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = b_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noble_text_view;
      CommonTextView textView = b_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = b_2.a(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.svga_exhibit;
      if (b_2.a(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      if (b_2.a(rootView, id) == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so missing children are reported before a
      // root of the wrong type throws ClassCastException.
      return new NobleRoomBinding((FrameLayout) rootView, clLoveSeatContainer, commonAvatar, commonAvatarApply,
          posEmoticons, ivApply, ivGift, ivNobleTitle, ivStatusTag, lavPkApplying, llApply,
          svgaView, speakingSagaView, nameText, textView, nickname);
    }
    // id holds the value assigned just before the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
