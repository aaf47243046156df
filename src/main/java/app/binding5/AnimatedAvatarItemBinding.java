/*
 * Wraps an inflated animated_avatar_item layout and exposes its ConstraintLayout root plus eight
 * required children as final fields. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks each child up by id in a fixed order and then either builds the object or
 * throws, naming the first id it could not find. Callers keep the instance and read the fields
 * directly, because nothing is looked up again after construction.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AnimatedAvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarBadge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceMiddle;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final CommonTextView title;

  /**
   * Stores views that bind has already resolved and does no checks of its own, so when it is
   * called directly the non-null contract rests on the caller.
   */
  public AnimatedAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull CircleImageView avatarBadge,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
      @NonNull Space spaceTop, @NonNull Space spaceMiddle, @NonNull Space spaceBottom,
      @NonNull CommonTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBadge = avatarBadge;
    this.icon = icon;
    this.animation = animation;
    this.spaceTop = spaceTop;
    this.spaceMiddle = spaceMiddle;
    this.spaceBottom = spaceBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns the layout's own
    // root rather than parent. parent still supplies the layout params, and the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.animated_avatar_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedAvatarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      CircleImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.spaceMiddle;
      Space spaceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new AnimatedAvatarItemBinding((ConstraintLayout) rootView, avatar, avatarBadge, icon,
          animation, spaceTop, spaceMiddle, spaceBottom, title);
    }
    // Example: if avatar and avatar_badge resolve but icon does not, id holds R.id.icon here, and
    // the message ends with the full resource name in the form package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
