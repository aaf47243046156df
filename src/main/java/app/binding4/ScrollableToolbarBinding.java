/*
 * Binds a layout whose root is a ConstraintLayout and exposes twenty-nine descendants as final
 * fields: a toolbar, nine image views, a ScrollView, nine text views and nine plain views. The
 * inflate overloads inflate the layout resource and pass the root to bind. bind resolves each
 * child by ID in a fixed order, stops at the first absent one and reports it, and constructs the
 * binding only when all are present. Because the numbered fields share types, the ID paired with
 * each field in bind alone decides which view that field holds.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;

/**
 * View binding for a layout whose root is a ConstraintLayout. The child views
 * are stored as final fields so they can be accessed without findViewById.
 */
public final class ScrollableToolbarBinding implements ViewBinding {
  /**
   * bind stores its argument here after casting it to ConstraintLayout; a root of another class
   * throws ClassCastException only after all children have been found.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  /**
   * The toolbar is looked up first; if it is absent, no other child is checked and the error names
   * the toolbar.
   */
  @androidx.annotation.NonNull
  public final CommonToolbarViewV2 toolbar;

  /**
   * imageView through imageView9 all share one class, so if two IDs in bind were swapped, the two
   * fields would silently swap views, because no cast would fail.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView imageView;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView2;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView3;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView4;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView5;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView6;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView7;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView8;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView9;

  /**
   * A platform ScrollView; the typed assignment in bind throws ClassCastException if the view
   * under its ID is a different scroll container class.
   */
  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  /**
   * Like the image views, text1 to text9 share CommonTextView and differ only by ID, so the ID
   * paired with each in bind fixes its meaning.
   */
  @androidx.annotation.NonNull
  public final CommonTextView text1;

  @androidx.annotation.NonNull
  public final CommonTextView text2;

  @androidx.annotation.NonNull
  public final CommonTextView text3;

  @androidx.annotation.NonNull
  public final CommonTextView text4;

  @androidx.annotation.NonNull
  public final CommonTextView text5;

  @androidx.annotation.NonNull
  public final CommonTextView text6;

  @androidx.annotation.NonNull
  public final CommonTextView text7;

  @androidx.annotation.NonNull
  public final CommonTextView text8;

  @androidx.annotation.NonNull
  public final CommonTextView text9;

  /**
   * divider1 to divider9 are typed as plain View, so they accept any view class under their IDs,
   * and no cast catches a mixed-up ID.
   */
  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final View divider2;

  @androidx.annotation.NonNull
  public final View divider3;

  @androidx.annotation.NonNull
  public final View divider4;

  @androidx.annotation.NonNull
  public final View divider5;

  @androidx.annotation.NonNull
  public final View divider6;

  @androidx.annotation.NonNull
  public final View divider7;

  @androidx.annotation.NonNull
  public final View divider8;

  @androidx.annotation.NonNull
  public final View divider9;

  /**
   * The constructor only assigns the references it receives and checks none of them. Callers that
   * bypass bind must supply non-null views from the same tree, because the annotations are not
   * checked at run time.
   */
  public ScrollableToolbarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CommonToolbarViewV2 toolbar,
      @androidx.annotation.NonNull AppCompatImageView imageView,
      @androidx.annotation.NonNull AppCompatImageView imageView2,
      @androidx.annotation.NonNull AppCompatImageView imageView3,
      @androidx.annotation.NonNull AppCompatImageView imageView4,
      @androidx.annotation.NonNull AppCompatImageView imageView5,
      @androidx.annotation.NonNull AppCompatImageView imageView6,
      @androidx.annotation.NonNull AppCompatImageView imageView7,
      @androidx.annotation.NonNull AppCompatImageView imageView8,
      @androidx.annotation.NonNull AppCompatImageView imageView9,
      @androidx.annotation.NonNull ScrollView scrollView,
      @androidx.annotation.NonNull CommonTextView text1,
      @androidx.annotation.NonNull CommonTextView text2,
      @androidx.annotation.NonNull CommonTextView text3,
      @androidx.annotation.NonNull CommonTextView text4,
      @androidx.annotation.NonNull CommonTextView text5,
      @androidx.annotation.NonNull CommonTextView text6,
      @androidx.annotation.NonNull CommonTextView text7,
      @androidx.annotation.NonNull CommonTextView text8,
      @androidx.annotation.NonNull CommonTextView text9, @androidx.annotation.NonNull View divider1,
      @androidx.annotation.NonNull View divider2, @androidx.annotation.NonNull View divider3,
      @androidx.annotation.NonNull View divider4, @androidx.annotation.NonNull View divider5,
      @androidx.annotation.NonNull View divider6, @androidx.annotation.NonNull View divider7,
      @androidx.annotation.NonNull View divider8, @androidx.annotation.NonNull View divider9) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root with its ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ScrollableToolbarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root's layout_ attributes are not resolved
    // against a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ScrollableToolbarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which bind
    // needs. parent still provides layout params, and attaching happens by hand afterward, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131492990, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twenty-nine children from an inflated root. Each step writes id before its lookup
   * and breaks out of the labelled block if the result is null, so id always names the first
   * absent view. For example, if the toolbar and all image views are found but scrollView is not,
   * the message names scrollView's resource, and none of the text views or dividers are looked up.
   */
  @androidx.annotation.NonNull
  public static ScrollableToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      // findChildViewById looks below rootView, not at rootView itself, and yields null when no
      // view carries the ID.
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297692;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297693;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297694;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297695;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297696;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131297697;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131297698;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131297700;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131297701;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Any later failure still reports only the first absent view, because each break leaves the
      // block at once and later ids are never assigned.
      id = 2131298637;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298809;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298875;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298979;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299104;
      CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131299138;
      CommonTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299149;
      CommonTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131299490;
      CommonTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131299533;
      CommonTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131299601;
      CommonTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // The remaining checks are for views typed as plain View, so they can fail only through
      // absence, not through a wrong class.
      id = 2131299698;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131299699;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131299700;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131299701;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = 2131299702;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = 2131299703;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = 2131299704;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = 2131299705;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      // Getting past this last check means every lookup succeeded and every typed cast held.
      id = 2131299706;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      // This is the only way out of the block without a break, so the binding is built only when
      // all children are non-null.
      return new ScrollableToolbarBinding((ConstraintLayout) rootView, toolbar, imageView,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, scrollView, text1, text2, text3, text4, text5, text6, text7, text8, text9,
          divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9);
    }
    // Reached only through a break, with id set to the missing child's ID. getResourceName
    // converts it to a package:type/name string and throws Resources.NotFoundException itself if
    // the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever receiving a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
