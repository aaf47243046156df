/*
 * Binds the two_text_image layout, which holds a title, a subtitle and an image under a
 * ConstraintLayout root. The inflate methods create the tree and pass it to bind. bind resolves
 * each child by id and throws a NullPointerException naming the first one missing. All references
 * are kept in final fields.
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

public final class TwoTextImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as CommonTextView, so the title_view id must resolve to that class in this layout.
   */
  @NonNull
  public final CommonTextView titleView;

  @NonNull
  public final CommonTextView subtitleView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * bind passes the views here only after all three lookups succeed.
   */
  public TwoTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView titleView, @NonNull CommonTextView subtitleView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. When attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.two_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextImageBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and goes to the throw, with id set to that
    // lookup's id.
    missingId: {
      id = R.id.title_view;
      CommonTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      CommonTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The image uses title_image_view rather than a generic image id, so it does not clash with
      // the image ids of other layouts.
      id = R.id.title_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new TwoTextImageBinding((ConstraintLayout) rootView, titleView, subtitleView,
          imageView);
    }
    // For example, a missing subtitle reports the resource name of subtitle_view, since title_view
    // was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
