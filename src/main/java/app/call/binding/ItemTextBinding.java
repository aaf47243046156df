/*
 * Binds a ConstraintLayout-rooted layout with one AppCompatImageView and four CommonTextViews.
 * Both inflate overloads pass the new root to bind, which fetches the five children in turn and
 * builds the binding only when all are present. Otherwise it throws NullPointerException carrying
 * the resource name of the first missing id.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ItemTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  @NonNull
  public final CommonTextView textFour;

  public ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree, @NonNull CommonTextView textFour) {
    this.root = rootView;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation ignores the root's layout_ attributes, so whoever adds the view later
    // must supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root for bind. Attaching goes
    // through addView instead, and the parent has already shaped the LayoutParams.
    View root = inflater.inflate(2131493138, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131297322;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131298905;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298995;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // textThree and textFour have adjacent ids, 2131299361 and 2131299362, and are checked in
      // that order. If both are missing, the message names textThree's id.
      id = 2131299361;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131299362;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, even after all five children were found.
      return new ItemTextBinding((ConstraintLayout) rootView, icon, textOne, textTwo, textThree,
          textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
