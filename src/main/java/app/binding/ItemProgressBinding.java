/*
 * Wraps an inflated layout rooted at a LinearLayout and exposes a constraint layout, three image
 * views, a progress bar and a label text as typed fields, together with the root itself as
 * buttonLayout. Both inflate overloads inflate the layout resource and pass the root to bind. bind
 * runs the child lookups in field order, with a cast of the root between the image lookups and the
 * progress bar lookup. A missing child raises NullPointerException naming its id, and a root of
 * the wrong type raises ClassCastException at that cast.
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

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final AppCompatImageView imageEnd;

  /**
   * This is the same object as rootView, obtained by casting the root in bind rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView labelText;

  public ItemProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageStart,
      @NonNull AppCompatImageView imageCenter, @NonNull AppCompatImageView imageEnd,
      @NonNull LinearLayout buttonLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageStart = imageStart;
    this.imageCenter = imageCenter;
    this.imageEnd = imageEnd;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(2131493320, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // The lookups search only below rootView, in field order, and stop at the first null. If
      // both the content layout and an image are absent, only the content layout's id is reported.
      id = 2131296687;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297614;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = 2131297708;
      AppCompatImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = 2131297780;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      // This cast runs after four successful lookups and before the last two. A root that is not a
      // LinearLayout fails here even when progressBar or labelText is also missing.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      id = 2131298128;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298973;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // This repeats the cast at the top of the sequence. It cannot fail here once that earlier
      // cast has passed.
      return new ItemProgressBinding((LinearLayout) rootView, contentLayout, imageStart,
          imageCenter, imageEnd, buttonLayout, progressBar, labelText);
    }
    // The message carries the failing id's resource name in package:type/entry form, taken from
    // the id saved just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
