/*
 * Binds the user profile layout, a FrameLayout root with thirty child views and ConstraintLayout
 * helpers, to final typed fields. inflate goes through inflateAndAttach, which inflates the
 * layout, may add it to a parent, and passes the root to bind. bind resolves the thirty children
 * by id in a fixed order, from the Flow helpers through to the last divider. It stops at the first
 * missing one and throws with that id's resource name. Only a complete set of views ever reaches
 * the constructor from bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;
import com.solvotec.relation_export.RelationLevelView;

/**
 * View binding for {@code R.layout.user_profile}.
 *
 * @see ViewBinding
 */
public final class UserProfileBinding implements ViewBinding  {
  @NonNull
  public final FrameLayout root;

  /**
   * Flow and Layer are ConstraintLayout helper views, so they carry ids and are found by id like
   * any other child.
   */
  @NonNull
  public final Flow flowOne;

  @NonNull
  public final Flow flowTwo;

  @NonNull
  public final Flow flowThree;

  @NonNull
  public final CommonAvatarView avatarMain;

  @NonNull
  public final CommonAvatarView avatarSide;

  @NonNull
  public final IconTextView iconText;

  /**
   * Filled from R.id.ivClose rather than an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  /**
   * Found through R.id.layerGroup like the other children; bind treats it as required.
   */
  @NonNull
  public final Layer layerGroup;

  /**
   * The field name is used as it stands; it is filled from the id of the same name.
   */
  @NonNull
  public final RoundButtonTextView rbtvConfirmUse;

  @NonNull
  public final RelationLevelView levelViewOne;

  @NonNull
  public final RelationLevelView levelViewTwo;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView textOne;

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

  /**
   * dividerOne and dividerTwo are filled from R.id.viewIncreaseClickArea and
   * R.id.viewReduceClickArea, while dividerThree and dividerFour use divider ids.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Thirty positional parameters with many shared types (eight CommonTextView, six
   * AppCompatImageView, four View, three Flow). Swapping two parameters of the same type compiles
   * without complaint but binds the wrong views, so this order must match the call in bind.
   */
  public UserProfileBinding(@NonNull FrameLayout root, @NonNull Flow flowOne,
      @NonNull Flow flowTwo, @NonNull Flow flowThree, @NonNull CommonAvatarView avatarMain,
      @NonNull CommonAvatarView avatarSide, @NonNull IconTextView iconText,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull Layer layerGroup, @NonNull RoundButtonTextView rbtvConfirmUse,
      @NonNull RelationLevelView levelViewOne, @NonNull RelationLevelView levelViewTwo,
      @NonNull Space spacer, @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree, @NonNull CommonTextView textFour,
      @NonNull CommonTextView textFive, @NonNull CommonTextView textSix,
      @NonNull CommonTextView textSeven, @NonNull CommonTextView textEight,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
    this.root = root;
    this.flowOne = flowOne;
    this.flowTwo = flowTwo;
    this.flowThree = flowThree;
    this.avatarMain = avatarMain;
    this.avatarSide = avatarSide;
    this.iconText = iconText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.layerGroup = layerGroup;
    this.rbtvConfirmUse = rbtvConfirmUse;
    this.levelViewOne = levelViewOne;
    this.levelViewTwo = levelViewTwo;
    this.spacer = spacer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the profile root is returned directly, with parent used only
    // for LayoutParams.
    View rootView = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      // This runs only on request and needs a non-null parent, because addView is called on it.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The Flow helpers are checked first, so a layout missing both flowOne and a text view
      // reports only flowOne.
      id = R.id.flowOne;
      Flow flowOne = ViewBindings.findChildViewById(rootView, id);
      if (flowOne == null) {
        break missingId;
      }

      id = R.id.flowTwo;
      Flow flowTwo = ViewBindings.findChildViewById(rootView, id);
      if (flowTwo == null) {
        break missingId;
      }

      id = R.id.flowThree;
      Flow flowThree = ViewBindings.findChildViewById(rootView, id);
      if (flowThree == null) {
        break missingId;
      }

      id = R.id.avatarMain;
      CommonAvatarView avatarMain = ViewBindings.findChildViewById(rootView, id);
      if (avatarMain == null) {
        break missingId;
      }

      id = R.id.avatarSide;
      CommonAvatarView avatarSide = ViewBindings.findChildViewById(rootView, id);
      if (avatarSide == null) {
        break missingId;
      }

      id = R.id.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // imageOne comes from the ivClose id. A message naming id/ivClose therefore points at this
      // field.
      id = R.id.ivClose;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageFour;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageFive;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.imageSix;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.layerGroup;
      Layer layerGroup = ViewBindings.findChildViewById(rootView, id);
      if (layerGroup == null) {
        break missingId;
      }

      // The level views and spacer follow the button, so they are reported only when all earlier
      // lookups succeeded.
      id = R.id.rbtvConfirmUse;
      RoundButtonTextView rbtvConfirmUse = ViewBindings.findChildViewById(rootView, id);
      if (rbtvConfirmUse == null) {
        break missingId;
      }

      id = R.id.levelViewOne;
      RelationLevelView levelViewOne = ViewBindings.findChildViewById(rootView, id);
      if (levelViewOne == null) {
        break missingId;
      }

      id = R.id.levelViewTwo;
      RelationLevelView levelViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (levelViewTwo == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textOne;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      CommonTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSeven;
      CommonTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEight;
      CommonTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // A missing view here produces a message ending in id/viewIncreaseClickArea, and one at the
      // next lookup ends in id/viewReduceClickArea, even though the fields are dividerOne and
      // dividerTwo.
      id = R.id.viewIncreaseClickArea;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.viewReduceClickArea;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the root cast still throws
      // ClassCastException if the root is not a FrameLayout.
      return new UserProfileBinding((FrameLayout) rootView, flowOne, flowTwo, flowThree, avatarMain,
          avatarSide, iconText, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix,
          layerGroup, rbtvConfirmUse, levelViewOne, levelViewTwo, spacer, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight, dividerOne, dividerTwo,
          dividerThree, dividerFour);
    }
    // id holds the first id that failed. If textSix alone is absent, the message ends with the
    // package-qualified name of id/textSix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
