/*
 * Binds the stroke_text_2 layout, giving an icon, a StrokeTextView and a CommonTextView label
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the three
 * children in order. Through the labeled block it throws a NullPointerException naming the first
 * id it could not find, and only when all three exist is the binding built.
 */
package app.binding;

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
import com.solvotec.commonbase.weight.StrokeTextView;

public final class StrokeTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final StrokeTextView strokeText;

  /**
   * Called label, but bind finds it under R.id.strokeLabel.
   */
  @NonNull
  public final CommonTextView label;

  public StrokeTextBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull StrokeTextView strokeText, @NonNull CommonTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.strokeText = strokeText;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.stroke_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeTextBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.strokeText;
      // A view under R.id.strokeText that is not a StrokeTextView fails the assignment with
      // ClassCastException, not the missing-view message.
      StrokeTextView strokeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeText == null) {
        break missingId;
      }

      id = R.id.strokeLabel;
      CommonTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new StrokeTextBinding2((ConstraintLayout) rootView, icon, strokeText, label);
    }
    // id still holds the last id tried, for example R.id.strokeLabel when only the label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
