package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.solvotec.call.R;
import com.solvotec.call.weight.CallReverseCameraImageView;
import com.solvotec.call.weight.CallVideoFloatAreaContainer;
import com.solvotec.call.weight.CallVideoView;
import com.solvotec.call.weight.ContainerVoiceFloatAreaContainer;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the call_video layout, looked up once by bind. Every
 * field is final and non-null, so a built instance never has a missing view. A layout change that
 * drops one of these ids makes bind throw instead.
 */
public final class CallVideoBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to FrameLayout, so the root element of call_video
   * must stay a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CallVideoView remoteVideo;

  @NonNull
  public final CallVideoView localVideo;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CommonAvatarView avatarOne;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CommonAvatarView avatarTwo;

  @NonNull
  public final CommonAvatarView avatarThree;

  @NonNull
  public final CallVideoFloatAreaContainer videoFloatArea;

  @NonNull
  public final ContainerVoiceFloatAreaContainer voiceFloatArea;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final Flow controlFlow;

  @NonNull
  public final AppCompatImageView speakerButton;

  @NonNull
  public final AppCompatImageView micButton;

  @NonNull
  public final AppCompatImageView cameraButton;

  @NonNull
  public final AppCompatImageView hangupButton;

  @NonNull
  public final AppCompatImageView beautyButton;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final CallReverseCameraImageView reverseCameraButton;

  @NonNull
  public final AppCompatImageView muteButton;

  @NonNull
  public final AppCompatImageView videoButton;

  @NonNull
  public final AppCompatImageView effectButton;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final PanelSwitchLayout panelSwitch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView timeText;

  @NonNull
  public final CommonTextView statusText;

  @NonNull
  public final TvNickname nicknameText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final CommonTextView footerText;

  @NonNull
  public final WindowInsetPlaceView topInsetPlace;

  @NonNull
  public final WindowInsetPlaceView bottomInsetPlace;

  /**
   * Parameters come in the same order as the fields and as the call at the end of bind. Many
   * neighbours share a type, such as the AppCompatImageView buttons and the CommonTextView labels.
   * Swapping two of them still compiles and silently binds the wrong view, so keep this list and
   * that call in step.
   */
  public CallVideoBinding(@NonNull FrameLayout rootView, @NonNull CallVideoView remoteVideo,
      @NonNull CallVideoView localVideo, @NonNull ConstraintLayout topContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull CommonAvatarView avatarOne,
      @NonNull AppCompatImageView closeButton, @NonNull CommonAvatarView avatarTwo,
      @NonNull CommonAvatarView avatarThree, @NonNull CallVideoFloatAreaContainer videoFloatArea,
      @NonNull ContainerVoiceFloatAreaContainer voiceFloatArea, @NonNull AppCompatEditText inputField,
      @NonNull Flow controlFlow, @NonNull AppCompatImageView speakerButton,
      @NonNull AppCompatImageView micButton, @NonNull AppCompatImageView cameraButton,
      @NonNull AppCompatImageView hangupButton, @NonNull AppCompatImageView beautyButton,
      @NonNull AppCompatImageView filterButton, @NonNull AppCompatImageView moreButton,
      @NonNull AppCompatImageView shareButton,
      @NonNull CallReverseCameraImageView reverseCameraButton, @NonNull AppCompatImageView muteButton,
      @NonNull AppCompatImageView videoButton, @NonNull AppCompatImageView effectButton,
      @NonNull LinearLayout actionBar, @NonNull PanelSwitchLayout panelSwitch,
      @NonNull RecyclerView list, @NonNull CardView card,
      @NonNull ShadowLayout shadowContainer, @NonNull Space spacer,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull CommonTextView timeText, @NonNull CommonTextView statusText,
      @NonNull TvNickname nicknameText, @NonNull AppCompatTextView hintText,
      @NonNull CommonTextView footerText, @NonNull WindowInsetPlaceView topInsetPlace,
      @NonNull WindowInsetPlaceView bottomInsetPlace) {
    this.rootView = rootView;
    this.remoteVideo = remoteVideo;
    this.localVideo = localVideo;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.avatarOne = avatarOne;
    this.closeButton = closeButton;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.videoFloatArea = videoFloatArea;
    this.voiceFloatArea = voiceFloatArea;
    this.inputField = inputField;
    this.controlFlow = controlFlow;
    this.speakerButton = speakerButton;
    this.micButton = micButton;
    this.cameraButton = cameraButton;
    this.hangupButton = hangupButton;
    this.beautyButton = beautyButton;
    this.filterButton = filterButton;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.reverseCameraButton = reverseCameraButton;
    this.muteButton = muteButton;
    this.videoButton = videoButton;
    this.effectButton = effectButton;
    this.actionBar = actionBar;
    this.panelSwitch = panelSwitch;
    this.list = list;
    this.card = card;
    this.shadowContainer = shadowContainer;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.nicknameText = nicknameText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.topInsetPlace = topInsetPlace;
    this.bottomInsetPlace = bottomInsetPlace;
  }

  /**
   * Returns the same view that was passed to bind, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Without a parent, LayoutInflater drops the layout_*
   * attributes of the root element, so the caller must supply layout params when adding the root
   * somewhere.
   */
  @NonNull
  public static CallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates call_video and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static CallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // the attach to the step below. The inflated root, not the parent, is what comes back here.
    View root = inflater.inflate(R.layout.call_video, parent, false);
    // If attachToParent is set while parent is null, this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. The lookups search only rootView's own subtree, so
    // attaching first does not change which views are found.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated call_video tree. It throws NullPointerException
   * naming the first missing id, and ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static CallVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when the id is absent or when rootView is not a ViewGroup. When
      // several ids are missing, the check order decides which one is reported: the earliest one
      // here wins.
      id = R.id.remoteVideo;
      // The lookup is generic, so a view that has this id but a different class fails with
      // ClassCastException on this assignment rather than with the missing-view error.
      CallVideoView remoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.localVideo;
      CallVideoView localVideo = ViewBindings.findChildViewById(rootView, id);
      if (localVideo == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.avatarOne;
      CommonAvatarView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.avatarTwo;
      CommonAvatarView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.avatarThree;
      CommonAvatarView avatarThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.videoFloatArea;
      CallVideoFloatAreaContainer videoFloatArea = ViewBindings.findChildViewById(rootView, id);
      if (videoFloatArea == null) {
        break missingId;
      }

      id = R.id.voiceFloatArea;
      ContainerVoiceFloatAreaContainer voiceFloatArea = ViewBindings.findChildViewById(rootView, id);
      if (voiceFloatArea == null) {
        break missingId;
      }

      id = R.id.inputField;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.controlFlow;
      Flow controlFlow = ViewBindings.findChildViewById(rootView, id);
      if (controlFlow == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      AppCompatImageView speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.micButton;
      AppCompatImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      AppCompatImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.hangupButton;
      AppCompatImageView hangupButton = ViewBindings.findChildViewById(rootView, id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R.id.beautyButton;
      AppCompatImageView beautyButton = ViewBindings.findChildViewById(rootView, id);
      if (beautyButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.reverseCameraButton;
      CallReverseCameraImageView reverseCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (reverseCameraButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      AppCompatImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.videoButton;
      AppCompatImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.effectButton;
      AppCompatImageView effectButton = ViewBindings.findChildViewById(rootView, id);
      if (effectButton == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.panelSwitch;
      PanelSwitchLayout panelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.shadowContainer;
      ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.titleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      CommonTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      CommonTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TvNickname nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.topInsetPlace;
      WindowInsetPlaceView topInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetPlace == null) {
        break missingId;
      }

      id = R.id.bottomInsetPlace;
      WindowInsetPlaceView bottomInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPlace == null) {
        break missingId;
      }

      // Reached only when all 39 lookups found their view. The argument order mirrors the
      // constructor.
      return new CallVideoBinding((FrameLayout) rootView, remoteVideo, localVideo, topContainer,
          bottomContainer, avatarOne, closeButton, avatarTwo, avatarThree, videoFloatArea,
          voiceFloatArea, inputField, controlFlow, speakerButton, micButton, cameraButton,
          hangupButton, beautyButton, filterButton, moreButton, shareButton,
          reverseCameraButton, muteButton, videoButton, effectButton, actionBar, panelSwitch, list,
          card, shadowContainer, spacer,titleText, subtitleText, timeText, statusText, nicknameText, hintText, footerText, topInsetPlace, bottomInsetPlace);
    }
    // id still holds the id of the lookup that failed, so the message names that view.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, keeps the non-null guarantee on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
