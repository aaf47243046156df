/*
 * Binds the photo preview layout, a CircleProgress and a PhotoView under a ConstraintLayout, to
 * typed fields. Both inflate methods end in bind, which checks each child by id in order and
 * throws at the first one absent, naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.solvotec.commonbase.weight.CircleProgress;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final PhotoView photo;

  public PhotoPreviewBinding(@NonNull ConstraintLayout root, @NonNull CircleProgress progress,
      @NonNull PhotoView photo) {
    this.root = root;
    this.progress = progress;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first. If progress is missing, the block breaks with id equal to
    // R.id.progress, and photo is never looked up.
    int id;
    missingId: {
      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new PhotoPreviewBinding((ConstraintLayout) rootView, progress, photo);
    }
    // Turns the id into its resource name, so the NullPointerException says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
