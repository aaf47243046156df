/*
 * Binds the dialog layout's root and five child views to typed fields. inflate builds the tree
 * from that layout and passes the root to bind. bind looks each child up by resource ID and builds
 * the instance only if all five are found; otherwise it throws, naming the missing ID.
 */
package app.ui.binding5;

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
import com.solvotec.commonbase.weight.GradientTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;
import com.solvotec.flutter_container_export.R;

/**
 * DialogBinding 是 ViewBinding 生成的绑定类，为 dialog 布局提供字段访问。
 */
public final class DialogBinding implements ViewBinding {
  /**
   * Root of the inflated dialog layout. bind casts it, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundButtonTextView rbtvChargeBtn;

  @NonNull
  public final CommonTextView content;

  /**
   * Must be a GradientTextView at ID tvTitle. The generic lookup is cast where it is assigned, so
   * a view of another class there throws ClassCastException.
   */
  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final CommonTextView tvFooter;

  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull RoundButtonTextView rbtvChargeBtn, @NonNull CommonTextView content,
      @NonNull GradientTextView tvTitle, @NonNull CommonTextView tvFooter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbtvChargeBtn = rbtvChargeBtn;
    this.content = content;
    this.tvTitle = tvTitle;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, and the root is added by hand only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // 按 ID 依次查询控件，缺一即抛出异常。
    int id;
    // id holds the ID tried last, so a break names the first missing view in lookup order,
    // ivClose before tvFooter.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbtvChargeBtn;
      RoundButtonTextView rbtvChargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbtvChargeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      CommonTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      CommonTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only the root cast is left to fail.
      return new DialogBinding((ConstraintLayout) rootView, ivClose, rbtvChargeBtn, content, tvTitle,
          tvFooter);
    }
    // Converts the last ID tried into its resource name so that the exception message reads as a
    // layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
