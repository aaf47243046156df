/*
 * Binds the main_tab_page layout: a ConstraintLayout root with a MagicIndicator, a ViewPager2 and
 * an IconTextView with ID itv_balance. inflate builds the tree and passes the root to bind, which
 * checks all three IDs. bind passes the first two views to the constructor, while the constructor
 * finds itv_balance itself with findViewById. A direct constructor call therefore still fails with
 * the same kind of NullPointerException message when itv_balance is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 contentPager;


    /**
     * Unlike the other two views, this one is filled inside the constructor from rootView rather
     * than passed in as an argument.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvBalance;
  public TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 contentPager) {
        // The cast throws ClassCastException if the view with this ID is not an IconTextView.
        this.itvBalance = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_balance);
        if (this.itvBalance == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.itv_balance)));
        }
    this.rootView = rootView;
    this.indicator = indicator;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Only checks that itv_balance exists, so it is reported the same way as the other IDs; the
      // view found is not kept, because the constructor looks it up again.
      id = R.id.itv_balance;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new TabPagerBinding((ConstraintLayout) rootView, indicator, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
