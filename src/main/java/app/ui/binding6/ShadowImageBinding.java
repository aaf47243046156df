/*
 * Binds a layout whose root is a ShadowLayout containing a FrameLayout, back and close image
 * views, and a WindowInsetPlaceView. inflate creates the hierarchy and then goes through bind,
 * which finds the four children in order below the root. If one is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.lihang.ShadowLayout;

public final class ShadowImageBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  public ShadowImageBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater hands back the inflated root rather than the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(2131493235, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296947;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // This lookup and the next take their ids from R.id by name instead of a numeric literal. On
      // failure the same getResourceName path reports them.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ShadowItemBinding looks up this same id as imageView; here it is bound as ivClose.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; any other root type fails this cast with a
      // ClassCastException after every lookup has passed.
      return new ShadowImageBinding((ShadowLayout) rootView, frame, ivBack, ivClose,
          insetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
