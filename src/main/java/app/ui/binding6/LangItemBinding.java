/*
 * Wraps the lang_item layout, a ConstraintLayout root with the single image view ivCheckStatus
 * that its screen reads. inflate builds the tree and bind looks that one view up, returning the
 * binding or throwing if it is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout lang_item that its screen reads. */
public final class LangItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckStatus;

  /**
   * Stores both references as given; only bind checks that ivCheckStatus exists under the root.
   */
  public LangItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCheckStatus) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LangItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the throw can ever name is ivCheckStatus.
    missingId: {
      id = R.id.ivCheckStatus;
      AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LangItemBinding((ConstraintLayout) rootView, ivCheckStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
