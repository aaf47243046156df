package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the tab_bar root row and its four tab views. Built through bind, every field is non-null
 * and set once.
 */
public final class TabBarBinding implements a_2 {
  @N_2
  public final LinearLayoutCompat rootView;

  @N_2
  public final IconTextView tabOne;

  @N_2
  public final IconTextView tabTwo;

  @N_2
  public final IconTextView tabThree;

  @N_2
  public final IconTextView tabFour;

  public TabBarBinding(@N_2 LinearLayoutCompat rootView, @N_2 IconTextView tabOne,
      @N_2 IconTextView tabTwo, @N_2 IconTextView tabThree, @N_2 IconTextView tabFour) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
  }

  @Override
  @N_2
  public LinearLayoutCompat j() {
    return rootView;
  }

  @N_2
  public static TabBarBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static TabBarBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root its layout params. Passing false makes
    // inflate return the new root rather than parent, and any attaching happens below.
    View root = inflater.inflate(R.layout.tab_bar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static TabBarBinding bind(@N_2 View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tabOne;
      IconTextView tabOne = (IconTextView) b_2.a(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      IconTextView tabTwo = (IconTextView) b_2.a(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabThree;
      IconTextView tabThree = (IconTextView) b_2.a(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabFour;
      IconTextView tabFour = (IconTextView) b_2.a(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      // The root is cast, not looked up. A tab_bar root that is not a LinearLayoutCompat fails
      // here with ClassCastException, even after all four tabs were found.
      return new TabBarBinding((LinearLayoutCompat) rootView, tabOne, tabTwo, tabThree, tabFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
