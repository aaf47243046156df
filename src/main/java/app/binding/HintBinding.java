/*
 * Wraps one inflated layout whose LinearLayout root holds a single required text view. inflate
 * expands the layout, and bind checks for that child and throws with its resource name when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class HintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonTextView messageText;

  public HintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CommonTextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131493316, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself cast, not a separate child, so both fields point to one
    // object. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id = 2131298912;
    CommonTextView messageText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
    // With only one lookup there is no labelled block, so the throw sits directly in this branch.
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HintBinding((LinearLayout) rootView, contentLayout, messageText);
  }
}
