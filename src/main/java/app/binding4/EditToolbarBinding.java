/*
 * Inflates or wraps the edit_toolbar layout and exposes its root plus five descendant views: a
 * toolbar, an edit field, a delete image and two texts. inflate builds the view tree and hands its
 * root to bind, and bind can also be called alone on an existing tree. bind looks the five ids up
 * in a fixed order and stops at the first one not found, so only that id is reported.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarView;

public final class EditToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * Bound from toolbar_edit_text, so the field name and the layout id differ.
   */
  @NonNull
  public final AppCompatEditText etAlias;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  /**
   * Takes the views positionally with no checks; bind passes them in declared order and only after
   * every lookup succeeded.
   */
  public EditToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarView toolbar, @NonNull AppCompatEditText etAlias,
      @NonNull AppCompatImageView ivDelete, @NonNull CommonTextView firstText,
      @NonNull CommonTextView secondText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etAlias = etAlias;
    this.ivDelete = ivDelete;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which is what bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.edit_toolbar, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    // Example: if toolbar and toolbar_edit_text are found but ivDelete is not, the third break
    // leaves id equal to R.id.ivDelete, the message names that entry, and the two text ids are
    // never looked up.
    missingId: {
      id = R.id.toolbar;
      // The cast throws ClassCastException if the view with this id is of another class.
      CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_text;
      AppCompatEditText etAlias = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAlias == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.toolbar_first_text;
      CommonTextView firstText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.toolbar_second_text;
      CommonTextView secondText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast assumes edit_toolbar's top element is a ConstraintLayout.
      return new EditToolbarBinding((ConstraintLayout) rootView, toolbar, etAlias, ivDelete,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
