package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a ConstraintLayout root with two images, a ShadowLayout card and a text view, all
 * required.
 */
public final class ShadowCardBinding2 implements a_2 {
  @i.N_2
  public final ConstraintLayout rootView;

  @i.N_2
  public final AppCompatImageView imageView;

  @i.N_2
  public final AppCompatImageView arrowView;

  @i.N_2
  public final ShadowLayout shadowCard;

  @i.N_2
  public final CommonTextView textView;

  public ShadowCardBinding2(@i.N_2 ConstraintLayout rootView,
      @i.N_2 AppCompatImageView imageView, @i.N_2 AppCompatImageView arrowView,
      @i.N_2 ShadowLayout shadowCard, @i.N_2 CommonTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.arrowView = arrowView;
    this.shadowCard = shadowCard;
    this.textView = textView;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @i.N_2
  public static ShadowCardBinding2 inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static ShadowCardBinding2 inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned rather than parent, which only supplies
    // LayoutParams. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131492921, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static ShadowCardBinding2 bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run image, arrow, card, text. The first absent one stops the rest and is the one
      // named in the exception.
      id = 2131297306;
      AppCompatImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297600;
      AppCompatImageView arrowView = b_2.a(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = 2131298490;
      ShadowLayout shadowCard = b_2.a(rootView, id);
      if (shadowCard == null) {
        break missingId;
      }

      id = 2131299011;
      CommonTextView textView = b_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ShadowCardBinding2((ConstraintLayout) rootView, imageView, arrowView, shadowCard,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
