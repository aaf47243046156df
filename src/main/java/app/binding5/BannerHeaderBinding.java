package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.banner_header. An instance exists only when every listed view was
 * found, so no field is ever null.
 */
public final class BannerHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageLive;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final ViewStub vsListEmpty;

  @NonNull
  public final WindowInsetPlaceView windowInsetsPlace;

  public BannerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageLive, @NonNull LinearLayout linearLayout,
      @NonNull Space space, @NonNull MagicIndicator topIndicator, @NonNull ViewStub vsListEmpty,
      @NonNull WindowInsetPlaceView windowInsetsPlace) {
    this.rootView = rootView;
    this.banner = banner;
    this.frameLayout = frameLayout;
    this.imageFirst = imageFirst;
    this.imageLive = imageLive;
    this.linearLayout = linearLayout;
    this.space = space;
    this.topIndicator = topIndicator;
    this.vsListEmpty = vsListEmpty;
    this.windowInsetsPlace = windowInsetsPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the root still gets layout
    // params from parent when one is given.
    View root = inflater.inflate(R.layout.banner_header, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first missing
    // view, checked in this order.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_live;
      AppCompatImageView imageLive = ViewBindings.findChildViewById(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_indicator;
      MagicIndicator topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      // bind has to run before the stub is inflated. An inflated ViewStub removes itself from the
      // tree, and this lookup would then fail.
      id = R.id.vs_list_empty;
      ViewStub vsListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vsListEmpty == null) {
        break missingId;
      }

      id = R.id.window_insets_place;
      WindowInsetPlaceView windowInsetsPlace = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetsPlace == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new BannerHeaderBinding((ConstraintLayout) rootView, banner, frameLayout, imageFirst,
          imageLive, linearLayout, space, topIndicator, vsListEmpty, windowInsetsPlace);
    }
    // Converts the numeric id into its resource name, so the error names the missing view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
