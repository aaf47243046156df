/*
 * Gives typed access to the views of the avatar_icon layout. Both inflate methods build the layout
 * and pass its root to bind. bind looks up the avatar view, the icon text and the image by id, and
 * stops at the first one it cannot find. All fields are final, so a binding keeps the same views
 * for its whole life.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class AvatarIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Stores the views exactly as given. bind calls this only after all three lookups have returned
   * non-null views.
   */
  public AvatarIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull IconTextView iconText,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconText = iconText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater make layout params from the parent without
    // attaching the root. Attaching then happens below only on request. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.avatar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarIconBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each break skips the constructor and reaches the
    // throw, and id still holds the lookup that came back null.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.avatar_icon_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new AvatarIconBinding((ConstraintLayout) rootView, avatarView, iconText, imageView);
    }
    // Turns the failing numeric id into its resource name for the message. For example, a missing
    // image reports the name of avatar_icon_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
