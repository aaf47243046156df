/*
 * Binds a layout whose root is a FrameLayout wrapping a ConstraintLayout container and two
 * CommonTextView children, exposed as title and content. inflate builds the view tree and
 * delegates to bind. bind finds each child by id and builds the binding, or throws naming the
 * first missing id. getRoot returns FrameLayout, as in SwitchItemBinding, rather than
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class PermissionDescBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonTextView content;

  @NonNull
  public final CommonTextView title;

  /**
   * Parameters map by position: the container parameter fills container, the content text view
   * fills content and the title text view fills title. Content and title share a type, so their
   * order here must match the call in bind.
   */
  public PermissionDescBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPermissionDescContainer,
      @NonNull CommonTextView ctvPermissionDescriptionContent,
      @NonNull CommonTextView ctvPermissionDescriptionTitle) {
    this.rootView = rootView;
    this.container = clPermissionDescContainer;
    this.content = ctvPermissionDescriptionContent;
    this.title = ctvPermissionDescriptionTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493656, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296669;
      ConstraintLayout clPermissionDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionDescContainer == null) {
        break missingId;
      }

      id = 2131296791;
      CommonTextView ctvPermissionDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (ctvPermissionDescriptionContent == null) {
        break missingId;
      }

      // The title is looked up after the content, so when both are absent the exception names the
      // content id 2131296791, not this one.
      id = 2131296792;
      CommonTextView ctvPermissionDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvPermissionDescriptionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new PermissionDescBinding((FrameLayout) rootView, clPermissionDescContainer,
          ctvPermissionDescriptionContent, ctvPermissionDescriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
