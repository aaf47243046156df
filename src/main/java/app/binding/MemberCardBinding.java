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
  public final FrameLayout frameLayout;

  @N_2
  public final CircleImageView avatarView;

  @N_2
  public final AppCompatImageView ivOne;

  @N_2
  public final AppCompatImageView ivTwo;

  @N_2
  public final AppCompatImageView ivThree;

  @N_2
  public final CircleImageView avatarTwo;

  @N_2
  public final AppCompatImageView ivFour;

  @N_2
  public final LottieAnimationView animationView;

  @N_2
  public final LinearLayout layoutOne;

  @N_2
  public final LinearLayout layoutTwo;

  @N_2
  public final MemberSpeakingSagaView speakingView;

  @N_2
  public final CommonTextView tvNameOne;

  @N_2
  public final TvNickname nicknameOne;

  @N_2
  public final CommonTextView tvNameTwo;

  @N_2
  public final TvNickname nicknameTwo;

  public MemberCardBinding(@N_2 CardView rootView, @N_2 CardView cardView,
      @N_2 FrameLayout frameLayout, @N_2 CircleImageView avatarView,
      @N_2 AppCompatImageView ivOne, @N_2 AppCompatImageView ivTwo,
      @N_2 AppCompatImageView ivThree, @N_2 CircleImageView avatarTwo,
      @N_2 AppCompatImageView ivFour, @N_2 LottieAnimationView animationView,
      @N_2 LinearLayout layoutOne, @N_2 LinearLayout layoutTwo,
      @N_2 MemberSpeakingSagaView speakingView, @N_2 CommonTextView tvNameOne,
      @N_2 TvNickname nicknameOne, @N_2 CommonTextView tvNameTwo,
      @N_2 TvNickname nicknameTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.avatarView = avatarView;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.avatarTwo = avatarTwo;
    this.ivFour = ivFour;
    this.animationView = animationView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.speakingView = speakingView;
    this.tvNameOne = tvNameOne;
    this.nicknameOne = nicknameOne;
    this.tvNameTwo = tvNameTwo;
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
      FrameLayout frameLayout = b_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The id iv binds a CircleImageView named avatarView, and iv_two2 below binds another
      // CircleImageView. The field names do not follow the ids.
      id = R.id.iv;
      CircleImageView avatarView = b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_one;
      AppCompatImageView ivOne = b_2.a(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      AppCompatImageView ivTwo = b_2.a(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_three;
      AppCompatImageView ivThree = b_2.a(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two2;
      CircleImageView avatarTwo = b_2.a(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.iv_four;
      AppCompatImageView ivFour = b_2.a(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView animationView = b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout layoutOne = b_2.a(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout layoutTwo = b_2.a(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.speakingView;
      MemberSpeakingSagaView speakingView = b_2.a(rootView, id);
      if (speakingView == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      CommonTextView tvNameOne = b_2.a(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      // The plain tv_name id feeds nicknameOne, a TvNickname, while its pair uses tv_nickname_two.
      // The layout must keep tv_name on that view.
      id = R.id.tv_name;
      TvNickname nicknameOne = b_2.a(rootView, id);
      if (nicknameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      CommonTextView tvNameTwo = b_2.a(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two;
      TvNickname nicknameTwo = b_2.a(rootView, id);
      if (nicknameTwo == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardView.
      return new MemberCardBinding((CardView) rootView, cardView, frameLayout, avatarView, ivOne,
          ivTwo, ivThree, avatarTwo, ivFour, animationView, layoutOne, layoutTwo, speakingView,
          tvNameOne, nicknameOne, tvNameTwo, nicknameTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
