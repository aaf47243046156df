/*
 * Holds typed references to forty-nine child views of the fragment_homepage_v2 layout, whose root
 * is a FrameLayout. The inflate overloads inflate that layout and hand its root to bind. bind can
 * also be called directly on an existing root. bind looks up each view by id, one after another in
 * field-name order. It builds the binding only if every lookup succeeds, and otherwise throws at
 * the first id with no view. The binding stores references only and never changes a view itself.
 */
package app.ui.binding6;

import com.solvotec.commonbase.weight.FamilyBadgeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solvotec.commonbase.weight.AvatarAdornView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.commonbase.weight.pet.PetContainerView;
import com.solvotec.user.mine.HomepageVisitorsView;
import com.solvotec.user.view.HomepagePropertyEntranceView;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout fragment_homepage_v2 that its screen reads. */
public final class FragmentHomepageV2Binding implements ViewBinding {
  /**
   * The FrameLayout that bind casts its argument to and getRoot returns. A layout whose top view
   * is another type fails with ClassCastException in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind only checks that each id exists somewhere under the root. It does not check how the views
   * nest, so moving appBarLayout or any other view elsewhere in the tree still binds.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarAdornView avatarAdorn;

  /**
   * cgFans, cgFollow and cgVisitor are ConstraintLayout Group helpers. Because they are views in
   * the tree, bind finds them like any other view. Setting a Group's visibility applies it to
   * every view the Group references.
   */
  @NonNull
  public final Group cgFans;

  @NonNull
  public final Group cgFollow;

  @NonNull
  public final Group cgVisitor;

  /**
   * civAvatar and civNationFlag are both CircleImageView and differ only by id.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final CircleImageView civNationFlag;

  /**
   * A child somewhere under the FrameLayout root, not the root itself; getRoot returns the
   * FrameLayout, not this view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The twelve AppCompatImageView fields, ivCopyIdentity through ivVipLabel, share one type.
   * Swapping two of their ids in the layout would still bind without error, with each field
   * pointing at the other view.
   */
  @NonNull
  public final AppCompatImageView ivCopyIdentity;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDecorate;

  /**
   * ivDecorateNewTip and ivSettingNewTip are separate views from ivDecorate and ivSetting, each
   * found by its own id.
   */
  @NonNull
  public final AppCompatImageView ivDecorateNewTip;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivEndorse;

  @NonNull
  public final AppCompatImageView ivFamilyBadge;

  @NonNull
  public final AppCompatImageView ivInRoom;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivSettingNewTip;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  /**
   * A LottieAnimationView, so a caller can drive it with that library's animation calls, unlike
   * the plain image views above.
   */
  @NonNull
  public final LottieAnimationView lavInRoom;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final PetContainerView petView;

  /**
   * pevVipEntrance and pevWalletEntrance share the HomepagePropertyEntranceView type and are told
   * apart only by their ids.
   */
  @NonNull
  public final HomepagePropertyEntranceView pevVipEntrance;

  @NonNull
  public final HomepagePropertyEntranceView pevWalletEntrance;

  /**
   * A SmartRefreshLayout, which is distinct from the AppBarLayout and the CoordinatorLayout,
   * though all three are found under the same root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout slNoble;

  /**
   * Declared by its full class name and typed NobleMedalImageView. Its type comes from this
   * declaration, not from its name.
   */
  @NonNull
  public final com.solvotec.commonbase.weight.noble.NobleMedalImageView svgaNoble;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed FamilyBadgeView rather than TextView, even though its name prefix matches the TextView
   * fields around it.
   */
  @NonNull
  public final FamilyBadgeView tvFamilyBadge;

  /**
   * Each count label has its own field, tvFans beside tvFansNum, tvFollow beside tvFollowNum,
   * tvVisitor beside tvVisitorNum; bind requires every one of them.
   */
  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvNewVisitorNum;

  /**
   * tvNickname and tvTitleNickname are both TvNickname and differ only by layout id.
   */
  @NonNull
  public final TvNickname tvNickname;

  @NonNull
  public final TextView tvNoble;

  @NonNull
  public final TvNickname tvTitleNickname;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorNum;

  /**
   * Declared by its full class name; its type is UserTagView.
   */
  @NonNull
  public final com.solvotec.user.view.UserTagView userTagView;

  /**
   * vTitleBg and the three viewCover fields are typed only as View, so the binding exposes plain
   * View methods on them. A caller needing a subtype must cast.
   */
  @NonNull
  public final View vTitleBg;

  @NonNull
  public final View viewCoverExpiredFg;

  @NonNull
  public final View viewCoverFg;

  @NonNull
  public final View viewCoverPlaceholder;

  @NonNull
  public final HomepageVisitorsView visitorView;

  @NonNull
  public final ViewPager2 vpHomepage;

  /**
   * Assigns its fifty arguments positionally and checks none of them. Adjacent parameters of the
   * same type, such as the AppCompatImageView run, can be swapped by mistake without any compile
   * error.
   */
  public FragmentHomepageV2Binding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AvatarAdornView avatarAdorn, @NonNull Group cgFans, @NonNull Group cgFollow, @NonNull Group cgVisitor, @NonNull CircleImageView civAvatar, @NonNull CircleImageView civNationFlag, @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView ivCopyIdentity, @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivDecorate, @NonNull AppCompatImageView ivDecorateNewTip, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivEndorse, @NonNull AppCompatImageView ivFamilyBadge, @NonNull AppCompatImageView ivInRoom, @NonNull AppCompatImageView ivMedal, @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivSettingNewTip, @NonNull AppCompatImageView ivVipLabel, @NonNull LottieAnimationView lavInRoom, @NonNull MagicIndicator magicIndicator, @NonNull PetContainerView petView, @NonNull HomepagePropertyEntranceView pevVipEntrance, @NonNull HomepagePropertyEntranceView pevWalletEntrance, @NonNull SmartRefreshLayout refreshLayout, @NonNull ShadowLayout slNoble, @NonNull com.solvotec.commonbase.weight.noble.NobleMedalImageView svgaNoble, @NonNull TextView tvDesc, @NonNull FamilyBadgeView tvFamilyBadge, @NonNull TextView tvFans, @NonNull TextView tvFansNum, @NonNull TextView tvFollow, @NonNull TextView tvFollowNum, @NonNull TextView tvNewVisitorNum, @NonNull TvNickname tvNickname, @NonNull TextView tvNoble, @NonNull TvNickname tvTitleNickname, @NonNull TextView tvUserInfo, @NonNull TextView tvUserName, @NonNull TextView tvVisitor, @NonNull TextView tvVisitorNum, @NonNull com.solvotec.user.view.UserTagView userTagView, @NonNull View vTitleBg, @NonNull View viewCoverExpiredFg, @NonNull View viewCoverFg, @NonNull View viewCoverPlaceholder, @NonNull HomepageVisitorsView visitorView, @NonNull ViewPager2 vpHomepage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarAdorn = avatarAdorn;
    this.cgFans = cgFans;
    this.cgFollow = cgFollow;
    this.cgVisitor = cgVisitor;
    this.civAvatar = civAvatar;
    this.civNationFlag = civNationFlag;
    this.coordinator = coordinator;
    this.ivCopyIdentity = ivCopyIdentity;
    this.ivCover = ivCover;
    this.ivDecorate = ivDecorate;
    this.ivDecorateNewTip = ivDecorateNewTip;
    this.ivEdit = ivEdit;
    this.ivEndorse = ivEndorse;
    this.ivFamilyBadge = ivFamilyBadge;
    this.ivInRoom = ivInRoom;
    this.ivMedal = ivMedal;
    this.ivSetting = ivSetting;
    this.ivSettingNewTip = ivSettingNewTip;
    this.ivVipLabel = ivVipLabel;
    this.lavInRoom = lavInRoom;
    this.magicIndicator = magicIndicator;
    this.petView = petView;
    this.pevVipEntrance = pevVipEntrance;
    this.pevWalletEntrance = pevWalletEntrance;
    this.refreshLayout = refreshLayout;
    this.slNoble = slNoble;
    this.svgaNoble = svgaNoble;
    this.tvDesc = tvDesc;
    this.tvFamilyBadge = tvFamilyBadge;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvNewVisitorNum = tvNewVisitorNum;
    this.tvNickname = tvNickname;
    this.tvNoble = tvNoble;
    this.tvTitleNickname = tvTitleNickname;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.tvVisitor = tvVisitor;
    this.tvVisitorNum = tvVisitorNum;
    this.userTagView = userTagView;
    this.vTitleBg = vTitleBg;
    this.viewCoverExpiredFg = viewCoverExpiredFg;
    this.viewCoverFg = viewCoverFg;
    this.viewCoverPlaceholder = viewCoverPlaceholder;
    this.visitorView = visitorView;
    this.vpHomepage = vpHomepage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root starts without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's FrameLayout root,
    // which bind casts. When attaching is requested, the next step adds it to the parent.
    View root = inflater.inflate(R.layout.fragment_homepage_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static FragmentHomepageV2Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block can name the view that
    // failed.
    int id;
    // Any null lookup breaks out of this labelled block. Since the block ends in a return, the
    // throw below runs only after such a break.
    missingId: {
      // Lookups run in this fixed order, which matters only for the error. If both ivEdit and
      // tvDesc are missing, bind stops at ivEdit and the message names ivEdit alone.
      id = R.id.appBarLayout;
      // findChildViewById is generic and unchecked, so the cast to the local's type happens at
      // this assignment. A view with the right id but the wrong class throws ClassCastException
      // here instead of the NullPointerException below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.avatarAdorn;
      AvatarAdornView avatarAdorn = ViewBindings.findChildViewById(rootView, id);
      if (avatarAdorn == null) {
        break missingId;
      }
      id = R.id.cgFans;
      Group cgFans = ViewBindings.findChildViewById(rootView, id);
      if (cgFans == null) {
        break missingId;
      }
      id = R.id.cgFollow;
      Group cgFollow = ViewBindings.findChildViewById(rootView, id);
      if (cgFollow == null) {
        break missingId;
      }
      id = R.id.cgVisitor;
      Group cgVisitor = ViewBindings.findChildViewById(rootView, id);
      if (cgVisitor == null) {
        break missingId;
      }
      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }
      id = R.id.civNationFlag;
      CircleImageView civNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (civNationFlag == null) {
        break missingId;
      }
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }
      id = R.id.ivCopyIdentity;
      AppCompatImageView ivCopyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIdentity == null) {
        break missingId;
      }
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.ivDecorate;
      AppCompatImageView ivDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorate == null) {
        break missingId;
      }
      id = R.id.ivDecorateNewTip;
      AppCompatImageView ivDecorateNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorateNewTip == null) {
        break missingId;
      }
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }
      id = R.id.ivEndorse;
      AppCompatImageView ivEndorse = ViewBindings.findChildViewById(rootView, id);
      if (ivEndorse == null) {
        break missingId;
      }
      id = R.id.ivFamilyBadge;
      AppCompatImageView ivFamilyBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyBadge == null) {
        break missingId;
      }
      id = R.id.ivInRoom;
      AppCompatImageView ivInRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivInRoom == null) {
        break missingId;
      }
      id = R.id.ivMedal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }
      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }
      id = R.id.ivSettingNewTip;
      AppCompatImageView ivSettingNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingNewTip == null) {
        break missingId;
      }
      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }
      id = R.id.lavInRoom;
      LottieAnimationView lavInRoom = ViewBindings.findChildViewById(rootView, id);
      if (lavInRoom == null) {
        break missingId;
      }
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.petView;
      PetContainerView petView = ViewBindings.findChildViewById(rootView, id);
      if (petView == null) {
        break missingId;
      }
      id = R.id.pevVipEntrance;
      HomepagePropertyEntranceView pevVipEntrance = ViewBindings.findChildViewById(rootView, id);
      if (pevVipEntrance == null) {
        break missingId;
      }
      id = R.id.pevWalletEntrance;
      HomepagePropertyEntranceView pevWalletEntrance = ViewBindings.findChildViewById(rootView, id);
      if (pevWalletEntrance == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.slNoble;
      ShadowLayout slNoble = ViewBindings.findChildViewById(rootView, id);
      if (slNoble == null) {
        break missingId;
      }
      id = R.id.svgaNoble;
      // The local is typed NobleMedalImageView, so any other view found under svgaNoble's id fails
      // the cast on this assignment.
      com.solvotec.commonbase.weight.noble.NobleMedalImageView svgaNoble = ViewBindings.findChildViewById(rootView, id);
      if (svgaNoble == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvFamilyBadge;
      // The local is typed FamilyBadgeView. A plain TextView found under this id would fail the
      // cast here.
      FamilyBadgeView tvFamilyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyBadge == null) {
        break missingId;
      }
      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }
      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }
      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.tvFollowNum;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }
      id = R.id.tvNewVisitorNum;
      TextView tvNewVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVisitorNum == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tvNoble;
      TextView tvNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvNoble == null) {
        break missingId;
      }
      id = R.id.tvTitleNickname;
      TvNickname tvTitleNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNickname == null) {
        break missingId;
      }
      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }
      id = R.id.tvVisitorNum;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }
      id = R.id.userTagView;
      com.solvotec.user.view.UserTagView userTagView = ViewBindings.findChildViewById(rootView, id);
      if (userTagView == null) {
        break missingId;
      }
      id = R.id.vTitleBg;
      // A plain View local accepts any view found under this id, so the lookup can fail only by
      // being absent.
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }
      id = R.id.viewCoverExpiredFg;
      View viewCoverExpiredFg = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverExpiredFg == null) {
        break missingId;
      }
      id = R.id.viewCoverFg;
      View viewCoverFg = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverFg == null) {
        break missingId;
      }
      id = R.id.viewCoverPlaceholder;
      View viewCoverPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverPlaceholder == null) {
        break missingId;
      }
      id = R.id.visitorView;
      HomepageVisitorsView visitorView = ViewBindings.findChildViewById(rootView, id);
      if (visitorView == null) {
        break missingId;
      }
      id = R.id.vpHomepage;
      ViewPager2 vpHomepage = ViewBindings.findChildViewById(rootView, id);
      if (vpHomepage == null) {
        break missingId;
      }
      // Reached only after all forty-nine lookups found views. The root is cast to FrameLayout
      // here, after the children are checked.
      return new FragmentHomepageV2Binding((FrameLayout) rootView, appBarLayout, avatarAdorn, cgFans, cgFollow, cgVisitor, civAvatar, civNationFlag, coordinator, ivCopyIdentity, ivCover, ivDecorate, ivDecorateNewTip, ivEdit, ivEndorse, ivFamilyBadge, ivInRoom, ivMedal, ivSetting, ivSettingNewTip, ivVipLabel, lavInRoom, magicIndicator, petView, pevVipEntrance, pevWalletEntrance, refreshLayout, slNoble, svgaNoble, tvDesc, tvFamilyBadge, tvFans, tvFansNum, tvFollow, tvFollowNum, tvNewVisitorNum, tvNickname, tvNoble, tvTitleNickname, tvUserInfo, tvUserName, tvVisitor, tvVisitorNum, userTagView, vTitleBg, viewCoverExpiredFg, viewCoverFg, viewCoverPlaceholder, visitorView, vpHomepage);
    }
    // getResourceName maps the int id back to its resource name. For example, a missing vpHomepage
    // yields a message ending with id/vpHomepage.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
