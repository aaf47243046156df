/*
 * Holds references to eleven required child views of a screen whose root is a ConstraintLayout,
 * among them a toolbar, a list, a switch and a swipe-refresh layout. inflate creates the layout
 * and hands it to bind. bind looks up every child by id in a fixed order and builds the holder
 * only when all are present; otherwise it throws, naming the first missing id. The fields are
 * final, so the holder keeps exactly the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  /**
   * A ConstraintLayout Group; setting its visibility changes the visibility of every view it
   * references, so several views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group cgApplyAudit;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwitchButton toggle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAudit;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Declared as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View divider;

  public ProfileScreenBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull Group cgApplyAudit, @NonNull CommonToolbarView toolbar,
      @NonNull MotionLayout motionContainer, @NonNull RecyclerView list,
      @NonNull SwitchButton toggle, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvAudit, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView hintText, @NonNull View divider) {
    this.root = root;
    this.actionButton = actionButton;
    this.cgApplyAudit = cgApplyAudit;
    this.toolbar = toolbar;
    this.motionContainer = motionContainer;
    this.list = list;
    this.toggle = toggle;
    this.refreshLayout = refreshLayout;
    this.tvAudit = tvAudit;
    this.tvDelete = tvDelete;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false and adding the view to the parent afterwards ensures bind receives the
    // inflated screen rather than the parent. attachToRoot true requires a non-null parent.
    View root = inflater.inflate(2131492946, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share this block, and the first null breaks out with id set to that
    // lookup. A layout lacking both tvAudit and tvDelete therefore reports only tvAudit, since it
    // is checked first.
    missingId: {
      id = 2131296467;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296513;
      Group cgApplyAudit = ViewBindings.findChildViewById(rootView, id);
      if (cgApplyAudit == null) {
        break missingId;
      }

      id = 2131296733;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298011;
      MotionLayout motionContainer = ViewBindings.findChildViewById(rootView, id);
      if (motionContainer == null) {
        break missingId;
      }

      id = 2131298258;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298360;
      SwitchButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131298657;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike the other lookups, these two take named R.id constants, but the null check and the
      // error path are the same.
      id = R.id.tv_audit;
      AppCompatTextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = 2131298959;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131299809;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A wrong root type
      // therefore surfaces as a ClassCastException here rather than as a missing-view error.
      return new ProfileScreenBinding((ConstraintLayout) rootView, actionButton, cgApplyAudit, toolbar, motionContainer, list, toggle, refreshLayout, tvAudit, tvDelete, hintText, divider);
    }
    // The stored id is turned into its resource name so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
