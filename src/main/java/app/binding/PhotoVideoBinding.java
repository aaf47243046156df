/*
 * Binds the photo_video layout, whose root is a ConstraintLayout, to a circular progress view, a
 * zoomable PhotoView and a CustomJzvdStd video player. inflate builds the layout and passes its
 * root to bind. bind requires all three children, throws with the name of the first one missing,
 * and otherwise hands them to the constructor.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.solvotec.commonbase.weight.CircleProgress;
import com.solvotec.media.jz.CustomJzvdStd;

public final class PhotoVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleProgress progress;

  /**
   * PhotoView from the chrisbanes library adds pinch zoom and pan to an ImageView.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final CustomJzvdStd videoPlayer;

  public PhotoVideoBinding(@NonNull ConstraintLayout root, @NonNull CircleProgress progress,
      @NonNull PhotoView photoView, @NonNull CustomJzvdStd videoPlayer) {
    this.root = root;
    this.progress = progress;
    this.photoView = photoView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the photo_video root and not the parent,
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The lookups run progress, photoView, video_player, and the first one missing decides the
      // message.
      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.video_player;
      CustomJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // This needs the root to be a ConstraintLayout and all three lookups above to have
      // succeeded.
      return new PhotoVideoBinding((ConstraintLayout) rootView, progress, photoView, videoPlayer);
    }
    // id still holds the lookup that failed, because each failure breaks out before id is set
    // again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
