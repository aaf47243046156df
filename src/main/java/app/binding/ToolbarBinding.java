package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of the layout inflated by inflate. container is the root itself, so both fields
 * point to one ConstraintLayout.
 */
public final class ToolbarBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final ConstraintLayout container;

  @N_2
  public final IconTextView titleIcon;

  @N_2
  public final IconTextView subtitleIcon;

  @N_2
  public final AppCompatImageView avatarImage;

  @N_2
  public final AppCompatImageView badgeImage;

  @N_2
  public final AppCompatImageView arrowImage;

  public ToolbarBinding(@N_2 ConstraintLayout rootView, @N_2 ConstraintLayout container,
      @N_2 IconTextView titleIcon, @N_2 IconTextView subtitleIcon,
      @N_2 AppCompatImageView avatarImage, @N_2 AppCompatImageView badgeImage,
      @N_2 AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.container = container;
    this.titleIcon = titleIcon;
    this.subtitleIcon = subtitleIcon;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ToolbarBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ToolbarBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(2131493526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ToolbarBinding bind(@N_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child view exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookups below run in field order. The first null ends the block, and only that id is
      // reported.
      id = 2131297181;
      IconTextView titleIcon = (IconTextView) b_2.a(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = 2131297235;
      IconTextView subtitleIcon = (IconTextView) b_2.a(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = 2131297349;
      AppCompatImageView avatarImage = (AppCompatImageView) b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297350;
      AppCompatImageView badgeImage = (AppCompatImageView) b_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297351;
      AppCompatImageView arrowImage = (AppCompatImageView) b_2.a(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new ToolbarBinding((ConstraintLayout) rootView, container, titleIcon, subtitleIcon,
          avatarImage, badgeImage, arrowImage);
    }
    // id holds the failed lookup's value at this point, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
