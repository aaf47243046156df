/*
 * Binds the avatar_text layout, a FrameLayout root holding a circular avatar image and a text
 * view. It uses the same inflate-then-bind flow as the other bindings here: inflate creates the
 * view tree, and bind resolves both children or throws.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarTextBinding4 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CommonTextView text;

  public AvatarTextBinding4(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextBinding4 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child.
    int id;
    missingId: {
      // The field is named avatar but is filled from the id avatar_image, so renaming either side
      // must keep that pairing matched.
      id = R.id.avatar_image;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout root is one; any other root type throws
      // ClassCastException.
      return new AvatarTextBinding4((FrameLayout) rootView, avatar, text);
    }
    // If avatar_image is present but text is not, id is R.id.text at this point, so the error
    // names the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
