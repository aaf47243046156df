/*
 * Binds a layout whose ConstraintLayout root holds a toolbar, two EditText inputs, two groups, an
 * image, three plain views and a set of text views that includes an error message and a submit
 * button. inflate creates the root from a fixed layout and forwards it to bind. bind resolves all
 * seventeen children, checking each for null in the order the constructor takes them, and throws
 * with the name of the first absent ID. The fields are final and set once, so a binding never
 * refers to views from a second root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * Viewbinding类
 */
public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Declared as plain View, so whatever widget sits at this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View viewUnable;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  /**
   * tvSubmitButton, text3 and text5 are typed as TextView, while the other texts are AppCompatTextView. The
   * lookup casts to the declared type.
   */
  @NonNull
  public final TextView tvSubmitButton;

  @NonNull
  public final TextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final View divider3;

  /**
   * The parameter order must match the argument list at the end of bind. Several neighbours share
   * a type, such as the two inputs, the three plain views and the AppCompatTextView texts, so
   * swapping two of them still compiles but binds the wrong views.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarView toolbar, @NonNull EditText input1, @NonNull EditText input2,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull AppCompatImageView image,
      @NonNull View viewUnable, @NonNull View divider2, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull TextView tvSubmitButton, @NonNull TextView text3, @NonNull AppCompatTextView text4,
      @NonNull TextView text5, @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
      @NonNull AppCompatTextView text8, @NonNull View divider3) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.input1 = input1;
    this.input2 = input2;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.image = image;
    this.viewUnable = viewUnable;
    this.divider2 = divider2;
    this.tvErrorMessage = tvErrorMessage;
    this.tvSubmitButton = tvSubmitButton;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the inflated root have no container to resolve
    // against, and the returned root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and calls addView itself only when asked, so bind always receives the
    // inflated root rather than the parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // pointing at the first child that was not found; if both inputs exist but firstGroup does
    // not, id holds the firstGroup ID.
    missingId: {
      id = 2131296733;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296898;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = 2131296901;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = 2131297028;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131297034;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131297277;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297879;
      View viewUnable = ViewBindings.findChildViewById(rootView, id);
      if (viewUnable == null) {
        break missingId;
      }

      id = 2131297880;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131298814;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_submit_button;
      TextView tvSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitButton == null) {
        break missingId;
      }

      id = 2131298966;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131298980;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131298983;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299097;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131299229;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131299505;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131299819;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast assumes the inflated
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new EditProfileBinding((ConstraintLayout) rootView, toolbar, input1, input2,
          firstGroup, secondGroup, image, viewUnable, divider2, tvErrorMessage, tvSubmitButton, text3, text4, text5,
          text6, text7, text8, divider3);
    }
    // getResourceName turns the stored integer back into its full resource name for the message,
    // and itself throws Resources.NotFoundException if the integer is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
