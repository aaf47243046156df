/*
 * Binds the info_bar layout, a ConstraintLayout holding one image view and three text views, to
 * typed final fields. inflate builds the tree from the layout resource, adds it to a parent on
 * request, and passes the root to bind. bind can also be called on its own with an existing
 * info_bar tree. Binding either returns an instance with all four views found or throws, naming
 * the missing ID.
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

public final class InfoBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CommonTextView label1;

  @NonNull
  public final CommonTextView label2;

  @NonNull
  public final CommonTextView label3;

  public InfoBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull CommonTextView label1, @NonNull CommonTextView label2,
      @NonNull CommonTextView label3) {
    this.rootView = rootView;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout parameters because attachToRoot is false; the addView
    // below attaches the root when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, lbl1, lbl2, lbl3 in that order; the first null leaves its ID in id and
    // jumps past the return to the throw, so only that one is reported.
    missingId: {
      id = R.id.info_bar_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_bar_lbl1;
      CommonTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.info_bar_lbl2;
      CommonTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.info_bar_lbl3;
      CommonTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InfoBarBinding((ConstraintLayout) rootView, icon, label1, label2, label3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
