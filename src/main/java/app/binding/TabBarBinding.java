/*
 * Turns the tab_bar layout into typed references to its LinearLayoutCompat root and four required
 * tab views. inflate builds the tree and passes it to bind, which looks the tabs up by ID and
 * builds the binding only if all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class TabBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IconTextView tabOne;

  @NonNull
  public final IconTextView tabTwo;

  @NonNull
  public final IconTextView tabThree;

  @NonNull
  public final IconTextView tabFour;

  public TabBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull IconTextView tabOne,
      @NonNull IconTextView tabTwo, @NonNull IconTextView tabThree, @NonNull IconTextView tabFour) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    // A break leaves id on the failing lookup. Because the tabs are checked from one to four, if
    // tabTwo and tabThree are both missing, the error names tabTwo.
    missingId: {
      id = R.id.tabOne;
      IconTextView tabOne = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      IconTextView tabTwo = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabThree;
      IconTextView tabThree = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabFour;
      IconTextView tabFour = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when
      // all four tabs were found.
      return new TabBarBinding((LinearLayoutCompat) rootView, tabOne, tabTwo, tabThree, tabFour);
    }
    // getResourceName gives the package:id/entry form, so the message ends with the missing tab's
    // ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
