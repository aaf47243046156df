package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class TextIconBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonTextView tvBecomeVip;

  @N_2
  public final IconTextView tvHistoryVipTip;

  public TextIconBinding(@N_2 ConstraintLayout rootView, @N_2 CommonTextView tvBecomeVip,
      @N_2 IconTextView tvHistoryVipTip) {
    this.rootView = rootView;
    this.tvBecomeVip = tvBecomeVip;
    this.tvHistoryVipTip = tvHistoryVipTip;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static TextIconBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static TextIconBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached. addView attaches only on request and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static TextIconBinding bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvBecomeVip;
      CommonTextView tvBecomeVip = (CommonTextView) b_2.a(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_history_vip_tip;
      IconTextView tvHistoryVipTip = (IconTextView) b_2.a(rootView, id);
      if (tvHistoryVipTip == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new TextIconBinding((ConstraintLayout) rootView, tvBecomeVip, tvHistoryVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
