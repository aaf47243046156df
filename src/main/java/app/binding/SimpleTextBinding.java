/*
 * Binds simple_text, a LinearLayout root with one CommonTextView child. With a single required
 * child, bind throws directly on a missing simple_text instead of using the labeled break block
 * seen in the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, assigned from the cast root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CommonTextView text;

  public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true; false here keeps the returned view as
    // the layout root.
    View root = inflater.inflate(R.layout.simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type throws ClassCastException even
    // when simple_text is present.
    LinearLayout content = (LinearLayout) rootView;

    int id = R.id.simple_text;
    CommonTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleTextBinding((LinearLayout) rootView, content, text);
  }
}
