/*
 * Gives typed access to the views of the photo_pager layout through final fields: a back image,
 * two save images and a zoomable PhotoView in a ConstraintLayout root. inflate builds the view
 * tree, optionally adds it to the parent, and passes the root to bind. bind finds each child and
 * constructs the binding only when all four are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSaveAsCustomFace;

  @NonNull
  public final AppCompatImageView ivSaveAsPicture;

  /**
   * PhotoView is an image view that handles zoom gestures itself, so the field gives direct access
   * to its scale and image calls.
   */
  @NonNull
  public final PhotoView photo;

  /**
   * Stores the references without checking them. bind is the only place shown that ensures they
   * are all present.
   */
  public PhotoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSaveAsCustomFace,
      @NonNull AppCompatImageView ivSaveAsPicture, @NonNull PhotoView photo) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivSaveAsCustomFace = ivSaveAsCustomFace;
    this.ivSaveAsPicture = ivSaveAsPicture;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching takes layout params from parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivBack, ivSaveAsCustomFace, ivSaveAsPicture, photo, and the first one missing is the id
   * reported. The root must be a ConstraintLayout, or the final cast throws.
   */
  @NonNull
  public static PhotoPagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      // Storing id before each lookup keeps the reported id in step with the lookup that failed.
      id = R.id.iv_save_as_custom_face;
      AppCompatImageView ivSaveAsCustomFace = ViewBindings.findChildViewById(rootView, R.id.iv_save_as_custom_face);
      if (ivSaveAsCustomFace == null) {
        break missingId;
      }

      id = R.id.iv_save_as_picture;
      AppCompatImageView ivSaveAsPicture = ViewBindings.findChildViewById(rootView, R.id.iv_save_as_picture);
      if (ivSaveAsPicture == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      return new PhotoPagerBinding((ConstraintLayout) rootView, ivBack, ivSaveAsCustomFace, ivSaveAsPicture, photo);
    }
    // For example, if iv_back and iv_save_as_custom_face exist but iv_save_as_picture does not,
    // the message names iv_save_as_picture and photo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
