/*
 * Binds the member_card layout, whose root is a CardView, to typed fields for its avatar and flag
 * images, mute icons, waiting animation, info rows, index and nickname texts, video container and
 * speaking views. The inflate overloads create the tree and hand it to bind. bind looks up each
 * child id in a fixed order and throws with the resource name of the first one missing. Only after
 * all lookups succeed does it call the constructor, which fetches svgaSpeaking from the root by
 * itself instead of taking it as a parameter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MemberCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * When built through bind, this holds the same object as rootView, because bind obtains it by
   * casting the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBgAvatar;

  @NonNull
  public final AppCompatImageView ivFgAvatar;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final CircleImageView ivNationalFlag;

  @NonNull
  public final AppCompatImageView ivVideoMute;

  @NonNull
  public final LottieAnimationView lavWaiting;

  @NonNull
  public final LinearLayout llMemberInfo;

  @NonNull
  public final LinearLayout llVideoMemberInfo;

  @NonNull
  public final MemberSpeakingSagaView speakingView;

  @NonNull
  public final CommonTextView tvIndex;

  @NonNull
  public final TvNickname nicknameOne;

  @NonNull
  public final CommonTextView tvVideoIndex;

  @NonNull
  public final TvNickname nicknameTwo;


    /**
     * Unlike the other fields, this is not a constructor parameter; the constructor looks it up
     * from the root under id svga_speaking.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaSpeaking;
  public MemberCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flVideoContainer, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBgAvatar, @NonNull AppCompatImageView ivFgAvatar,
      @NonNull AppCompatImageView ivMute, @NonNull CircleImageView ivNationalFlag,
      @NonNull AppCompatImageView ivVideoMute, @NonNull LottieAnimationView lavWaiting,
      @NonNull LinearLayout llMemberInfo, @NonNull LinearLayout llVideoMemberInfo,
      @NonNull MemberSpeakingSagaView speakingView, @NonNull CommonTextView tvIndex,
      @NonNull TvNickname nicknameOne, @NonNull CommonTextView tvVideoIndex,
      @NonNull TvNickname nicknameTwo) {
        // Uses the rootView parameter, since the field is not yet assigned. A root without that id
        // leaves this field null, because findViewById returns null when nothing matches.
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
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. With attachToParent true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCardBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.fl;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      // The id iv binds a CircleImageView named ivAvatar, and iv_two2 below binds another
      // CircleImageView. The field names do not follow the ids.
      id = R.id.iv;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_avatar;
      AppCompatImageView ivBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fg_avatar;
      AppCompatImageView ivFgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_two2;
      CircleImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.iv_video_mute;
      AppCompatImageView ivVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lavWaiting = ViewBindings.findChildViewById(rootView, id);
      if (lavWaiting == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMemberInfo == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llVideoMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMemberInfo == null) {
        break missingId;
      }

      id = R.id.speakingView;
      MemberSpeakingSagaView speakingView = ViewBindings.findChildViewById(rootView, id);
      if (speakingView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      CommonTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The id tv_name binds a TvNickname to nicknameOne, and tv_nickname_two below binds
      // nicknameTwo, so the numbering in the field names is not in the ids.
      id = R.id.tv_name;
      TvNickname nicknameOne = ViewBindings.findChildViewById(rootView, id);
      if (nicknameOne == null) {
        break missingId;
      }

      id = R.id.tv_video_index;
      CommonTextView tvVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIndex == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two;
      TvNickname nicknameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTwo == null) {
        break missingId;
      }

      // The view is checked for presence and then discarded. The constructor fetches it again for
      // svgaSpeaking. If it is absent, the error names svga_speaking rather than an earlier id.
      id = R.id.svga_speaking;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new MemberCardBinding((CardView) rootView, cardView, flVideoContainer, ivAvatar, ivBgAvatar,
          ivFgAvatar, ivMute, ivNationalFlag, ivVideoMute, lavWaiting, llMemberInfo, llVideoMemberInfo, speakingView,
          tvIndex, nicknameOne, tvVideoIndex, nicknameTwo);
    }
    // id still holds the failed lookup's id. For example, a layout lacking ll_two is reported
    // under ll_two's resource name, in package:type/entry form, and never under an earlier id that
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
