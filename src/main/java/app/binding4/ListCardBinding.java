/*
 * Wraps one inflated card layout rooted in a ConstraintLayout, giving typed fields for an image
 * view, a RecyclerView, a ShadowLayout and three text views. The inflate overloads build the view
 * tree and hand it to bind, which finds each child once. bind either returns a binding with all
 * six children set or throws, naming the first id it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

public final class ListCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only the view is held here. This class sets no adapter or layout manager, so the code using
   * the binding must supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatTextView textViewA;

  @NonNull
  public final AppCompatTextView textViewB;

  @NonNull
  public final AppCompatTextView textViewC;

  public ListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView textViewA,
      @NonNull AppCompatTextView textViewB, @NonNull AppCompatTextView textViewC) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the new root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(2131493409, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup writes id first, so a break leaves id at the view that failed, and the lookups
    // after it are skipped.
    missingId: {
      id = 2131297621;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298281;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298492;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131299330;
      AppCompatTextView textViewA = ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = 2131299331;
      AppCompatTextView textViewB = ViewBindings.findChildViewById(rootView, id);
      if (textViewB == null) {
        break missingId;
      }

      id = 2131299333;
      AppCompatTextView textViewC = ViewBindings.findChildViewById(rootView, id);
      if (textViewC == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListCardBinding((ConstraintLayout) rootView, imageView, recyclerView, shadowLayout,
          textViewA, textViewB, textViewC);
    }
    // getResourceName supplies the readable name for the message. If a layout change drops one of
    // these ids, the failure shows up here when bind runs, not later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
