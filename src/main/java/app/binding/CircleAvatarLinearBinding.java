/*
 * Binds the views of the circle_avatar_linear layout, whose root is a LinearLayout. bind looks up
 * two image views, two circular images, a Space, an icon text view and a text view by id, in that
 * order. It throws a NullPointerException with the resource name of the first one missing.
 * linearParent is not looked up: it is the root itself, so it and rootView refer to the same
 * object. The inflate overloads create the tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleAvatarLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final CircleImageView circleImageSecond;

  /**
   * Same object as rootView; bind assigns the cast root rather than a child.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final Space space3;

  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final CommonTextView tvSecond;

  public CircleAvatarLinearBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFirst, @NonNull CircleImageView circleImage,
      @NonNull AppCompatImageView ivSecond, @NonNull CircleImageView circleImageSecond,
      @NonNull LinearLayout linearParent, @NonNull Space space3,
      @NonNull IconTextView iconTextView, @NonNull CommonTextView tvSecond) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.circleImage = circleImage;
    this.ivSecond = ivSecond;
    this.circleImageSecond = circleImageSecond;
    this.linearParent = linearParent;
    this.space3 = space3;
    this.iconTextView = iconTextView;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so bind always receives the
    // layout root; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.circle_avatar_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFirst;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      AppCompatImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.circleImageSecond;
      CircleImageView circleImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (circleImageSecond == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.circleImageSecond; a failed cast throws
      // ClassCastException rather than reaching the missing-id message.
      LinearLayout linearParent = (LinearLayout) rootView;
      id = R.id.space3;
      // Searches below the root, so an id carried only by the root itself would not be found here.
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      CommonTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new CircleAvatarLinearBinding((LinearLayout) rootView, ivFirst, circleImage, ivSecond,
          circleImageSecond, linearParent, space3, iconTextView, tvSecond);
    }
    // Reached only by a break; id names the first absent view, e.g. R.id.space3 if the four image
    // lookups succeeded and the Space did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
