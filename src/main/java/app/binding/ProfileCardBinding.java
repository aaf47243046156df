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

/**
 * Holds the views of the profile_card layout. Every field is non-null once built, so construct it
 * through bind or inflate, where each lookup is checked before the constructor runs.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarBorder;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconTextView iconLeft;

  @NonNull
  public final IconTextView iconRight;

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
  public final View divider;

  /**
   * Bound to R.id.ivAvatar2, while the avatar field holds R.id.ivAvatar. Keep the two apart when
   * renaming.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFamily;

  /**
   * Bound to R.id.ivBgLight, despite the field name.
   */
  @NonNull
  public final LottieAnimationView ivLevelEnd;

  @NonNull
  public final ChatRelationView relationView;

  @NonNull
  public final RelationLevelView relationViewLevel;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final AppCompatTextView tvCenterMessage;

  @NonNull
  public final AppCompatTextView tvBottomMessage;

  @NonNull
  public final TvNickname tvNickname;

  /**
   * Stub references stay meaningful only until the stub is inflated, because an inflated ViewStub
   * replaces itself in its parent with the inflated view.
   */
  @NonNull
  public final ViewStub viewStubFirst;

  @NonNull
  public final ViewStub viewStubSecond;

  @NonNull
  public final WindowInsetPlaceView windowInsetTop;

  @NonNull
  public final WindowInsetPlaceView windowInsetBottom;

  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatarBorder, @NonNull FrameLayout container,
      @NonNull IconTextView iconLeft, @NonNull IconTextView iconRight,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull View divider,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivFamily,
      @NonNull LottieAnimationView ivLevelEnd, @NonNull ChatRelationView relationView,
      @NonNull RelationLevelView relationViewLevel, @NonNull Space spaceCenter,
      @NonNull AppCompatTextView tvCenterMessage, @NonNull AppCompatTextView tvBottomMessage,
      @NonNull TvNickname tvNickname, @NonNull ViewStub viewStubFirst,
      @NonNull ViewStub viewStubSecond, @NonNull WindowInsetPlaceView windowInsetTop,
      @NonNull WindowInsetPlaceView windowInsetBottom) {
    this.rootView = rootView;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.container = container;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivFamily = ivFamily;
    this.ivLevelEnd = ivLevelEnd;
    this.relationView = relationView;
    this.relationViewLevel = relationViewLevel;
    this.spaceCenter = spaceCenter;
    this.tvCenterMessage = tvCenterMessage;
    this.tvBottomMessage = tvBottomMessage;
    this.tvNickname = tvNickname;
    this.viewStubFirst = viewStubFirst;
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
   * Returns a detached view. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so parent only supplies layout params. Attaching is
    // done separately below. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view, so when several are absent the lookup order decides
   * which id the NullPointerException names.
   */
  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupFirst;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      // Field names do not always match ids: avatar reads R.id.ivAvatar, container reads
      // R.id.ivContainer and divider reads R.id.ivDivider.
      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBorder;
      CircleImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      IconTextView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      IconTextView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.imageOne;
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

      id = R.id.ivDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFamily;
      AppCompatImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.ivBgLight;
      LottieAnimationView ivLevelEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelEnd == null) {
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

      id = R.id.spaceCenter;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.tvCenterMessage;
      AppCompatTextView tvCenterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMessage == null) {
        break missingId;
      }

      id = R.id.tvBottomMessage;
      AppCompatTextView tvBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Binding a tree whose stubs were already inflated can fail here, since the stub is no
      // longer in the tree.
      id = R.id.viewStubFirst;
      ViewStub viewStubFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFirst == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after every lookup has succeeded.
      return new ProfileCardBinding((ConstraintLayout) rootView, groupFirst, groupSecond, avatar,
          avatarBorder, container, iconLeft, iconRight, imageOne, imageTwo, imageThree, imageFour,
          imageFive, divider, ivAvatar, ivFamily, ivLevelEnd, relationView, relationViewLevel,
          spaceCenter, tvCenterMessage, tvBottomMessage, tvNickname, viewStubFirst, viewStubSecond,
          windowInsetTop, windowInsetBottom);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
