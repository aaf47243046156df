/*
 * Gives typed access to the views of the chat_call_full_screen layout, whose root is a
 * FrameLayout. Both inflate methods build the layout with LayoutInflater, may add it to a parent,
 * and pass the root to bind. bind looks up each required child by id in a fixed order and throws
 * at the first one it cannot find. Otherwise it hands every view it found to the constructor,
 * which stores them in final fields and fetches two more image views from the root itself. getRoot
 * returns the FrameLayout for callers to show or add to a container.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.chat.call.view.ChatCallMemberFullScreenViewContainer;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final, so a binding keeps the same view references for its whole life; a newly
 * inflated layout needs a new binding.
 */
public final class ChatCallFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * A ConstraintLayout Group sets visibility and elevation for the views it references, so hiding
   * this field hides the whole camera tip together.
   */
  @NonNull
  public final Group cgCameraTip;

  /**
   * Also a Group, so changing its visibility shows or hides every view it references in one call.
   */
  @NonNull
  public final Group cgVideoDurationTip;

  @NonNull
  public final CircleImageView civUnreadMsgTip;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ChatCallMemberFullScreenViewContainer memberContainer;

  @NonNull
  public final View dividerView;

  /**
   * bind fills this from R.id.imageOne, not from an id that matches the field name.
   */
  @NonNull
  public final AppCompatImageView ivAddVideoDuration;

  /**
   * bind fills this from R.id.imageTwo.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * bind fills this from R.id.image_three.
   */
  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * bind fills this from R.id.image_four, which is not the same id as R.id.imageFour; that one
   * feeds ivCamera.
   */
  @NonNull
  public final AppCompatImageView imageFour;

  /**
   * bind fills this from R.id.imageFour, so changing that id in the layout moves a different view
   * into this field than into imageFour.
   */
  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivCameraVipLabel;

  /**
   * bind fills this from R.id.imageSeven.
   */
  @NonNull
  public final AppCompatImageView ivHangUp;

  /**
   * bind fills this from R.id.imageEight.
   */
  @NonNull
  public final AppCompatImageView ivInviteMoreUser;

  /**
   * bind fills this from R.id.image_nine, while R.id.imageNine goes to ivMike.
   */
  @NonNull
  public final AppCompatImageView imageNine;

  /**
   * bind fills this from R.id.imageNine.
   */
  @NonNull
  public final AppCompatImageView ivMike;

  /**
   * bind fills this from R.id.image_eleven, while R.id.imageEleven goes to ivSpeaker.
   */
  @NonNull
  public final AppCompatImageView imageEleven;

  @NonNull
  public final AppCompatImageView imageTwelve;

  @NonNull
  public final AppCompatImageView imageThirteen;

  /**
   * bind fills this from R.id.imageTen.
   */
  @NonNull
  public final AppCompatImageView ivMsg;

  /**
   * bind fills this from R.id.imageEleven.
   */
  @NonNull
  public final AppCompatImageView ivSpeaker;

  /**
   * bind fills this from R.id.imageTwelve, while R.id.image_twelve goes to imageTwelve.
   */
  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  /**
   * A ConstraintLayout Layer applies rotation, scale and translation to its referenced views as
   * one unit.
   */
  @NonNull
  public final Layer layerOne;

  @NonNull
  public final Layer layerTwo;

  @NonNull
  public final LinearLayout llSidebarMember;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout shadowLayoutTwo;

  @NonNull
  public final CommonTextView tvCameraTip;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  @NonNull
  public final CommonTextView textFour;

  @NonNull
  public final CommonTextView textFive;

  @NonNull
  public final CommonTextView textSix;

  @NonNull
  public final CommonTextView textSeven;

  @NonNull
  public final CommonTextView textEight;

  @NonNull
  public final WindowInsetPlaceView placeOne;

  @NonNull
  public final WindowInsetPlaceView placeTwo;


    /**
     * This is not a constructor parameter; the constructor looks it up itself under
     * R.id.imageFourteen.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVideoDuration;

    /**
     * This is also not a constructor parameter; the constructor looks it up under
     * R.id.imageSixteen.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVideoShowMode;
  /**
   * Expects views that already belong to rootFrame, as bind supplies them; apart from the two
   * fields it fetches, it assigns each parameter to the field of the same name.
   */
  public ChatCallFullScreenBinding(@NonNull FrameLayout rootFrame, @NonNull Group cgCameraTip,
      @NonNull Group cgVideoDurationTip, @NonNull CircleImageView civUnreadMsgTip,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ChatCallMemberFullScreenViewContainer memberContainer, @NonNull View dividerView,
      @NonNull AppCompatImageView ivAddVideoDuration, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivCameraVipLabel,
      @NonNull AppCompatImageView ivHangUp, @NonNull AppCompatImageView ivInviteMoreUser,
      @NonNull AppCompatImageView imageNine, @NonNull AppCompatImageView ivMike,
      @NonNull AppCompatImageView imageEleven, @NonNull AppCompatImageView imageTwelve,
      @NonNull AppCompatImageView imageThirteen, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivSpeaker, @NonNull AppCompatImageView ivSwitchCamera,
      @NonNull Layer layerOne, @NonNull Layer layerTwo, @NonNull LinearLayout llSidebarMember,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowLayoutOne,
      @NonNull ShadowLayout shadowLayoutTwo, @NonNull CommonTextView tvCameraTip,
      @NonNull CommonTextView textTwo, @NonNull CommonTextView textThree,
      @NonNull CommonTextView textFour, @NonNull CommonTextView textFive,
      @NonNull CommonTextView textSix, @NonNull CommonTextView textSeven,
      @NonNull CommonTextView textEight, @NonNull WindowInsetPlaceView placeOne,
      @NonNull WindowInsetPlaceView placeTwo) {
        // Reads from the rootFrame parameter because the field with that name is only assigned
        // further down; findViewById also matches rootFrame itself.
        this.ivVideoDuration = (androidx.appcompat.widget.AppCompatImageView) rootFrame.findViewById(R.id.imageFourteen);
        this.ivVideoShowMode = (androidx.appcompat.widget.AppCompatImageView) rootFrame.findViewById(R.id.imageSixteen);
    this.rootFrame = rootFrame;
    this.cgCameraTip = cgCameraTip;
    this.cgVideoDurationTip = cgVideoDurationTip;
    this.civUnreadMsgTip = civUnreadMsgTip;
    this.containerLayout = containerLayout;
    this.memberContainer = memberContainer;
    this.dividerView = dividerView;
    this.ivAddVideoDuration = ivAddVideoDuration;
    this.ivBack = ivBack;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.ivCamera = ivCamera;
    this.ivCameraVipLabel = ivCameraVipLabel;
    this.ivHangUp = ivHangUp;
    this.ivInviteMoreUser = ivInviteMoreUser;
    this.imageNine = imageNine;
    this.ivMike = ivMike;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.ivMsg = ivMsg;
    this.ivSpeaker = ivSpeaker;
    this.ivSwitchCamera = ivSwitchCamera;
    this.layerOne = layerOne;
    this.layerTwo = layerTwo;
    this.llSidebarMember = llSidebarMember;
    this.scrollView = scrollView;
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutTwo = shadowLayoutTwo;
    this.tvCameraTip = tvCameraTip;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.placeOne = placeOne;
    this.placeTwo = placeTwo;
  }

  /**
   * Returns the same FrameLayout that bind received, so adding this view to a container shows the
   * whole call screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * No parent is given, so the inflater has no container to build LayoutParams from, and the
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ChatCallFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCallFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it. Passing false keeps the
    // inflated root as the return value instead of parent, which is why adding it is a separate
    // step.
    View root = inflater.inflate(R.layout.chat_call_full_screen, parent, false);
    // When true, root is added as the parent's last child, using the LayoutParams the inflater
    // built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, so a layout that was already inflated can be
   * bound without inflating it again.
   */
  @NonNull
  public static ChatCallFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the lookup that failed. For example, if cg_camera_tip is found but cg_video_duration_tip
    // is not, the message names cg_video_duration_tip.
    missingId: {
      id = R.id.cg_camera_tip;
      Group cgCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (cgCameraTip == null) {
        break missingId;
      }

      id = R.id.cg_video_duration_tip;
      Group cgVideoDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (cgVideoDurationTip == null) {
        break missingId;
      }

      id = R.id.civ_unread_msg_tip;
      CircleImageView civUnreadMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (civUnreadMsgTip == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.member_container;
      ChatCallMemberFullScreenViewContainer memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView ivAddVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideoDuration == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageFour;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_camera_vip_label;
      AppCompatImageView ivCameraVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraVipLabel == null) {
        break missingId;
      }

      id = R.id.imageSeven;
      AppCompatImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.imageEight;
      AppCompatImageView ivInviteMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteMoreUser == null) {
        break missingId;
      }

      id = R.id.image_nine;
      AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.imageNine;
      AppCompatImageView ivMike = ViewBindings.findChildViewById(rootView, id);
      if (ivMike == null) {
        break missingId;
      }

      id = R.id.image_eleven;
      AppCompatImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = R.id.image_twelve;
      AppCompatImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = R.id.image_thirteen;
      AppCompatImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      id = R.id.imageTen;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.imageEleven;
      AppCompatImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.imageTwelve;
      AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.layer_one;
      Layer layerOne = ViewBindings.findChildViewById(rootView, id);
      if (layerOne == null) {
        break missingId;
      }

      id = R.id.layer_two;
      Layer layerTwo = ViewBindings.findChildViewById(rootView, id);
      if (layerTwo == null) {
        break missingId;
      }

      id = R.id.ll_sidebar_member;
      LinearLayout llSidebarMember = ViewBindings.findChildViewById(rootView, id);
      if (llSidebarMember == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow_layout_one;
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.shadow_layout_two;
      ShadowLayout shadowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.tv_camera_tip;
      CommonTextView tvCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTip == null) {
        break missingId;
      }

      id = R.id.text_two;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      CommonTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      CommonTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      CommonTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.place_one;
      WindowInsetPlaceView placeOne = ViewBindings.findChildViewById(rootView, id);
      if (placeOne == null) {
        break missingId;
      }

      id = R.id.place_two;
      WindowInsetPlaceView placeTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeTwo == null) {
        break missingId;
      }

      // This view and the next are only checked for presence here; the constructor fetches them
      // again.
      id = R.id.imageFourteen;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageSixteen;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, which happens
      // only after all the id checks have passed.
      return new ChatCallFullScreenBinding((FrameLayout) rootView, cgCameraTip, cgVideoDurationTip,
          civUnreadMsgTip, containerLayout, memberContainer, dividerView, ivAddVideoDuration, ivBack,
          imageThree, imageFour, ivCamera, ivCameraVipLabel, ivHangUp, ivInviteMoreUser, imageNine, ivMike,
          imageEleven, imageTwelve, imageThirteen, ivMsg, ivSpeaker, ivSwitchCamera,
          layerOne, layerTwo, llSidebarMember, scrollView, shadowLayoutOne, shadowLayoutTwo, tvCameraTip,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, placeOne, placeTwo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures show up as an unchecked NullPointerException, so callers need no try block but a
    // bad layout crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
