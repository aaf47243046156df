package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

import i.NonNull;
import i.Nullable;
import m1.ViewBinding;
import m1.ViewBindings;

/**
 * Typed handles to the views of the shadow_svga layout. Here the root is a FrameLayout and sv is a
 * separate ConstraintLayout child, so getRoot and sv return different views.
 */
public final class ShadowSvgaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final ConstraintLayout sv;

  @NonNull
  public final SVGAImageView sview;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final CommonTextView time;

  @NonNull
  public final ShadowLayout vsl;

  /**
   * Three parameters are AppCompatTextView (subtitle, text, textView). bind must pass them in
   * exactly this order, or the fields swap without a compile error.
   */
  public ShadowSvgaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout sv,
      @NonNull AppCompatImageView image, @NonNull RecyclerView rlv, @NonNull ShadowLayout vsl,
      @NonNull SVGAImageView sview, @NonNull AppCompatTextView subtitle,
      @NonNull CommonTextView time, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.sv = sv;
    this.image = image;
    this.rlv = rlv;
    this.vsl = vsl;
    this.sview = sview;
    this.subtitle = subtitle;
    this.time = time;
    this.text = text;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.shadow_svga, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent view in lookup order, starting with sv, is the one named in the thrown
   * exception.
   */
  @NonNull
  public static ShadowSvgaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296831;
      ConstraintLayout sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298282;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = 2131298516;
      ShadowLayout vsl = ViewBindings.findChildViewById(rootView, id);
      if (vsl == null) {
        break missingId;
      }

      id = R.id.sview;
      SVGAImageView sview = ViewBindings.findChildViewById(rootView, id);
      if (sview == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      CommonTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131299544;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ShadowSvgaBinding((FrameLayout) rootView, sv, image, rlv, vsl, sview, subtitle,
          time, text, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
