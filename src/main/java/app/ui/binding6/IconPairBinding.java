/*
 * Binds the views of a layout rooted at a ConstraintLayout: one text view, two icon text views and
 * a LinearLayout. inflate creates the hierarchy and passes its root to bind. bind resolves the
 * four children in a fixed order and only then builds the object. A missing child ends in a
 * NullPointerException that names its id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView commonText;

  @NonNull
  public final IconTextView firstIcon;

  @NonNull
  public final IconTextView secondIcon;

  @NonNull
  public final LinearLayout linearLayout;

  public IconPairBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView commonText,
      @NonNull IconTextView firstIcon, @NonNull IconTextView secondIcon,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.commonText = commonText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the root view itself. Attaching, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(2131493298, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first missing view, so at most one id is reported even when several
    // views are absent; for example, if secondIcon and linearLayout are both missing, only the
    // secondIcon id appears in the message.
    missingId: {
      id = 2131297016;
      CommonTextView commonText = ViewBindings.findChildViewById(rootView, id);
      if (commonText == null) {
        break missingId;
      }

      id = 2131297245;
      IconTextView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131297247;
      IconTextView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // the lookups have passed.
      return new IconPairBinding((ConstraintLayout) rootView, commonText, firstIcon, secondIcon,
          linearLayout);
    }
    // The numeric id is turned into its resource name so the message is readable; an id unknown to
    // these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
