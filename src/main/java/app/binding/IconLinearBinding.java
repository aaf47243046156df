/*
 * Turns a layout whose root is a LinearLayout into typed references to its icon text view and
 * content layout. Either inflate overload inflates the layout, optionally attaches it, and hands
 * the root to bind. bind looks the two children up by id in a fixed order and throws
 * NullPointerException naming the first one absent, so an instance exists only when both are
 * present.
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

import com.solvotec.commonbase.weight.IconTextView;

public final class IconLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the root itself, not a child: bind passes the same cast root for both rootView and
   * this field.
   */
  @NonNull
  public final LinearLayout container;

  public IconLinearBinding(@NonNull LinearLayout rootView, @NonNull IconTextView iconText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.contentLayout = contentLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns the new root rather than parent; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(2131493376, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLinearBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131297144;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new IconLinearBinding((LinearLayout) rootView, iconText, contentLayout, container);
    }
    // Reached only by a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
