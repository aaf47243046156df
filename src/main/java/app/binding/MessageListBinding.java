/*
 * Binds the message_list screen layout, gathering a button, a toolbar, a search field with a clear
 * icon, a MotionLayout, two RecyclerViews, a SwipeRefreshLayout, a text view and a divider under a
 * ConstraintLayout root. inflate hands the inflated root to bind, which looks up the ten children
 * one at a time in field order. id is overwritten before each lookup, so the labeled break leaves
 * it naming the first child that is absent. The tail of bind turns that id into a
 * NullPointerException message, and on success the returned binding holds every reference for the
 * caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.button; like every field here it is final and set once by the constructor.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * rvApply and rvSearchResult share the RecyclerView type and are told apart only by their ids,
   * R.id.rvApply and R.id.rvSearchResult.
   */
  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final View divider;

  public MessageListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CommonToolbarView toolbar, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivClearInput, @NonNull MotionLayout motionLayout,
      @NonNull RecyclerView rvApply, @NonNull RecyclerView rvSearchResult,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView tvDelete,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.etSearch = etSearch;
    this.ivClearInput = ivClearInput;
    this.motionLayout = motionLayout;
    this.rvApply = rvApply;
    this.rvSearchResult = rvSearchResult;
    this.refreshLayout = refreshLayout;
    this.tvDelete = tvDelete;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root that bind expects;
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.message_list, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      // A view of another type under R.id.motionLayout fails the typed assignment with
      // ClassCastException, not the missing-view message.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rvApply;
      RecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The field name and the id differ: tvDelete is found by R.id.listTitleText.
      id = R.id.tvDelete;
      // The lookup uses R.id.tvDelete, so if the view is missing the message names that id.
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rvApply and rvSearchResult share
      // a type, so swapping them would still compile.
      return new MessageListBinding((ConstraintLayout) rootView, button, toolbar, etSearch,
          ivClearInput, motionLayout, rvApply, rvSearchResult, refreshLayout, tvDelete, divider);
    }
    // With, say, only etSearch absent, id still equals R.id.etSearch here, and the message reads
    // "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
