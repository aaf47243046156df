package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.solvotec.commonbase.weight.CircleProgress;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class PhotoPreviewBinding implements a_2 {
  @N_2
  public final ConstraintLayout root;

  @N_2
  public final CircleProgress progress;

  @N_2
  public final PhotoView photo;

  public PhotoPreviewBinding(@N_2 ConstraintLayout root, @N_2 CircleProgress progress,
      @N_2 PhotoView photo) {
    this.root = root;
    this.progress = progress;
    this.photo = photo;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return root;
  }

  @N_2
  public static PhotoPreviewBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static PhotoPreviewBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static PhotoPreviewBinding bind(@N_2 View rootView) {
    int id;
    // progress is checked before photo; if both are missing, the error names progress.
    missingId: {
      id = R.id.progress;
      CircleProgress progress = b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = b_2.a(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PhotoPreviewBinding((ConstraintLayout) rootView, progress, photo);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
