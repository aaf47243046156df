package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.user.homepage.gift_wall.detail.list.HorizontalNestedRecyclerView;

import org.libpag.PAGImageView;

import i.NonNull;
import i.Nullable;
import m1.ViewBinding;
import m1.ViewBindings;

/**
 * Typed handles to every view in the gift_wall_detail layout. Once bind returns, each field is
 * non-null and refers to a view inside rootView.
 */
public final class PrinoLiaDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final IconTextView closeIcon;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final PAGImageView ivPag;

  @NonNull
  public final View lineGiftUser;

  @NonNull
  public final View lineRemarkTime;

  @NonNull
  public final View lineTimeCount;

  @NonNull
  public final View lineUserTiele;

  @NonNull
  public final HorizontalNestedRecyclerView recyclerView;

  @NonNull
  public final CommonTextView tvAmount;

  @NonNull
  public final CommonTextView tvCount;

  @NonNull
  public final CommonTextView tvName;

  @NonNull
  public final CommonTextView tvRemark;

  @NonNull
  public final CommonTextView tvTag;

  @NonNull
  public final CommonTextView tvTime;

  @NonNull
  public final CommonTextView tvTimeTitle;

  @NonNull
  public final CommonTextView tvTitle;

  /**
   * The parameters come in a different order from the field declarations. Many share a type (eight
   * CommonTextView, four View), so a swapped argument still compiles but wires the wrong view.
   * Keep bind's call in step with this order.
   */
  public PrinoLiaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView backIcon,
      @NonNull IconTextView closeIcon, @NonNull AppCompatImageView ivAvatar,
      @NonNull PAGImageView ivPag, @NonNull HorizontalNestedRecyclerView recyclerView,
      @NonNull CommonTextView tvAmount, @NonNull CommonTextView tvCount,
      @NonNull CommonTextView tvName, @NonNull CommonTextView tvRemark,
      @NonNull CommonTextView tvTag, @NonNull CommonTextView tvTime,
      @NonNull CommonTextView tvTimeTitle, @NonNull CommonTextView tvTitle,
      @NonNull View lineGiftUser, @NonNull View lineRemarkTime, @NonNull View lineTimeCount,
      @NonNull View lineUserTiele) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.ivAvatar = ivAvatar;
    this.ivPag = ivPag;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.lineGiftUser = lineGiftUser;
    this.lineRemarkTime = lineRemarkTime;
    this.lineTimeCount = lineTimeCount;
    this.lineUserTiele = lineUserTiele;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params by
   * any container.
   */
  @NonNull
  public static PrinoLiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching, if
    // wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.gift_wall_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order. If several views are absent, only the first one in this order is
   * named in the error.
   */
  @NonNull
  public static PrinoLiaDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_icon;
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      IconTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pag;
      PAGImageView ivPag = ViewBindings.findChildViewById(rootView, id);
      if (ivPag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HorizontalNestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      CommonTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CommonTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CommonTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      CommonTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CommonTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CommonTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      CommonTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.line_giftUser;
      View lineGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (lineGiftUser == null) {
        break missingId;
      }

      id = R.id.line_remark_time;
      View lineRemarkTime = ViewBindings.findChildViewById(rootView, id);
      if (lineRemarkTime == null) {
        break missingId;
      }

      id = R.id.line_time_count;
      View lineTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeCount == null) {
        break missingId;
      }

      id = R.id.line_userTiele;
      View lineUserTiele = ViewBindings.findChildViewById(rootView, id);
      if (lineUserTiele == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view error.
      return new PrinoLiaDetailBinding((ConstraintLayout) rootView, backIcon, closeIcon, ivAvatar,
          ivPag, recyclerView, tvAmount, tvCount, tvName, tvRemark, tvTag, tvTime, tvTimeTitle,
          tvTitle, lineGiftUser, lineRemarkTime, lineTimeCount, lineUserTiele);
    }
    // Converts the numeric id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
