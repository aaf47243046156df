/*
 * Wraps a layout rooted in a FrameLayout that holds an SVGA animation view, a ShadowLayout, a
 * RecyclerView, an image and several text views, and exposes each as a final field. The inflate
 * overloads inflate shadow_svga and pass the result to bind. bind finds nine children in a fixed
 * order, starting with the ConstraintLayout stored as sv, and builds the binding only if all of
 * them are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class ShadowSvgaBinding implements ViewBinding {
  /**
   * Unlike most of the sibling bindings, the root here is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final AppCompatTextView tvToMyNoble;

  /**
   * sv is a ConstraintLayout found among the root's descendants, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout sv;

  @NonNull
  public final SVGAImageView svgaNoble;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CommonTextView time;

  @NonNull
  public final ShadowLayout vsl;

  /**
   * Three parameters are AppCompatTextView (tvToMyNoble, text, titleText). bind must pass them in
   * exactly this order, or the fields swap without a compile error.
   */
  public ShadowSvgaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout sv,
      @NonNull AppCompatImageView image, @NonNull RecyclerView rlv, @NonNull ShadowLayout vsl,
      @NonNull SVGAImageView svgaNoble, @NonNull AppCompatTextView tvToMyNoble,
      @NonNull CommonTextView time, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.sv = sv;
    this.image = image;
    this.rlv = rlv;
    this.vsl = vsl;
    this.svgaNoble = svgaNoble;
    this.tvToMyNoble = tvToMyNoble;
    this.time = time;
    this.text = text;
    this.titleText = titleText;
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
    // Inflating with attachToParent false keeps the layout's own root as the return value, which
    // bind needs; the root is attached explicitly when asked. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.shadow_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowSvgaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Several ids in this method are literal numbers; they behave like R constants both in the
      // lookup and in the error message.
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

      // The lookup order decides which id is reported when several are absent; for example, if
      // both svga_noble and text are missing, the message names svga_noble.
      id = R.id.svga_noble;
      SVGAImageView svgaNoble = ViewBindings.findChildViewById(rootView, id);
      if (svgaNoble == null) {
        break missingId;
      }

      id = R.id.tv_to_my_noble;
      AppCompatTextView tvToMyNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvToMyNoble == null) {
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
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException. The arguments
      // follow the constructor's parameter order, which keeps the three AppCompatTextView values
      // in their matching positions.
      return new ShadowSvgaBinding((FrameLayout) rootView, sv, image, rlv, vsl, svgaNoble, tvToMyNoble,
          time, text, titleText);
    }
    // Reached only after a break, with id holding the lookup that failed; getResourceName formats
    // it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
