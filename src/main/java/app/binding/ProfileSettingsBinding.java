package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvotec.commonbase.weight.ChatSettingAvatar;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Binding for a LinearLayout root with 45 required child views. Every field is final and set once,
 * and a binding returned by bind never holds a null view.
 */
public final class ProfileSettingsBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final View divider;

  @N_2
  public final ConstraintLayout container;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final Group groupGroupNotice;

  @N_2
  public final Group groupIntroduce;

  @N_2
  public final IconTextView itvApplyCount;

  @N_2
  public final IconTextView itvCreateRoomPermission;

  @N_2
  public final IconTextView itvJoinApply;

  @N_2
  public final IconTextView itvSetManager;

  @N_2
  public final IconTextView tvCreateRoomPermission;

  @N_2
  public final IconTextView tvGroupName;

  @N_2
  public final IconTextView tvGroupNoticeContent;

  @N_2
  public final AppCompatImageView arrowImage;

  @N_2
  public final CommonAvatarView avatarOne;

  @N_2
  public final CommonAvatarView avatarTwo;

  @N_2
  public final CommonAvatarView avatarThree;

  @N_2
  public final ChatSettingAvatar chatAvatar;

  @N_2
  public final SwitchButton switchOne;

  @N_2
  public final SwitchButton switchTwo;

  @N_2
  public final View bgMemberAvatars;

  @N_2
  public final View viewTwo;

  @N_2
  public final View viewThree;

  @N_2
  public final View viewFour;

  @N_2
  public final View viewFive;

  @N_2
  public final View viewSix;

  @N_2
  public final Space spaceJoinApply;

  @N_2
  public final View viewSeven;

  @N_2
  public final View viewEight;

  @N_2
  public final View viewNine;

  @N_2
  public final AppCompatTextView tvCopyLink;

  @N_2
  public final AppCompatTextView tvSeeMember;

  @N_2
  public final AppCompatTextView tvPinned;

  @N_2
  public final AppCompatTextView tvMute;

  @N_2
  public final AppCompatTextView textFive;

  @N_2
  public final AppCompatTextView tvClearMsg;

  @N_2
  public final AppCompatTextView tvExit;

  @N_2
  public final AppCompatTextView tvGroupNotice;

  @N_2
  public final AppCompatTextView textNine;

  @N_2
  public final AppCompatTextView textTen;

  @N_2
  public final IconTextView itvGroupIntroduce;

  @N_2
  public final View dividerTop;

  @N_2
  public final View dividerBottom;

  /**
   * Parameters follow field order. Many share a type (View, IconTextView, AppCompatTextView), so
   * swapping two arguments still compiles but wires the wrong view.
   */

    @androidx.annotation.NonNull
    public final android.widget.Space spaceSetManager;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvAddMember;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvReport;
  public ProfileSettingsBinding(@N_2 LinearLayout rootView, @N_2 View divider,
      @N_2 ConstraintLayout container, @N_2 CommonToolbarView toolbar, @N_2 Group groupGroupNotice,
      @N_2 Group groupIntroduce, @N_2 IconTextView itvApplyCount, @N_2 IconTextView itvCreateRoomPermission,
      @N_2 IconTextView itvJoinApply, @N_2 IconTextView itvSetManager, @N_2 IconTextView tvCreateRoomPermission,
      @N_2 IconTextView tvGroupName, @N_2 IconTextView tvGroupNoticeContent, @N_2 AppCompatImageView arrowImage,
      @N_2 CommonAvatarView avatarOne, @N_2 CommonAvatarView avatarTwo,
      @N_2 CommonAvatarView avatarThree, @N_2 ChatSettingAvatar chatAvatar,
      @N_2 SwitchButton switchOne, @N_2 SwitchButton switchTwo, @N_2 View bgMemberAvatars,
      @N_2 View viewTwo, @N_2 View viewThree, @N_2 View viewFour, @N_2 View viewFive,
      @N_2 View viewSix, @N_2 Space spaceJoinApply, @N_2 View viewSeven, @N_2 View viewEight,
      @N_2 View viewNine, @N_2 AppCompatTextView tvCopyLink, @N_2 AppCompatTextView tvSeeMember,
      @N_2 AppCompatTextView tvPinned, @N_2 AppCompatTextView tvMute,
      @N_2 AppCompatTextView textFive, @N_2 AppCompatTextView tvClearMsg,
      @N_2 AppCompatTextView tvExit, @N_2 AppCompatTextView tvGroupNotice,
      @N_2 AppCompatTextView textNine, @N_2 AppCompatTextView textTen,
      @N_2 IconTextView itvGroupIntroduce, @N_2 View dividerTop, @N_2 View dividerBottom) {
        this.itvAddMember = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(2131297122);
        this.itvReport = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(2131297217);
        this.spaceSetManager = (android.widget.Space) rootView.findViewById(R.id.space_set_manager);
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.toolbar = toolbar;
    this.groupGroupNotice = groupGroupNotice;
    this.groupIntroduce = groupIntroduce;
    this.itvApplyCount = itvApplyCount;
    this.itvCreateRoomPermission = itvCreateRoomPermission;
    this.itvJoinApply = itvJoinApply;
    this.itvSetManager = itvSetManager;
    this.tvCreateRoomPermission = tvCreateRoomPermission;
    this.tvGroupName = tvGroupName;
    this.tvGroupNoticeContent = tvGroupNoticeContent;
    this.arrowImage = arrowImage;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.chatAvatar = chatAvatar;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.bgMemberAvatars = bgMemberAvatars;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.spaceJoinApply = spaceJoinApply;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.viewNine = viewNine;
    this.tvCopyLink = tvCopyLink;
    this.tvSeeMember = tvSeeMember;
    this.tvPinned = tvPinned;
    this.tvMute = tvMute;
    this.textFive = textFive;
    this.tvClearMsg = tvClearMsg;
    this.tvExit = tvExit;
    this.tvGroupNotice = tvGroupNotice;
    this.textNine = textNine;
    this.textTen = textTen;
    this.itvGroupIntroduce = itvGroupIntroduce;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @N_2
  public LinearLayout j() {
    // Returns the constructor's rootView, the same instance on every call.
    return rootView;
  }

  @N_2
  public static ProfileSettingsBinding inflate(@N_2 LayoutInflater inflater) {
    // With no parent, inflate has nothing to generate layout params from. The root's own layout_
    // attributes from the layout file are then not applied.
    return inflate(inflater, null, false);
  }

  @N_2
  public static ProfileSettingsBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout params. The add below runs only
    // when attachToParent is true, and then a null parent throws NullPointerException.
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ProfileSettingsBinding bind(@N_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in ascending id order and stop at the first null. When several views are
      // missing, only the lowest id is reported.
      id = 2131296436;
      // Typed as plain View, so no cast can fail here, and any view type under this id is
      // accepted.
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The same id names containerLayout in GradientTitleBinding, so changing it in resources
      // affects both bindings.
      id = 2131296637;
      // Each cast throws ClassCastException if the view under the id has another type. A null
      // result passes the cast and is caught by the check below.
      ConstraintLayout container = (ConstraintLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296733;
      CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297035;
      Group groupGroupNotice = (Group) b_2.a(rootView, id);
      if (groupGroupNotice == null) {
        break missingId;
      }

      id = 2131297038;
      Group groupIntroduce = (Group) b_2.a(rootView, id);
      if (groupIntroduce == null) {
        break missingId;
      }

      id = 2131297131;
      IconTextView itvApplyCount = (IconTextView) b_2.a(rootView, id);
      if (itvApplyCount == null) {
        break missingId;
      }

      id = 2131297156;
      IconTextView itvCreateRoomPermission = (IconTextView) b_2.a(rootView, id);
      if (itvCreateRoomPermission == null) {
        break missingId;
      }

      id = 2131297183;
      IconTextView itvJoinApply = (IconTextView) b_2.a(rootView, id);
      if (itvJoinApply == null) {
        break missingId;
      }

      id = 2131297224;
      IconTextView itvSetManager = (IconTextView) b_2.a(rootView, id);
      if (itvSetManager == null) {
        break missingId;
      }

      id = 2131298940;
      IconTextView tvCreateRoomPermission = (IconTextView) b_2.a(rootView, id);
      if (tvCreateRoomPermission == null) {
        break missingId;
      }

      id = 2131299072;
      IconTextView tvGroupName = (IconTextView) b_2.a(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = 2131299074;
      IconTextView tvGroupNoticeContent = (IconTextView) b_2.a(rootView, id);
      if (tvGroupNoticeContent == null) {
        break missingId;
      }

      id = 2131297468;
      AppCompatImageView arrowImage = (AppCompatImageView) b_2.a(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131297992;
      CommonAvatarView avatarOne = (CommonAvatarView) b_2.a(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = 2131297993;
      CommonAvatarView avatarTwo = (CommonAvatarView) b_2.a(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = 2131297994;
      CommonAvatarView avatarThree = (CommonAvatarView) b_2.a(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = 2131297995;
      // chatAvatar is a ChatSettingAvatar, unlike the three CommonAvatarView fields before it. The
      // cast fails if the layout uses the other type.
      ChatSettingAvatar chatAvatar = (ChatSettingAvatar) b_2.a(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = 2131298369;
      SwitchButton switchOne = (SwitchButton) b_2.a(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = 2131298373;
      SwitchButton switchTwo = (SwitchButton) b_2.a(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      // viewOne through viewNine are plain View lookups with no cast.
      id = 2131296436;
      View bgMemberAvatars = b_2.a(rootView, id);
      if (bgMemberAvatars == null) {
        break missingId;
      }

      id = 2131298542;
      View viewTwo = b_2.a(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131298545;
      View viewThree = b_2.a(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131298558;
      View viewFour = b_2.a(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131298561;
      View viewFive = b_2.a(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = 2131298567;
      View viewSix = b_2.a(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = 2131298570;
      // spaceJoinApply must be a Space widget. A plain View under this id would fail the cast.
      Space spaceJoinApply = (Space) b_2.a(rootView, id);
      if (spaceJoinApply == null) {
        break missingId;
      }

      id = 2131298571;
      View viewSeven = b_2.a(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      id = 2131298579;
      View viewEight = b_2.a(rootView, id);
      if (viewEight == null) {
        break missingId;
      }

      id = 2131298583;
      View viewNine = b_2.a(rootView, id);
      if (viewNine == null) {
        break missingId;
      }

      id = 2131298928;
      AppCompatTextView tvCopyLink = (AppCompatTextView) b_2.a(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = 2131299441;
      AppCompatTextView tvSeeMember = (AppCompatTextView) b_2.a(rootView, id);
      if (tvSeeMember == null) {
        break missingId;
      }

      id = 2131299315;
      AppCompatTextView tvPinned = (AppCompatTextView) b_2.a(rootView, id);
      if (tvPinned == null) {
        break missingId;
      }

      id = 2131299225;
      AppCompatTextView tvMute = (AppCompatTextView) b_2.a(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = 2131299069;
      AppCompatTextView textFive = (AppCompatTextView) b_2.a(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The same id names titleView in ContactItemBinding, so a resource change here affects both.
      id = 2131298877;
      AppCompatTextView tvClearMsg = (AppCompatTextView) b_2.a(rootView, id);
      if (tvClearMsg == null) {
        break missingId;
      }

      id = 2131298988;
      AppCompatTextView tvExit = (AppCompatTextView) b_2.a(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = 2131299073;
      AppCompatTextView tvGroupNotice = (AppCompatTextView) b_2.a(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = 2131299225;
      AppCompatTextView textNine = (AppCompatTextView) b_2.a(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131299315;
      AppCompatTextView textTen = (AppCompatTextView) b_2.a(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131297180;
      IconTextView itvGroupIntroduce = (IconTextView) b_2.a(rootView, id);
      if (itvGroupIntroduce == null) {
        break missingId;
      }

      id = 2131299775;
      View dividerTop = b_2.a(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every constructor argument is non-null.
      id = 2131299776;
      View dividerBottom = b_2.a(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      for (int extraId : new int[] {2131297122, 2131297217, R.id.space_set_manager}) {
        id = extraId;
        if (b_2.a(rootView, id) == null) {
          break missingId;
        }
      }

      // rootView is cast only after all lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException only once every child was found.
      return new ProfileSettingsBinding((LinearLayout) rootView, divider, container, toolbar,
          groupGroupNotice, groupIntroduce, itvApplyCount, itvCreateRoomPermission, itvJoinApply, itvSetManager, tvCreateRoomPermission, tvGroupName, tvGroupNoticeContent,
          arrowImage, avatarOne, avatarTwo, avatarThree, chatAvatar, switchOne, switchTwo, bgMemberAvatars,
          viewTwo, viewThree, viewFour, viewFive, viewSix, spaceJoinApply, viewSeven, viewEight, viewNine,
          tvCopyLink, tvSeeMember, tvPinned, tvMute, textFive, tvClearMsg, tvExit, tvGroupNotice, textNine,
          textTen, itvGroupIntroduce, dividerTop, dividerBottom);
    }
    // getResourceName formats the id as package:type/name for the message. An id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
