/*
 * Binds a card layout whose LinearLayout root contains a ConstraintLayout container, an animation
 * view, a cover view, a shadow layout and a title text. The two inflate methods expand the layout
 * resource and pass its root to bind. bind resolves the five children by id in a fixed order and
 * exposes the root a second time as contentLayout. It then either returns the binding or throws
 * naming the first id that had no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoomCoverView;
import com.lihang.ShadowLayout;

public final class RoomCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoomCoverView coverView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView titleText;

  public RoomCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout contentLayout,
      @NonNull RoomCoverView coverView, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. attachToRoot stays false
    // so inflate returns the card root, not the parent, and the addView below does the attaching.
    View root = inflater.inflate(2131493317, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order decides which id the exception reports when several views are missing:
    // container is checked first and titleText last.
    missingId: {
      id = 2131296677;
      // findChildViewById searches only below rootView, so a view of another type under this id
      // makes the cast throw ClassCastException rather than take the break path.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297849;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // contentLayout and rootView end up as the same LinearLayout object, and the cast fails here
      // if the root has another type.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298239;
      RoomCoverView coverView = (RoomCoverView) ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = 2131298504;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131299425;
      CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RoomCardBinding((LinearLayout) rootView, container, animationView, contentLayout,
          coverView, shadowLayout, titleText);
    }
    // Example: if container and animationView exist but coverView does not, id still holds
    // coverView's id here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
