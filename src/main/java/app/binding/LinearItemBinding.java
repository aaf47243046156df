package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonTextView;

import m1.a_2;
import m1.b_2;

/**
 * Binding whose container field is the root LinearLayout itself, so rootView and container always
 * hold the same object.
 */
public final class LinearItemBinding implements a_2 {
  @i.N_2
  public final LinearLayout rootView;

  @i.N_2
  public final AppCompatImageView iconView;

  @i.N_2
  public final LinearLayout contentLayout;

  @i.N_2
  public final LinearLayout container;

  @i.N_2
  public final CommonTextView labelText;

  public LinearItemBinding(@i.N_2 LinearLayout rootView,
      @i.N_2 AppCompatImageView iconView, @i.N_2 LinearLayout contentLayout,
      @i.N_2 LinearLayout container, @i.N_2 CommonTextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @i.N_2
  public LinearLayout j() {
    return rootView;
  }

  @i.N_2
  public static LinearItemBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static LinearItemBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the layout's own LinearLayout. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131493375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static LinearItemBinding bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131297323;
      AppCompatImageView iconView = b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Not looked up, so it can never take the missing-view exit or change id. The root must be a
      // LinearLayout, or this cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131298853;
      CommonTextView labelText = b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LinearItemBinding((LinearLayout) rootView, iconView, contentLayout, container,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
