/*
 * Gives typed access to the views of the avatar_row2 layout through final fields, so callers need
 * no lookups of their own. Both inflate overloads build the view tree and pass its root to bind,
 * which finds each child by id and hands them all to the constructor. bind can also be called
 * alone on a tree inflated elsewhere. An object is returned only when every looked-up child
 * exists; otherwise bind throws before constructing anything.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class AvatarRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonAvatarView leftAvatar;

  @NonNull
  public final CommonAvatarView rightAvatar;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the same LinearLayout object as root, because bind fills it by casting the root view
   * rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView text;

  public AvatarRowBinding2(@NonNull LinearLayout rootView, @NonNull CommonAvatarView leftAvatar,
      @NonNull CommonAvatarView rightAvatar, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout container, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView text) {
    this.root = rootView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.icon = icon;
    this.container = container;
    this.shadowLayout = shadowLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the parent supply layout params without
    // adding the view, so adding is done by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.avatar_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRowBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      id = R.id.left_avatar;
      CommonAvatarView leftAvatar = ViewBindings.findChildViewById(rootView, R.id.left_avatar);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.right_avatar;
      CommonAvatarView rightAvatar = ViewBindings.findChildViewById(rootView, R.id.right_avatar);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.image);
      if (icon == null) {
        break missingId;
      }

      // This step records no id because it casts the root instead of looking up a child. A root
      // that is not a LinearLayout throws ClassCastException here, before shadow_layout and text
      // are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, R.id.shadow_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new AvatarRowBinding2((LinearLayout) rootView, leftAvatar, rightAvatar, icon, container, shadowLayout, text);
    }
    // id still holds the last id tried, which is the first one missing. For example, if both
    // avatars are found but image is not, the message names image in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
