/*
 * Inflates or wraps the search_toolbar layout and exposes its ConstraintLayout root plus seven
 * descendants: a toolbar, an edit field, a delete image, three texts and a plain View. bind
 * resolves the seven ids in declared order, casting each to its widget type, and throws
 * NullPointerException naming the first missing id. The inflate overloads only create the tree and
 * delegate to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarView;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatImageView ivDeleteInput;

  @NonNull
  public final CommonTextView tvChargeVipBtn;

  @NonNull
  public final CommonTextView tvTip;

  /**
   * Bound from third_text.
   */
  @NonNull
  public final CommonTextView thirdText;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any view class with
   * this id is accepted; only its absence fails.
   */
  @NonNull
  public final View vVipBannerBg;

  /**
   * Stores all eight views positionally with no checks; bind supplies them after every lookup has
   * succeeded.
   */
  public SearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarView toolbar, @NonNull AppCompatEditText etNickname,
      @NonNull AppCompatImageView ivDeleteInput, @NonNull CommonTextView tvChargeVipBtn,
      @NonNull CommonTextView tvTip, @NonNull CommonTextView thirdText,
      @NonNull View vVipBannerBg) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    // Example: if only tv_tip is missing, the first four lookups succeed, id is left as
    // R.id.tv_tip, and third_text and v_vip_banner_bg are never looked up.
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AppCompatEditText etNickname = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_delete_input;
      AppCompatImageView ivDeleteInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteInput == null) {
        break missingId;
      }

      id = R.id.tv_charge_vip_btn;
      // The cast throws ClassCastException if the view under tv_charge_vip_btn is not a
      // CommonTextView.
      CommonTextView tvChargeVipBtn = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargeVipBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      CommonTextView tvTip = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.third_text;
      CommonTextView thirdText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.v_vip_banner_bg;
      View vVipBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBannerBg == null) {
        break missingId;
      }

      // The root cast assumes search_toolbar's top element is a ConstraintLayout.
      return new SearchToolbarBinding((ConstraintLayout) rootView, toolbar, etNickname, ivDeleteInput,
          tvChargeVipBtn, tvTip, thirdText, vVipBannerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
