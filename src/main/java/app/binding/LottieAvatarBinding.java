/*
 * Binds the lottie_avatar layout, whose root is a ConstraintLayout, holding two circular avatars,
 * two icons, a Lottie animation, a circular progress view and two text views. inflate builds the
 * layout and passes its root to bind. bind looks up the eight children in order and throws with
 * the resource name of the first one missing. Otherwise it passes them, with the root, to the
 * constructor, which stores each one in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CircleProgress;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LottieAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatarOne;

  @NonNull
  public final CircleImageView avatarTwo;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircleProgress progressView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Each argument goes into the field of the same name; the fields are final, so the views cannot
   * be swapped later.
   */
  public LottieAvatarBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatarOne,
      @NonNull CircleImageView avatarTwo, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull LottieAnimationView animationView,
      @NonNull CircleProgress progressView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.root = root;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.animationView = animationView;
    this.progressView = progressView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which bind takes from the view passed
    // to it.
    return root;
  }

  @NonNull
  public static LottieAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens on the next lines so the
    // avatar root is what reaches bind.
    View root = inflater.inflate(R.layout.lottie_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The lookup order sets which id gets reported. If avatar_one and avatar_two both exist but
      // icon_one does not, the exception names icon_one.
      id = R.id.avatar_one;
      CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.avatar_two;
      CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      // The field name animationView comes from R.id.lottie_animation_view.
      id = R.id.lottie_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircleProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The avatar_text_ ids feed textOne and textTwo, so field names and ids do not match one to
      // one.
      id = R.id.avatar_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.avatar_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LottieAvatarBinding((ConstraintLayout) rootView, avatarOne, avatarTwo, iconOne,
          iconTwo, animationView, progressView, textOne, textTwo);
    }
    // At this point id holds the first id that was not found, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
