package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class IconItemBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final IconTextView iconText;

  @N_2
  public final AppCompatImageView firstImage;

  @N_2
  public final AppCompatImageView secondImage;

  @N_2
  public final CommonTextView label;

  public IconItemBinding(@N_2 ConstraintLayout rootView, @N_2 IconTextView iconText,
      @N_2 AppCompatImageView firstImage, @N_2 AppCompatImageView secondImage,
      @N_2 CommonTextView label) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.label = label;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static IconItemBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static IconItemBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. addView below attaches only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static IconItemBinding bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_text;
      IconTextView iconText = (IconTextView) b_2.a(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = (AppCompatImageView) b_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = (AppCompatImageView) b_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.label;
      CommonTextView label = (CommonTextView) b_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new IconItemBinding((ConstraintLayout) rootView, iconText, firstImage, secondImage,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
