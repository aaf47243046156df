/*
 * Inflates or wraps a layout with a ConstraintLayout root and exposes seven required children: a
 * frame container, an IconTextView, left and right image icons, the tvUnReadNum text view, and top
 * and bottom WindowInsetPlaceView placeholders. inflate always finishes in bind, which finds each
 * child by id in field order and either returns a fully populated binding or throws, naming the
 * first id it failed to find. All fields are final and set once by the constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.IconTextView;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView tvUnReadNum;

  @NonNull
  public final WindowInsetPlaceView topInsetPlace;

  @NonNull
  public final WindowInsetPlaceView bottomInsetPlace;

  /**
   * Assigns the views without validation; only bind checks that each lookup succeeded, so a direct
   * caller must pass non-null views.
   */
  public HomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull IconTextView iconTextView, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView tvUnReadNum,
      @NonNull WindowInsetPlaceView topInsetPlace,
      @NonNull WindowInsetPlaceView bottomInsetPlace) {
    this.rootView = rootView;
    this.container = container;
    this.iconTextView = iconTextView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tvUnReadNum = tvUnReadNum;
    this.topInsetPlace = topInsetPlace;
    this.bottomInsetPlace = bottomInsetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492961, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so at the break id names the view that failed.
    // For example, a missing rightIcon leaves id at 2131297759, and tvUnReadNum and both
    // placeholders are never looked up.
    missingId: {
      id = 2131296960;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297158;
      // Generic lookups cast to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of breaking out.
      IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = 2131297523;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131297759;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131299568;
      AppCompatTextView tvUnReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadNum == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView topInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetPlace == null) {
        break missingId;
      }

      // PasswordLoginBinding and ProfileEditBinding bind 2131299884 as insetPlace. Lookups search
      // only under the root passed in, so each layout resolves the id to its own view.
      id = 2131299884;
      WindowInsetPlaceView bottomInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPlace == null) {
        break missingId;
      }

      // Casts the root without checking its type; any root other than a ConstraintLayout throws
      // here.
      return new HomeTabBinding((ConstraintLayout) rootView, container, iconTextView, leftIcon,
          rightIcon, tvUnReadNum, topInsetPlace, bottomInsetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
