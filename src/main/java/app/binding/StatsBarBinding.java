package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import annotation.NonNull;
import annotation.Nullable;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root and five required text views. Fields, lookups and constructor
 * parameters all use the order textFive, textFour, textOne, textThree, textTwo.
 */
public final class StatsBarBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatTextView textFive;

  @NonNull public final AppCompatTextView textFour;

  @NonNull public final AppCompatTextView textOne;

  @NonNull public final AppCompatTextView textThree;

  @NonNull public final AppCompatTextView textTwo;

  /**
   * All five parameters are AppCompatTextView, so the compiler cannot catch a swapped argument.
   * Keep the call order identical to this list.
   */
  public StatsBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, which bind requires. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(2131493073, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reports only the first missing view. Views after it are never looked up.
    missingId: {
      id = 2131298858;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298941;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298942;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298943;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298944;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new StatsBarBinding((LinearLayout) rootView, textFive, textFour, textOne, textThree,
          textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
