package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.FamilyBadgeView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.family.FamilyLevelView;
import com.solvotec.commonbase.weight.noble.NobleMedalSvgaView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.RoomMsgMemberRoleViewV2;
import com.lihang.ShadowLayout;

/**
 * Holds typed references to the views of one inflated layout. Every field is non-null once bind
 * has returned.
 */
public final class RoomMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers draw nothing. They are exposed so code can read or adjust their referenced views.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FamilyBadgeView familyBadge;

  @NonNull
  public final FamilyLevelView familyLevelView;

  /**
   * Typed as plain View, so any view class at this id satisfies the binding.
   */
  @NonNull
  public final View icCenter;

  @NonNull
  public final AppCompatImageView icIntimacyIcon;

  @NonNull
  public final AppCompatImageView icMessage;

  @NonNull
  public final AppCompatImageView icProfile;

  @NonNull
  public final IconTextView iconTextFive;

  @NonNull
  public final IconTextView iconTextFour;

  @NonNull
  public final IconTextView iconTextOne;

  @NonNull
  public final IconTextView iconTextThree;

  @NonNull
  public final IconTextView iconTextTwo;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final AppCompatImageView levelStyle;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final NobleMedalSvgaView nobleMedal;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RoomMsgMemberRoleViewV2 roomMemberRole;

  @NonNull
  public final ShadowLayout shadowLayout3;

  @NonNull
  public final ShadowLayout shadowOne;

  @NonNull
  public final ShadowLayout shadowTwo;

  @NonNull
  public final TvNickname tvNickName;

  @NonNull
  public final CommonTextView tvOnlineTime;

  @NonNull
  public final CommonTextView tvOnlineType;

  /**
   * The parameter order differs from the field declaration order. Several parameters share a type
   * (five IconTextView, four ConstraintLayout, seven AppCompatImageView), so swapped arguments
   * still compile. bind passes them in exactly this order.
   */
  public RoomMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull CardView cardView, @NonNull ConstraintLayout layoutFour,
      @NonNull FamilyLevelView familyLevelView, @NonNull IconTextView iconTextOne,
      @NonNull IconTextView iconTextTwo, @NonNull AppCompatImageView icIntimacyIcon,
      @NonNull AppCompatImageView icMessage, @NonNull AppCompatImageView icProfile,
      @NonNull AppCompatImageView levelStyle, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull RoomMsgMemberRoleViewV2 roomMemberRole, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull ShadowLayout shadowLayout3,
      @NonNull ShadowLayout shadowOne, @NonNull ShadowLayout shadowTwo,
      @NonNull NobleMedalSvgaView nobleMedal, @NonNull FamilyBadgeView familyBadge,
      @NonNull CommonTextView tvOnlineTime, @NonNull IconTextView iconTextThree,
      @NonNull IconTextView iconTextFour, @NonNull CommonTextView tvOnlineType,
      @NonNull IconTextView iconTextFive, @NonNull TvNickname tvNickName,
      @NonNull View icCenter) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.cardView = cardView;
    this.layoutFour = layoutFour;
    this.familyLevelView = familyLevelView;
    this.iconTextOne = iconTextOne;
    this.iconTextTwo = iconTextTwo;
    this.icIntimacyIcon = icIntimacyIcon;
    this.icMessage = icMessage;
    this.icProfile = icProfile;
    this.levelStyle = levelStyle;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.roomMemberRole = roomMemberRole;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.shadowLayout3 = shadowLayout3;
    this.shadowOne = shadowOne;
    this.shadowTwo = shadowTwo;
    this.nobleMedal = nobleMedal;
    this.familyBadge = familyBadge;
    this.tvOnlineTime = tvOnlineTime;
    this.iconTextThree = iconTextThree;
    this.iconTextFour = iconTextFour;
    this.tvOnlineType = tvOnlineType;
    this.iconTextFive = iconTextFive;
    this.tvNickName = tvNickName;
    this.icCenter = icCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root element cannot be resolved and are
    // dropped, so the root gets default layout params when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to produce matching layout params. Attaching is done separately, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131493247, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required view is absent from the inflated tree.
    return bind(root);
  }

  @NonNull
  public static RoomMemberItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before each lookup. Any null breaks out of this block with id still naming
    // the view that failed, while full success returns from inside the block. Lookups run in
    // ascending id order, so when several views are missing, the one with the lowest id is
    // reported.
    missingId: {
      id = 2131296401;
      // findChildViewById searches the children of rootView, not rootView itself.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = 2131296405;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = 2131296646;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296649;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131296673;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131296674;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296675;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131297009;
      FamilyLevelView familyLevelView = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelView == null) {
        break missingId;
      }

      id = 2131297167;
      IconTextView iconTextOne = ViewBindings.findChildViewById(rootView, id);
      if (iconTextOne == null) {
        break missingId;
      }

      id = 2131297226;
      IconTextView iconTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTextTwo == null) {
        break missingId;
      }

      id = 2131297406;
      AppCompatImageView icIntimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIntimacyIcon == null) {
        break missingId;
      }

      id = 2131297419;
      AppCompatImageView icMessage = ViewBindings.findChildViewById(rootView, id);
      if (icMessage == null) {
        break missingId;
      }

      id = 2131297421;
      AppCompatImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = 2131297516;
      AppCompatImageView levelStyle = ViewBindings.findChildViewById(rootView, id);
      if (levelStyle == null) {
        break missingId;
      }

      id = 2131297536;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297635;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297792;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131298232;
      RoomMsgMemberRoleViewV2 roomMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberRole == null) {
        break missingId;
      }

      id = 2131298279;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = 2131298329;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = 2131298463;
      ShadowLayout shadowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = 2131298481;
      ShadowLayout shadowOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowOne == null) {
        break missingId;
      }

      id = 2131298509;
      ShadowLayout shadowTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowTwo == null) {
        break missingId;
      }

      id = 2131298649;
      NobleMedalSvgaView nobleMedal = ViewBindings.findChildViewById(rootView, id);
      if (nobleMedal == null) {
        break missingId;
      }

      id = 2131299002;
      FamilyBadgeView familyBadge = ViewBindings.findChildViewById(rootView, id);
      if (familyBadge == null) {
        break missingId;
      }

      id = 2131299006;
      CommonTextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = 2131299100;
      IconTextView iconTextThree = ViewBindings.findChildViewById(rootView, id);
      if (iconTextThree == null) {
        break missingId;
      }

      id = 2131299123;
      IconTextView iconTextFour = ViewBindings.findChildViewById(rootView, id);
      if (iconTextFour == null) {
        break missingId;
      }

      id = 2131299133;
      CommonTextView tvOnlineType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineType == null) {
        break missingId;
      }

      id = 2131299171;
      IconTextView iconTextFive = ViewBindings.findChildViewById(rootView, id);
      if (iconTextFive == null) {
        break missingId;
      }

      id = 2131299244;
      TvNickname tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = 2131299773;
      View icCenter = ViewBindings.findChildViewById(rootView, id);
      if (icCenter == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException. The
      // arguments follow the constructor's parameter order, not the field order.
      return new RoomMemberItemBinding((ConstraintLayout) rootView, barrierBottom, barrierTop,
          layoutOne, layoutTwo, layoutThree, cardView, layoutFour, familyLevelView, iconTextOne,
          iconTextTwo, icIntimacyIcon, icMessage, icProfile, levelStyle, imageOne, imageTwo,
          imageThree, roomMemberRole, recyclerOne, recyclerTwo, shadowLayout3, shadowOne,
          shadowTwo, nobleMedal, familyBadge, tvOnlineTime, iconTextThree, iconTextFour,
          tvOnlineType, iconTextFive, tvNickName, icCenter);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in this app's resources.
    // Otherwise it returns a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here, so callers catching it also see binding failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
