/*
 * Binds a layout whose root is itself an AppCompatTextView, so no child lookup takes place;
 * inflate loads one fixed layout resource, and bind casts the root and stores it in both fields.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textOne;

  public TextPairBinding2(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textOne) {
    this.rootView = rootView;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added with addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(2131493436, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and textOne end up as the same object, so setting text through either field changes
    // the one view. A root of another type throws ClassCastException.
    AppCompatTextView textOne = (AppCompatTextView) rootView;

    return new TextPairBinding2(textOne, textOne);
  }
}
