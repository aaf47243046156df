/*
 * Binds the linear_text layout, a LinearLayout root with one text view found by
 * R.id.tvViewContainer. The root doubles as layoutParent, and bind throws a NullPointerException
 * naming the id if the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Alias of rootView; no separate lookup.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final CommonTextView tvViewContainer;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull CommonTextView tvViewContainer) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.tvViewContainer = tvViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by addView below only when asked; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is set; a root of another type fails with ClassCastException.
      LinearLayout layoutParent = (LinearLayout) rootView;
      id = R.id.tvViewContainer;
      CommonTextView tvViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContainer == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, layoutParent, tvViewContainer);
    }
    // Only tvViewContainer can be missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
