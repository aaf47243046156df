/*
 * Wraps an inflated layout rooted at a ConstraintLayout and exposes three icon image views, a
 * Space, a title text and a divider as typed fields. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind finds each child by id in the order of the fields and
 * throws, naming the id, at the first one that is absent. Only after all six lookups succeed does
 * it cast the root and construct the binding.
 */
package app.binding;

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

public final class ItemSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatImageView iconCenter;

  /**
   * The Space is bound and checked like every other child. If it is removed from the layout, bind
   * throws even though nothing else in this class reads it.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final View divider;

  public ItemSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull AppCompatImageView iconCenter,
      @NonNull Space spacer, @NonNull CommonTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconCenter = iconCenter;
    this.spacer = spacer;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done afterwards and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(2131493179, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView only. If rootView is not a ViewGroup,
      // every lookup returns null, so iconLeft's id is the one reported.
      id = 2131297699;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131297740;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131297741;
      AppCompatImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = 2131298580;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131299513;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last of the six lookups. If it fails, the five views already found are dropped
      // and the exception names this id.
      id = 2131299768;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only when no child is missing.
      return new ItemSpaceBinding((ConstraintLayout) rootView, iconLeft, iconRight, iconCenter,
          spacer, titleText, divider);
    }
    // The message is the fixed prefix followed by the resource name, in package:type/entry form,
    // of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
