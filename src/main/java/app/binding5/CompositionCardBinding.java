/*
 * Binds the composition card layout to typed fields for an avatar, an icon-text view and three
 * text views under a ConstraintLayout root. inflate and inflateAndAttach inflate the layout and
 * funnel the root into bind. bind resolves the five children in a fixed order and fails on the
 * first one that is absent. The fields are final, so an instance never changes which views it
 * points at.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CompositionAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * View binding for {@code R.layout.composition_card}.
 *
 * @see ViewBinding
 */
public final class CompositionCardBinding implements ViewBinding  {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CompositionAvatarView compositionAvatar;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  /**
   * The three CommonTextView parameters share a type, so swapping their order in a call still
   * compiles but attaches the wrong views. bind passes them as textOne, textTwo, textThree.
   */
  public CompositionCardBinding(@NonNull ConstraintLayout root,
      @NonNull CompositionAvatarView compositionAvatar, @NonNull IconTextView iconText,
      @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree) {
    this.root = root;
    this.compositionAvatar = compositionAvatar;
    this.iconText = iconText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompositionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static CompositionCardBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself. Adding it to parent
    // afterwards needs a non-null parent whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.composition_card, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static CompositionCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookup order decides which name is reported: if both the avatar and textThree are
      // absent, only the avatar's id appears in the message.
      id = R.id.compositionAvatar;
      CompositionAvatarView compositionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (compositionAvatar == null) {
        break missingId;
      }

      // The field iconText is bound to R.id.compositionIconText, and textOne to textThree use the
      // compositionText ids. Changing an id in the layout therefore breaks only its own lookup.
      id = R.id.compositionIconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.compositionTextOne;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.compositionTextTwo;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.compositionTextThree;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // This throws ClassCastException if the given root is not a ConstraintLayout.
      return new CompositionCardBinding((ConstraintLayout) rootView, compositionAvatar, iconText,
          textOne, textTwo, textThree);
    }
    // getResourceName turns the failed id into its package-qualified name, such as one ending in
    // id/compositionTextTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
