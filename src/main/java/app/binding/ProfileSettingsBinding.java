/*
 * Binds a LinearLayout root to a large settings layout: toolbar, constraint groups, avatars,
 * switches, text rows, dividers and spacers. Inflation always ends in bind, which resolves every
 * required child by id in a fixed order, then checks three extra ids, and throws naming the first
 * absent one. The three extra views are not passed through the constructor; it looks them up
 * itself on the root. Once built, the binding only exposes the references through public final
 * fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.ChatSettingAvatar;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for a LinearLayout root with 45 required child views. Every field is final and set once,
 * and a binding returned by bind never holds a null view.
 */
public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain View fields such as this one are taken without a cast, so any widget type under their id
   * is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * Group is a ConstraintLayout helper; here it is found by id like any other child.
   */
  @NonNull
  public final Group groupGroupNotice;

  @NonNull
  public final Group groupIntroduce;

  @NonNull
  public final IconTextView itvApplyCount;

  @NonNull
  public final IconTextView itvCreateRoomPermission;

  @NonNull
  public final IconTextView itvJoinApply;

  @NonNull
  public final IconTextView itvSetManager;

  @NonNull
  public final IconTextView tvCreateRoomPermission;

  @NonNull
  public final IconTextView tvGroupName;

  @NonNull
  public final IconTextView tvGroupNoticeContent;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * The three CommonAvatarView fields share one type and are filled by position, so their order in
   * the constructor call decides which view each field gets.
   */
  @NonNull
  public final CommonAvatarView avatarOne;

  @NonNull
  public final CommonAvatarView avatarTwo;

  @NonNull
  public final CommonAvatarView avatarThree;

  /**
   * chatAvatar is a ChatSettingAvatar, not a CommonAvatarView like the three avatars above, so its
   * lookup uses a different cast.
   */
  @NonNull
  public final ChatSettingAvatar chatAvatar;

  /**
   * SwitchButton comes from an external library; both switch fields must hold that class or the
   * casts in bind fail.
   */
  @NonNull
  public final SwitchButton switchOne;

  @NonNull
  public final SwitchButton switchTwo;

  @NonNull
  public final View bgMemberAvatars;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  @NonNull
  public final Space spaceJoinApply;

  @NonNull
  public final View viewSeven;

  @NonNull
  public final View viewEight;

  @NonNull
  public final View viewNine;

  @NonNull
  public final AppCompatTextView tvCopyLink;

  @NonNull
  public final AppCompatTextView tvSeeMember;

  @NonNull
  public final AppCompatTextView tvPinned;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView tvClearMsg;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvGroupNotice;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final IconTextView itvGroupIntroduce;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;


    /**
     * These three fields are not constructor parameters; the constructor fills them by its own
     * search of the root, after bind has confirmed each id resolves.
     */
    @androidx.annotation.NonNull
    public final android.widget.Space spaceSetManager;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvAddMember;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvReport;
  /**
   * Parameters come in long runs of one type (View, AppCompatTextView, IconTextView), so a swapped
   * argument compiles and silently binds the wrong view; the call in bind must mirror this order
   * exactly.
   */
  public ProfileSettingsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull CommonToolbarView toolbar, @NonNull Group groupGroupNotice,
      @NonNull Group groupIntroduce, @NonNull IconTextView itvApplyCount, @NonNull IconTextView itvCreateRoomPermission,
      @NonNull IconTextView itvJoinApply, @NonNull IconTextView itvSetManager, @NonNull IconTextView tvCreateRoomPermission,
      @NonNull IconTextView tvGroupName, @NonNull IconTextView tvGroupNoticeContent, @NonNull AppCompatImageView arrowImage,
      @NonNull CommonAvatarView avatarOne, @NonNull CommonAvatarView avatarTwo,
      @NonNull CommonAvatarView avatarThree, @NonNull ChatSettingAvatar chatAvatar,
      @NonNull SwitchButton switchOne, @NonNull SwitchButton switchTwo, @NonNull View bgMemberAvatars,
      @NonNull View viewTwo, @NonNull View viewThree, @NonNull View viewFour, @NonNull View viewFive,
      @NonNull View viewSix, @NonNull Space spaceJoinApply, @NonNull View viewSeven, @NonNull View viewEight,
      @NonNull View viewNine, @NonNull AppCompatTextView tvCopyLink, @NonNull AppCompatTextView tvSeeMember,
      @NonNull AppCompatTextView tvPinned, @NonNull AppCompatTextView tvMute,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView tvClearMsg,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvGroupNotice,
      @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen,
      @NonNull IconTextView itvGroupIntroduce, @NonNull View dividerTop, @NonNull View dividerBottom) {
        // These lookups use View.findViewById on the rootView parameter, since the field is
        // assigned only below. When the constructor is called directly rather than through bind,
        // an id that rootView lacks leaves its field null.
        this.itvAddMember = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(2131297122);
        this.itvReport = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(2131297217);
        this.spaceSetManager = (android.widget.Space) rootView.findViewById(R.id.space_set_manager);
    // The remaining assignments copy parameters unchanged and check none of them for null.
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
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; addView then attaches
    // it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks required children in a fixed order and stops at the first absent one, so only that view
   * is reported even if several are missing.
   */
  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296436;
      // The id is assigned before each search, so on a break the variable already names the view
      // that failed.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296637;
      // A view of the wrong class under any id fails the cast with ClassCastException, not with
      // the missing-view message below.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296733;
      CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297035;
      Group groupGroupNotice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGroupNotice == null) {
        break missingId;
      }

      id = 2131297038;
      Group groupIntroduce = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduce == null) {
        break missingId;
      }

      id = 2131297131;
      IconTextView itvApplyCount = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvApplyCount == null) {
        break missingId;
      }

      id = 2131297156;
      IconTextView itvCreateRoomPermission = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvCreateRoomPermission == null) {
        break missingId;
      }

      id = 2131297183;
      IconTextView itvJoinApply = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvJoinApply == null) {
        break missingId;
      }

      id = 2131297224;
      IconTextView itvSetManager = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvSetManager == null) {
        break missingId;
      }

      id = 2131298940;
      IconTextView tvCreateRoomPermission = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoomPermission == null) {
        break missingId;
      }

      id = 2131299072;
      IconTextView tvGroupName = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = 2131299074;
      IconTextView tvGroupNoticeContent = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNoticeContent == null) {
        break missingId;
      }

      id = 2131297468;
      AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131297992;
      CommonAvatarView avatarOne = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = 2131297993;
      CommonAvatarView avatarTwo = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = 2131297994;
      CommonAvatarView avatarThree = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = 2131297995;
      // The cast here differs from the avatar lookups above because this view has a different
      // class.
      ChatSettingAvatar chatAvatar = (ChatSettingAvatar) ViewBindings.findChildViewById(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = 2131298369;
      // Both switch lookups cast to SwitchButton; the found widget must be that class or a
      // subclass.
      SwitchButton switchOne = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = 2131298373;
      SwitchButton switchTwo = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = 2131296436;
      View bgMemberAvatars = ViewBindings.findChildViewById(rootView, id);
      if (bgMemberAvatars == null) {
        break missingId;
      }

      id = 2131298542;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131298545;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131298558;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131298561;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = 2131298567;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = 2131298570;
      // spaceJoinApply must be a Space widget. A plain View under this id would fail the cast.
      Space spaceJoinApply = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceJoinApply == null) {
        break missingId;
      }

      id = 2131298571;
      View viewSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      id = 2131298579;
      View viewEight = ViewBindings.findChildViewById(rootView, id);
      if (viewEight == null) {
        break missingId;
      }

      id = 2131298583;
      View viewNine = ViewBindings.findChildViewById(rootView, id);
      if (viewNine == null) {
        break missingId;
      }

      // The text views from here on are cast to AppCompatTextView; a plain TextView under one of
      // these ids would fail the cast.
      id = 2131298928;
      AppCompatTextView tvCopyLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = 2131299441;
      AppCompatTextView tvSeeMember = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMember == null) {
        break missingId;
      }

      id = 2131299315;
      AppCompatTextView tvPinned = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinned == null) {
        break missingId;
      }

      id = 2131299225;
      AppCompatTextView tvMute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = 2131299069;
      AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298877;
      AppCompatTextView tvClearMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearMsg == null) {
        break missingId;
      }

      id = 2131298988;
      AppCompatTextView tvExit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = 2131299073;
      AppCompatTextView tvGroupNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = 2131299225;
      AppCompatTextView textNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131299315;
      AppCompatTextView textTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131297180;
      // itvGroupIntroduce is an IconTextView, although it is declared and looked up among the
      // plain text views.
      IconTextView itvGroupIntroduce = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvGroupIntroduce == null) {
        break missingId;
      }

      id = 2131299775;
      // The two divider lookups are the last field checks before the extra ids; both are untyped
      // Views.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131299776;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Runs only after every field lookup succeeds, testing itvAddMember, itvReport and
      // spaceSetManager in that order. id is set before each test, so a failure reports that extra
      // id. The found views are discarded here and searched for again in the constructor.
      for (int extraId : new int[] {2131297122, 2131297217, R.id.space_set_manager}) {
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // Reached only when every field lookup and all three extra checks succeed; casting rootView
      // to LinearLayout comes last, so a root of another type fails only at this point.
      return new ProfileSettingsBinding((LinearLayout) rootView, divider, container, toolbar,
          groupGroupNotice, groupIntroduce, itvApplyCount, itvCreateRoomPermission, itvJoinApply, itvSetManager, tvCreateRoomPermission, tvGroupName, tvGroupNoticeContent,
          arrowImage, avatarOne, avatarTwo, avatarThree, chatAvatar, switchOne, switchTwo, bgMemberAvatars,
          viewTwo, viewThree, viewFour, viewFive, viewSix, spaceJoinApply, viewSeven, viewEight, viewNine,
          tvCopyLink, tvSeeMember, tvPinned, tvMute, textFive, tvClearMsg, tvExit, tvGroupNotice, textNine,
          textTen, itvGroupIntroduce, dividerTop, dividerBottom);
    }
    // If viewSeven were the first absent view, id would still hold its id here and the message
    // would carry that resource's name, which getResourceName returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
