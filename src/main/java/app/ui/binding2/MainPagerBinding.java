package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class MainPagerBinding implements a_2 {
  @N_2
  public final ConstraintLayout root;

  @N_2
  public final AppCompatImageView ivBack;

  @N_2
  public final AppCompatTextView title;

  @N_2
  public final ViewPager2 pager;

  public MainPagerBinding(@N_2 ConstraintLayout root, @N_2 AppCompatImageView ivBack,
      @N_2 AppCompatTextView title, @N_2 ViewPager2 pager) {
    this.root = root;
    this.ivBack = ivBack;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return root;
  }

  @N_2
  public static MainPagerBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static MainPagerBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and attached by hand below, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.main_pager, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static MainPagerBinding bind(@N_2 View rootView) {
    int id;
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = b_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = b_2.a(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainPagerBinding((ConstraintLayout) rootView, ivBack, title, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
