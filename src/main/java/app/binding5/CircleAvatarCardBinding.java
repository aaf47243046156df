/*
 * Wraps the circle_avatar_card layout: a ConstraintLayout root and seven children found by id. The
 * inflate overloads produce the view and pass it to bind, which performs all lookups before
 * calling the constructor. The constructor only stores references and does no checking, so a
 * binding built directly bypasses the presence checks that bind makes. A failed lookup ends in a
 * NullPointerException carrying the resource name of the missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.NobleTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.avatar_image, so renaming the field does not change which view is looked up.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final CardView cardNoble;

  @NonNull
  public final AppCompatImageView imageNoble;

  @NonNull
  public final AppCompatImageView imageVip;

  @NonNull
  public final CommonTextView textNobleContent;

  @NonNull
  public final NobleTitleView titleContainer;

  /**
   * Typed as a plain View, so any widget carrying the view_if_read id satisfies the lookup.
   */
  @NonNull
  public final View viewIfRead;

  public CircleAvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull CardView cardNoble,
      @NonNull AppCompatImageView imageNoble, @NonNull AppCompatImageView imageVip,
      @NonNull CommonTextView textNobleContent, @NonNull NobleTitleView titleContainer,
      @NonNull View viewIfRead) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cardNoble = cardNoble;
    this.imageNoble = imageNoble;
    this.imageVip = imageVip;
    this.textNobleContent = textNobleContent;
    this.titleContainer = titleContainer;
    this.viewIfRead = viewIfRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A supplied parent provides layout params, and addView attaches
    // only when asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.circle_avatar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on the failing id for the
    // message below.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.card_noble;
      CardView cardNoble = ViewBindings.findChildViewById(rootView, id);
      if (cardNoble == null) {
        break missingId;
      }

      id = R.id.image_noble;
      AppCompatImageView imageNoble = ViewBindings.findChildViewById(rootView, id);
      if (imageNoble == null) {
        break missingId;
      }

      id = R.id.image_vip;
      AppCompatImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.text_noble_content;
      CommonTextView textNobleContent = ViewBindings.findChildViewById(rootView, id);
      if (textNobleContent == null) {
        break missingId;
      }

      id = R.id.title_container;
      NobleTitleView titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_if_read;
      // No type is implied by the variable, so findChildViewById returns whatever view holds this
      // id.
      View viewIfRead = ViewBindings.findChildViewById(rootView, id);
      if (viewIfRead == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new CircleAvatarCardBinding((ConstraintLayout) rootView, avatarView, cardNoble,
          imageNoble, imageVip, textNobleContent, titleContainer, viewIfRead);
    }
    // id still holds the failing id because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
