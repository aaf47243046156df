/*
 * Holds typed references to the 24 child views of R.layout.profile_item plus its ConstraintLayout
 * root. inflate creates the layout and passes its root to bind, which looks each child up by id in
 * a fixed order and stops at the first one missing, reporting that id in a NullPointerException.
 * bind casts the root and calls the constructor only when every lookup succeeds, so every field of
 * a binding built by bind is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.media.jz.CustomJzvdStd;

public final class ProfileItemBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper with no content of its own, yet it is still required,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonAvatarView avatarA;

  @NonNull
  public final CommonAvatarView avatarB;

  @NonNull
  public final CommonAvatarView avatarC;

  @NonNull
  public final CommonAvatarView avatarD;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatImageView imageC;

  @NonNull
  public final AppCompatImageView imageD;

  @NonNull
  public final AppCompatImageView imageE;

  @NonNull
  public final LanguageInfoViewV2 languageInfo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView textA;

  @NonNull
  public final AppCompatTextView textB;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatTextView textC;

  @NonNull
  public final TvNickname nickname;

  @NonNull
  public final AppCompatTextView textD;

  @NonNull
  public final AppCompatTextView textE;

  @NonNull
  public final CustomJzvdStd videoPlayer;

  @NonNull
  public final View overlayView;

  public ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull CommonAvatarView avatarA, @NonNull CommonAvatarView avatarB,
      @NonNull CommonAvatarView avatarC, @NonNull CommonAvatarView avatarD,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD,
      @NonNull AppCompatImageView imageE, @NonNull LanguageInfoViewV2 languageInfo,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout layoutContainer,
      @NonNull Space spacer, @NonNull CommonTextView textA, @NonNull AppCompatTextView textB,
      @NonNull IconTextView iconText, @NonNull AppCompatTextView textC,
      @NonNull TvNickname nickname, @NonNull AppCompatTextView textD,
      @NonNull AppCompatTextView textE, @NonNull CustomJzvdStd videoPlayer,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.avatarA = avatarA;
    this.avatarB = avatarB;
    this.avatarC = avatarC;
    this.avatarD = avatarD;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.languageInfo = languageInfo;
    this.animationView = animationView;
    this.layoutContainer = layoutContainer;
    this.spacer = spacer;
    this.textA = textA;
    this.textB = textB;
    this.iconText = iconText;
    this.textC = textC;
    this.nickname = nickname;
    this.textD = textD;
    this.textE = textE;
    this.videoPlayer = videoPlayer;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent without adding the root to it.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      // parent is @Nullable only for the non-attaching case; attachToParent true with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, and only a full
    // pass reaches the return. For example, if barrier and divider are found but avatarA is not,
    // id is R.id.avatarA and the message names it.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so the cast to the declared local type happens on
      // assignment. A view with the right id but the wrong class throws ClassCastException instead
      // of the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatarA;
      CommonAvatarView avatarA = ViewBindings.findChildViewById(rootView, id);
      if (avatarA == null) {
        break missingId;
      }

      id = R.id.avatarB;
      CommonAvatarView avatarB = ViewBindings.findChildViewById(rootView, id);
      if (avatarB == null) {
        break missingId;
      }

      id = R.id.avatarC;
      CommonAvatarView avatarC = ViewBindings.findChildViewById(rootView, id);
      if (avatarC == null) {
        break missingId;
      }

      id = R.id.avatarD;
      CommonAvatarView avatarD = ViewBindings.findChildViewById(rootView, id);
      if (avatarD == null) {
        break missingId;
      }

      // imageA, imageB and imageC come from ids prefixed profileImage, while imageD and imageE use
      // ids matching their field names.
      id = R.id.profileImageA;
      AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.profileImageB;
      AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.profileImageC;
      AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.imageD;
      AppCompatImageView imageD = ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.imageE;
      AppCompatImageView imageE = ViewBindings.findChildViewById(rootView, id);
      if (imageE == null) {
        break missingId;
      }

      id = R.id.languageInfo;
      LanguageInfoViewV2 languageInfo = ViewBindings.findChildViewById(rootView, id);
      if (languageInfo == null) {
        break missingId;
      }

      // animationView is filled from the view with id lottieAnimation.
      id = R.id.lottieAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // textA must be a CommonTextView, unlike textB, textC, textD and textE, which are
      // AppCompatTextView.
      id = R.id.textA;
      CommonTextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textB;
      AppCompatTextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.textC;
      AppCompatTextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.textD;
      AppCompatTextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.textE;
      AppCompatTextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      CustomJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // overlayView is filled from the id viewOverlay and, like divider, accepts any View
      // subclass.
      id = R.id.viewOverlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root is cast only here, after all 24 lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child exists.
      return new ProfileItemBinding((ConstraintLayout) rootView, barrier, divider, avatarA, avatarB,
          avatarC, avatarD, imageA, imageB, imageC, imageD, imageE, languageInfo, animationView,
          layoutContainer, spacer, textA, textB, iconText, textC, nickname, textD, textE,
          videoPlayer, overlayView);
    }
    // getResourceName turns the failing id into its resource name for the message, and it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
