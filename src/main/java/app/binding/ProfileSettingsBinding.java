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
 * Binding for a LinearLayout root with 42 required child views. Every field is final and set once,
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
  public final Group groupOne;

  @N_2
  public final Group groupTwo;

  @N_2
  public final IconTextView iconOne;

  @N_2
  public final IconTextView iconTwo;

  @N_2
  public final IconTextView iconThree;

  @N_2
  public final IconTextView iconFour;

  @N_2
  public final IconTextView iconFive;

  @N_2
  public final IconTextView iconSix;

  @N_2
  public final IconTextView iconSeven;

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
  public final View viewOne;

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
  public final Space spacer;

  @N_2
  public final View viewSeven;

  @N_2
  public final View viewEight;

  @N_2
  public final View viewNine;

  @N_2
  public final AppCompatTextView textOne;

  @N_2
  public final AppCompatTextView textTwo;

  @N_2
  public final AppCompatTextView textThree;

  @N_2
  public final AppCompatTextView textFour;

  @N_2
  public final AppCompatTextView textFive;

  @N_2
  public final AppCompatTextView textSix;

  @N_2
  public final AppCompatTextView textSeven;

  @N_2
  public final AppCompatTextView textEight;

  @N_2
  public final AppCompatTextView textNine;

  @N_2
  public final AppCompatTextView textTen;

  @N_2
  public final IconTextView iconEight;

  @N_2
  public final View dividerTop;

  @N_2
  public final View dividerBottom;

  /**
   * Parameters follow field order. Many share a type (View, IconTextView, AppCompatTextView), so
   * swapping two arguments still compiles but wires the wrong view.
   */
  public ProfileSettingsBinding(@N_2 LinearLayout rootView, @N_2 View divider,
      @N_2 ConstraintLayout container, @N_2 CommonToolbarView toolbar, @N_2 Group groupOne,
      @N_2 Group groupTwo, @N_2 IconTextView iconOne, @N_2 IconTextView iconTwo,
      @N_2 IconTextView iconThree, @N_2 IconTextView iconFour, @N_2 IconTextView iconFive,
      @N_2 IconTextView iconSix, @N_2 IconTextView iconSeven, @N_2 AppCompatImageView arrowImage,
      @N_2 CommonAvatarView avatarOne, @N_2 CommonAvatarView avatarTwo,
      @N_2 CommonAvatarView avatarThree, @N_2 ChatSettingAvatar chatAvatar,
      @N_2 SwitchButton switchOne, @N_2 SwitchButton switchTwo, @N_2 View viewOne,
      @N_2 View viewTwo, @N_2 View viewThree, @N_2 View viewFour, @N_2 View viewFive,
      @N_2 View viewSix, @N_2 Space spacer, @N_2 View viewSeven, @N_2 View viewEight,
      @N_2 View viewNine, @N_2 AppCompatTextView textOne, @N_2 AppCompatTextView textTwo,
      @N_2 AppCompatTextView textThree, @N_2 AppCompatTextView textFour,
      @N_2 AppCompatTextView textFive, @N_2 AppCompatTextView textSix,
      @N_2 AppCompatTextView textSeven, @N_2 AppCompatTextView textEight,
      @N_2 AppCompatTextView textNine, @N_2 AppCompatTextView textTen,
      @N_2 IconTextView iconEight, @N_2 View dividerTop, @N_2 View dividerBottom) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.toolbar = toolbar;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.arrowImage = arrowImage;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.chatAvatar = chatAvatar;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.spacer = spacer;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.viewNine = viewNine;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.iconEight = iconEight;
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
      Group groupOne = (Group) b_2.a(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = 2131297038;
      Group groupTwo = (Group) b_2.a(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = 2131297122;
      IconTextView iconOne = (IconTextView) b_2.a(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131297131;
      IconTextView iconTwo = (IconTextView) b_2.a(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131297156;
      IconTextView iconThree = (IconTextView) b_2.a(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131297180;
      IconTextView iconFour = (IconTextView) b_2.a(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131297183;
      IconTextView iconFive = (IconTextView) b_2.a(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131297217;
      IconTextView iconSix = (IconTextView) b_2.a(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131297224;
      IconTextView iconSeven = (IconTextView) b_2.a(rootView, id);
      if (iconSeven == null) {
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
      id = 2131298533;
      View viewOne = b_2.a(rootView, id);
      if (viewOne == null) {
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
      // spacer must be a Space widget. A plain View under this id would fail the cast.
      Space spacer = (Space) b_2.a(rootView, id);
      if (spacer == null) {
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

      id = 2131298877;
      AppCompatTextView textOne = (AppCompatTextView) b_2.a(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298928;
      AppCompatTextView textTwo = (AppCompatTextView) b_2.a(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298940;
      AppCompatTextView textThree = (AppCompatTextView) b_2.a(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298988;
      AppCompatTextView textFour = (AppCompatTextView) b_2.a(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131299069;
      AppCompatTextView textFive = (AppCompatTextView) b_2.a(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The same id names titleView in ContactItemBinding, so a resource change here affects both.
      id = 2131299072;
      AppCompatTextView textSix = (AppCompatTextView) b_2.a(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131299073;
      AppCompatTextView textSeven = (AppCompatTextView) b_2.a(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131299074;
      AppCompatTextView textEight = (AppCompatTextView) b_2.a(rootView, id);
      if (textEight == null) {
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

      id = 2131299441;
      IconTextView iconEight = (IconTextView) b_2.a(rootView, id);
      if (iconEight == null) {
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

      // rootView is cast only after all lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException only once every child was found.
      return new ProfileSettingsBinding((LinearLayout) rootView, divider, container, toolbar,
          groupOne, groupTwo, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven,
          arrowImage, avatarOne, avatarTwo, avatarThree, chatAvatar, switchOne, switchTwo, viewOne,
          viewTwo, viewThree, viewFour, viewFive, viewSix, spacer, viewSeven, viewEight, viewNine,
          textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine,
          textTen, iconEight, dividerTop, dividerBottom);
    }
    // getResourceName formats the id as package:type/name for the message. An id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
