/*
 * Binds one inflated layout to typed references for sixteen child views under a ConstraintLayout
 * root, among them a PAGImageView and a RecyclerView. Callers either use one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks the children up in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. The instance holds only the final view references
 * and keeps no other state.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;
import com.solvotec.commonbase.weight.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.libpag.PAGImageView;

public final class PagImageCardBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final IconTextView iconLeft;

  @NonNull
  public final IconTextView iconRight;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final PAGImageView animation;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  @NonNull
  public final GradientTextView gradientText1;

  @NonNull
  public final CommonTextView text3;

  @NonNull
  public final CommonTextView text4;

  @NonNull
  public final GradientTextView gradientText2;

  @NonNull
  public final CommonTextView text5;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Only assigns the references, so direct callers must pass views that already exist; the
   * presence checks happen in bind.
   */
  public PagImageCardBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatar,
      @NonNull IconTextView iconLeft, @NonNull IconTextView iconRight,
      @NonNull AppCompatImageView image, @NonNull PAGImageView animation,
      @NonNull RecyclerView list, @NonNull CommonTextView text1, @NonNull CommonTextView text2,
      @NonNull GradientTextView gradientText1, @NonNull CommonTextView text3,
      @NonNull CommonTextView text4, @NonNull GradientTextView gradientText2,
      @NonNull CommonTextView text5, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3) {
    this.root = root;
    this.avatar = avatar;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.image = image;
    this.animation = animation;
    this.list = list;
    this.text1 = text1;
    this.text2 = text2;
    this.gradientText1 = gradientText1;
    this.text3 = text3;
    this.text4 = text4;
    this.gradientText2 = gradientText2;
    this.text5 = text5;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout
    // attributes on the layout's root element are not applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent's type, while
    // false stops the inflater from attaching it; attachment happens only through the explicit
    // addView below.
    View root = inflater.inflate(2131493533, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagImageCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still set to the missing view's id; lookups after the first miss are
    // never tried.
    missingId: {
      id = 2131296590;
      // findChildViewById searches the descendants of rootView but not rootView itself, and the
      // result type is inferred from the assignment, so a view with this id but a different class
      // fails with ClassCastException instead of the missing-view error.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297149;
      IconTextView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131297150;
      IconTextView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131297305;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298106;
      PAGImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131298260;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298888;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298890;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299163;
      GradientTextView gradientText1 = ViewBindings.findChildViewById(rootView, id);
      if (gradientText1 == null) {
        break missingId;
      }

      id = 2131299244;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299281;
      CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131299351;
      GradientTextView gradientText2 = ViewBindings.findChildViewById(rootView, id);
      if (gradientText2 == null) {
        break missingId;
      }

      id = 2131299555;
      CommonTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299664;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131299665;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131299687;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new PagImageCardBinding((ConstraintLayout) rootView, avatar, iconLeft, iconRight,
          image, animation, list, text1, text2, gradientText1, text3, text4, gradientText2, text5,
          divider1, divider2, divider3);
    }
    // Turns the numeric id into its resource name for the message; for example, if avatar and
    // iconLeft are found but iconRight is not, id still holds the third id and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
