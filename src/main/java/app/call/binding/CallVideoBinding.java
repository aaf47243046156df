/*
 * Wraps an inflated call_video layout in typed, non-null references to its root FrameLayout and
 * each named child of the call screen. These range from the video areas and avatars to the input
 * field, buttons, panel layout, list and text views. inflate turns the layout into views and hands
 * the root to bind, which resolves each child by id in a fixed order and only then calls the
 * constructor. An instance therefore exists only when every child was found. A layout missing any
 * of these ids makes bind throw, naming the first absent id in lookup order.
 */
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

public final class CallVideoBinding implements ViewBinding {
  /**
   * The root of call_video, returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * remoteVideo and callVideoFullScreenArea share the CallVideoView type and differ only by id, so
   * swapping their ids in the layout would still compile and bind without error.
   */
  @NonNull
  public final CallVideoView remoteVideo;

  @NonNull
  public final CallVideoView callVideoFullScreenArea;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTargetInfo;

  @NonNull
  public final CommonAvatarView commonAvatarFloatArea;

  @NonNull
  public final AppCompatImageView ivCallBg;

  @NonNull
  public final CommonAvatarView commonAvatarFullScreenArea;

  @NonNull
  public final CommonAvatarView commonAvatarTarget;

  @NonNull
  public final CallVideoFloatAreaContainer containerCallVideoFloat;

  /**
   * containerCallVideoFloat and containerCallVoiceFloat are distinct classes, so each id must sit
   * on a view of its own class in the layout.
   */
  @NonNull
  public final ContainerVoiceFloatAreaContainer containerCallVoiceFloat;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so it is found by id like the others;
   * the views it arranges are not its children.
   */
  @NonNull
  public final Flow controlFlow;

  @NonNull
  public final AppCompatImageView ivCameraStatus;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMicSpeakerStatus;

  @NonNull
  public final AppCompatImageView ivMicStatus;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivSendContent;

  @NonNull
  public final CallReverseCameraImageView ivReverseCamera;

  @NonNull
  public final AppCompatImageView ivToFloat;

  @NonNull
  public final AppCompatImageView videoButton;

  @NonNull
  public final AppCompatImageView effectButton;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShadowLayout slViolationsNotice;

  /**
   * Space is a plain View that draws nothing, yet it is still required: removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView tvCallLoadingContent;

  @NonNull
  public final CommonTextView tvCallVipOpenGuide;

  @NonNull
  public final CommonTextView tvMatchNext;

  @NonNull
  public final TvNickname nicknameText;

  @NonNull
  public final AppCompatTextView tvViolationsNotice;

  @NonNull
  public final CommonTextView tvUnreadNum;

  /**
   * topInsetPlace and bottomInsetPlace use the same id names as in call_item. Each lookup searches
   * only beneath its own root, so the shared ids do not clash.
   */
  @NonNull
  public final WindowInsetPlaceView topInsetPlace;

  @NonNull
  public final WindowInsetPlaceView bottomInsetPlace;

  public CallVideoBinding(@NonNull FrameLayout rootView, @NonNull CallVideoView remoteVideo,
      @NonNull CallVideoView callVideoFullScreenArea, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTargetInfo, @NonNull CommonAvatarView commonAvatarFloatArea,
      @NonNull AppCompatImageView ivCallBg, @NonNull CommonAvatarView commonAvatarFullScreenArea,
      @NonNull CommonAvatarView commonAvatarTarget, @NonNull CallVideoFloatAreaContainer containerCallVideoFloat,
      @NonNull ContainerVoiceFloatAreaContainer containerCallVoiceFloat, @NonNull AppCompatEditText inputField,
      @NonNull Flow controlFlow, @NonNull AppCompatImageView ivCameraStatus,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivMicSpeakerStatus,
      @NonNull AppCompatImageView ivMicStatus, @NonNull AppCompatImageView ivReport,
      @NonNull AppCompatImageView ivSendContent,
      @NonNull CallReverseCameraImageView ivReverseCamera, @NonNull AppCompatImageView ivToFloat,
      @NonNull AppCompatImageView videoButton, @NonNull AppCompatImageView effectButton,
      @NonNull LinearLayout actionBar, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RecyclerView list, @NonNull CardView card,
      @NonNull ShadowLayout slViolationsNotice, @NonNull Space spacer,
      @NonNull CommonTextView titleText, @NonNull CommonTextView tvCallLoadingContent,
      @NonNull CommonTextView tvCallVipOpenGuide, @NonNull CommonTextView tvMatchNext,
      @NonNull TvNickname nicknameText, @NonNull AppCompatTextView tvViolationsNotice,
      @NonNull CommonTextView tvUnreadNum, @NonNull WindowInsetPlaceView topInsetPlace,
      @NonNull WindowInsetPlaceView bottomInsetPlace) {
    this.rootView = rootView;
    this.remoteVideo = remoteVideo;
    this.callVideoFullScreenArea = callVideoFullScreenArea;
    this.clContent = clContent;
    this.clTargetInfo = clTargetInfo;
    this.commonAvatarFloatArea = commonAvatarFloatArea;
    this.ivCallBg = ivCallBg;
    this.commonAvatarFullScreenArea = commonAvatarFullScreenArea;
    this.commonAvatarTarget = commonAvatarTarget;
    this.containerCallVideoFloat = containerCallVideoFloat;
    this.containerCallVoiceFloat = containerCallVoiceFloat;
    this.inputField = inputField;
    this.controlFlow = controlFlow;
    this.ivCameraStatus = ivCameraStatus;
    this.ivClose = ivClose;
    this.ivFollow = ivFollow;
    this.ivMessage = ivMessage;
    this.ivMicSpeakerStatus = ivMicSpeakerStatus;
    this.ivMicStatus = ivMicStatus;
    this.ivReport = ivReport;
    this.ivSendContent = ivSendContent;
    this.ivReverseCamera = ivReverseCamera;
    this.ivToFloat = ivToFloat;
    this.videoButton = videoButton;
    this.effectButton = effectButton;
    this.actionBar = actionBar;
    this.panelSwitchLayout = panelSwitchLayout;
    this.list = list;
    this.card = card;
    this.slViolationsNotice = slViolationsNotice;
    this.spacer = spacer;
    this.titleText = titleText;
    this.tvCallLoadingContent = tvCallLoadingContent;
    this.tvCallVipOpenGuide = tvCallVipOpenGuide;
    this.tvMatchNext = tvMatchNext;
    this.nicknameText = nicknameText;
    this.tvViolationsNotice = tvViolationsNotice;
    this.tvUnreadNum = tvUnreadNum;
    this.topInsetPlace = topInsetPlace;
    this.bottomInsetPlace = bottomInsetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root of call_video are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the call_video root rather than
    // parent; parent, when given, only supplies layout parameters. The manual attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.call_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already in parent, so if it throws, the incomplete view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static CallVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break, id names the view that was not found.
      // For example, if clContent and ivReport are both absent, the block exits at clContent and
      // only that id appears in the message.
      id = R.id.remoteVideo;
      // findChildViewById is generic and takes its result type from this variable. A view with
      // this id but an unrelated class therefore fails here with ClassCastException, not with the
      // missing-view message.
      CallVideoView remoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.callVideoFullScreenArea;
      CallVideoView callVideoFullScreenArea = ViewBindings.findChildViewById(rootView, id);
      if (callVideoFullScreenArea == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTargetInfo;
      ConstraintLayout clTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTargetInfo == null) {
        break missingId;
      }

      id = R.id.commonAvatarFloatArea;
      CommonAvatarView commonAvatarFloatArea = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarFloatArea == null) {
        break missingId;
      }

      id = R.id.ivCallBg;
      AppCompatImageView ivCallBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBg == null) {
        break missingId;
      }

      id = R.id.commonAvatarFullScreenArea;
      CommonAvatarView commonAvatarFullScreenArea = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarFullScreenArea == null) {
        break missingId;
      }

      id = R.id.commonAvatarTarget;
      CommonAvatarView commonAvatarTarget = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarTarget == null) {
        break missingId;
      }

      id = R.id.containerCallVideoFloat;
      CallVideoFloatAreaContainer containerCallVideoFloat = ViewBindings.findChildViewById(rootView, id);
      if (containerCallVideoFloat == null) {
        break missingId;
      }

      id = R.id.containerCallVoiceFloat;
      ContainerVoiceFloatAreaContainer containerCallVoiceFloat = ViewBindings.findChildViewById(rootView, id);
      if (containerCallVoiceFloat == null) {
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

      id = R.id.ivCameraStatus;
      AppCompatImageView ivCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraStatus == null) {
        break missingId;
      }

      // Here the field ivClose reads R.id.ivClose, while the ivClose field of call_item reads
      // R.id.iv_close; ids and field names are matched only by this code.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMicSpeakerStatus;
      AppCompatImageView ivMicSpeakerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSpeakerStatus == null) {
        break missingId;
      }

      id = R.id.ivMicStatus;
      AppCompatImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSendContent;
      AppCompatImageView ivSendContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSendContent == null) {
        break missingId;
      }

      id = R.id.ivReverseCamera;
      CallReverseCameraImageView ivReverseCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseCamera == null) {
        break missingId;
      }

      id = R.id.ivToFloat;
      AppCompatImageView ivToFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivToFloat == null) {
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

      id = R.id.panelSwitchLayout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.list;
      // The list is only found and stored; this class sets no adapter or layout manager on it.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.slViolationsNotice;
      ShadowLayout slViolationsNotice = ViewBindings.findChildViewById(rootView, id);
      if (slViolationsNotice == null) {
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

      id = R.id.tvCallLoadingContent;
      CommonTextView tvCallLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLoadingContent == null) {
        break missingId;
      }

      id = R.id.tvCallVipOpenGuide;
      CommonTextView tvCallVipOpenGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVipOpenGuide == null) {
        break missingId;
      }

      id = R.id.tvMatchNext;
      CommonTextView tvMatchNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNext == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      // The cast target is TvNickname, not CommonTextView, so any view under nicknameText that is
      // not a TvNickname or a subclass fails here with ClassCastException.
      TvNickname nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvViolationsNotice;
      // Unlike the other text fields, this one is typed as AppCompatTextView, so the layout may
      // declare that class or any subclass under this id.
      AppCompatTextView tvViolationsNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationsNotice == null) {
        break missingId;
      }

      id = R.id.tvUnreadNum;
      CommonTextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R.id.topInsetPlace;
      WindowInsetPlaceView topInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetPlace == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required child was
      // found.
      id = R.id.bottomInsetPlace;
      WindowInsetPlaceView bottomInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPlace == null) {
        break missingId;
      }

      // The cast to FrameLayout follows all lookups, so a root of another type passes every child
      // check and then fails here with ClassCastException. The arguments must follow the
      // constructor's parameter order exactly.
      return new CallVideoBinding((FrameLayout) rootView, remoteVideo, callVideoFullScreenArea, clContent,
          clTargetInfo, commonAvatarFloatArea, ivCallBg, commonAvatarFullScreenArea, commonAvatarTarget, containerCallVideoFloat,
          containerCallVoiceFloat, inputField, controlFlow, ivCameraStatus, ivClose, ivFollow,
          ivMessage, ivMicSpeakerStatus, ivMicStatus, ivReport, ivSendContent,
          ivReverseCamera, ivToFloat, videoButton, effectButton, actionBar, panelSwitchLayout, list,
          card, slViolationsNotice, spacer,titleText, tvCallLoadingContent, tvCallVipOpenGuide, tvMatchNext, nicknameText, tvViolationsNotice, tvUnreadNum, topInsetPlace, bottomInsetPlace);
    }
    // getResourceName returns the id's full package:type/entry name. It runs only on this failure
    // path, so a successful bind never calls it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind true on every
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
