/*
 * Binds a ConstraintLayout-rooted layout to six CircleImageView fields and three
 * AppCompatImageView fields, so callers reach them without repeated lookups. inflate builds the
 * view tree from the layout resource and delegates to bind. bind resolves all nine children below
 * the root in a fixed order and either returns a fully populated holder or throws. Every field is
 * final and non-null once construction succeeds.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarGridBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final CircleImageView circleA;

  @NonNull public final CircleImageView circleB;

  @NonNull public final CircleImageView circleC;

  @NonNull public final CircleImageView circleD;

  @NonNull public final CircleImageView circleE;

  @NonNull public final CircleImageView circleF;

  @NonNull public final AppCompatImageView imageA;

  @NonNull public final AppCompatImageView imageB;

  @NonNull public final AppCompatImageView imageC;

  /**
   * Takes the root and nine views in positional order. With six parameters of one type and three
   * of another, swapping two arguments still compiles, so callers must keep the order of the
   * fields.
   */
  public CircleAvatarGridBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView circleA, @NonNull CircleImageView circleB,
      @NonNull CircleImageView circleC, @NonNull CircleImageView circleD,
      @NonNull CircleImageView circleE, @NonNull CircleImageView circleF,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC) {
    this.root = root;
    this.circleA = circleA;
    this.circleB = circleB;
    this.circleC = circleC;
    this.circleD = circleD;
    this.circleE = circleE;
    this.circleF = circleF;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleAvatarGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching is done by hand below, so
    // the returned root is the inflated view, not parent.
    View root = inflater.inflate(2131493441, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarGridBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = 2131296592;
      // findChildViewById searches the descendants of rootView, so a view carrying one of these
      // ids must sit below the root. The nine ids are checked one after another, and the first
      // absent one ends the block.
      CircleImageView circleA = ViewBindings.findChildViewById(rootView, id);
      if (circleA == null) {
        break missingId;
      }

      id = 2131296593;
      CircleImageView circleB = ViewBindings.findChildViewById(rootView, id);
      if (circleB == null) {
        break missingId;
      }

      id = 2131296594;
      CircleImageView circleC = ViewBindings.findChildViewById(rootView, id);
      if (circleC == null) {
        break missingId;
      }

      id = 2131296602;
      CircleImageView circleD = ViewBindings.findChildViewById(rootView, id);
      if (circleD == null) {
        break missingId;
      }

      id = 2131296603;
      CircleImageView circleE = ViewBindings.findChildViewById(rootView, id);
      if (circleE == null) {
        break missingId;
      }

      id = 2131296604;
      CircleImageView circleF = ViewBindings.findChildViewById(rootView, id);
      if (circleF == null) {
        break missingId;
      }

      id = 2131297263;
      AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131297264;
      AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131297265;
      AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. A different root fails with
      // ClassCastException, even after every child was found.
      return new CircleAvatarGridBinding((ConstraintLayout) rootView, circleA, circleB, circleC,
          circleD, circleE, circleF, imageA, imageB, imageC);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message; a missing imageB, for example, reports the name of 2131297264.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
