/*
 * Binds the shadow_card_item2 layout: a LinearLayout root holding an image, two ShadowLayout
 * containers and three CommonTextView texts. inflate builds the tree and passes it to bind, which
 * resolves six child ids in a fixed order. The first id not found ends binding with a
 * NullPointerException that carries that id's resource name. On success the fields hold the found
 * views, and root is the cast rootView.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ShadowCardBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under image_second, an id that does not match the field name.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShadowLayout shadowFirst;

  @NonNull
  public final ShadowLayout shadowSecond;

  @NonNull
  public final CommonTextView textFirst;

  @NonNull
  public final CommonTextView textSecond;

  /**
   * Found under text_ninth, an id that does not match the field name.
   */
  @NonNull
  public final CommonTextView textThird;

  public ShadowCardBinding3(@NonNull LinearLayout root,
      @NonNull AppCompatImageView imageView, @NonNull ShadowLayout shadowFirst,
      @NonNull ShadowLayout shadowSecond, @NonNull CommonTextView textFirst,
      @NonNull CommonTextView textSecond, @NonNull CommonTextView textThird) {
    this.root = root;
    this.imageView = imageView;
    this.shadowFirst = shadowFirst;
    this.shadowSecond = shadowSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShadowCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is shadow_card_item2, whose name differs from the class name. parent only
    // supplies layout params here, and the manual attach below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shadow_card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowCardBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the return, so id, which holds the last id tried, names the missing view in
    // the throw. For example, if shadow_first is absent, image_second has already been found and
    // id equals R.id.shadow_first.
    missingId: {
      id = R.id.image_second;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shadow_first;
      ShadowLayout shadowFirst = ViewBindings.findChildViewById(rootView, id);
      if (shadowFirst == null) {
        break missingId;
      }

      id = R.id.shadow_second;
      ShadowLayout shadowSecond = ViewBindings.findChildViewById(rootView, id);
      if (shadowSecond == null) {
        break missingId;
      }

      id = R.id.shadow_text_first;
      CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.shadow_text_second;
      CommonTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast runs only after all six lookups succeed, so a
      // wrong root type surfaces as a ClassCastException rather than as the missing-id message.
      return new ShadowCardBinding3((LinearLayout) rootView, imageView, shadowFirst, shadowSecond,
          textFirst, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
