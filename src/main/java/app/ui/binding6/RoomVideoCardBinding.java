/*
 * Collects the twelve child views of a video card layout under typed final fields, so callers can
 * update the card without repeated lookups. inflate builds the tree from the layout, optionally
 * adds it to a parent, and hands the root to bind; bind can also wrap a root inflated elsewhere.
 * bind looks up the ids in field order and stops with an exception at the first one it cannot
 * find, so a returned binding never holds a null view. Two fields are ConstraintLayout Groups,
 * which control the visibility of the views they reference rather than drawing anything.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout room_video_card that its screen reads. */
public final class RoomVideoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgVideo;

  /**
   * cgMosaic and cgScreenSharingTip are Groups; changing their visibility changes the visibility
   * of each view they list in the layout.
   */
  @NonNull
  public final Group cgMosaic;

  @NonNull
  public final Group cgScreenSharingTip;

  @NonNull
  public final CommonAvatarView commonAvatar;

  /**
   * The only field typed as a ViewGroup, and so the one child container this binding exposes.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivScreenSharing;

  @NonNull
  public final AppCompatImageView ivStatusTag;

  /**
   * An animation view from the Lottie library; this class only holds the reference and never
   * starts or stops it.
   */
  @NonNull
  public final LottieAnimationView lavSpeaking;

  @NonNull
  public final TextView tvGiftScore;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNickname;

  /**
   * Parameters follow bind's lookup order; no argument is checked, so only bind ensures non-null
   * values.
   */
  public RoomVideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgVideo, @NonNull Group cgMosaic, @NonNull Group cgScreenSharingTip, @NonNull CommonAvatarView commonAvatar, @NonNull FrameLayout flVideo, @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivScreenSharing, @NonNull AppCompatImageView ivStatusTag, @NonNull LottieAnimationView lavSpeaking, @NonNull TextView tvGiftScore, @NonNull TextView tvIndex, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.bgVideo = bgVideo;
    this.cgMosaic = cgMosaic;
    this.cgScreenSharingTip = cgScreenSharingTip;
    this.commonAvatar = commonAvatar;
    this.flVideo = flVideo;
    this.ivCover = ivCover;
    this.ivScreenSharing = ivScreenSharing;
    this.ivStatusTag = ivStatusTag;
    this.lavSpeaking = lavSpeaking;
    this.tvGiftScore = tvGiftScore;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the card is detached and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the card
    // root itself, which bind then casts.
    View root = inflater.inflate(R.layout.room_video_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView attaches the root with the
      // layout params the inflater built from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static RoomVideoCardBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the missing view for the
    // throw.
    int id;
    missingId: {
      id = R.id.bgVideo;
      AppCompatImageView bgVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgVideo == null) {
        break missingId;
      }
      id = R.id.cgMosaic;
      Group cgMosaic = ViewBindings.findChildViewById(rootView, id);
      if (cgMosaic == null) {
        break missingId;
      }
      id = R.id.cgScreenSharingTip;
      Group cgScreenSharingTip = ViewBindings.findChildViewById(rootView, id);
      if (cgScreenSharingTip == null) {
        break missingId;
      }
      id = R.id.commonAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      // Example: with bgVideo, both Groups and commonAvatar present but flVideo absent, the block
      // breaks with id equal to R.id.flVideo, and the seven later views are never searched.
      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.ivScreenSharing;
      AppCompatImageView ivScreenSharing = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenSharing == null) {
        break missingId;
      }
      id = R.id.ivStatusTag;
      AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }
      id = R.id.lavSpeaking;
      LottieAnimationView lavSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (lavSpeaking == null) {
        break missingId;
      }
      id = R.id.tvGiftScore;
      TextView tvGiftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftScore == null) {
        break missingId;
      }
      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      // Reached only if all twelve lookups returned non-null; the root cast is unchecked.
      return new RoomVideoCardBinding((ConstraintLayout) rootView, bgVideo, cgMosaic, cgScreenSharingTip, commonAvatar, flVideo, ivCover, ivScreenSharing, ivStatusTag, lavSpeaking, tvGiftScore, tvIndex, tvNickname);
    }
    // The message joins a fixed prefix to the resource name that getResourceName returns for the
    // stored id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
