/*
 * Binds an inflated layout with a ConstraintLayout root to three required children: an image, a
 * CommonTextView and an IconTextView. Inflation always goes through bind. bind either returns a
 * binding whose fields are all found, or throws a NullPointerException naming the first id it
 * could not resolve.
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

public final class ItemIconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CommonTextView textView;

  @NonNull
  public final IconTextView iconText;

  public ItemIconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull CommonTextView textView,
      @NonNull IconTextView iconText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textView = textView;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root it returns is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When requested, it is added by the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(2131493329, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This id is the same one used for firstImage in ItemThumbnailBinding.
      id = 2131297453;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299052;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299054;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // This is the only normal exit from the labeled block. The cast needs the root to be a
      // ConstraintLayout.
      return new ItemIconTextBinding((ConstraintLayout) rootView, iconImage, textView, iconText);
    }
    // If the image and the text view are found but 2131299054 is missing, the message carries that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
