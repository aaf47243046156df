/*
 * Wraps the view tree of layout chat_call_float_window, under a ConstraintLayout root, and exposes
 * twelve of its descendants as typed final fields: three FrameLayouts, six AppCompatImageViews,
 * one LottieAnimationView and two TextViews. Both inflate methods build the tree and hand it to
 * bind. bind resolves every descendant in a fixed order and either returns a binding in which all
 * twelve are non-null or throws. Because the fields are final and filled once, a screen that
 * re-inflates the layout needs a new binding; an old one keeps pointing at the previous views.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout chat_call_float_window that its screen reads. */
public final class ChatCallFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAudioMode;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final FrameLayout flVideoMode;

  @NonNull
  public final AppCompatImageView ivAudioType;

  @NonNull
  public final AppCompatImageView ivAvatarAudio;

  @NonNull
  public final AppCompatImageView ivAvatarVideo;

  @NonNull
  public final AppCompatImageView ivAvatarVideoFg;

  @NonNull
  public final AppCompatImageView ivCloseAudio;

  @NonNull
  public final AppCompatImageView ivCloseVideo;

  @NonNull
  public final LottieAnimationView lavWaiting;

  @NonNull
  public final TextView tvCallFinishedTipAudio;

  @NonNull
  public final TextView tvCallFinishedTipVideo;

  /**
   * Stores the views exactly as given and checks nothing. The non-null guarantee on the fields
   * holds only for instances produced by bind.
   */
  public ChatCallFloatWindowBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAudioMode, @NonNull FrameLayout flVideoContainer, @NonNull FrameLayout flVideoMode, @NonNull AppCompatImageView ivAudioType, @NonNull AppCompatImageView ivAvatarAudio, @NonNull AppCompatImageView ivAvatarVideo, @NonNull AppCompatImageView ivAvatarVideoFg, @NonNull AppCompatImageView ivCloseAudio, @NonNull AppCompatImageView ivCloseVideo, @NonNull LottieAnimationView lavWaiting, @NonNull TextView tvCallFinishedTipAudio, @NonNull TextView tvCallFinishedTipVideo) {
    this.rootView = rootView;
    this.flAudioMode = flAudioMode;
    this.flVideoContainer = flVideoContainer;
    this.flVideoMode = flVideoMode;
    this.ivAudioType = ivAudioType;
    this.ivAvatarAudio = ivAvatarAudio;
    this.ivAvatarVideo = ivAvatarVideo;
    this.ivAvatarVideoFg = ivAvatarVideoFg;
    this.ivCloseAudio = ivCloseAudio;
    this.ivCloseVideo = ivCloseVideo;
    this.lavWaiting = lavWaiting;
    this.tvCallFinishedTipAudio = tvCallFinishedTipAudio;
    this.tvCallFinishedTipVideo = tvCallFinishedTipVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCallFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from. Whoever
    // adds this root to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCallFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That is the view bind expects. Attaching, when requested, is done by hand just
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_call_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ChatCallFloatWindowBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups below share one pattern: set id, search the root's descendants for it,
    // and break out on null. Breaking leaves id on the view that was not found and skips every
    // later lookup.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, if both ivCloseAudio and lavWaiting are missing, the search stops at
      // ivCloseAudio, which comes first, and lavWaiting is never checked.
      id = R.id.flAudioMode;
      FrameLayout flAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (flAudioMode == null) {
        break missingId;
      }
      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }
      id = R.id.flVideoMode;
      FrameLayout flVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (flVideoMode == null) {
        break missingId;
      }
      id = R.id.ivAudioType;
      AppCompatImageView ivAudioType = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioType == null) {
        break missingId;
      }
      id = R.id.ivAvatarAudio;
      AppCompatImageView ivAvatarAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAudio == null) {
        break missingId;
      }
      id = R.id.ivAvatarVideo;
      AppCompatImageView ivAvatarVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarVideo == null) {
        break missingId;
      }
      id = R.id.ivAvatarVideoFg;
      AppCompatImageView ivAvatarVideoFg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarVideoFg == null) {
        break missingId;
      }
      id = R.id.ivCloseAudio;
      AppCompatImageView ivCloseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAudio == null) {
        break missingId;
      }
      id = R.id.ivCloseVideo;
      AppCompatImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }
      id = R.id.lavWaiting;
      LottieAnimationView lavWaiting = ViewBindings.findChildViewById(rootView, id);
      if (lavWaiting == null) {
        break missingId;
      }
      id = R.id.tvCallFinishedTipAudio;
      TextView tvCallFinishedTipAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCallFinishedTipAudio == null) {
        break missingId;
      }
      id = R.id.tvCallFinishedTipVideo;
      TextView tvCallFinishedTipVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallFinishedTipVideo == null) {
        break missingId;
      }
      // Only reached after all twelve lookups return non-null. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ChatCallFloatWindowBinding((ConstraintLayout) rootView, flAudioMode, flVideoContainer, flVideoMode, ivAudioType, ivAvatarAudio, ivAvatarVideo, ivAvatarVideoFg, ivCloseAudio, ivCloseVideo, lavWaiting, tvCallFinishedTipAudio, tvCallFinishedTipVideo);
    }
    // Turns the numeric id into its resource name, so the message reads as a layout id rather than
    // a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
