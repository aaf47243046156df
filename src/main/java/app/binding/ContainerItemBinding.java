/*
 * Binds a LinearLayout root, one LinearLayout found beneath it and a title text view, and exposes
 * the root twice: as rootView and as layoutTwo. inflate creates the layout and defers to bind,
 * which resolves the two children by id and throws with the resource name of the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout layoutOne;

  @NonNull public final LinearLayout layoutTwo;

  @NonNull public final AppCompatTextView titleText;

  public ContainerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493405, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297892;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // The root layout itself serves as this container.
      LinearLayout layoutTwo = (LinearLayout) rootView;

      id = 2131298912;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ContainerItemBinding((LinearLayout) rootView, layoutOne, layoutTwo, titleText);
    }
    // Reaching here means the labeled block was left by a break. getResourceName turns the failing
    // id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
