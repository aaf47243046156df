/*
 * Binds the five views of the noble_honor_increase_info layout: a click area, two images and two
 * text views under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks the views up by id in field order and builds the binding only when every one is found,
 * throwing at the first gap.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout noble_honor_increase_info that its screen reads. */
public final class NobleHonorIncreaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type under id clickArea satisfies bind.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPropsPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdown;

  /**
   * ivBg and ivPropsPic share a type, as do tvCount and tvCountdown, so arguments swapped within a
   * pair still compile; bind passes them in declaration order.
   */
  public NobleHonorIncreaseInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View clickArea, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivPropsPic, @NonNull TextView tvCount, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.ivBg = ivBg;
    this.ivPropsPic = ivPropsPic;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleHonorIncreaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleHonorIncreaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.noble_honor_increase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static NobleHonorIncreaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order is clickArea, ivBg, ivPropsPic, tvCount, tvCountdown. If ivPropsPic is absent, two
    // lookups pass, the third breaks with id set to ivPropsPic's id, and the last two never run.
    missingId: {
      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.ivPropsPic;
      AppCompatImageView ivPropsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPropsPic == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new NobleHonorIncreaseInfoBinding((ConstraintLayout) rootView, clickArea, ivBg, ivPropsPic, tvCount, tvCountdown);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
