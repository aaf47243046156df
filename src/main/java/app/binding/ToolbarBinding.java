/*
 * Binds a ConstraintLayout toolbar row holding two icon-text views and three image views. inflate
 * expands the layout and passes its root to bind. bind first casts the root into container and
 * then looks up the five children in order. It returns a binding or throws with the resource name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IconTextView titleIcon;

  @NonNull
  public final IconTextView subtitleIcon;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * Stores the arguments as given. Only bind makes sure that container is the root and that no
   * view is null.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull IconTextView titleIcon, @NonNull IconTextView subtitleIcon,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.container = container;
    this.titleIcon = titleIcon;
    this.subtitleIcon = subtitleIcon;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The container cast runs before any lookup and before id is assigned. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131297181;
      IconTextView titleIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = 2131297235;
      IconTextView subtitleIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      // avatarImage, badgeImage and arrowImage are checked in that order, so if two of them are
      // absent the message names the earlier one.
      id = 2131297349;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297350;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297351;
      AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, container, titleIcon, subtitleIcon,
          avatarImage, badgeImage, arrowImage);
    }
    // This line is reached only through a break, and each break follows an assignment to id. That
    // is why id counts as definitely assigned here even though it has no initial value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
