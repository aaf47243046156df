/*
 * Binds a ConstraintLayout toolbar layout that also contains a WindowInsetPlaceView. It exposes
 * the Toolbar, a more icon, confirm and title text views, a divider and the inset view. The
 * inflate overloads read this class's layout resource and pass the root to bind, which checks six
 * child ids in order. The ids, fields and checks match ToolbarBinding exactly; only the inflated
 * layout differs, so either class's bind accepts a root that has these ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

public final class ToolbarWithInsetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final WindowInsetPlaceView statusBarInset;

  /**
   * Each argument is stored unchanged in the field named for its role, for example ivToolbarMore
   * into moreIcon and windowInsetStatusBar into statusBarInset. The argument order must match the
   * call in bind.
   */
  public ToolbarWithInsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarMore, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarConfirm, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull View viewDiver, @NonNull WindowInsetPlaceView windowInsetStatusBar) {
    this.rootView = rootView;
    this.moreIcon = ivToolbarMore;
    this.toolbar = toolbar;
    this.confirmText = tvToolbarConfirm;
    this.titleText = tvToolbarTitle;
    this.divider = viewDiver;
    this.statusBarInset = windowInsetStatusBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithInsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. It is attached through addView only when attachToParent is
    // true, so a null parent is allowed only when the flag is false.
    View root = inflater.inflate(2131493739, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithInsetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131297758;
      AppCompatImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = 2131298716;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131299549;
      AppCompatTextView tvToolbarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarConfirm == null) {
        break missingId;
      }

      id = 2131299550;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view carrying this id passes.
      id = 2131299773;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      id = 2131299884;
      WindowInsetPlaceView windowInsetStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetStatusBar == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The cast also requires the layout's root
      // element to be a ConstraintLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ToolbarWithInsetBinding((ConstraintLayout) rootView, ivToolbarMore, toolbar,
          tvToolbarConfirm, tvToolbarTitle, viewDiver, windowInsetStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
