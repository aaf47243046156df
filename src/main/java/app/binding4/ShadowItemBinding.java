/*
 * Binds the three required children of an item layout rooted in a ConstraintLayout (an image, a
 * ShadowLayout and a text view) to final fields. inflate inflates the layout from a literal layout
 * id and passes the root to bind. bind finds each child in turn and throws a NullPointerException
 * naming the first id that is absent.
 */
package app.binding4;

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
import com.lihang.ShadowLayout;

public final class ShadowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShadowLayout slEmptyPublishMoment;

  @NonNull
  public final CommonTextView textView;

  /**
   * Stores the views as given, with no lookup or null check, so a caller that uses the constructor
   * directly must keep the non-null contract itself.
   */
  public ShadowItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull ShadowLayout slEmptyPublishMoment, @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.slEmptyPublishMoment = slEmptyPublishMoment;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was stored at construction.
    return rootView;
  }

  @NonNull
  public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced by a literal id. Inflating with attachToParent false returns the
    // item's own root rather than parent, and the root is attached afterwards only when asked.
    View root = inflater.inflate(2131493540, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order image, slEmptyPublishMoment, textView decides which id the error names if several are absent.
   */
  @NonNull
  public static ShadowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Literal ids are looked up and reported exactly like R constants. If one has no resource
      // entry, the error path's getResourceName throws Resources.NotFoundException instead of the
      // NullPointerException.
      id = 2131297404;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sl_empty_publish_moment;
      ShadowLayout slEmptyPublishMoment = ViewBindings.findChildViewById(rootView, id);
      if (slEmptyPublishMoment == null) {
        break missingId;
      }

      id = 2131298977;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShadowItemBinding((ConstraintLayout) rootView, image, slEmptyPublishMoment, textView);
    }
    // Reached only after a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
