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

/**
 * Typed references into the photo_pager layout. All four children are required.
 */
public final class PhotoPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final PhotoView photo;

  public PhotoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull PhotoView photo) {
    this.root = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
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
    // Inflated detached so the parent's layout params apply. The attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run firstImage, secondImage, thirdImage, photo, and the first one missing is the id
   * reported. The root must be a ConstraintLayout, or the final cast throws.
   */
  @NonNull
  public static PhotoPagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.thirdImage);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      return new PhotoPagerBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
