/*
 * Wraps an inflated layout rooted at a FrameLayout and exposes six descendant views as typed
 * fields: a divider, a constraint layout, a frame layout, an icon image, a title text and an inset
 * placeholder view. Both inflate overloads inflate the layout resource and pass the root to bind.
 * bind looks up each child by id in the order of the fields and throws for the first one it cannot
 * find. None of the six fields refers to the root itself, so the root is only reachable through
 * rootView and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Here contentLayout is a child found by id, not the root as in the avatar and group bindings.
   * It may therefore be any ConstraintLayout below the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  public ItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. The root is then added
    // to parent only when attachToParent is true, and a null parent is not allowed in that case.
    View root = inflater.inflate(2131493158, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView and gives null for every id
      // when rootView has no children. The divider lookup is therefore the first to fail in that
      // case.
      id = 2131296442;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296831;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296949;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131297306;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299550;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299882;
      // This is the last of the six lookups. If it fails, the five views already found are
      // discarded and the exception names this id.
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed. If the root is of another
      // type, ClassCastException is thrown here rather than NullPointerException.
      return new ItemHeaderBinding((FrameLayout) rootView, divider, contentLayout, containerLayout,
          iconImage, titleText, insetPlace);
    }
    // The message gives the resource name of the first missing id in package:type/entry form,
    // which is enough to find the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
