/*
 * Binds the gw_merged_me_stats layout, a ConstraintLayout holding four count text views and one
 * divider. inflate creates the tree, optionally attaches it and calls bind. bind resolves the five
 * children by ID in order and throws a NullPointerException naming the first absent one; otherwise
 * every field is set non-null.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * firstText, secondText, tvTermsDetail and fourthText come from me_v_item1_t_count through
   * me_v_item4_t_count, in that order, so tvTermsDetail holds the third count.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView tvTermsDetail;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * Filled from me_v_divider2; no other divider ID is looked up.
   */
  @NonNull
  public final View divider;

  public StatsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView tvTermsDetail,
      @NonNull AppCompatTextView fourthText, @NonNull View divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvTermsDetail = tvTermsDetail;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gw_merged_me_stats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.me_v_item1_t_count;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.me_v_item2_t_count;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.me_v_item3_t_count;
      AppCompatTextView tvTermsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsDetail == null) {
        break missingId;
      }

      id = R.id.me_v_item4_t_count;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // This is the fifth and final lookup. If only this divider is missing, the four counts were
      // found and the message names me_v_divider2.
      id = R.id.me_v_divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new StatsBinding((ConstraintLayout) rootView, firstText, secondText, tvTermsDetail,
          fourthText, divider);
    }
    // Reached only via break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
