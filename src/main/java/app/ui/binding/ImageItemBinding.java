package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import i.N_2;
import i.P_2;
import m1.a_2;

/**
 * The layout root is itself the image, so rootView and image always refer to the same view object.
 */
public final class ImageItemBinding implements a_2 {
  @N_2
  public final AppCompatImageView rootView;

  @N_2
  public final AppCompatImageView image;

  public ImageItemBinding(@N_2 AppCompatImageView rootView, @N_2 AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @N_2
  public AppCompatImageView j() {
    return rootView;
  }

  @N_2
  public static ImageItemBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ImageItemBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ImageItemBinding bind(@N_2 View rootView) {
    // This check fails with a NullPointerException naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root that is not an AppCompatImageView throws
    // ClassCastException.
    AppCompatImageView view = (AppCompatImageView) rootView;

    return new ImageItemBinding((AppCompatImageView) rootView, view);
  }
}
