/*
 * Inflates or wraps the text_icon layout, holding its ConstraintLayout root, a text view and an
 * icon text view. bind checks tvBecomeVip, then tv_history_vip_tip, and returns a binding only
 * when both resolve; otherwise it throws NullPointerException naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class TextIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView tvBecomeVip;

  /**
   * Bound from tv_history_vip_tip and typed as IconTextView, while tvBecomeVip is a CommonTextView
   * bound from the camelCase id tvBecomeVip.
   */
  @NonNull
  public final IconTextView tvHistoryVipTip;

  public TextIconBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView tvBecomeVip,
      @NonNull IconTextView tvHistoryVipTip) {
    this.rootView = rootView;
    this.tvBecomeVip = tvBecomeVip;
    this.tvHistoryVipTip = tvHistoryVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.text_icon, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIconBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvBecomeVip;
      CommonTextView tvBecomeVip = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      // Reached only when tvBecomeVip exists, so if both are missing only tvBecomeVip is reported.
      id = R.id.tv_history_vip_tip;
      IconTextView tvHistoryVipTip = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryVipTip == null) {
        break missingId;
      }

      return new TextIconBinding((ConstraintLayout) rootView, tvBecomeVip, tvHistoryVipTip);
    }
    // Converts the id of the failed lookup into its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
