/*
 * Binds the gradient_card layout: a gradient label and a text view under a LinearLayout root, plus
 * a container field that is that same root. inflate creates the layout detached, optionally adds
 * it to a parent and hands the root to bind. bind resolves gradient_label, then casts the root,
 * then resolves text. Either step can end the call: a missing child gives a NullPointerException
 * with its resource name, and a root that is not a LinearLayout gives ClassCastException.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;

public final class GradientCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommonTextView text;

  public GradientCardBinding(@NonNull LinearLayout rootView,
      @NonNull GradientTextView gradientText, @NonNull LinearLayout container,
      @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.gradientText = gradientText;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, which must then be non-null; with false the
    // view is returned unattached for the caller to place.
    View root = inflater.inflate(R.layout.gradient_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If gradient_label is missing, id still holds R.id.gradient_label, and the root cast and
      // text lookup never run.
      id = R.id.gradient_label;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      // container is the root itself, not a separate lookup, so it can never be reported missing.
      // A root that is not a LinearLayout throws ClassCastException here, before text is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and container end up referring to the same LinearLayout object.
      return new GradientCardBinding((LinearLayout) rootView, gradientText, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
