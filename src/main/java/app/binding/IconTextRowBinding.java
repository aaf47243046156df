package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds icon_text_row. contentParent is the same object as rootView, not a separate child.
 */
public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final CommonTextView contentContainer;

  @NonNull
  public final IconTextView iconFirst;

  @NonNull
  public final IconTextView iconSecond;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public IconTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentParent, @NonNull CommonTextView contentContainer,
      @NonNull IconTextView iconFirst, @NonNull IconTextView iconSecond, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.contentContainer = contentContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView, never by the inflater. A true attachToParent with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so the error names the first missing view in lookup order.
    int id;
    missingId: {
      // findChildViewById skips rootView itself, so the root is used directly. It is cast before
      // any lookup, so a wrong root type throws ClassCastException even when every child exists.
      ConstraintLayout contentParent = (ConstraintLayout) rootView;
      id = R.id.contentContainer;
      CommonTextView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      IconTextView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      IconTextView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new IconTextRowBinding((ConstraintLayout) rootView, contentParent, contentContainer,
          iconFirst, iconSecond, view1, view2, view3);
    }
    // Only the first missing id is reported. Later views in the order are never checked once one
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
