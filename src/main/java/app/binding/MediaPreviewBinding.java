/*
 * Binds the media_preview layout, whose ConstraintLayout root holds a back image, a save image and
 * a MediaPreviewRv list. Callers get a binding from inflate, which inflates and optionally
 * attaches, or from bind on an existing root. Both paths check the three children in order and
 * throw a NullPointerException naming the first id that is not found.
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

import com.solvotec.chat.media.MediaPreviewRv;

public final class MediaPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSaveMedia;

  /**
   * Typed as the custom MediaPreviewRv, so a view of another type under R.id.previewList fails the
   * typed assignment with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MediaPreviewRv previewList;

  public MediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSaveMedia,
      @NonNull MediaPreviewRv previewList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSaveMedia = ivSaveMedia;
    this.previewList = previewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order matters only for reporting: with several views absent, the earliest in this
      // sequence is named.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save_media;
      AppCompatImageView ivSaveMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveMedia == null) {
        break missingId;
      }

      id = R.id.previewList;
      MediaPreviewRv previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after every child check has passed.
      return new MediaPreviewBinding((ConstraintLayout) rootView, ivBack, ivSaveMedia,
          previewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
