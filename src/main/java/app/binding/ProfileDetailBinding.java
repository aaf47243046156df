/*
 * Binds a LinearLayout root to nineteen required views: a divider, six image views, a Lottie
 * animation, four nested LinearLayouts, a progress bar, a shadow container and five text views of
 * differing types. inflate creates the layout and passes its root to bind, which checks the
 * children in a fixed sequence. The binding is constructed only when every child resolves;
 * otherwise bind throws, naming the first absent id. The fields are public, final, plain
 * references, so callers configure the views directly through them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.ClickSpanTextView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LottieAnimationView animation;

  @NonNull public final ClickSpanTextView clickText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull public final View divider;

  @NonNull public final IconTextView iconText;

  @NonNull public final AppCompatImageView imageFive;

  @NonNull public final AppCompatImageView imageFour;

  @NonNull public final AppCompatImageView imageOne;

  @NonNull public final AppCompatImageView imageSix;

  @NonNull public final AppCompatImageView imageThree;

  @NonNull public final AppCompatImageView imageTwo;

  @NonNull public final LinearLayout layoutFour;

  @NonNull public final LinearLayout layoutOne;

  @NonNull public final LinearLayout layoutThree;

  @NonNull public final LinearLayout layoutTwo;

  @NonNull public final ProgressBar progress;

  @NonNull public final ShadowLayout shadow;

  @NonNull public final AppCompatTextView textThree;

  @NonNull public final CommonTextView textTwo;

  @NonNull public final CommonTextView textView;

  /**
   * Parameters run in bind's lookup order, which differs from the field order. With six
   * AppCompatImageView and four LinearLayout parameters in a row, a swapped argument still
   * compiles and binds the wrong view.
   */
  public ProfileDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull LinearLayout layoutFour, @NonNull ProgressBar progress,
      @NonNull ShadowLayout shadow, @NonNull ClickSpanTextView clickText,
      @NonNull CommonTextView textTwo, @NonNull IconTextView iconText,
      @NonNull CommonTextView textView, @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.animation = animation;
    this.clickText = clickText;
    this.divider = divider;
    this.iconText = iconText;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.progress = progress;
    this.shadow = shadow;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root. Attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493404, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break id points at the failing view. For
    // example, if the divider and all six image views exist but the animation does not, id is
    // 2131297841 when the block ends.
    missingId: {
      id = 2131296858;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297632;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297633;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297708;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131297763;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131297764;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131297765;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = 2131297841;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131297906;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131297917;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131297918;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131298128;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131298495;
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = 2131298912;
      // The lookup returns whatever view carries this id, and the assignment relies on it being a
      // ClickSpanTextView. A view of an unrelated type fails with ClassCastException rather than a
      // missing-view error.
      ClickSpanTextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = 2131299347;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131299350;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131299560;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299562;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast then requires the root to
      // be a LinearLayout.
      return new ProfileDetailBinding((LinearLayout) rootView, divider, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, animation, layoutOne, layoutTwo,
          layoutThree, layoutFour, progress, shadow, clickText, textTwo, iconText, textView,
          textThree);
    }
    // getResourceName maps the stored id to its package:type/entry name. If the id is unknown to
    // the resources, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
