/*
 * Holds typed references to the views of the icon_text_item_binding5 layout. inflate inflates that
 * layout and hands its root to bind. bind casts the root to ConstraintLayout, then looks up the
 * icon, two images and the text in that order, and builds the binding only when every one is
 * found. The first absent child stops the lookups and is named in a NullPointerException.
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

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Holds the views of R.layout.icon_text_item_binding5. container is the root view itself. The child ids are
 * the same as those bound for R.layout.icon_text, so both layouts must declare them.
 */
public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Needs no id in the layout; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final CommonTextView text;

  public IconTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull IconTextView icon,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the view comes back unattached.
    // The addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.icon_text_item_binding5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.icon_image_second;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // The result is assigned to a CommonTextView. A view found under this id with an unrelated
      // type therefore fails with ClassCastException, not with the missing-view message.
      id = R.id.icon_text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IconTextItemBinding((ConstraintLayout) rootView, container, icon, imageFirst,
          imageSecond, text);
    }
    // Reached only after a break, with id set to the child that was not found. getResourceName
    // gives the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
