/*
 * Wraps the progress_row layout: a LinearLayout root holding a ConstraintLayout content area,
 * three images, a progress bar and a text view. inflate builds the tree and passes it to bind,
 * which resolves each child by ID and reuses the root as the loading container. It either builds
 * the binding or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  /**
   * Holds the root itself, so loadingContainer and rootView always refer to one LinearLayout;
   * showing or hiding it affects the whole row.
   */
  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Arguments are stored as given; nothing here checks them for null at runtime, so the NonNull
   * annotations only inform tools and callers.
   */
  public ProgressRowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull LinearLayout loadingContainer, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order content_layout, image1, image2, image3, progress_bar, text,
      // and the first null among them stops the block.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // There is no lookup for the loading container: it is the root cast to LinearLayout. No ID
      // is recorded for it, and a wrong root type fails with ClassCastException, not the
      // missing-view error.
      LinearLayout loadingContainer = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProgressRowBinding((LinearLayout) rootView, contentLayout, image1, image2, image3,
          loadingContainer, progressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
