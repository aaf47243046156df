/*
 * Wraps the card_item layout: the inflate overloads inflate it and pass the root to bind. bind
 * resolves a card container, an image view, a stroke text view, four text views and view4 by id.
 * Lookups run in a fixed order and stop at the first missing id, which is turned into a resource
 * name for the thrown NullPointerException. The resulting object only stores the found views in
 * final fields, and getRoot exposes the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.StrokeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView headView;

  @NonNull
  public final StrokeTextView strokeTextView;

  @NonNull
  public final CommonTextView tvFirst;

  @NonNull
  public final CommonTextView tvSecond;

  @NonNull
  public final CommonTextView tvThird;

  @NonNull
  public final CommonTextView tvFour;

  /**
   * Typed only as View, so callers needing a narrower type must cast it themselves.
   */
  @NonNull
  public final View view4;

  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView container,
      @NonNull AppCompatImageView headView, @NonNull StrokeTextView strokeTextView,
      @NonNull CommonTextView tvFirst, @NonNull CommonTextView tvSecond,
      @NonNull CommonTextView tvThird, @NonNull CommonTextView tvFour, @NonNull View view4) {
    this.rootView = rootView;
    this.container = container;
    this.headView = headView;
    this.strokeTextView = strokeTextView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFour = tvFour;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while the success path
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headView;
      AppCompatImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.strokeTextView;
      StrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      CommonTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      CommonTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      CommonTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvFour;
      CommonTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passed to
      // bind fails here with a ClassCastException, after all children were found.
      return new CardItemBinding((ConstraintLayout) rootView, container, headView, strokeTextView,
          tvFirst, tvSecond, tvThird, tvFour, view4);
    }
    // getResourceName yields a package:type/entry name, e.g. one ending in id/tvFour when that
    // view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
