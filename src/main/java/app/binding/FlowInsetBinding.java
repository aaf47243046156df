/*
 * Binds the flow_inset layout, a ConstraintLayout root with a Flow helper, a nested
 * ConstraintLayout, two images, a stroke text view, two text views, two plain views and a
 * WindowInsetPlaceView. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves all ten children by id in field order. The first lookup that returns null stops the
 * sequence, and its id is reported by resource name in a NullPointerException. Otherwise the found
 * views are stored in final fields of the new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.StrokeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowInsetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper, so it is found by id like any child view.
   */
  @NonNull
  public final Flow barrierParent;

  /**
   * A child ConstraintLayout found by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final StrokeTextView strokeTextView;

  @NonNull
  public final CommonTextView tvFirst;

  @NonNull
  public final CommonTextView tvSecond;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Found by R.id.windowTotalPlace, the last lookup, so its absence is reported only when all nine
   * earlier children exist.
   */
  @NonNull
  public final WindowInsetPlaceView windowTotalPlace;

  public FlowInsetBinding(@NonNull ConstraintLayout rootView, @NonNull Flow barrierParent,
      @NonNull ConstraintLayout constraintParent, @NonNull AppCompatImageView ivFirst,
      @NonNull AppCompatImageView ivSecond, @NonNull StrokeTextView strokeTextView,
      @NonNull CommonTextView tvFirst, @NonNull CommonTextView tvSecond, @NonNull View view5,
      @NonNull View view6, @NonNull WindowInsetPlaceView windowTotalPlace) {
    this.rootView = rootView;
    this.barrierParent = barrierParent;
    this.constraintParent = constraintParent;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.strokeTextView = strokeTextView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.view5 = view5;
    this.view6 = view6;
    this.windowTotalPlace = windowTotalPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowInsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below does it instead, so the binding
    // wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.flow_inset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowInsetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; with two missing ids, e.g. view5 and windowTotalPlace, only
    // view5 is reported, since the block is left at the first break.
    missingId: {
      id = R.id.barrierParent;
      Flow barrierParent = ViewBindings.findChildViewById(rootView, id);
      if (barrierParent == null) {
        break missingId;
      }

      id = R.id.constraintParent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      AppCompatImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.strokeTextView;
      StrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      CommonTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      CommonTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.windowTotalPlace;
      WindowInsetPlaceView windowTotalPlace = ViewBindings.findChildViewById(rootView, id);
      if (windowTotalPlace == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; a view of another type passed to bind throws
      // ClassCastException here.
      return new FlowInsetBinding((ConstraintLayout) rootView, barrierParent, constraintParent,
          ivFirst, ivSecond, strokeTextView, tvFirst, tvSecond, view5, view6, windowTotalPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
