package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class ImageProgressBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final AppCompatImageView leftImageView;

  @N_2
  public final AppCompatImageView rightImageView;

  @N_2
  public final LinearLayout contentLayout;

  @N_2
  public final ProgressBar progressBar;

  public ImageProgressBinding(@N_2 LinearLayout rootView,
      @N_2 AppCompatImageView leftImageView, @N_2 AppCompatImageView rightImageView,
      @N_2 LinearLayout contentLayout, @N_2 ProgressBar progressBar) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static ImageProgressBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ImageProgressBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. With attachToParent true, a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(2131493393, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ImageProgressBinding bind(@N_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in ascending id order. When several views are missing, only the first is
      // reported.
      id = 2131297600;
      AppCompatImageView leftImageView = (AppCompatImageView) b_2.a(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = 2131297708;
      AppCompatImageView rightImageView = (AppCompatImageView) b_2.a(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      // contentLayout is rootView itself, not a child. It needs no lookup and cannot be reported
      // missing, and both fields hold the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298128;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ImageProgressBinding((LinearLayout) rootView, leftImageView, rightImageView,
          contentLayout, progressBar);
    }
    // getResourceName formats the id as package:type/name. If these resources do not know the id,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
