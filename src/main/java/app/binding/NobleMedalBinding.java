/*
 * Holds references to the views of a medal row whose root is a LinearLayout: a ConstraintLayout
 * container, an icon, a medal animation view and three text views. inflate builds the layout and
 * hands it to bind, which fetches the required children in a fixed order and reuses the root as
 * the content layout. bind then either returns the full holder or throws for the first missing
 * child. The holder keeps only final references and does no work of its own after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.noble.NobleMedalSvgaView;

public final class NobleMedalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Always the same object as root, because bind passes rootView for both arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NobleMedalSvgaView medalView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView extraText;

  public NobleMedalBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout contentLayout,
      @NonNull NobleMedalSvgaView medalView, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView extraText) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.medalView = medalView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NobleMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating unattached and adding the view by hand afterwards makes bind receive the new view
    // instead of the parent. A true attachToRoot therefore requires a non-null parent.
    View root = inflater.inflate(2131493392, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleMedalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the lookup that failed. A full pass returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = 2131296664;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297585;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298649;
      NobleMedalSvgaView medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      id = 2131299268;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131299269;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131299270;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so root and contentLayout end up as one
      // object. If the layout's root is not a LinearLayout, the earlier cast for contentLayout has
      // already thrown ClassCastException.
      return new NobleMedalBinding((LinearLayout) rootView, container, icon, contentLayout, medalView, labelText, valueText, extraText);
    }
    // getResourceName turns the stored integer id into its resource name so the message identifies
    // the missing child. The exception is raised during binding, before any holder exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
