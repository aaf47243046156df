/*
 * Binds a layout whose root is a FrameLayout to its content ConstraintLayout, an image, a
 * RecyclerView, two CommonTextViews, a plain divider view and an inset placeholder. The overlay
 * field is the root view itself, so rootView and overlay always refer to the same object. Each
 * inflate path ends in bind, which searches the seven looked-up children in field order and throws
 * on the first missing one, naming its id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CommonTextView titleView;

  @NonNull
  public final CommonTextView subtitleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  /**
   * No checks are made here; bind supplies non-null views, and other callers must do the same.
   */
  public ListPageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout overlay, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView listView, @NonNull CommonTextView titleView,
      @NonNull CommonTextView subtitleView, @NonNull View dividerView,
      @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlay = overlay;
    this.imageView = imageView;
    this.listView = listView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent supplying layout parameters, then attaches through addView
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // If contentLayout is absent, the search stops with id 2131296831 before the overlay is taken
    // or any other child is looked up.
    missingId: {
      id = 2131296831;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view itself doubles as the overlay container.
      FrameLayout overlay = (FrameLayout) rootView;

      // Since overlay is taken from the root and not looked up, it can never trigger the
      // missing-view exception; only the seven id lookups can.
      id = 2131297346;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298255;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131299502;
      // In ShadowListBinding, this id is bound as an AppCompatTextView named subtitleView; here it
      // must be a CommonTextView.
      CommonTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131299672;
      // Typed as plain View, so any view class under this id is accepted without a
      // ClassCastException.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // HomeTabBinding binds the same id, 2131299882, as topInsetPlace.
      id = 2131299882;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // Both casts of rootView here, and the earlier one for overlay, produce the same object.
      return new ListPageBinding((FrameLayout) rootView, contentLayout, overlay, imageView, listView,
          titleView, subtitleView, dividerView, insetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
