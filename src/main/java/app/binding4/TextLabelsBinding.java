/*
 * Gives typed access to five text views inside a ConstraintLayout root. inflate creates the view
 * tree and passes it to bind. bind resolves each label by id, in order, and either returns a
 * binding with all five set or throws, naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextLabelsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelA;

  @NonNull
  public final AppCompatTextView labelB;

  @NonNull
  public final AppCompatTextView labelC;

  @NonNull
  public final AppCompatTextView labelD;

  @NonNull
  public final AppCompatTextView labelE;

  /**
   * Does no lookup of its own. It relies on its caller, bind in this class, to pass views taken
   * from under rootView.
   */
  public TextLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelA, @NonNull AppCompatTextView labelB,
      @NonNull AppCompatTextView labelC, @NonNull AppCompatTextView labelD,
      @NonNull AppCompatTextView labelE) {
    this.rootView = rootView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, which bind needs. addView
    // then attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(2131493097, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLabelsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If, say, labelC is absent, id still holds the labelC value when the break fires. labelD and
    // labelE are never searched, and the message names labelC's resource.
    missingId: {
      id = 2131298801;
      AppCompatTextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = 2131298858;
      AppCompatTextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = 2131299019;
      AppCompatTextView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = 2131299498;
      AppCompatTextView labelD = ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      id = 2131299539;
      AppCompatTextView labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }

      return new TextLabelsBinding((ConstraintLayout) rootView, labelA, labelB, labelC, labelD,
          labelE);
    }
    // Only the first missing view is reported even when several are absent, since the search stops
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
