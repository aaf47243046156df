/*
 * Gathers the twenty-seven child views of layout activity_relation_detail, together with its
 * ConstraintLayout root, into final fields that a screen reads directly. A caller either inflates
 * the layout through inflate, which then calls bind, or passes an existing root to bind. bind
 * finds each child by id, one after another. If any lookup returns null, it skips the constructor
 * and throws a NullPointerException with that id's resource name. A binding therefore always holds
 * every view it declares.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lihang.ShadowLayout;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.relation_export.RelationLevelView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout activity_relation_detail that its screen reads. */
public final class ActivityRelationDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id avatar_left. Several fields here take camel-case names of snake-case ids.
   */
  @NonNull
  public final CommonAvatarView avatarLeft;

  /**
   * Filled from id avatar_right, the counterpart of avatarLeft.
   */
  @NonNull
  public final CommonAvatarView avatarRight;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Filled from id fl_bg_relation_decorate, a FrameLayout.
   */
  @NonNull
  public final FrameLayout flBgRelationDecorate;

  /**
   * Filled from id fl_bg_relation_task.
   */
  @NonNull
  public final FrameLayout flBgRelationTask;

  /**
   * Filled from id iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCardBg;

  /**
   * Filled from id iv_more.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * ivProgressBackground and ivProgressForeground are two separate image views, each with its own
   * id.
   */
  @NonNull
  public final AppCompatImageView ivProgressBackground;

  @NonNull
  public final AppCompatImageView ivProgressForeground;

  /**
   * Filled from id iv_ring.
   */
  @NonNull
  public final AppCompatImageView ivRing;

  /**
   * A ShadowLayout from the com.lihang library, filled from id sl_relation_bottom_operate.
   */
  @NonNull
  public final ShadowLayout slRelationBottomOperate;

  /**
   * titleLeft and titleRight are both RelationLevelView, each found under an id of its own name.
   */
  @NonNull
  public final RelationLevelView titleLeft;

  @NonNull
  public final RelationLevelView titleRight;

  @NonNull
  public final TextView tvBuildTime;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  /**
   * Filled from id tv_open_love_manor.
   */
  @NonNull
  public final TextView tvOpenLoveManor;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRelationBottomTip;

  @NonNull
  public final TextView tvRelationTerminateTip;

  /**
   * Typed as plain View, so whatever class sits under id viewTop binds without a cast failure.
   */
  @NonNull
  public final View viewTop;

  public ActivityRelationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView avatarLeft, @NonNull CommonAvatarView avatarRight, @NonNull ConstraintLayout clContent, @NonNull FrameLayout flBgRelationDecorate, @NonNull FrameLayout flBgRelationTask, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCardBg, @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivProgressBackground, @NonNull AppCompatImageView ivProgressForeground, @NonNull AppCompatImageView ivRing, @NonNull ShadowLayout slRelationBottomOperate, @NonNull RelationLevelView titleLeft, @NonNull RelationLevelView titleRight, @NonNull TextView tvBuildTime, @NonNull TextView tvDays, @NonNull TextView tvGiftCount, @NonNull TextView tvLevel, @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight, @NonNull TextView tvOpenLoveManor, @NonNull TextView tvOperate, @NonNull TextView tvProgress, @NonNull TextView tvRelationBottomTip, @NonNull TextView tvRelationTerminateTip, @NonNull View viewTop) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.clContent = clContent;
    this.flBgRelationDecorate = flBgRelationDecorate;
    this.flBgRelationTask = flBgRelationTask;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCardBg = ivCardBg;
    this.ivMore = ivMore;
    this.ivProgressBackground = ivProgressBackground;
    this.ivProgressForeground = ivProgressForeground;
    this.ivRing = ivRing;
    this.slRelationBottomOperate = slRelationBottomOperate;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.tvBuildTime = tvBuildTime;
    this.tvDays = tvDays;
    this.tvGiftCount = tvGiftCount;
    this.tvLevel = tvLevel;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvOpenLoveManor = tvOpenLoveManor;
    this.tvOperate = tvOperate;
    this.tvProgress = tvProgress;
    this.tvRelationBottomTip = tvRelationBottomTip;
    this.tvRelationTerminateTip = tvRelationTerminateTip;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so that bind receives the layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_relation_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after any attaching, so a lookup failure can leave the root already added to the
    // parent.
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ActivityRelationDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the value left after a break belongs to the missing view.
    int id;
    // A break from anywhere inside this block jumps straight to the throw after it.
    missingId: {
      // findChildViewById searches the root's children and their descendants; the root's own id is
      // not matched.
      id = R.id.avatar_left;
      // The found view is cast to the local's type on assignment. A different view class under
      // this id throws ClassCastException instead of the missing-view error.
      CommonAvatarView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }
      id = R.id.avatar_right;
      CommonAvatarView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      id = R.id.fl_bg_relation_decorate;
      FrameLayout flBgRelationDecorate = ViewBindings.findChildViewById(rootView, id);
      if (flBgRelationDecorate == null) {
        break missingId;
      }
      id = R.id.fl_bg_relation_task;
      FrameLayout flBgRelationTask = ViewBindings.findChildViewById(rootView, id);
      if (flBgRelationTask == null) {
        break missingId;
      }
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.ivCardBg;
      AppCompatImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.ivProgressBackground;
      AppCompatImageView ivProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBackground == null) {
        break missingId;
      }
      id = R.id.ivProgressForeground;
      AppCompatImageView ivProgressForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressForeground == null) {
        break missingId;
      }
      id = R.id.iv_ring;
      AppCompatImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }
      // The ShadowLayout lookup follows the same rule: null breaks out, and a wrong class fails on
      // assignment.
      id = R.id.sl_relation_bottom_operate;
      ShadowLayout slRelationBottomOperate = ViewBindings.findChildViewById(rootView, id);
      if (slRelationBottomOperate == null) {
        break missingId;
      }
      id = R.id.titleLeft;
      RelationLevelView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }
      id = R.id.titleRight;
      RelationLevelView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }
      id = R.id.tvBuildTime;
      TextView tvBuildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildTime == null) {
        break missingId;
      }
      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }
      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }
      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }
      id = R.id.tvNameLeft;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }
      id = R.id.tvNameRight;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }
      id = R.id.tv_open_love_manor;
      TextView tvOpenLoveManor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLoveManor == null) {
        break missingId;
      }
      id = R.id.tvOperate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }
      id = R.id.tvRelationBottomTip;
      TextView tvRelationBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationBottomTip == null) {
        break missingId;
      }
      id = R.id.tvRelationTerminateTip;
      TextView tvRelationTerminateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTerminateTip == null) {
        break missingId;
      }
      // The last lookup. Reaching past it means all twenty-seven views exist.
      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The root cast requires the inflated root to be a ConstraintLayout. Otherwise this throws
      // ClassCastException even though every child was found.
      return new ActivityRelationDetailBinding((ConstraintLayout) rootView, avatarLeft, avatarRight, clContent, flBgRelationDecorate, flBgRelationTask, ivBack, ivBg, ivCardBg, ivMore, ivProgressBackground, ivProgressForeground, ivRing, slRelationBottomOperate, titleLeft, titleRight, tvBuildTime, tvDays, tvGiftCount, tvLevel, tvNameLeft, tvNameRight, tvOpenLoveManor, tvOperate, tvProgress, tvRelationBottomTip, tvRelationTerminateTip, viewTop);
    }
    // getResourceName turns the failed id into text such as package:id/entry for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
