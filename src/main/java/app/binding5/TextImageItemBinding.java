/*
 * Binds the text_image_item layout: a ConstraintLayout root with a CommonTextView under text_view
 * and an AppCompatImageView under image_vew. inflate builds the tree and passes it to bind. bind
 * casts the root, looks up the two children, and either builds the holder or throws a
 * NullPointerException naming the missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class TextImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The same object as root, because bind passes the cast rootView for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonTextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  public TextImageItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull CommonTextView textView,
      @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.container = container;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_image_item, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the id bookkeeping, so a root that is not a
      // ConstraintLayout throws a ClassCastException even when both children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_view;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The id is spelled image_vew and must match the layout exactly as written.
      id = R.id.image_vew;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new TextImageItemBinding((ConstraintLayout) rootView, container, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
