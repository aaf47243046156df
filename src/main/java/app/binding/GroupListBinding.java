/*
 * Gives typed access to the views of the group_list layout through final fields: a constraint
 * Group, a back image, a list, four text views and a divider. inflate builds the view tree,
 * optionally adds it to the parent, and hands the root to bind. bind looks up every child in field
 * order and passes them to the constructor. The first missing id ends the lookups and is reported
 * by resource name in a NullPointerException, so no binding is built with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class GroupListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group references other views by id, and changing its visibility applies to
   * those views. Here it is still bound like any other child.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTextView tvDelete;

  @NonNull
  public final CommonTextView tvMove;

  @NonNull
  public final CommonTextView tvOperate;

  @NonNull
  public final CommonTextView fourthText;

  @NonNull
  public final View divider;

  public GroupListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBottom,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull CommonTextView tvDelete, @NonNull CommonTextView tvMove,
      @NonNull CommonTextView tvOperate, @NonNull CommonTextView fourthText,
      @NonNull View divider) {
    this.root = rootView;
    this.groupBottom = groupBottom;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvOperate = tvOperate;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      // Each id is stored before its lookup so that the failure branch can name exactly the view
      // that was missing.
      id = R.id.groupBottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, R.id.groupBottom);
      if (groupBottom == null) {
        break missingId;
      }

      // The ivBack field is bound from the id firstImage, not from an id named ivBack.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      CommonTextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      CommonTextView tvMove = ViewBindings.findChildViewById(rootView, R.id.tv_move);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      CommonTextView tvOperate = ViewBindings.findChildViewById(rootView, R.id.tv_operate);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      CommonTextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourth_text);
      if (fourthText == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class under this id binds without a cast failure.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A missing child is therefore
      // reported before a root of the wrong type would raise ClassCastException.
      return new GroupListBinding((ConstraintLayout) rootView, groupBottom, ivBack, recyclerView,
          tvDelete, tvMove, tvOperate, fourthText, divider);
    }
    // For example, if tv_delete is found but tv_move is absent, the message names tv_move, and
    // tv_operate, fourth_text and divider are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
