package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;

import de.hdodenhof.circleimageview.CircleImageView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

/**
 * Binding for R.layout.member_card. rootView and cardView always hold the same CardView object, so
 * either can be used.
 */
public final class MemberCardBinding implements a_2 {
  @N_2
  public final CardView rootView;

  @N_2
  public final CardView cardView;

  @N_2
  public final FrameLayout flVideoContainer;

  @N_2
  public final CircleImageView ivAvatar;

  @N_2
  public final AppCompatImageView ivBgAvatar;

  @N_2
  public final AppCompatImageView ivFgAvatar;

  @N_2
  public final AppCompatImageView ivMute;

  @N_2
  public final CircleImageView ivNationalFlag;

  @N_2
  public final AppCompatImageView ivVideoMute;

  @N_2
  public final LottieAnimationView lavWaiting;

  @N_2
  public final LinearLayout llMemberInfo;

  @N_2
  public final LinearLayout llVideoMemberInfo;

  @N_2
  public final MemberSpeakingSagaView speakingView;

  @N_2
  public final CommonTextView tvIndex;

  @N_2
  public final TvNickname nicknameOne;

  @N_2
  public final CommonTextView tvVideoIndex;

  @N_2
  public final TvNickname nicknameTwo;


    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaSpeaking;
  public MemberCardBinding(@N_2 CardView rootView, @N_2 CardView cardView,
      @N_2 FrameLayout flVideoContainer, @N_2 CircleImageView ivAvatar,
      @N_2 AppCompatImageView ivBgAvatar, @N_2 AppCompatImageView ivFgAvatar,
      @N_2 AppCompatImageView ivMute, @N_2 CircleImageView ivNationalFlag,
      @N_2 AppCompatImageView ivVideoMute, @N_2 LottieAnimationView lavWaiting,
      @N_2 LinearLayout llMemberInfo, @N_2 LinearLayout llVideoMemberInfo,
      @N_2 MemberSpeakingSagaView speakingView, @N_2 CommonTextView tvIndex,
      @N_2 TvNickname nicknameOne, @N_2 CommonTextView tvVideoIndex,
      @N_2 TvNickname nicknameTwo) {
        this.svgaSpeaking = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_speaking);
    this.rootView = rootView;
    this.cardView = cardView;
    this.flVideoContainer = flVideoContainer;
    this.ivAvatar = ivAvatar;
    this.ivBgAvatar = ivBgAvatar;
    this.ivFgAvatar = ivFgAvatar;
    this.ivMute = ivMute;
    this.ivNationalFlag = ivNationalFlag;
    this.ivVideoMute = ivVideoMute;
    this.lavWaiting = lavWaiting;
    this.llMemberInfo = llMemberInfo;
    this.llVideoMemberInfo = llVideoMemberInfo;
    this.speakingView = speakingView;
    this.tvIndex = tvIndex;
    this.nicknameOne = nicknameOne;
    this.tvVideoIndex = tvVideoIndex;
    this.nicknameTwo = nicknameTwo;
  }

  @Override
  @N_2
  public CardView j() {
    return rootView;
  }

  @N_2
  public static MemberCardBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static MemberCardBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params without adding the card. addView runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static MemberCardBinding bind(@N_2 View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw, with id holding that lookup's id. Fourteen
    // lookups are checked in order, fl first and tv_nickname_two last, and only the first missing
    // one is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view message. id is not needed on this path
      // because it never reaches the throw.
      CardView cardView = (CardView) rootView;

      id = R.id.fl;
      FrameLayout flVideoContainer = b_2.a(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      // The id iv binds a CircleImageView named ivAvatar, and iv_two2 below binds another
      // CircleImageView. The field names do not follow the ids.
      id = R.id.iv;
      CircleImageView ivAvatar = b_2.a(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_avatar;
      AppCompatImageView ivBgAvatar = b_2.a(rootView, id);
      if (ivBgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fg_avatar;
      AppCompatImageView ivFgAvatar = b_2.a(rootView, id);
      if (ivFgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = b_2.a(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_two2;
      CircleImageView ivNationalFlag = b_2.a(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.iv_video_mute;
      AppCompatImageView ivVideoMute = b_2.a(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lavWaiting = b_2.a(rootView, id);
      if (lavWaiting == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llMemberInfo = b_2.a(rootView, id);
      if (llMemberInfo == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llVideoMemberInfo = b_2.a(rootView, id);
      if (llVideoMemberInfo == null) {
        break missingId;
      }

      id = R.id.speakingView;
      MemberSpeakingSagaView speakingView = b_2.a(rootView, id);
      if (speakingView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      CommonTextView tvIndex = b_2.a(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The plain tv_name id feeds nicknameOne, a TvNickname, while its pair uses tv_nickname_two.
      // The layout must keep tv_name on that view.
      id = R.id.tv_name;
      TvNickname nicknameOne = b_2.a(rootView, id);
      if (nicknameOne == null) {
        break missingId;
      }

      id = R.id.tv_video_index;
      CommonTextView tvVideoIndex = b_2.a(rootView, id);
      if (tvVideoIndex == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two;
      TvNickname nicknameTwo = b_2.a(rootView, id);
      if (nicknameTwo == null) {
        break missingId;
      }

      id = R.id.svga_speaking;
      if (b_2.a(rootView, id) == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardView.
      return new MemberCardBinding((CardView) rootView, cardView, flVideoContainer, ivAvatar, ivBgAvatar,
          ivFgAvatar, ivMute, ivNationalFlag, ivVideoMute, lavWaiting, llMemberInfo, llVideoMemberInfo, speakingView,
          tvIndex, nicknameOne, tvVideoIndex, nicknameTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
