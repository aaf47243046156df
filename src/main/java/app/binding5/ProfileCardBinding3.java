/*
 * Binds the profile_card layout, a ConstraintLayout root, to ten typed children: a nested
 * ConstraintLayout, an avatar, a toast view, a FrameLayout, an image, a Lottie animation, a PAG
 * animation view, two text views and a nickname view. inflate produces the root and passes it to
 * bind. bind checks each id in declaration order and throws an exception naming the first absent
 * one. Otherwise it casts the root and builds the binding, so every field is non-null.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CustomToastView;
import com.solvotec.commonbase.weight.noble.TvNickname;

import org.libpag.PAGView;

public final class ProfileCardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a separate ConstraintLayout found under R.id.container inside the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final CustomToastView toast;

  /**
   * This field comes from R.id.profile_frame, not from an id named frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  @NonNull
  public final TvNickname nickname;

  public ProfileCardBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommonAvatarView avatar,
      @NonNull CustomToastView toast, @NonNull FrameLayout frame, @NonNull AppCompatImageView image,
      @NonNull LottieAnimationView animation, @NonNull PAGView pagView,
      @NonNull CommonTextView firstText, @NonNull CommonTextView secondText,
      @NonNull TvNickname nickname) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.toast = toast;
    this.frame = frame;
    this.image = image;
    this.animation = animation;
    this.pagView = pagView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's XML layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if animation is absent, container through image resolve, id holds
    // R.id.animation at the break, and pag_view through nickname are never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.toast;
      CustomToastView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.profile_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.first_text;
      CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // R.id.second_text is the same resource id that TextPairBinding3 binds for its textView2.
      id = R.id.second_text;
      CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found, so a root of the wrong type
      // fails last.
      return new ProfileCardBinding3((ConstraintLayout) rootView, container, avatar, toast, frame,
          image, animation, pagView, firstText, secondText, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
