/*
 * View binding for a panel layout with five image views, an action button, a spacer, four text
 * views and two plain divider views. inflate builds the tree from one fixed layout resource,
 * optionally attaches it, then passes it to bind. bind finds each child by resource ID and throws
 * on the first absent one. When built through bind, every field is non-null, so callers use the
 * views directly without further lookups.
 */
package app.room.binding;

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

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;

public final class RoomPanelBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButtonTextView actionButton;

  @NonNull
  public final CommonTextView countText;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView timeText;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * The parameter order differs from the field order; bind is the caller that checks every
   * argument is non-null before passing it.
   */
  public RoomPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull RoundButtonTextView actionButton,
      @NonNull Space spacer, @NonNull CommonTextView countText,
      @NonNull CommonTextView subtitleText, @NonNull CommonTextView timeText,
      @NonNull CommonTextView titleText, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countText = countText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(2131493088, parent, false);
    // attachToParent true requires a non-null parent; adding the view afterwards keeps root
    // referring to the layout view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all thirteen IDs among rootView's descendants; the search does not match rootView
   * itself.
   */
  @NonNull
  public static RoomPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out of this block to the shared error path, with id still naming
    // the view that failed.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view.
      id = 2131297312;
      // The cast assumes the view with this ID is an AppCompatImageView; another type throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297523;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297789;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297792;
      AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131298202;
      RoundButtonTextView actionButton = (RoundButtonTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131298539;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131298912;
      CommonTextView countText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131299297;
      CommonTextView subtitleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView timeText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131299605;
      CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299687;
      // The dividers stay typed as plain View, so any view type with this ID is accepted without a
      // cast.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131299739;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast happens here, after every
      // child has been found.
      return new RoomPanelBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, actionButton, spacer, countText, subtitleText,
          timeText, titleText, topDivider, bottomDivider);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/name
    // form, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a layout that lacks one of these views from yielding a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
