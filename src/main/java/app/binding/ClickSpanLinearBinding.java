/*
 * Binds the click_span_linear layout, a LinearLayout root holding a nested LinearLayout and a
 * ClickSpanTextView. bind finds layoutParent and clickSpanTextView by id and reuses the root as
 * linearParent. It throws a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvotec.commonbase.weight.ClickSpanTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClickSpanLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Alias of rootView, filled from the root in bind without any lookup.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final ClickSpanTextView clickSpanTextView;

  public ClickSpanLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout linearParent, @NonNull ClickSpanTextView clickSpanTextView) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.linearParent = linearParent;
    this.clickSpanTextView = clickSpanTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickSpanLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickSpanLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the binding's root is the layout root even
    // when attached.
    View root = inflater.inflate(R.layout.click_span_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickSpanLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // Taken from the root between the two lookups; if the root is not a LinearLayout, this
      // throws ClassCastException before clickSpanTextView is searched.
      LinearLayout linearParent = (LinearLayout) rootView;
      id = R.id.clickSpanTextView;
      ClickSpanTextView clickSpanTextView = ViewBindings.findChildViewById(rootView, id);
      if (clickSpanTextView == null) {
        break missingId;
      }

      return new ClickSpanLinearBinding((LinearLayout) rootView, layoutParent, linearParent,
          clickSpanTextView);
    }
    // id holds R.id.layoutParent or R.id.clickSpanTextView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
