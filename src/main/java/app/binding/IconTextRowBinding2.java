/*
 * Binds a LinearLayout root to three required children and also exposes the root as contentLayout.
 * Inflation always goes through bind, which checks the children in order and throws on the first
 * absent one, so a returned binding has every view field filled. The fields are final and are set
 * once in the constructor.
 */
package app.binding;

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

public final class IconTextRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CommonTextView textView;

  /**
   * Two LinearLayout parameters sit side by side, and swapping contentLayout and actionLayout
   * would still compile, so arguments must follow this order, which differs from the field order.
   */
  public IconTextRowBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout actionLayout, @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(2131493276, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297323;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // No lookup is needed because contentLayout is the root; this step cannot fail and does not
      // change id.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297892;
      // actionLayout is a child found by id, unlike contentLayout, which is the root.
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131298853;
      CommonTextView textView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new IconTextRowBinding2((LinearLayout) rootView, iconView, contentLayout, actionLayout,
          textView);
    }
    // If iconView is found but actionLayout is not, id holds the action layout's id and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
