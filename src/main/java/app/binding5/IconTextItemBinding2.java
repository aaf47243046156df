/*
 * Binds the icon-and-text item layout: a FrameLayout root holding an AppCompatImageView and a
 * CommonTextView. Inflation goes through inflateAndAttach into bind. bind either returns a binding
 * with both children found or throws, naming the first child it could not find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * View binding for {@code R.layout.icon_text_item}.
 *
 * @see ViewBinding
 */
public final class IconTextItemBinding2 implements ViewBinding  {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CommonTextView textView;

  public IconTextItemBinding2(@NonNull FrameLayout root,
      @NonNull AppCompatImageView imageView, @NonNull CommonTextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root comes back directly. A null parent with
    // attachToParent true fails at addView.
    View rootView = inflater.inflate(R.layout.icon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static IconTextItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The image is looked up first, so if both children are absent only R.id.imageView is named.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException before any
      // binding is made.
      return new IconTextItemBinding2((FrameLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
