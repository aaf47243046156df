/*
 * Binds the Lottie header layout, a FrameLayout root holding shadow containers, a content
 * ConstraintLayout, an animation view, six text views and an inset placeholder, to seventeen final
 * fields. inflate and inflateAndAttach produce the root and pass it to bind. bind looks up each
 * child by id in a fixed order and throws on the first one missing; the root itself is cast, not
 * looked up. Every binding built by bind therefore has every field set, with frameLayout and root
 * being the same object.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.lihang.ShadowLayout;

/**
 * View binding for {@code R.layout.lottie_header}.
 *
 * @see ViewBinding
 */
public final class LottieHeaderBinding implements ViewBinding  {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Held as a plain View: bind only requires some view with R.id.divider, whatever its class.
   */
  @NonNull
  public final View divider;

  /** The root view itself, exposed a second time. */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShadowLayout shadowLayoutA;

  @NonNull
  public final ShadowLayout shadowLayoutB;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final WindowInsetPlaceView insetPlaceView;

  /**
   * Arguments are positional, and textOne to textSix all share the type AppCompatTextView, as do
   * the three ShadowLayout parameters. Reordering them here without changing bind still compiles
   * but binds the wrong views.
   */
  public LottieHeaderBinding(@NonNull FrameLayout root, @NonNull ShadowLayout shadowLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout linearLayout,
      @NonNull ShadowLayout shadowLayoutA, @NonNull ShadowLayout shadowLayoutB,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
      @NonNull WindowInsetPlaceView insetPlaceView) {
    this.root = root;
    this.shadowLayout = shadowLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    // Set to the same object as root when called from bind, so a change made through either field
    // shows in both.
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.animationView = animationView;
    this.linearLayout = linearLayout;
    this.shadowLayoutA = shadowLayoutA;
    this.shadowLayoutB = shadowLayoutB;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.insetPlaceView = insetPlaceView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static LottieHeaderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root is returned rather than parent. A non-null
    // parent is required when attachToParent is true, because addView is called on it.
    View rootView = inflater.inflate(R.layout.lottie_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static LottieHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The three views looked up first determine the reported name when several are absent; for
      // example, a missing shadowLayout hides any later gap.
      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById searches below
      // rootView and would not return rootView itself.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // The field imageView is filled from R.id.imageOne, so the layout must keep that id for this
      // lookup to succeed.
      id = R.id.imageOne;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.shadowLayoutA;
      ShadowLayout shadowLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutA == null) {
        break missingId;
      }

      id = R.id.shadowLayoutB;
      ShadowLayout shadowLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutB == null) {
        break missingId;
      }

      id = R.id.headerTextOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.headerTextTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.headerTextThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.headerTextFour;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // textFive is filled from R.id.textSeven, not a headerText id like its neighbours. Renaming
      // either the field or the id alone leaves the other side unchanged.
      id = R.id.textSeven;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.headerTextSix;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // The inset placeholder is the last lookup, so it is reported only when every earlier child
      // was found.
      id = R.id.insetPlaceView;
      WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (insetPlaceView == null) {
        break missingId;
      }

      // rootView is cast a second time for root; both casts refer to the same object already known
      // to be a FrameLayout.
      return new LottieHeaderBinding((FrameLayout) rootView, shadowLayout, contentLayout, divider,
          frameLayout, imageView, animationView, linearLayout, shadowLayoutA, shadowLayoutB,
          textOne, textTwo, textThree, textFour, textFive, textSix, insetPlaceView);
    }
    // The name comes from the id, not the field. If the view behind textFive is missing, the
    // message ends with id/textSeven rather than any name containing textFive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
