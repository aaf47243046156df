/*
 * Holds typed references to the views of R.layout.frame_image. inflate builds the layout and
 * passes its root to bind, which checks that the children image and fl_custom_face_add exist
 * before it calls the constructor. The constructor looks up fl_custom_face_add again itself, so
 * direct construction also throws NullPointerException when that view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;


    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flCustomFaceAdd;
  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image) {
        // Unlike the child search in bind, findViewById also matches rootView itself. The result
        // is cast to FrameLayout, so a view of another class under this id throws
        // ClassCastException.
        this.flCustomFaceAdd = (android.widget.FrameLayout) rootView.findViewById(R.id.fl_custom_face_add);
        if (this.flCustomFaceAdd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.fl_custom_face_add)));
        }
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fl_custom_face_add;
      // Only presence is checked here, and the found view is not kept.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new FrameImageBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
