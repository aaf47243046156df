/*
 * Wraps the view tree of layout dialog_other_homepage_more, under a LinearLayout root, and exposes
 * five TextViews: footerText, hintText, labelText, tvCancelFollow and valueText. The inflate
 * overloads create the tree and delegate to bind. bind resolves the five views in that order,
 * stopping at the first one that is absent. A returned binding therefore always holds five
 * non-null views from the same tree, kept in final fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout dialog_other_homepage_more that its screen reads. */
public final class DialogOtherHomepageMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvCancelFollow;

  @NonNull
  public final TextView valueText;

  /**
   * Keeps the arguments as given with no validation. Instances built through bind are the ones
   * whose fields are known to be non-null.
   */
  public DialogOtherHomepageMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText, @NonNull TextView hintText, @NonNull TextView labelText, @NonNull TextView tvCancelFollow, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.tvCancelFollow = tvCancelFollow;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherHomepageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no parent-derived layout params. The
    // container that later receives it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherHomepageMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here. addView below does
    // the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_other_homepage_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static DialogOtherHomepageMoreBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups set id first and break on null, so the exception can name the failing view.
    // Views after the failure are not searched.
    missingId: {
      // The order of the lookups sets which view is reported. With footerText present but both
      // hintText and valueText absent, the search stops at hintText, and R.id.hintText is named.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.tvCancelFollow;
      TextView tvCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFollow == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Reached only after all five TextViews are found. The root must be a LinearLayout for this
      // cast to succeed.
      return new DialogOtherHomepageMoreBinding((LinearLayout) rootView, footerText, hintText, labelText, tvCancelFollow, valueText);
    }
    // getResourceName turns the integer id into its resource name, so the message names the view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
