package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import m1.a_2;
import m1.b_2;

/**
 * Binds text_image_item. root and container are the same ConstraintLayout object.
 */
public final class TextImageItemBinding implements a_2 {
  @i.N_2
  public final ConstraintLayout root;

  @i.N_2
  public final ConstraintLayout container;

  @i.N_2
  public final CommonTextView textView;

  @i.N_2
  public final AppCompatImageView imageView;

  public TextImageItemBinding(@i.N_2 ConstraintLayout root,
      @i.N_2 ConstraintLayout container, @i.N_2 CommonTextView textView,
      @i.N_2 AppCompatImageView imageView) {
    this.root = root;
    this.container = container;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return root;
  }

  @i.N_2
  public static TextImageItemBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @i.N_2
  public static TextImageItemBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static TextImageItemBinding bind(@i.N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_view;
      CommonTextView textView = b_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // imageView is looked up under the id image_vew. The lookup follows the id, not the field
      // name.
      id = R.id.image_vew;
      AppCompatImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new TextImageItemBinding((ConstraintLayout) rootView, container, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
