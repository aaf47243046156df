/*
 * View binding for a layout rooted at a ConstraintLayout with 32 required child views, plus four
 * more that the constructor finds on its own. inflate inflates the layout and hands the root to
 * bind. bind resolves the required children in a fixed order, then checks that the four extra IDs
 * are present, and only then builds the binding; the first lookup that fails ends the search, and
 * its resource name goes into the exception. The constructor stores the 32 views it is given and
 * fetches the four extras from the root with findViewById, so when built through bind those four
 * are looked up twice.
 */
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
 * Every field is final and assigned exactly once in the constructor.
 */
public final class RoomMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Declared as a plain View, so bind accepts a view of any class at that ID.
   */
  @NonNull
  public final View icCenter;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView ivEndorse;

  @NonNull
  public final AppCompatImageView ivFamilyBadge;

  @NonNull
  public final IconTextView iconTextFive;

  /**
   * An IconTextView like the iconText fields, while textOne is a CommonTextView; the type, not the
   * name prefix, decides which widget API applies.
   */
  @NonNull
  public final IconTextView textTwo;

  @NonNull
  public final IconTextView iconTextOne;

  @NonNull
  public final IconTextView iconTextThree;

  @NonNull
  public final IconTextView iconTextTwo;

  @NonNull
  public final ConstraintLayout clRelationContent;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final ConstraintLayout clRelation;

  @NonNull
  public final ConstraintLayout clGiftCollect;

  @NonNull
  public final AppCompatImageView ivFamilyHeadUrl;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatImageView ivRankLabel;

  @NonNull
  public final AppCompatImageView ivVipLabel;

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

  /**
   * Differs from tvNickname only by the case of one letter: this one is a TvNickname passed in
   * from bind, the other a TextView that the constructor finds itself.
   */
  @NonNull
  public final TvNickname tvNickName;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView tvFamilyBadge;


    /**
     * This field and the three below are not constructor parameters; the constructor fills them
     * with findViewById, which returns null for an absent ID, so only bind's earlier presence
     * check keeps them non-null.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRelationEmpty;

    /**
     * Separate from nobleMedal, which holds a NobleMedalSvgaView; this one is cast to
     * SVGAImageView from a different ID lookup.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaNobleMedal;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvInvite;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvNickname;
  /**
   * Parameter order matches neither field order nor the layout. Seven AppCompatImageView, six
   * IconTextView and several ConstraintLayout parameters share types, so swapping two of them
   * still compiles but binds the wrong view; keep this order in step with the call in bind.
   */
  public RoomMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout clFamily,
      @NonNull ConstraintLayout clGiftCollect, @NonNull ConstraintLayout clRelation,
      @NonNull CardView cardView, @NonNull ConstraintLayout clRelationContent,
      @NonNull FamilyLevelView familyLevelView, @NonNull IconTextView iconTextOne,
      @NonNull IconTextView iconTextTwo, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView ivEndorse, @NonNull AppCompatImageView ivFamilyBadge,
      @NonNull AppCompatImageView ivFamilyHeadUrl, @NonNull AppCompatImageView ivMedal,
      @NonNull AppCompatImageView ivRankLabel, @NonNull AppCompatImageView ivVipLabel,
      @NonNull RoomMsgMemberRoleViewV2 roomMemberRole, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull ShadowLayout shadowLayout3,
      @NonNull ShadowLayout shadowOne, @NonNull ShadowLayout shadowTwo,
      @NonNull NobleMedalSvgaView nobleMedal, @NonNull FamilyBadgeView familyBadge,
      @NonNull CommonTextView textOne, @NonNull IconTextView iconTextThree,
      @NonNull IconTextView textTwo, @NonNull CommonTextView tvFamilyBadge,
      @NonNull IconTextView iconTextFive, @NonNull TvNickname tvNickName,
      @NonNull View icCenter) {
        // Reads the rootView parameter, because the field is assigned further down. Each cast
        // throws ClassCastException if the view found at that ID has another type, and a view
        // missing here yields null.
        this.clRelationEmpty = (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.cl_relation_empty);
        this.svgaNobleMedal = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svgaNobleMedal);
        this.tvInvite = (android.widget.TextView) rootView.findViewById(R.id.tvInvite);
        this.tvNickname = (android.widget.TextView) rootView.findViewById(R.id.tvNickname);
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.clFamily = clFamily;
    this.clGiftCollect = clGiftCollect;
    this.clRelation = clRelation;
    this.cardView = cardView;
    this.clRelationContent = clRelationContent;
    this.familyLevelView = familyLevelView;
    this.iconTextOne = iconTextOne;
    this.iconTextTwo = iconTextTwo;
    this.imageFour = imageFour;
    this.ivEndorse = ivEndorse;
    this.ivFamilyBadge = ivFamilyBadge;
    this.ivFamilyHeadUrl = ivFamilyHeadUrl;
    this.ivMedal = ivMedal;
    this.ivRankLabel = ivRankLabel;
    this.ivVipLabel = ivVipLabel;
    this.roomMemberRole = roomMemberRole;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.shadowLayout3 = shadowLayout3;
    this.shadowOne = shadowOne;
    this.shadowTwo = shadowTwo;
    this.nobleMedal = nobleMedal;
    this.familyBadge = familyBadge;
    this.textOne = textOne;
    this.iconTextThree = iconTextThree;
    this.textTwo = textTwo;
    this.tvFamilyBadge = tvFamilyBadge;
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
    // Without a parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the inflated root
    // rather than the parent; with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131493247, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMemberItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step writes its ID into id before the lookup, so after a break id holds exactly the ID
    // that was not found, and the code after this block turns it into the message.
    missingId: {
      id = 2131296401;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = 2131296405;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // Some steps use R.id constants and others literal numbers; both are plain int IDs passed to
      // the same lookup, so the check behaves the same either way.
      id = R.id.clFamily;
      ConstraintLayout clFamily = ViewBindings.findChildViewById(rootView, id);
      if (clFamily == null) {
        break missingId;
      }

      id = R.id.clGiftCollect;
      ConstraintLayout clGiftCollect = ViewBindings.findChildViewById(rootView, id);
      if (clGiftCollect == null) {
        break missingId;
      }

      id = R.id.clRelation;
      ConstraintLayout clRelation = ViewBindings.findChildViewById(rootView, id);
      if (clRelation == null) {
        break missingId;
      }

      // Lookups run in this order, not in field order, and the order decides which view is
      // reported when several are absent; e.g. with both clFamily and cardView missing, the
      // message names clFamily because it is checked first.
      id = 2131296674;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296675;
      ConstraintLayout clRelationContent = ViewBindings.findChildViewById(rootView, id);
      if (clRelationContent == null) {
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
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131297419;
      AppCompatImageView ivEndorse = ViewBindings.findChildViewById(rootView, id);
      if (ivEndorse == null) {
        break missingId;
      }

      id = R.id.ivFamilyBadge;
      AppCompatImageView ivFamilyBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyBadge == null) {
        break missingId;
      }

      id = 2131297516;
      AppCompatImageView ivFamilyHeadUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = 2131297635;
      AppCompatImageView ivRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRankLabel == null) {
        break missingId;
      }

      id = 2131297792;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      // A missing view here is reported even if every later view is also missing, because the
      // block exits at the first failure.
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
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131299100;
      IconTextView iconTextThree = ViewBindings.findChildViewById(rootView, id);
      if (iconTextThree == null) {
        break missingId;
      }

      id = 2131299123;
      IconTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tvFamilyBadge;
      CommonTextView tvFamilyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyBadge == null) {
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
      // Any view class passes this check because icCenter is typed as View.
      View icCenter = ViewBindings.findChildViewById(rootView, id);
      if (icCenter == null) {
        break missingId;
      }

      // The four extra views are only checked for presence and their references are discarded; the
      // constructor finds them again. id is set before each check, so if for example tvInvite is
      // absent the message names tvInvite's ID.
      for (int extraId : new int[] {R.id.cl_relation_empty, R.id.svgaNobleMedal, R.id.tvInvite,
          R.id.tvNickname}) {
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all children were found.
      return new RoomMemberItemBinding((ConstraintLayout) rootView, barrierBottom, barrierTop,
          clFamily, clGiftCollect, clRelation, cardView, clRelationContent, familyLevelView, iconTextOne,
          iconTextTwo, imageFour, ivEndorse, ivFamilyBadge, ivFamilyHeadUrl, ivMedal, ivRankLabel,
          ivVipLabel, roomMemberRole, recyclerOne, recyclerTwo, shadowLayout3, shadowOne,
          shadowTwo, nobleMedal, familyBadge, textOne, iconTextThree, textTwo,
          tvFamilyBadge, iconTextFive, tvNickName, icCenter);
    }
    // Turns the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller receives a binding with some required
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
