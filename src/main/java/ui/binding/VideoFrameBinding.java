/*
 * Holds typed references to the views of R.layout.video_frame, whose FrameLayout root has an
 * image, a LinearLayout, a text view and a CustomJzvdStd player below it. inflate creates the
 * layout and passes the root to bind, which looks up the four children in order. bind throws a
 * NullPointerException naming the first missing id, and otherwise builds the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.media.jz.CustomJzvdStd;

public final class VideoFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When the binding is built by bind, this is the same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CommonTextView textView;

  @NonNull
  public final CustomJzvdStd videoPlayer;

  public VideoFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView image, @NonNull LinearLayout linearContainer,
      @NonNull CommonTextView textView, @NonNull CustomJzvdStd videoPlayer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.image = image;
    this.linearContainer = linearContainer;
    this.textView = textView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent. attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFrameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are missing, instead of a message naming the missing
      // id.
      FrameLayout frameContainer = (FrameLayout) rootView;

      // image comes from id videoImage, textView from videoText and videoPlayer from
      // frameVideoPlayer, so the field names differ from the ids.
      id = R.id.videoImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.videoText;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.frameVideoPlayer;
      CustomJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoFrameBinding((FrameLayout) rootView, frameContainer, image, linearContainer,
          textView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
