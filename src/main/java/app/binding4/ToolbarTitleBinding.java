/*
 * Binds R.layout.toolbar_title to its LinearLayout root, a CommonToolbarView and an
 * AppCompatTextView. inflate creates the layout and hands the root to bind. bind looks up both
 * children, throws a NullPointerException naming the first one absent, and otherwise passes them
 * to the constructor.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * Holds the views of R.layout.toolbar_title; both the toolbar and tvUploadLog are required.
 */
public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final AppCompatTextView tvUploadLog;

  public ToolbarTitleBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbarView toolbar,
      @NonNull AppCompatTextView tvUploadLog) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvUploadLog = tvUploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout, not parent, when it reaches bind.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    // toolbar is checked first, so when both views are missing the message names R.id.toolbar.
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUploadLog;
      AppCompatTextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ToolbarTitleBinding((LinearLayout) rootView, toolbar, tvUploadLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
