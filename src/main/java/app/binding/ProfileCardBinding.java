/*
 * Gives typed access to the views of the profile_card layout, so callers use final fields instead
 * of repeated id lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up twenty-six child views by id in a fixed order and passes them, with the root cast
 * to ConstraintLayout, to the constructor. If any lookup comes back empty, bind stops at that view
 * and throws with its resource name, so a binding either holds every view or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.chat.relation.ChatRelationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.relation_export.RelationLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding implements ViewBinding {
  /**
   * The same object that bind received and getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group cgGroup;

  @NonNull
  public final Group cgUser;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final CircleImageView civNationFlag;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconTextView itvGroupExpand;

  @NonNull
  public final IconTextView itvTime;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivInRoom;

  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Typed as plain View, so whatever widget carries R.id.ivDivider is accepted by the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Bound to R.id.ivAvatar2, while the civAvatar field holds R.id.ivUnreadApply. Keep the two apart when
   * renaming.
   */
  @NonNull
  public final CircleImageView ivUnreadApply;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  @NonNull
  public final LottieAnimationView lavInRoom;

  @NonNull
  public final ChatRelationView relationView;

  @NonNull
  public final RelationLevelView relationViewLevel;

  @NonNull
  public final Space spaceExpand;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TvNickname tvNickname;

  /**
   * A ViewStub: inflating it replaces the stub in the hierarchy, so afterwards this field refers
   * to a detached stub that cannot be inflated again; keep the view that inflate returns instead.
   */
  @NonNull
  public final ViewStub vsRiskBehaviorTip;

  @NonNull
  public final ViewStub viewStubSecond;

  @NonNull
  public final WindowInsetPlaceView windowInsetTop;

  @NonNull
  public final WindowInsetPlaceView windowInsetBottom;

  /**
   * Stores the views exactly as given without checking them; bind is the path that ensures each
   * argument is non-null and was found under rootView.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgGroup,
      @NonNull Group cgUser, @NonNull CircleImageView civAvatar,
      @NonNull CircleImageView civNationFlag, @NonNull FrameLayout container,
      @NonNull IconTextView itvGroupExpand, @NonNull IconTextView itvTime,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivInRoom, @NonNull AppCompatImageView ivOfficialLabel,
      @NonNull AppCompatImageView ivSetting, @NonNull View divider,
      @NonNull CircleImageView ivUnreadApply, @NonNull AppCompatImageView ivVipLabel,
      @NonNull LottieAnimationView lavInRoom, @NonNull ChatRelationView relationView,
      @NonNull RelationLevelView relationViewLevel, @NonNull Space spaceExpand,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tvUserName,
      @NonNull TvNickname tvNickname, @NonNull ViewStub vsRiskBehaviorTip,
      @NonNull ViewStub viewStubSecond, @NonNull WindowInsetPlaceView windowInsetTop,
      @NonNull WindowInsetPlaceView windowInsetBottom) {
    this.rootView = rootView;
    this.cgGroup = cgGroup;
    this.cgUser = cgUser;
    this.civAvatar = civAvatar;
    this.civNationFlag = civNationFlag;
    this.container = container;
    this.itvGroupExpand = itvGroupExpand;
    this.itvTime = itvTime;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivInRoom = ivInRoom;
    this.ivOfficialLabel = ivOfficialLabel;
    this.ivSetting = ivSetting;
    this.divider = divider;
    this.ivUnreadApply = ivUnreadApply;
    this.ivVipLabel = ivVipLabel;
    this.lavInRoom = lavInRoom;
    this.relationView = relationView;
    this.relationViewLevel = relationViewLevel;
    this.spaceExpand = spaceExpand;
    this.titleText = titleText;
    this.tvUserName = tvUserName;
    this.tvNickname = tvNickname;
    this.vsRiskBehaviorTip = vsRiskBehaviorTip;
    this.viewStubSecond = viewStubSecond;
    this.windowInsetTop = windowInsetTop;
    this.windowInsetBottom = windowInsetBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root gets no layout params from a container, so
   * the caller must add and size it.
   */
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build the root's layout params for
    // that parent type; attaching is done as a separate step so the call returns the inflated
    // root, not the parent, for bind.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so callers
      // must pair true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left by break only when a lookup returns null; a complete set of views
    // returns from inside it, so reaching the code after the block always means one view was not
    // found.
    missingId: {
      id = R.id.cgGroup;
      // ViewBindings.findChildViewById yields null rather than throwing when nothing under the
      // root has the id, and that null drives the break.
      Group cgGroup = ViewBindings.findChildViewById(rootView, id);
      if (cgGroup == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null: with cgGroup present and cgUser
      // absent, id still holds R.id.cgUser at the break, so the message names cgUser and no later
      // view is tried.
      id = R.id.cgUser;
      Group cgUser = ViewBindings.findChildViewById(rootView, id);
      if (cgUser == null) {
        break missingId;
      }

      // Field names do not always match ids: civAvatar reads R.id.ivUnreadApply, container reads
      // R.id.ivContainer and divider reads R.id.ivDivider.
      id = R.id.ivUnreadApply;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // civNationFlag is read from R.id.ivAvatarBorder, another field whose name does not follow
      // its id.
      id = R.id.ivAvatarBorder;
      CircleImageView civNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (civNationFlag == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itvGroupExpand;
      IconTextView itvGroupExpand = ViewBindings.findChildViewById(rootView, id);
      if (itvGroupExpand == null) {
        break missingId;
      }

      id = R.id.itvTime;
      IconTextView itvTime = ViewBindings.findChildViewById(rootView, id);
      if (itvTime == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivInRoom;
      AppCompatImageView ivInRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivInRoom == null) {
        break missingId;
      }

      id = R.id.ivOfficialLabel;
      AppCompatImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivUnreadApply = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadApply == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      // lavInRoom comes from R.id.ivBgLight; R.id.ivInRoom above belongs to the image view
      // ivInRoom, not to this animation view.
      id = R.id.ivBgLight;
      LottieAnimationView lavInRoom = ViewBindings.findChildViewById(rootView, id);
      if (lavInRoom == null) {
        break missingId;
      }

      id = R.id.relationView;
      ChatRelationView relationView = ViewBindings.findChildViewById(rootView, id);
      if (relationView == null) {
        break missingId;
      }

      id = R.id.relationViewLevel;
      RelationLevelView relationViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (relationViewLevel == null) {
        break missingId;
      }

      id = R.id.spaceExpand;
      Space spaceExpand = ViewBindings.findChildViewById(rootView, id);
      if (spaceExpand == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only the stub itself must exist here; the layout it would inflate is not looked at by
      // bind.
      id = R.id.vsRiskBehaviorTip;
      ViewStub vsRiskBehaviorTip = ViewBindings.findChildViewById(rootView, id);
      if (vsRiskBehaviorTip == null) {
        break missingId;
      }

      id = R.id.viewStubSecond;
      ViewStub viewStubSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecond == null) {
        break missingId;
      }

      id = R.id.windowInsetTop;
      WindowInsetPlaceView windowInsetTop = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetTop == null) {
        break missingId;
      }

      id = R.id.windowInsetBottom;
      WindowInsetPlaceView windowInsetBottom = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type passed to bind
      // throws ClassCastException here, after all lookups have already succeeded.
      return new ProfileCardBinding((ConstraintLayout) rootView, cgGroup, cgUser, civAvatar,
          civNationFlag, container, itvGroupExpand, itvTime, ivBack, ivBg, ivInRoom, ivOfficialLabel,
          ivSetting, divider, ivUnreadApply, ivVipLabel, lavInRoom, relationView, relationViewLevel,
          spaceExpand, titleText, tvUserName, tvNickname, vsRiskBehaviorTip, viewStubSecond,
          windowInsetTop, windowInsetBottom);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable; id here is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
