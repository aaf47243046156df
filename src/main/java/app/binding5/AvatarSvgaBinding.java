/*
 * Binds the avatar_svga layout to typed fields: inflate builds the tree and passes its root to
 * bind, which finds the CircleImageView and then the SVGAImageView by ID and stores them with the
 * root. bind can also be called on a root that was inflated elsewhere.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarSvgaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final SVGAImageView svgaImage;

  public AvatarSvgaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImage, @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSvgaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is assigned before each search, so after a break it still holds the ID that failed. For
    // example, with circle_image present and svga_image absent, the message names svga_image.
    missingId: {
      id = R.id.circle_image;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      return new AvatarSvgaBinding((ConstraintLayout) rootView, circleImage, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
