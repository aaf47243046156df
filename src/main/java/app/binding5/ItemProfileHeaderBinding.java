/*
 * Binds an inflated layout with a FrameLayout root that holds many typed children: a Group, a
 * ConstraintLayout, an avatar, several IconTextView and text views, images, plain View children
 * and a WindowInsetPlaceView. Both inflate overloads end in bind. bind looks up each required id
 * in a fixed order and throws on the first one that is absent. Only after every lookup passes does
 * bind call the constructor with the found views. itvUserInfo is handled differently from the
 * rest: bind only checks that it exists, and the constructor fetches it again itself from the
 * root.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.NobleMedalImageView;

/**
 * Every field is final and is set once in the constructor. The binding keeps no other state.
 */
public final class ItemProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is an androidx Group, looked up like any other child.
   */
  @NonNull
  public final Group cgLoadTarget;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final IconTextView itvCamera;

  @NonNull
  public final IconTextView itvMike;

  @NonNull
  public final IconTextView thirdIconText;

  @NonNull
  public final IconTextView itvStopScreenShare;

  @NonNull
  public final CommonTextView tvFinishInteract;

  @NonNull
  public final AppCompatImageView ivAvatarBg;

  @NonNull
  public final NobleMedalImageView ivNobleMedal;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatTextView tvInviteInteract;

  @NonNull
  public final AppCompatTextView tvKickOut;

  @NonNull
  public final AppCompatTextView tvRemoveHost;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView tvSetHost;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View viewDiver;

  @NonNull
  public final View viewFinishInteractDiver;

  @NonNull
  public final View viewInviteInteractDiver;

  @NonNull
  public final View viewRemoveHostDiver;

  @NonNull
  public final View viewSetHostDiver;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final WindowInsetPlaceView insetPlace;


    /**
     * Unlike the other fields, this one is not a constructor parameter. It is filled inside the
     * constructor by a search from rootView.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvUserInfo;
  /**
   * This takes every resolved child except itvUserInfo.
   */
  public ItemProfileHeaderBinding(@NonNull FrameLayout rootView, @NonNull Group cgLoadTarget,
                                   @NonNull ConstraintLayout layout,
                                   @NonNull CommonAvatarView commonAvatar,
                                   @NonNull IconTextView itvCamera,
                                   @NonNull IconTextView itvMike,
                                   @NonNull IconTextView thirdIconText,
                                   @NonNull IconTextView itvStopScreenShare,
                                   @NonNull CommonTextView tvFinishInteract,
                                   @NonNull AppCompatImageView ivAvatarBg,
                                   @NonNull NobleMedalImageView ivNobleMedal,
                                   @NonNull AppCompatImageView ivReport,
                                   @NonNull AppCompatTextView tvInviteInteract,
                                   @NonNull AppCompatTextView tvKickOut,
                                   @NonNull AppCompatTextView tvRemoveHost,
                                   @NonNull AppCompatTextView fourthLabel,
                                   @NonNull AppCompatTextView tvSetHost,
                                   @NonNull AppCompatTextView sixthLabel,
                                   @NonNull View firstDivider, @NonNull View viewDiver,
                                   @NonNull View viewFinishInteractDiver, @NonNull View viewInviteInteractDiver,
                                   @NonNull View viewRemoveHostDiver, @NonNull View viewSetHostDiver,
                                   @NonNull View seventhDivider,
                                   @NonNull WindowInsetPlaceView insetPlace) {
        // This runs before any other field is set, and it uses findViewById on rootView with a
        // cast to IconTextView. When the call comes from bind, that id has already been found
        // among the root's children, so the search has a match.
        this.itvUserInfo = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_user_info);
    this.rootView = rootView;
    this.cgLoadTarget = cgLoadTarget;
    this.layout = layout;
    this.commonAvatar = commonAvatar;
    this.itvCamera = itvCamera;
    this.itvMike = itvMike;
    this.thirdIconText = thirdIconText;
    this.itvStopScreenShare = itvStopScreenShare;
    this.tvFinishInteract = tvFinishInteract;
    this.ivAvatarBg = ivAvatarBg;
    this.ivNobleMedal = ivNobleMedal;
    this.ivReport = ivReport;
    this.tvInviteInteract = tvInviteInteract;
    this.tvKickOut = tvKickOut;
    this.tvRemoveHost = tvRemoveHost;
    this.fourthLabel = fourthLabel;
    this.tvSetHost = tvSetHost;
    this.sixthLabel = sixthLabel;
    this.firstDivider = firstDivider;
    this.viewDiver = viewDiver;
    this.viewFinishInteractDiver = viewFinishInteractDiver;
    this.viewInviteInteractDiver = viewInviteInteractDiver;
    this.viewRemoveHostDiver = viewRemoveHostDiver;
    this.viewSetHostDiver = viewSetHostDiver;
    this.seventhDivider = seventhDivider;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes. Attaching is done
    // separately below.
    View root = inflater.inflate(2131493114, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run strictly in the order written. If several children are missing, only the
      // earliest one in this sequence is reported.
      id = 2131296547;
      Group cgLoadTarget = ViewBindings.findChildViewById(rootView, id);
      if (cgLoadTarget == null) {
        break missingId;
      }

      id = 2131296637;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Some ids here are R.id constants and others are int literals. Both go through the same
      // lookup and the same error path.
      id = R.id.common_avatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = R.id.itv_camera;
      IconTextView itvCamera = ViewBindings.findChildViewById(rootView, id);
      if (itvCamera == null) {
        break missingId;
      }

      id = R.id.itv_mike;
      IconTextView itvMike = ViewBindings.findChildViewById(rootView, id);
      if (itvMike == null) {
        break missingId;
      }

      id = 2131297219;
      IconTextView thirdIconText = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconText == null) {
        break missingId;
      }

      id = R.id.itv_stop_screen_share;
      IconTextView itvStopScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (itvStopScreenShare == null) {
        break missingId;
      }

      id = R.id.tv_finish_interact;
      CommonTextView tvFinishInteract = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishInteract == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      AppCompatImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      // The found view is returned as a NobleMedalImageView. The call's generic return type takes
      // its type from this variable.
      id = 2131297580;
      NobleMedalImageView ivNobleMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_invite_interact;
      AppCompatTextView tvInviteInteract = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteInteract == null) {
        break missingId;
      }

      id = R.id.tv_kick_out;
      AppCompatTextView tvKickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKickOut == null) {
        break missingId;
      }

      id = R.id.tv_remove_host;
      AppCompatTextView tvRemoveHost = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveHost == null) {
        break missingId;
      }

      id = 2131299244;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.tv_set_host;
      AppCompatTextView tvSetHost = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHost == null) {
        break missingId;
      }

      id = 2131299472;
      AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The View children below are fetched with the plain View type, so any view class satisfies
      // these lookups as long as the id is present.
      id = 2131299686;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131299727;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      id = 2131299773;
      View viewFinishInteractDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewFinishInteractDiver == null) {
        break missingId;
      }

      id = 2131299784;
      View viewInviteInteractDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteInteractDiver == null) {
        break missingId;
      }

      id = 2131299790;
      View viewRemoveHostDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveHostDiver == null) {
        break missingId;
      }

      id = 2131299800;
      View viewSetHostDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewSetHostDiver == null) {
        break missingId;
      }

      id = 2131299807;
      View seventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventhDivider == null) {
        break missingId;
      }

      // This is the last child passed to the constructor. After it, only the presence of
      // itv_user_info is still checked.
      id = 2131299882;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // This checks that the view exists but does not keep it. The constructor looks it up again
      // by the same id, so a missing view is caught here with the usual message instead of inside
      // the constructor.
      id = R.id.itv_user_info;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only here, after every lookup has passed.
      return new ItemProfileHeaderBinding((FrameLayout) rootView, cgLoadTarget, layout, commonAvatar,
          itvCamera, itvMike, thirdIconText, itvStopScreenShare, tvFinishInteract, ivAvatarBg,
          ivNobleMedal, ivReport, tvInviteInteract, tvKickOut, tvRemoveHost, fourthLabel, tvSetHost,
          sixthLabel, firstDivider, viewDiver, viewFinishInteractDiver, viewInviteInteractDiver, viewRemoveHostDiver,
          viewSetHostDiver, seventhDivider, insetPlace);
    }
    // For example, if every view up to tvRemoveHost is found but 2131299244 is not, id holds
    // 2131299244 here and the message carries that resource's full name. An id the resources do
    // not know would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
