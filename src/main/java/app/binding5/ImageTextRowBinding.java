/*
 * Holds references to a ConstraintLayout-rooted row containing an AppCompatImageView and two
 * CommonTextView fields. inflate turns the layout resource into views and passes the root to bind,
 * which finds the three children once and constructs the holder. Callers read the final fields
 * instead of searching the tree.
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

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatImageView image;

  @NonNull public final CommonTextView subtitleText;

  @NonNull public final CommonTextView titleText;

  /**
   * The two CommonTextView parameters share a type, so passing subtitle and title in swapped order
   * compiles and binds the wrong views.
   */
  public ImageTextRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull CommonTextView subtitleText, @NonNull CommonTextView titleText) {
    this.root = root;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493576, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = 2131296348;
      // Checks run in the order image, subtitleText, titleText. With image present and
      // subtitleText absent, id is 2131296766 when the block exits, and that name appears in the
      // exception.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296766;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296789;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTextRowBinding((ConstraintLayout) rootView, image, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
