package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class ImageTextBinding2 implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatImageView image;

  @N_2
  public final CommonTextView text;

  public ImageTextBinding2(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatImageView image, @N_2 CommonTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ImageTextBinding2 inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ImageTextBinding2 inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.image_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ImageTextBinding2 bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The text field comes from image_text, not from the id named text that TextIconBinding
      // uses.
      id = R.id.image_text;
      CommonTextView text = (CommonTextView) b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageTextBinding2((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
