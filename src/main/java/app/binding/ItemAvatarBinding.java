/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes an image view and two text
 * views inside it as typed fields, so callers need no lookups of their own. Both inflate overloads
 * inflate the layout resource and pass the root to bind. bind finds each child by resource id and
 * builds the binding, or throws if a child is not found. The binding only holds view references
 * and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView subtitleText;

  public ItemAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull CommonTextView nameText, @NonNull CommonTextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it; attaching happens below only on request, and parent must
    // then be non-null.
    View root = inflater.inflate(2131493321, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and never matches rootView itself, so the
      // root is taken by a cast, which throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297444;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131299050;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299244;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemAvatarBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
          nameText, subtitleText);
    }
    // getResourceName gives the saved id in package:type/entry form. For example, if nameText and
    // subtitleText are both absent, only nameText's id is reported, because the lookups stop at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
