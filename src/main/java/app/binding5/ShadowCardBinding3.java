package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import m1.a_2;
import m1.b_2;

/**
 * Binds the shadow_card_item2 layout. The LinearLayout root is held only in root and has no
 * separate child field.
 */
public final class ShadowCardBinding3 implements a_2 {
  @i.N_2
  public final LinearLayout root;

  @i.N_2
  public final AppCompatImageView imageView;

  @i.N_2
  public final ShadowLayout shadowFirst;

  @i.N_2
  public final ShadowLayout shadowSecond;

  @i.N_2
  public final CommonTextView textFirst;

  @i.N_2
  public final CommonTextView textSecond;

  @i.N_2
  public final CommonTextView textThird;

  public ShadowCardBinding3(@i.N_2 LinearLayout root,
      @i.N_2 AppCompatImageView imageView, @i.N_2 ShadowLayout shadowFirst,
      @i.N_2 ShadowLayout shadowSecond, @i.N_2 CommonTextView textFirst,
      @i.N_2 CommonTextView textSecond, @i.N_2 CommonTextView textThird) {
    this.root = root;
    this.imageView = imageView;
    this.shadowFirst = shadowFirst;
    this.shadowSecond = shadowSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @i.N_2
  public LinearLayout j() {
    return root;
  }

  @i.N_2
  public static ShadowCardBinding3 inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @i.N_2
  public static ShadowCardBinding3 inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shadow_card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires six child ids. The first missing one aborts binding with a NullPointerException
   * naming it.
   */
  @i.N_2
  public static ShadowCardBinding3 bind(@i.N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // imageView reads the same R.id.image_second constant that UserInfoBinding uses for its
      // imageSecond field, so renaming that id touches both bindings.
      id = R.id.image_second;
      AppCompatImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shadow_first;
      ShadowLayout shadowFirst = b_2.a(rootView, id);
      if (shadowFirst == null) {
        break missingId;
      }

      id = R.id.shadow_second;
      ShadowLayout shadowSecond = b_2.a(rootView, id);
      if (shadowSecond == null) {
        break missingId;
      }

      id = R.id.shadow_text_first;
      CommonTextView textFirst = b_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.shadow_text_second;
      CommonTextView textSecond = b_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // textThird reads R.id.text_ninth, the constant UserInfoBinding uses for its textNinth
      // field. Field names here do not follow the id names.
      id = R.id.text_ninth;
      CommonTextView textThird = b_2.a(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new ShadowCardBinding3((LinearLayout) rootView, imageView, shadowFirst, shadowSecond,
          textFirst, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
