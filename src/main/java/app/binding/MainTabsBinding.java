/*
 * Binds a FrameLayout root to thirteen required children: three frame containers, six image views,
 * a circular avatar image, a Lottie animation and two text views. inflate builds the layout and
 * hands the root to bind. bind resolves the children one by one in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The binding holds only references
 * and does no setup of the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainTabsBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LottieAnimationView animation;

  @NonNull public final CircleImageView avatar;

  @NonNull public final FrameLayout frameBottom;

  @NonNull public final FrameLayout frameMiddle;

  @NonNull public final FrameLayout frameTop;

  @NonNull public final AppCompatImageView imageFive;

  @NonNull public final AppCompatImageView imageFour;

  @NonNull public final AppCompatImageView imageOne;

  @NonNull public final AppCompatImageView imageSix;

  @NonNull public final AppCompatImageView imageThree;

  @NonNull public final AppCompatImageView imageTwo;

  @NonNull public final CommonTextView subtitleText;

  @NonNull public final CommonTextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Six of them share the
   * AppCompatImageView type, so swapping two at a call site still compiles and binds the wrong
   * views.
   */
  public MainTabsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameBottom,
      @NonNull FrameLayout frameMiddle, @NonNull FrameLayout frameTop,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull AppCompatImageView imageSix, @NonNull LottieAnimationView animation,
      @NonNull CommonTextView subtitleText, @NonNull CommonTextView titleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.avatar = avatar;
    this.frameBottom = frameBottom;
    this.frameMiddle = frameMiddle;
    this.frameTop = frameTop;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would then return the parent instead of
    // the root. addView attaches instead, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(2131493026, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, after any break, it names the view that was
    // missing rather than the last one found.
    missingId: {
      id = 2131296938;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = 2131296983;
      FrameLayout frameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (frameMiddle == null) {
        break missingId;
      }

      id = 2131296984;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = 2131297275;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297276;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297296;
      // The avatar lookup sits between the second and third image views. Its place in this chain
      // decides which id is reported when several views are missing.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297300;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131297301;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131297348;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131297359;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = 2131297853;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131298848;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298849;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a FrameLayout; any other root type throws
      // ClassCastException here, even though all lookups succeeded.
      return new MainTabsBinding((FrameLayout) rootView, frameBottom, frameMiddle, frameTop,
          imageOne, imageTwo, avatar, imageThree, imageFour, imageFive, imageSix, animation,
          subtitleText, titleText);
    }
    // Reached only through a break. getResourceName converts the stored id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
