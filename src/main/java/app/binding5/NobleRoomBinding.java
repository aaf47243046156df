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
 * Binds the noble_room layout. The FrameLayout root is held only in root, while layout is a
 * separate child found by id.
 */
public final class NobleRoomBinding implements a_2 {
  @i.N_2
  public final FrameLayout root;

  @i.N_2
  public final ConstraintLayout layout;

  @i.N_2
  public final CommonAvatarView avatarFirst;

  @i.N_2
  public final CommonAvatarView avatarSecond;

  @i.N_2
  public final RoomInteractPosEmoticonsView posEmoticons;

  @i.N_2
  public final AppCompatImageView imageFirst;

  @i.N_2
  public final AppCompatImageView imageSecond;

  @i.N_2
  public final AppCompatImageView imageThird;

  @i.N_2
  public final AppCompatImageView imageFourth;

  @i.N_2
  public final LottieAnimationView animation;

  @i.N_2
  public final LinearLayoutCompat linearLayout;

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
  public NobleRoomBinding(@i.N_2 FrameLayout root, @i.N_2 ConstraintLayout layout,
      @i.N_2 CommonAvatarView avatarFirst, @i.N_2 CommonAvatarView avatarSecond,
      @i.N_2 RoomInteractPosEmoticonsView posEmoticons, @i.N_2 AppCompatImageView imageFirst,
      @i.N_2 AppCompatImageView imageSecond, @i.N_2 AppCompatImageView imageThird,
      @i.N_2 AppCompatImageView imageFourth, @i.N_2 LottieAnimationView animation,
      @i.N_2 LinearLayoutCompat linearLayout, @i.N_2 RoomNobleExhibitSvgaView svgaView,
      @i.N_2 MemberSpeakingSagaView speakingSagaView, @i.N_2 AppCompatTextView nameText,
      @i.N_2 CommonTextView textView, @i.N_2 TvNickname nickname) {
    this.root = root;
    this.layout = layout;
    this.avatarFirst = avatarFirst;
    this.avatarSecond = avatarSecond;
    this.posEmoticons = posEmoticons;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.animation = animation;
    this.linearLayout = linearLayout;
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
   * Requires fifteen child ids. The first one missing, in lookup order, stops binding with a
   * NullPointerException naming it.
   */
  @i.N_2
  public static NobleRoomBinding bind(@i.N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = b_2.a(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Fields drop the noble_ prefix their ids carry. Binding depends only on the ids, so
      // renaming a field leaves lookups unchanged.
      id = R.id.noble_avatar_first;
      CommonAvatarView avatarFirst = b_2.a(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = R.id.noble_avatar_second;
      CommonAvatarView avatarSecond = b_2.a(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = R.id.pos_emoticons;
      RoomInteractPosEmoticonsView posEmoticons = b_2.a(rootView, id);
      if (posEmoticons == null) {
        break missingId;
      }

      id = R.id.noble_image_first;
      AppCompatImageView imageFirst = b_2.a(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.noble_image_second;
      AppCompatImageView imageSecond = b_2.a(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      AppCompatImageView imageThird = b_2.a(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.image_fourth;
      AppCompatImageView imageFourth = b_2.a(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = b_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayoutCompat linearLayout = b_2.a(rootView, id);
      if (linearLayout == null) {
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

      // The root is cast only here, after every lookup, so missing children are reported before a
      // root of the wrong type throws ClassCastException.
      return new NobleRoomBinding((FrameLayout) rootView, layout, avatarFirst, avatarSecond,
          posEmoticons, imageFirst, imageSecond, imageThird, imageFourth, animation, linearLayout,
          svgaView, speakingSagaView, nameText, textView, nickname);
    }
    // id holds the value assigned just before the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
