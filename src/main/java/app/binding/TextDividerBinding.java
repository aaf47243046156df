/*
 * Binds the text_divider layout, a ConstraintLayout root with a title text view and view10. bind
 * looks up tvTitleContainer, then view10, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView tvTitleContainer;

  /**
   * Typed as a plain View; callers needing a subtype must cast.
   */
  @NonNull
  public final View view10;

  public TextDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView tvTitleContainer, @NonNull View view10) {
    this.rootView = rootView;
    this.tvTitleContainer = tvTitleContainer;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.text_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDividerBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order; if both are missing, only R.id.tvTitleContainer is reported.
    missingId: {
      id = R.id.tvTitleContainer;
      CommonTextView tvTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContainer == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a wrong root type shows up as a
      // ClassCastException at that point.
      return new TextDividerBinding((ConstraintLayout) rootView, tvTitleContainer, view10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
