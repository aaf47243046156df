/*
 * Gives typed access to the lottie_avatar layout. Its ConstraintLayout root holds two circle
 * images, an image, a Lottie animation view, a Space and a text view. inflate builds the tree and
 * forwards it to bind. bind resolves the six children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The constructor stores the results in
 * final fields, so each binding keeps the same view references for its life.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LottieAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both circle images have the same CircleImageView type. Only their ids, first_circle_image and
   * second_circle_image, tell them apart.
   */
  @NonNull
  public final CircleImageView firstCircleImage;

  @NonNull
  public final CircleImageView secondCircleImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A Space view. It takes part in layout but draws nothing.
   */
  @NonNull
  public final Space spacer;

  /**
   * Found under the name_view id, the same id constant AvatarNameBinding2 uses. In this layout it
   * must be a CommonTextView rather than an AppCompatTextView.
   */
  @NonNull
  public final CommonTextView textView;

  /**
   * Called from bind once all six lookups are non-null. The argument order must match the call at
   * the end of bind.
   */
  public LottieAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView firstCircleImage, @NonNull CircleImageView secondCircleImage,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull Space spacer, @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.firstCircleImage = firstCircleImage;
    this.secondCircleImage = secondCircleImage;
    this.imageView = imageView;
    this.animationView = animationView;
    this.spacer = spacer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout_ attributes are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The branch below attaches only when asked and requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.lottie_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Any break here jumps to the exception after the block, leaving id at the lookup that failed.
    missingId: {
      id = R.id.first_circle_image;
      CircleImageView firstCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (firstCircleImage == null) {
        break missingId;
      }

      id = R.id.second_circle_image;
      CircleImageView secondCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (secondCircleImage == null) {
        break missingId;
      }

      // The image is looked up under lottie_image_view. The field name imageView is shared with
      // other bindings, but each of them uses a different id.
      id = R.id.lottie_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      // A view with this id must be a LottieAnimationView, or the assignment throws
      // ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The textView field is filled from the name_view id, so the field and id names differ here.
      id = R.id.name_view;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LottieAvatarBinding((ConstraintLayout) rootView, firstCircleImage,
          secondCircleImage, imageView, animationView, spacer, textView);
    }
    // The resource name is looked up only on failure. With both circle images missing, only
    // first_circle_image is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
