/*
 * Binds the option_item layout, a FrameLayout holding one text view exposed as option. Both
 * inflate overloads end in bind. bind requires that child and otherwise throws a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView option;

  public OptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.option = tvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams from that
    // parent type. The inflated FrameLayout, not the parent, is still what gets bound.
    View root = inflater.inflate(R.layout.option_item, parent, false);
    // A true value requires a non-null parent; the one-argument overload passes false with no
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    // The lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.option;
      AppCompatTextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Both fields are final, so a binding keeps these views for its lifetime; binding a
      // different view needs a new bind call.
      return new OptionItemBinding((FrameLayout) rootView, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
