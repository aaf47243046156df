/*
 * Wraps the view tree of layout common_web_dialog, under a ConstraintLayout root, exposing an
 * AppCompatImageView named closeButton and a FrameLayout named dialogContent. inflate creates the
 * tree and passes it to bind. bind locates both views once and keeps them in final fields for the
 * dialog code to use.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout common_web_dialog that its screen reads. */
public final class CommonWebDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout dialogContent;

  public CommonWebDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull FrameLayout dialogContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView call that must
    // not be requested with a null parent.
    View root = inflater.inflate(R.layout.common_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CommonWebDialogBinding bind(@NonNull View rootView) {
    int id;
    // closeButton is checked before dialogContent. Whichever lookup fails first leaves its id in
    // id, and that id is the one reported by the exception below.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.dialogContent;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }
      // Reached only with both views found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new CommonWebDialogBinding((ConstraintLayout) rootView, closeButton, dialogContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
