/*
 * Wraps the avatar_space layout: a LinearLayout root holding an avatar view, an image, a space, an
 * icon and a text view. inflate builds the tree and passes it to bind, which checks each required
 * child in turn. It fails on the first missing one and puts that view's resource name in the
 * message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class AvatarSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Not a separate child: bind fills it with the root itself, so container and rootView are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Space space;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final CommonTextView text;

  public AvatarSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView image,
      @NonNull LinearLayout container, @NonNull Space space, @NonNull IconTextView icon,
      @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.container = container;
    this.space = space;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the root its layout params. The root is added to it only when attachToParent
   * is true, and that case needs a non-null parent.
   */
  @NonNull
  public static AvatarSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The container has no ID of its own to check; it is the root cast to LinearLayout. A root
      // of any other type throws ClassCastException here, before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The text field is read from the view with ID nameText, not from an ID named text.
      id = R.id.nameText;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AvatarSpaceBinding((LinearLayout) rootView, avatar, image, container, space, icon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
