package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvotec.commonbase.weight.IconTextView;

import m1.a_2;
import m1.b_2;

/**
 * Binding whose container field is the root LinearLayout itself, so rootView and container are
 * always the same object.
 */
public final class IconLinearBinding implements a_2 {
  @i.N_2
  public final LinearLayout rootView;

  @i.N_2
  public final IconTextView iconText;

  @i.N_2
  public final LinearLayout contentLayout;

  @i.N_2
  public final LinearLayout container;

  public IconLinearBinding(@i.N_2 LinearLayout rootView, @i.N_2 IconTextView iconText,
      @i.N_2 LinearLayout contentLayout, @i.N_2 LinearLayout container) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.contentLayout = contentLayout;
    this.container = container;
  }

  @Override
  @i.N_2
  public LinearLayout j() {
    return rootView;
  }

  @i.N_2
  public static IconLinearBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static IconLinearBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout's own root is returned. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(2131493376, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static IconLinearBinding bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131297144;
      IconTextView iconText = b_2.a(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Needs no lookup or absence check. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new IconLinearBinding((LinearLayout) rootView, iconText, contentLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
