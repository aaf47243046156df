package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import m1.a_2;
import m1.b_2;

public final class ImageTextRowBinding implements a_2 {
  @i.N_2 public final ConstraintLayout root;

  @i.N_2 public final AppCompatImageView image;

  @i.N_2 public final CommonTextView subtitleText;

  @i.N_2 public final CommonTextView titleText;

  /**
   * The order image, subtitleText, titleText must match bind. The two text views share a type, so
   * swapping them still compiles.
   */
  public ImageTextRowBinding(@i.N_2 ConstraintLayout root, @i.N_2 AppCompatImageView image,
      @i.N_2 CommonTextView subtitleText, @i.N_2 CommonTextView titleText) {
    this.root = root;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return root;
  }

  @i.N_2
  public static ImageTextRowBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static ImageTextRowBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(2131493576, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static ImageTextRowBinding bind(@i.N_2 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Views are checked in the order image, subtitleText, titleText, and the first missing one is
    // reported.
    missingId: {
      id = 2131296348;
      AppCompatImageView image = b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296766;
      CommonTextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296789;
      CommonTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTextRowBinding((ConstraintLayout) rootView, image, subtitleText, titleText);
    }
    // Failure is signalled as a NullPointerException carrying the resource name, never as a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
