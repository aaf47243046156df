/*
 * Gives typed access to the five child views of the input layout. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks each view up by ID in a fixed order and builds
 * the binding only when all are present; a missing view ends in a NullPointerException naming the
 * first absent ID.
 */
package app.binding5;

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

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class InputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView actionText;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  public InputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView icon, @NonNull CommonTextView titleText,
      @NonNull CommonTextView actionText, @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.titleText = titleText;
    this.actionText = actionText;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that attaching happens in one place below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing. With edit_text_input and icon present but commit_text absent, the message names
    // commit_text.
    missingId: {
      id = R.id.edit_text_input;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // titleText is filled from commit_text, and actionText below from footer_text. Field names
      // and IDs differ here, so changes to either side must keep these pairings.
      id = R.id.commit_text;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CommonTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.inset_place;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new InputBinding((ConstraintLayout) rootView, editText, icon, titleText, actionText,
          insetPlace);
    }
    // Reached only through a break; getResourceName renders id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
