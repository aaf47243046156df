/*
 * Gives typed access to the home layout, whose root is a ConstraintLayout, and exposes its two
 * included layouts as nested binding objects instead of views. bind looks up the coordinator, then
 * each include's root, binding it at once through that include's own bind. It then looks up the
 * back and more icons, the title, the pager and two WindowInsetPlaceView views, and passes them
 * all to the constructor. A missing view ends in an exception rather than a partial binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A nested binding built by PrinoLiaHeaderBinding.bind from the view with R.id.includeHeader;
   * the header's children are reached through it rather than through this class.
   */
  @NonNull
  public final app.ui.binding6.PrinoLiaHeaderBinding includeHeader;

  @NonNull
  public final app.ui.binding6.PrinoLiaTitleTabBinding includeTitleTabBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Filled from R.id.homeTitleText, so a missing title is reported under that name, not under
   * titleText.
   */
  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final WindowInsetPlaceView topInsetPlace;

  @NonNull
  public final WindowInsetPlaceView bottomInsetPlace;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinator,
      @NonNull app.ui.binding6.PrinoLiaHeaderBinding includeHeader, @NonNull app.ui.binding6.PrinoLiaTitleTabBinding includeTitleTabBar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull CommonTextView titleText, @NonNull ViewPager2 pager,
      @NonNull WindowInsetPlaceView topInsetPlace,
      @NonNull WindowInsetPlaceView bottomInsetPlace) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.includeHeader = includeHeader;
    this.includeTitleTabBar = includeTitleTabBar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.titleText = titleText;
    this.pager = pager;
    this.topInsetPlace = topInsetPlace;
    this.bottomInsetPlace = bottomInsetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams; since attachToRoot is false, inflate returns the inflated
    // view rather than parent, and that view is what bind needs.
    View root = inflater.inflate(R.layout.home, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the id just tried and reaches the throw below.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // Fetched as a plain View, so no type can mismatch here; typed access comes from the nested
      // binding made next.
      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // app.ui.binding6.PrinoLiaHeaderBinding.bind can throw for its own missing children. Such an error names a child
      // of the include, not titleBar.
      app.ui.binding6.PrinoLiaHeaderBinding binding_titleBar = app.ui.binding6.PrinoLiaHeaderBinding.bind(includeHeader);

      id = R.id.includeTitleTabBar;
      View includeTitleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTabBar == null) {
        break missingId;
      }
      // Bound right after its null check, like the header, so an exception from inside this
      // include surfaces before iv_back and the later ids are looked up.
      app.ui.binding6.PrinoLiaTitleTabBinding binding_tabBar = app.ui.binding6.PrinoLiaTitleTabBinding.bind(includeTitleTabBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.homeTitleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.topInsetPlace;
      WindowInsetPlaceView topInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetPlace == null) {
        break missingId;
      }

      id = R.id.bottomInsetPlace;
      WindowInsetPlaceView bottomInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPlace == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup and both include bindings have succeeded.
      return new HomeBinding((ConstraintLayout) rootView, coordinator, binding_titleBar,
          binding_tabBar, ivBack, ivMore, titleText, pager, topInsetPlace,
          bottomInsetPlace);
    }
    // For example, a missing pager leaves id at R.id.pager, so the message ends in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
