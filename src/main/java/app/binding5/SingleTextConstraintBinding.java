/*
 * Binds the single_text_constraint layout: a ConstraintLayout root with one required text view,
 * reached through the label field. inflate builds the tree and passes its root to bind, which
 * looks up that one child and either wraps it or throws.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class SingleTextConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView label;

  public SingleTextConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_text_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextConstraintBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; the missing-id message is built
    // inline instead, with the same wording as the other bindings.
    int id = R.id.text_a;
    CommonTextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The label field comes from R.id.text_a, and the root must be a ConstraintLayout for the cast
    // to succeed.
    return new SingleTextConstraintBinding((ConstraintLayout) rootView, label);
  }
}
