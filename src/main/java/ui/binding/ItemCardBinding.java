/*
 * Holds direct references to the icon image and label text of the item card layout, found once by
 * resource ID. inflate adds the layout's views into the given parent and then binds against that
 * parent, so the parent itself becomes rootView. bind can also be called on its own with any view
 * that already contains both children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CommonTextView labelText;

  public ItemCardBinding(@NonNull View rootView, @NonNull AppCompatImageView iconImage,
      @NonNull CommonTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check gives a clear "parent" message, because the parent is both where the
    // views are inflated and the view that is later bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent rather than a returned root.
    inflater.inflate(R.layout.item_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      CommonTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemCardBinding(rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
