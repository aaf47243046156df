package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a ConstraintLayout root with a list, a text view and a WindowInsetPlaceView, all
 * three required.
 */
public final class ListWithInsetBinding implements a_2 {
  @i.N_2
  public final ConstraintLayout rootView;

  @i.N_2
  public final RecyclerView listView;

  @i.N_2
  public final AppCompatTextView textView;

  @i.N_2
  public final WindowInsetPlaceView insetView;

  public ListWithInsetBinding(@i.N_2 ConstraintLayout rootView,
      @i.N_2 RecyclerView listView, @i.N_2 AppCompatTextView textView,
      @i.N_2 WindowInsetPlaceView insetView) {
    this.rootView = rootView;
    this.listView = listView;
    this.textView = textView;
    this.insetView = insetView;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @i.N_2
  public static ListWithInsetBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static ListWithInsetBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned, not parent. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(2131493198, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static ListWithInsetBinding bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Children are checked in the order list, text, inset. If more than one is absent, the
      // exception names the first in that order.
      id = 2131298265;
      RecyclerView listView = b_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131299068;
      AppCompatTextView textView = b_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView insetView = b_2.a(rootView, id);
      if (insetView == null) {
        break missingId;
      }

      return new ListWithInsetBinding((ConstraintLayout) rootView, listView, textView, insetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
