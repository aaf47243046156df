package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Fields are final and set once, all from the same inflated layout.
 */
public final class SearchToolbarBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final AppCompatEditText etNickname;

  @N_2
  public final AppCompatImageView ivDeleteInput;

  @N_2
  public final CommonTextView tvChargeVipBtn;

  @N_2
  public final CommonTextView tvTip;

  @N_2
  public final CommonTextView thirdText;

  @N_2
  public final View vVipBannerBg;

  public SearchToolbarBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonToolbarView toolbar, @N_2 AppCompatEditText etNickname,
      @N_2 AppCompatImageView ivDeleteInput, @N_2 CommonTextView tvChargeVipBtn,
      @N_2 CommonTextView tvTip, @N_2 CommonTextView thirdText,
      @N_2 View vVipBannerBg) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etNickname = etNickname;
    this.ivDeleteInput = ivDeleteInput;
    this.tvChargeVipBtn = tvChargeVipBtn;
    this.tvTip = tvTip;
    this.thirdText = thirdText;
    this.vVipBannerBg = vVipBannerBg;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static SearchToolbarBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static SearchToolbarBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params,
    // and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static SearchToolbarBinding bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AppCompatEditText etNickname = (AppCompatEditText) b_2.a(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_delete_input;
      AppCompatImageView ivDeleteInput = (AppCompatImageView) b_2.a(rootView, id);
      if (ivDeleteInput == null) {
        break missingId;
      }

      id = R.id.tv_charge_vip_btn;
      CommonTextView tvChargeVipBtn = (CommonTextView) b_2.a(rootView, id);
      if (tvChargeVipBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      CommonTextView tvTip = (CommonTextView) b_2.a(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.third_text;
      CommonTextView thirdText = (CommonTextView) b_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.v_vip_banner_bg;
      View vVipBannerBg = b_2.a(rootView, id);
      if (vVipBannerBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SearchToolbarBinding((ConstraintLayout) rootView, toolbar, etNickname, ivDeleteInput,
          tvChargeVipBtn, tvTip, thirdText, vVipBannerBg);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
