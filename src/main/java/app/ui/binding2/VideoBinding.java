package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.media.jz.CustomJzvdStd;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class VideoBinding implements a_2 {
  @N_2
  public final ConstraintLayout root;

  @N_2
  public final AppCompatImageView icon;

  @N_2
  public final CustomJzvdStd video;

  public VideoBinding(@N_2 ConstraintLayout root, @N_2 AppCompatImageView icon,
      @N_2 CustomJzvdStd video) {
    this.root = root;
    this.icon = icon;
    this.video = video;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return root;
  }

  @N_2
  public static VideoBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static VideoBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is what bind checks.
    View root = inflater.inflate(R.layout.video, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static VideoBinding bind(@N_2 View rootView) {
    int id;
    // id holds the last looked-up view, so the error names the first missing one.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.video;
      CustomJzvdStd video = b_2.a(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new VideoBinding((ConstraintLayout) rootView, icon, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
